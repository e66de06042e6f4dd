/*
 * Stand-in for Volley's HurlStack, the HttpURLConnection stack.
 */
package com.a.a.a;

/**
 * Sends nothing, unlike Volley's.
 */
public class k implements j {
}
