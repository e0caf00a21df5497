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
 * (memberInNotice and onlineUserNotice to the room, then noticeEnterMsg to the entering user), leaveRoom
 * {roomId, noNotice} (the room and any seat are left, as when the socket closes: the seat push and
 * onlineUserNotice); seats and chat in RoomSeats.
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
                if (!Long.valueOf(room.roomId).equals(store.rooms.roomOfMember(s.uid))) leave(s.uid); // one room at a time (entering it again keeps the seat)
                store.rooms.enter(room, s.uid);
                answer(conn, id, route, 0, "ok", seats.enterAnswer(room));
                RoomAdminApi.of(store).entered(conn, room);
                seats.memberIn(room, s.uid);
                seats.onlineCount(room);
                noticeEnter(conn, room, s.uid);
            }
            case "leaveRoom" -> {
                Store.Session s = session(conn);
                if (s == null) {
                    answer(conn, id, route, 401, "not logged in", null);
                    return;
                }
                if (String.valueOf(store.rooms.roomOfMember(s.uid)).equals(string(params, "roomId"))) leave(s.uid);
                answer(conn, id, route, 0, "ok", null);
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
        if (s != null) leave(s.uid);
    }

    /** The member leaves the room they are in and any seat: the room gets the seat push and its new count. */
    private void leave(long uid) {
        Long roomId = store.rooms.roomOfMember(uid);
        seats.leaveAll(uid);
        store.rooms.leave(uid);
        if (roomId != null) seats.onlineCount(store.rooms.room(roomId));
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
