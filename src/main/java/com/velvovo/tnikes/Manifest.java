/*
 * Holds this package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.velvovo.tnikes;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.velvovo.tnikes.permission.C2D_MESSAGE";
    }
}
