package com.pelrotia.codigoconsumidor;

/**
 * Defines manifest permissions for the application.
 *
 */
public final class Manifest {
    public static final class permission {
        /**
         * Full permission name, prefixed with the application package name.
         */
        public static final String C2D_MESSAGE = "com.pelrotia.codigoconsumidor.permission.C2D_MESSAGE";
    }
}
