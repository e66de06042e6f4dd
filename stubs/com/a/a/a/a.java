/*
 * Stand-in for Volley's BasicNetwork, which sends requests through an HTTP stack.
 */
package com.a.a.a;

/**
 * Sends nothing: no performRequest, unlike Volley's.
 */
public class a {

    private final j stack;

    public a(j stack) {
        this.stack = stack;
    }
}
