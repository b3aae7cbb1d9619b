/*
 * Thin wrappers that read the gtzyj configuration value and a project's workflow instance name
 * through PublicUtil.
 */
package cn.syvatec.landtax.utils;

/**
 * Function: 平台相关信息
 */
public class PlatformHelper {
    /**
     * 国土资源局名称（配置 gtzyj）
     */
    public static String getGTZYJ() {
        return PublicUtil.getConfig("gtzyj");
    }

    public static String getProNameByProId(String proid) {
        return PublicUtil.getWorkflowNameByProid(proid);
    }
}
