/*
 * Holds the app's cloud-messaging receive permission name as a string constant.
 */
package com.quavonia.snc;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.quavonia.snc.permission.C2D_MESSAGE";
    }
}
