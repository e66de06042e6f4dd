/*
 * Stand-in for the framework's old AndroidHttpClient, which the current framework jar no longer
 * holds. Volley's stand-in only builds one, on Android versions older than this app supports.
 */
package android.net.http;

/**
 * Unlike the framework class, which implements HttpClient, this one has no request methods.
 */
public final class AndroidHttpClient {

    private final String userAgent;

    private AndroidHttpClient(String userAgent) {
        this.userAgent = userAgent;
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }
}
