// Stand-in for the workflow platform's sign-in (not served): the signed-in user is the one that
// platform.properties names as currentUser.
package com.gtis.web;

import com.gtis.plat.PlatformSettings;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SessionUtil {
    public static String getCurrentUserId() {
        return PlatformSettings.get("currentUser");
    }

    public static UserInfo getCurrentUser() {
        String userId = getCurrentUserId();
        UserInfo userInfo = new UserInfo();
        userInfo.setId(userId);
        userInfo.setUsername(PlatformSettings.get("user." + userId + ".name"));
        List<PfOrganVo> organs = new ArrayList<PfOrganVo>();
        PfOrganVo organVo = new PfOrganVo();
        organVo.setOrganName(PlatformSettings.get("organ." + PlatformSettings.get("user." + userId + ".organ") + ".name"));
        organs.add(organVo);
        userInfo.setLstOragn(organs);
        return userInfo;
    }
}
