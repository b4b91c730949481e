/*
 * Exposes permission name strings as compile-time constants, grouped under a nested permission
 * class.
 */
package com.i605605935.eue;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
        /**
         * Uses this package's name as its prefix, unlike the android.permission constant above.
         */
        public static final java.lang.String JPUSH_MESSAGE = "com.i605605935.eue.permission.JPUSH_MESSAGE";
    }
}
