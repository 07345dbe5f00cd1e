/*
 * Holds the custom push-message permission name as a string constant.
 */
package com.quasaria.clinic;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.quasaria.clinic.permission.JPUSH_MESSAGE";
    }
}
