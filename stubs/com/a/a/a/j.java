/*
 * Stand-in for Volley's HttpStack.
 */
package com.a.a.a;

/**
 * Declares no performRequest, unlike Volley's.
 */
public interface j {
}
