// Stand-in for the workflow platform's definition service (the platform is not served): workflow
// definitions and businesses come from platform.properties.
package com.gtis.plat.service;

import com.gtis.plat.PlatformSettings;
import com.gtis.plat.vo.PfBusinessVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;

public class SysWorkFlowDefineService {
    public PfWorkFlowDefineVo getWorkFlowDefine(String wdid) {
        String name = PlatformSettings.get("workflow." + wdid + ".name");
        if (name == null) {
            return null;
        }
        PfWorkFlowDefineVo defineVo = new PfWorkFlowDefineVo();
        defineVo.setWorkflowName(name);
        defineVo.setTimeLimit(Integer.valueOf(PlatformSettings.get("workflow." + wdid + ".timeLimit")));
        defineVo.setBusinessId(PlatformSettings.get("workflow." + wdid + ".businessId"));
        return defineVo;
    }

    public PfBusinessVo getBusiness(String businessId) {
        String name = PlatformSettings.get("business." + businessId + ".name");
        if (name == null) {
            return null;
        }
        PfBusinessVo businessVo = new PfBusinessVo();
        businessVo.setBusinessId(businessId);
        businessVo.setBusinessName(name);
        return businessVo;
    }
}
