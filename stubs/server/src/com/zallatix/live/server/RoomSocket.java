// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.google.gson.JsonObject;
import java.net.InetSocketAddress;
import org.java_websocket.WebSocket;

/**
 * The room websocket. The app sends BaseSocketReq {route, params, id} and matches the answer
 * BaseSocketResp {id, path, resp: {errorCode, errorMsg, i18nMsg, date, data}} by id; errorCode 0 is
 * success. Routes: login {uid, token, platform}, loop (heartbeat every 5 s), enterRoom {roomId, uid}
 * (then noticeEnterMsg to the entering user);
 * seats and chat in RoomSeats.
 */
final class RoomSocket extends SocketBase {

    final RoomSeats seats;

    RoomSocket(InetSocketAddress address, Store store) {
        super(address, store);
        seats = new RoomSeats(store, this);
        RoomAdminApi.of(store).socket = this;
    }

    @Override
    protected void onFrame(WebSocket conn, JsonObject frame) {
        String route = string(frame, "route");
        Integer id = integer(frame, "id");
        JsonObject params = object(frame, "params");
        if (route == null) return;
        switch (route) {
            case "login" -> {
                String uid = string(params, "uid");
                Store.Session s = store.sessionByAccess(string(params, "token"));
                if (s == null || !String.valueOf(s.uid).equals(uid)) {
                    conn.setAttachment(null);
                    answer(conn, id, route, 401, "token is not valid, please log in again", null);
                    return;
                }
                conn.setAttachment(s);
                answer(conn, id, route, 0, "ok", obj("uid", s.uid, "platform", string(params, "platform")));
            }
            case "loop" -> {
                if (session(conn) == null) answer(conn, id, route, 401, "not logged in", null);
                else {
                    heartbeats.incrementAndGet();
                    answer(conn, id, route, 0, "ok", null);
                }
            }
            case "enterRoom" -> {
                Store.Session s = session(conn);
                if (s == null) {
                    answer(conn, id, route, 401, "not logged in", null);
                    return;
                }
                Rooms.Room room;
                try {
                    room = Rooms.requireRoom(store.rooms, string(params, "roomId"));
                } catch (Http.ApiError e) {
                    answer(conn, id, route, 10601, e.getMessage(), null);
                    return;
                }
                if (RoomAdminApi.kickedOut(room, s.uid)) {
                    answer(conn, id, route, 10601, "you were kicked out of this room", null);
                    return;
                }
                seats.leaveAll(s.uid);
                store.rooms.leave(s.uid); // one room at a time
                store.rooms.enter(room, s.uid);
                answer(conn, id, route, 0, "ok", seats.enterAnswer(room));
                RoomAdminApi.of(store).entered(conn, room);
                noticeEnter(conn, room, s.uid);
            }
            default -> {
                if (session(conn) == null) answer(conn, id, route, 401, "not logged in", null);
                else if (seats.handle(conn, session(conn), route, params, (code, msg) -> answer(conn, id, route, code, msg, null))) return;
                else if (RoomAdminApi.of(store).handle(conn, session(conn), route, params, (code, msg) -> answer(conn, id, route, code, msg, null))) return;
                else if (RoomExtrasApi.socket(seats, store, session(conn), route, params, (code, msg) -> answer(conn, id, route, code, msg, null))) return;
                else answer(conn, id, route, 404, "route not served: " + route, null);
            }
        }
    }

    /** noticeEnterMsg to the entering user: their wealth level (MeApi) and the room's coins, as noticeCoinRaiseMsg counts them. */
    private void noticeEnter(WebSocket conn, Rooms.Room room, long uid) {
        long coins;
        synchronized (room) {
            coins = room.hotNum;
        }
        conn.send(Http.GSON.toJson(obj("path", "noticeEnterMsg", "pushData", obj("roomId", String.valueOf(room.roomId),
                "data", obj("userLevel", MeApi.userLevel(store, store.user(uid)), "coinNum", coins, "current", System.currentTimeMillis())))));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Store.Session s = session(conn);
        if (s != null) {
            seats.leaveAll(s.uid);
            store.rooms.leave(s.uid);
        }
    }

    private void answer(WebSocket conn, Integer id, String path, int errorCode, String errorMsg, Object data) {
        if (!conn.isOpen()) return;
        // a refusal carries its message as i18nMsg {language: text}, which the app shows (getLangFromJson)
        conn.send(Http.GSON.toJson(obj(
                "id", id,
                "path", path,
                "resp", obj("errorCode", errorCode, "errorMsg", errorMsg, "i18nMsg", errorCode == 0 ? null : obj("en_US", errorMsg),
                        "date", System.currentTimeMillis(), "data", data))));
    }
}
