// Stand-in for the workflow platform's user service (the platform is not served): users and their
// region codes come from platform.properties.
package com.gtis.plat.service;

import com.gtis.plat.PlatformSettings;
import com.gtis.plat.vo.PfUserVo;

import java.util.ArrayList;
import java.util.List;

public class SysUserService {
    public PfUserVo getUserVo(String userId) {
        String name = PlatformSettings.get("user." + userId + ".name");
        if (name == null) {
            return null;
        }
        PfUserVo userVo = new PfUserVo();
        userVo.setUserId(userId);
        userVo.setUserName(name);
        return userVo;
    }

    public String getRegionCodeByUserId(String userId) {
        String regionCode = PlatformSettings.get("user." + userId + ".regionCode");
        return regionCode == null ? "" : regionCode;
    }

    public List<PfUserVo> getUserList() {
        List<PfUserVo> users = new ArrayList<PfUserVo>();
        for (String userId : PlatformSettings.get("users").split(",")) {
            users.add(getUserVo(userId.trim()));
        }
        return users;
    }
}
