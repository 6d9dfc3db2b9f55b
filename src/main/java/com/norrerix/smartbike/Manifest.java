/*
 * Exposes a custom push-message permission name as a compile-time string constant.
 */
package com.norrerix.smartbike;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.norrerix.znddc.permission.JPUSH_MESSAGE";
    }
}
