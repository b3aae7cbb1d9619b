// Stand-in for the workflow platform's id generator (the platform is not served): 32 hex characters.
package com.gtis.common.util;

import java.util.UUID;

public class UUIDGenerator {
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
