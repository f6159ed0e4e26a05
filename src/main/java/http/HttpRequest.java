/*
 * Holds everything one HTTP call needs: the open connection, the method name, the payload, the
 * listener, a factory and the executor. The class only stores these values and performs no I/O
 * itself, so the connection is already created when the request is built.
 */
package http;

import geo.DefaultFactory;

import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

import network.RequestPayload;

public final class HttpRequest {
    public final HttpURLConnection connection;
    public final String method;
    public final RequestPayload payload;
    public final RequestListener listener;
    public final DefaultFactory factory;
    public final Executor executor;

    public HttpRequest(HttpURLConnection connection, String method, RequestPayload payload, RequestListener listener, DefaultFactory factory, Executor executor) {
        this.connection = connection;
        this.method = method;
        this.payload = payload;
        this.listener = listener;
        this.factory = factory;
        this.executor = executor;
    }
}
