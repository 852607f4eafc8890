/*
 * Exposes a single custom permission name as a compile-time string constant.
 */
package com.hl.deeniyat.tohfaenikaah;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.hl.deeniyat.tohfaenikaah.permission.C2D_MESSAGE";
    }
}
