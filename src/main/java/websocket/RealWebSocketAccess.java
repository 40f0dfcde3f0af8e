package websocket;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import okhttp3.Response;
import okhttp3.WebSocketListener;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketExtensions;

/**
 * The members of OkHttp's web socket that OkHttp keeps to itself (module-internal or private),
 * for app.core.DispatchHolder's connect callback, which does what OkHttp's own does.
 */
public final class RealWebSocketAccess {
    private RealWebSocketAccess() {
    }

    /** Throws when [response] is no successful web socket upgrade. */
    public static void checkUpgradeSuccess(RealWebSocket webSocket, Response response, Exchange exchange) throws java.io.IOException {
        webSocket.checkUpgradeSuccess$okhttp(response, exchange);
    }

    public static WebSocketListener listener(RealWebSocket webSocket) {
        return webSocket.getListener$okhttp();
    }

    public static Exchange exchange(Response response) {
        return response.exchange();
    }

    public static WebSocketExtensions extensions(RealWebSocket webSocket) {
        return (WebSocketExtensions) read(webSocket, "extensions");
    }

    public static void setExtensions(RealWebSocket webSocket, WebSocketExtensions extensions) {
        try {
            field("extensions").set(webSocket, extensions);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The messages and the close waiting to be written, oldest first. */
    @SuppressWarnings("unchecked")
    public static ArrayDeque<Object> messageAndCloseQueue(RealWebSocket webSocket) {
        return (ArrayDeque<Object>) read(webSocket, "messageAndCloseQueue");
    }

    private static Object read(RealWebSocket webSocket, String name) {
        try {
            return field(name).get(webSocket);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) {
        try {
            Field field = RealWebSocket.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
