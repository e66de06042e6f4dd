/*
 * Stand-in for Google Play services' Api, a service that is not rebuilt: the name of an API that a
 * client asks for.
 */
package com.google.android.gms.common.api;

/**
 * Carries no client builder, only its name.
 */
public final class a {

    private final String name;

    public a(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
