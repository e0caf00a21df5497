// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.java_websocket.WebSocket;

/**
 * A room's seats and chat over the room socket. The enterRoom answer carries the seat list
 * (SocketEnterRoomResp: micList [{pos, info: {user, mic: {isCloseMic, isLock, pos}, counterGold}}]);
 * joinChannel {roomId, pos, uid} and leaveChannel {roomId, pos} push noticeMicUpdate {pos, type 1 up /
 * 2 down, user} to the room; textMsg {roomId, content, atName, quoteContent} pushes noticeTextMsg.
 * A push is a frame {path, pushData}.
 */
final class RoomSeats {
    /** roomId -> the uid on each seat (null: empty). */
    private final Map<Long, Long[]> seats = new HashMap<>();
    private final Store store;
    private final SocketBase socket;

    RoomSeats(Store store, SocketBase socket) {
        this.store = store;
        this.socket = socket;
    }

    private Long[] of(Rooms.Room room) {
        Long[] s = seats.get(room.roomId);
        if (s == null || s.length != room.micCount) {
            Long[] grown = new Long[room.micCount];
            if (s != null) System.arraycopy(s, 0, grown, 0, Math.min(s.length, grown.length));
            seats.put(room.roomId, s = grown);
        }
        return s;
    }

    /** SocketMemberBean of a user, with the frame and chat bubble they wear. */
    Map<String, Object> member(long uid) {
        Store.User u = store.user(uid);
        return obj("uid", u.uid, "userId", u.userId, "nickname", u.nickname, "avatar", u.avatar,
                "avatarFrameId", u.avatarFrameId, "bubbleId", store.shop.worn(uid, "chatBubble"), "vipLevel", u.vipLevel, "wealthLevel", u.wealthLevel,
                "charmLevel", u.charmLevel, "gameLevel", u.gameLevel, "isCloseMic", 0, "isBanMic", 0, "isBanMessage", 0);
    }

    /** The enterRoom answer's seat list. */
    synchronized Map<String, Object> enterAnswer(Rooms.Room room) {
        Long[] s = of(room);
        List<Object> micList = new ArrayList<>();
        for (int pos = 0; pos < s.length; pos++) {
            micList.add(obj("pos", pos, "info", obj("user", s[pos] == null ? null : member(s[pos]),
                    "mic", obj("isCloseMic", 0, "isLock", 0, "pos", pos), "counterGold", 0)));
        }
        return obj("roomId", room.roomId, "onlineUserNum", room.online.size(), "micList", micList);
    }

    /** Answers joinChannel, leaveChannel and textMsg; false for other routes. */
    boolean handle(WebSocket conn, Store.Session s, String route, JsonObject params, Answer answer) {
        if (!route.equals("joinChannel") && !route.equals("leaveChannel") && !route.equals("textMsg")) return false;
        Rooms.Room room;
        try {
            room = Rooms.requireRoom(store.rooms, SocketBase.string(params, "roomId"));
        } catch (Http.ApiError e) {
            answer.send(10601, e.getMessage());
            return true;
        }
        if (!room.online.contains(s.uid)) {
            answer.send(10301, "not in the room");
            return true;
        }
        switch (route) {
            case "joinChannel" -> {
                Integer pos = SocketBase.integer(params, "pos");
                synchronized (this) {
                    Long[] seat = of(room);
                    if (pos == null || pos < 0 || pos >= seat.length) {
                        answer.send(400, "no such seat");
                        return true;
                    }
                    if (seat[pos] != null && seat[pos] != s.uid) {
                        answer.send(10402, "the seat is taken");
                        return true;
                    }
                    for (int i = 0; i < seat.length; i++) if (Long.valueOf(s.uid).equals(seat[i])) seat[i] = null;
                    seat[pos] = s.uid;
                }
                answer.send(0, "ok");
                push(room, "noticeMicUpdate", obj("roomId", room.roomId, "pos", pos, "type", 1, "user", member(s.uid), "counterGold", 0));
            }
            case "leaveChannel" -> {
                leaveSeat(room, s.uid);
                answer.send(0, "ok");
            }
            default -> {
                String content = SocketBase.string(params, "content");
                if (content == null || content.isBlank()) {
                    answer.send(400, "empty message");
                    return true;
                }
                answer.send(0, "ok");
                push(room, "noticeTextMsg", obj("roomId", String.valueOf(room.roomId), "user", member(s.uid), "content", content,
                        "atName", SocketBase.string(params, "atName"), "quoteContent", SocketBase.string(params, "quoteContent")));
            }
        }
        return true;
    }

    /** The user's seat in the room, if any, is freed and the room is told. */
    void leaveSeat(Rooms.Room room, long uid) {
        Integer freed = null;
        synchronized (this) {
            Long[] seat = of(room);
            for (int i = 0; i < seat.length; i++) {
                if (Long.valueOf(uid).equals(seat[i])) {
                    seat[i] = null;
                    freed = i;
                }
            }
        }
        if (freed != null) push(room, "noticeMicUpdate", obj("roomId", room.roomId, "pos", freed, "type", 2, "user", member(uid)));
    }

    /** Frees the user's seats in every room (they left the room or closed the socket). */
    void leaveAll(long uid) {
        for (Rooms.Room room : store.rooms.all()) leaveSeat(room, uid);
    }

    /** The seat [uid] sits on in the room, or null. */
    synchronized Integer seatOf(Rooms.Room room, long uid) {
        Long[] seat = of(room);
        for (int i = 0; i < seat.length; i++) if (Long.valueOf(uid).equals(seat[i])) return i;
        return null;
    }

    /** Sends a frame {path, pushData} to everyone in the room. */
    void push(Rooms.Room room, String path, Object data) {
        String frame = Http.GSON.toJson(obj("path", path, "pushData", data));
        for (WebSocket c : socket.getConnections()) {
            Store.Session to = c.getAttachment();
            if (to != null && c.isOpen() && room.online.contains(to.uid)) c.send(frame);
        }
    }

    interface Answer {
        void send(int errorCode, String errorMsg);
    }
}
