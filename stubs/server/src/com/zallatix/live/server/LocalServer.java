// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend on this machine, bound to 127.0.0.1 only: REST (and IM REST under /chat/api,
 * and the image upload target) on one port, the room websocket on a second, the IM websocket
 * (path /chat/ws) on a third. Defaults match AppEnvironment.LOCAL (18080, 18081, 18082); pass 0 for
 * free ports and read them back with {@link #restPort()} etc. State lives in {@link #store()} and
 * survives stop/start of the same instance.
 */
public final class LocalServer {
    public static final int DEFAULT_REST_PORT = 18080;
    public static final int DEFAULT_ROOM_PORT = 18081;
    public static final int DEFAULT_IM_PORT = 18082;

    private final int wantedRest;
    private final int wantedRoom;
    private final int wantedIm;
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService executor;
    private RoomSocket room;
    private ImSocket im;

    public LocalServer() {
        this(DEFAULT_REST_PORT, DEFAULT_ROOM_PORT, DEFAULT_IM_PORT);
    }

    public LocalServer(int restPort, int roomPort, int imPort) {
        this.wantedRest = restPort;
        this.wantedRoom = roomPort;
        this.wantedIm = imPort;
    }

    /** Starts REST and both websockets (no-op when running); returns once all three listen. */
    public synchronized LocalServer start() throws IOException {
        if (http != null) return this;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "local-server-http");
                t.setDaemon(true);
                return t;
            });
            http = HttpServer.create(new InetSocketAddress(loopback, wantedRest), 0);
            http.createContext("/", new Api(this, store));
            http.setExecutor(executor);
            http.start();
            room = new RoomSocket(new InetSocketAddress(loopback, wantedRoom), store);
            room.startAndWait();
            im = new ImSocket(new InetSocketAddress(loopback, wantedIm), store);
            im.startAndWait();
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }
        return this;
    }

    public synchronized void stop() {
        if (room != null) stopSocket(room);
        if (im != null) stopSocket(im);
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        room = null;
        im = null;
        http = null;
        executor = null;
    }

    private static void stopSocket(SocketBase s) {
        try {
            s.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public Store store() {
        return store;
    }

    public synchronized int restPort() {
        return http == null ? wantedRest : http.getAddress().getPort();
    }

    public synchronized int roomPort() {
        return room == null ? wantedRoom : room.getPort();
    }

    public synchronized int imPort() {
        return im == null ? wantedIm : im.getPort();
    }

    /** mainApiHost, e.g. http://127.0.0.1:18080 */
    public String httpBase() {
        return "http://127.0.0.1:" + restPort();
    }

    /** imApiHost */
    public String imApiBase() {
        return httpBase() + "/chat/api";
    }

    /** roomSocketHost */
    public String roomSocketUrl() {
        return "ws://127.0.0.1:" + roomPort();
    }

    /** imSocketHost */
    public String imSocketUrl() {
        return "ws://127.0.0.1:" + imPort() + ImSocket.PATH;
    }

    /** The room socket's seats, which also push to a room; null while stopped. */
    synchronized RoomSeats seats() {
        return room == null ? null : room.seats;
    }

    /** The uids logged in on the room socket and on the IM socket. */
    public synchronized java.util.List<Long> roomSocketUsers() {
        return room == null ? java.util.List.of() : room.loggedIn();
    }

    public synchronized java.util.List<Long> imSocketUsers() {
        return im == null ? java.util.List.of() : im.loggedIn();
    }

    /** Heartbeats answered on the room socket plus the IM socket. */
    public synchronized int heartbeats() {
        return (room == null ? 0 : room.heartbeats.get()) + (im == null ? 0 : im.heartbeats.get());
    }

    /** A logout ended this session: drop its socket connections. */
    synchronized void sessionEnded(Store.Session s) {
        if (room != null) room.sessionEnded(s);
        if (im != null) im.sessionEnded(s);
    }

    /** Starts on the default ports (or the three given) and runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        LocalServer server = args.length == 3
                ? new LocalServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]))
                : new LocalServer();
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("LocalServer: REST " + server.httpBase() + " (IM REST " + server.imApiBase() + "), room socket "
                + server.roomSocketUrl() + ", IM socket " + server.imSocketUrl());
        new CountDownLatch(1).await();
    }
}
