/*
 * Defines the package's messaging permission name as a compile-time constant.
 */
package com.meltelin.nailarts;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.meltelin.nailarts.permission.C2D_MESSAGE";
    }

}
