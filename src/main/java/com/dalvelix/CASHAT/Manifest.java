/*
 * Declares one permission name as a string constant in a nested class.
 */
package com.dalvelix.CASHAT;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dalvelix.CASHAT.permission.C2D_MESSAGE";
    }
}
