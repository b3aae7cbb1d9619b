// Stand-in for the workflow platform (not served): reads its data from platform.properties.
package com.gtis.plat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class PlatformSettings {
    private static Properties settings;

    public static synchronized String get(String key) {
        if (settings == null) {
            Properties loaded = new Properties();
            try {
                loaded.load(new InputStreamReader(PlatformSettings.class.getResourceAsStream("/platform.properties"), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException("platform.properties unreadable", e);
            }
            settings = loaded;
        }
        return settings.getProperty(key);
    }
}
