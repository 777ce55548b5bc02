/*
 * Holds the app's custom permission name as a string constant.
 */
package com.calladex.motherbook;

public final class Manifest {
    public static final class permission {
        public static final String motherbook = "getui.permission.GetuiService.com.drm.motherbook";
    }
}
