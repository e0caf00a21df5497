// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/** What both websockets share: start/stop with a latch, JSON frames, and a connection's session as its attachment. */
abstract class SocketBase extends WebSocketServer {
    protected final Store store;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    SocketBase(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    /** Starts the server thread and returns once it listens. */
    void startAndWait() throws IOException {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) throw new IOException(getClass().getSimpleName() + " did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (failure != null) throw new IOException(getClass().getSimpleName() + " failed to start", failure);
    }

    /** Closes every connection that logged in with this session. */
    void sessionEnded(Store.Session s) {
        for (WebSocket c : getConnections()) {
            if (c.getAttachment() == s) c.close(4001, "logged out");
        }
    }

    /** Heartbeats answered to logged-in connections. */
    final java.util.concurrent.atomic.AtomicInteger heartbeats = new java.util.concurrent.atomic.AtomicInteger();

    /** The uids of the open connections that are logged in. */
    java.util.List<Long> loggedIn() {
        java.util.List<Long> out = new java.util.ArrayList<>();
        for (WebSocket c : getConnections()) {
            Store.Session s = c.getAttachment();
            if (s != null && c.isOpen()) out.add(s.uid);
        }
        return out;
    }

    /** The session this connection logged in with, or null (a logout closes the connection). */
    protected Store.Session session(WebSocket conn) {
        return conn.getAttachment();
    }

    protected abstract void onFrame(WebSocket conn, JsonObject frame);

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonElement el;
        try {
            el = JsonParser.parseString(message);
        } catch (RuntimeException e) {
            return; // not JSON: nothing the app sends
        }
        if (el.isJsonObject()) onFrame(conn, el.getAsJsonObject());
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {}

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {}

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { // the server socket itself, e.g. the port is taken
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    static String string(JsonObject o, String name) {
        if (o == null || !o.has(name) || !o.get(name).isJsonPrimitive()) return null;
        return o.get(name).getAsString();
    }

    static Integer integer(JsonObject o, String name) {
        try {
            return o != null && o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsInt() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject object(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : null;
    }
}
