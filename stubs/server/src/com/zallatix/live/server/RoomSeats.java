// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import org.java_websocket.WebSocket;

/**
 * A room's seats and chat over the room socket. The enterRoom answer carries the seat list
 * (SocketEnterRoomResp: micList [{pos, info: {user, mic: {isCloseMic, isLock, pos}, counterGold}}]);
 * joinChannel {roomId, pos, uid} and leaveChannel {roomId, pos} push noticeMicUpdate {pos, type 1 up /
 * 2 down, user} to the room; textMsg {roomId, content, atName, quoteContent} pushes noticeTextMsg.
 * The owner locks and unlocks seats (lockMic / unlockMic {isAll, positionStr}: micStateUpdateNotice),
 * invites a member to a seat (inviteMic {uid, pos}: noticeInviteMsg to that member, who may then take
 * the seat even when it is locked, with isInvited 1), takes a member off a seat (leaveChannel with
 * that seat's pos), bans a member from the mic (muteUserVoice {uid, isMute}: banMicNotice). A seated member closes and opens their own mic (userSetCloseMic
 * {isClose}: micCloseUpdateNotice). Chat: pictureMsg {url, width, height} pushes noticePictureMsg,
 * diceMsg and guessMsg push a roll (1-6) or a guess (1-3); text, pictures, dice and guesses are
 * refused while the room's chat is muted (not for the owner).
 * A push is a frame {path, pushData}.
 */
final class RoomSeats {
    /** roomId -> the uid on each seat (null: empty). */
    private final Map<Long, Long[]> seats = new HashMap<>();
    /** roomId -> locked seats, closed mics, members banned from the mic, invites (uid -> seat). */
    private final Map<Long, Set<Integer>> locked = new HashMap<>();
    private final Map<Long, Set<Long>> closedMic = new HashMap<>();
    private final Map<Long, Set<Long>> micBanned = new HashMap<>();
    private final Map<Long, Map<Long, Integer>> invited = new HashMap<>();
    private final Random random = new Random();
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

    private static Long longOf(JsonObject o, String name) {
        try {
            return o != null && o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsLong() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static <T> Set<T> in(Map<Long, Set<T>> sets, Rooms.Room room) {
        return sets.computeIfAbsent(room.roomId, k -> new HashSet<>());
    }

    /** SocketMemberBean of a user in a room: their mic and chat state there. */
    synchronized Map<String, Object> member(Rooms.Room room, long uid) {
        Map<String, Object> m = member(uid);
        m.put("isCloseMic", in(closedMic, room).contains(uid) ? 1 : 0);
        m.put("isBanMic", in(micBanned, room).contains(uid) ? 1 : 0);
        synchronized (room) {
            m.put("isBanMessage", room.chatBanned.contains(uid) ? 1 : 0);
        }
        return m;
    }

    private Map<String, Object> mic(Rooms.Room room, int pos) {
        Long uid = of(room)[pos];
        return obj("isCloseMic", uid != null && in(closedMic, room).contains(uid) ? 1 : 0,
                "isLock", in(locked, room).contains(pos) ? 1 : 0, "pos", pos);
    }

    /** The enterRoom answer's seat list, each seat with what it counted (GiftApi), and the room's counter. */
    synchronized Map<String, Object> enterAnswer(Rooms.Room room) {
        Long[] s = of(room);
        List<Object> micList = new ArrayList<>();
        for (int pos = 0; pos < s.length; pos++) {
            micList.add(obj("pos", pos, "info", obj("user", s[pos] == null ? null : member(room, s[pos]),
                    "mic", mic(room, pos), "counterGold", s[pos] == null ? 0 : GiftApi.of(store).counterGold(room.roomId, s[pos]))));
        }
        return obj("roomId", room.roomId, "onlineUserNum", room.online.size(), "micList", micList,
                "counterInfo", RoomExtrasApi.of(store).counterInfo(room));
    }

    private static final Set<String> ROUTES = Set.of("joinChannel", "leaveChannel", "textMsg", "lockMic", "unlockMic",
            "inviteMic", "userSetCloseMic", "muteUserVoice", "pictureMsg", "diceMsg", "guessMsg");

    /** Answers the seat and chat routes; false for other routes. */
    boolean handle(WebSocket conn, Store.Session s, String route, JsonObject params, Answer answer) {
        if (!ROUTES.contains(route)) return false;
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
        boolean owner = room.ownerUid == s.uid;
        String roomId = String.valueOf(room.roomId);
        if (Set.of("lockMic", "unlockMic", "inviteMic", "muteUserVoice").contains(route) && !owner) {
            answer.send(403, "only the room owner may do this");
            return true;
        }
        if (Set.of("textMsg", "pictureMsg", "diceMsg", "guessMsg").contains(route)) {
            synchronized (room) {
                if (room.chatBanned.contains(s.uid) || (room.chatMuted && !owner && !room.admins.contains(s.uid))) {
                    answer.send(10501, "you can't send messages in this room now");
                    return true;
                }
            }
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
                    Integer invitedTo = invited.computeIfAbsent(room.roomId, k -> new HashMap<>()).get(s.uid);
                    boolean byInvite = Integer.valueOf(1).equals(SocketBase.integer(params, "isInvited")) && pos.equals(invitedTo);
                    if (in(locked, room).contains(pos) && !owner && !byInvite) {
                        answer.send(10403, "the seat is locked");
                        return true;
                    }
                    if (byInvite) invited.get(room.roomId).remove(s.uid);
                    for (int i = 0; i < seat.length; i++) if (Long.valueOf(s.uid).equals(seat[i])) seat[i] = null;
                    seat[pos] = s.uid;
                }
                answer.send(0, "ok");
                push(room, "noticeMicUpdate", obj("roomId", room.roomId, "pos", pos, "type", 1, "user", member(room, s.uid), "counterGold", 0));
            }
            case "leaveChannel" -> {
                Integer pos = SocketBase.integer(params, "pos");
                Long sitting;
                synchronized (this) {
                    Long[] seat = of(room);
                    sitting = pos == null || pos < 0 || pos >= seat.length ? null : seat[pos];
                }
                if (sitting != null && sitting != s.uid) {
                    if (!owner) {
                        answer.send(403, "only the room owner may do this");
                        return true;
                    }
                    leaveSeat(room, sitting);
                } else leaveSeat(room, s.uid);
                answer.send(0, "ok");
            }
            case "lockMic", "unlockMic" -> {
                boolean lock = route.equals("lockMic");
                List<Object> changed = new ArrayList<>();
                synchronized (this) {
                    Long[] seat = of(room);
                    List<Integer> positions = new ArrayList<>();
                    if (Integer.valueOf(1).equals(SocketBase.integer(params, "isAll"))) {
                        for (int i = 0; i < seat.length; i++) if (seat[i] == null) positions.add(i);
                    } else {
                        int pos;
                        try {
                            pos = Integer.parseInt(String.valueOf(SocketBase.string(params, "positionStr")));
                        } catch (NumberFormatException e) {
                            pos = -1;
                        }
                        if (pos < 0 || pos >= seat.length) {
                            answer.send(400, "no such seat");
                            return true;
                        }
                        positions.add(pos);
                    }
                    for (int pos : positions) {
                        if (lock) in(locked, room).add(pos);
                        else in(locked, room).remove(pos);
                        changed.add(obj("pos", pos, "mic", mic(room, pos), "counterGold", 0));
                    }
                }
                answer.send(0, "ok");
                push(room, "micStateUpdateNotice", obj("roomId", roomId, "micList", changed));
            }
            case "inviteMic" -> {
                Long uid = longOf(params, "uid");
                Integer pos = SocketBase.integer(params, "pos");
                if (uid == null || pos == null || !room.online.contains(uid)) {
                    answer.send(400, "the member is not in the room");
                    return true;
                }
                synchronized (this) {
                    invited.computeIfAbsent(room.roomId, k -> new HashMap<>()).put(uid, pos);
                }
                answer.send(0, "ok");
                pushTo(uid, "noticeInviteMsg", obj("roomId", roomId, "pos", pos, "user", member(room, s.uid)));
            }
            case "userSetCloseMic" -> {
                boolean close = Integer.valueOf(1).equals(SocketBase.integer(params, "isClose"));
                synchronized (this) {
                    if (!java.util.Arrays.asList(of(room)).contains(s.uid)) {
                        answer.send(400, "not on a seat");
                        return true;
                    }
                    if (close) in(closedMic, room).add(s.uid);
                    else in(closedMic, room).remove(s.uid);
                }
                answer.send(0, "ok");
                push(room, "micCloseUpdateNotice", obj("roomId", roomId, "user", member(room, s.uid)));
            }
            case "muteUserVoice" -> {
                Long uid = longOf(params, "uid");
                if (uid == null) {
                    answer.send(400, "no member");
                    return true;
                }
                boolean ban = Integer.valueOf(1).equals(SocketBase.integer(params, "isMute"));
                synchronized (this) {
                    if (ban) in(micBanned, room).add(uid);
                    else in(micBanned, room).remove(uid);
                }
                answer.send(0, "ok");
                push(room, "banMicNotice", obj("roomId", roomId, "uid", String.valueOf(uid), "user", member(room, uid), "isBanMic", ban ? 1 : 0));
            }
            case "pictureMsg" -> {
                String url = SocketBase.string(params, "url");
                if (url == null || url.isBlank()) {
                    answer.send(400, "no picture");
                    return true;
                }
                answer.send(0, "ok");
                push(room, "noticePictureMsg", obj("roomId", roomId, "user", member(room, s.uid), "url", url,
                        "width", SocketBase.string(params, "width"), "height", SocketBase.string(params, "height")));
            }
            case "diceMsg" -> {
                answer.send(0, "ok");
                push(room, "noticeDiceMsg", obj("roomId", roomId, "user", member(room, s.uid), "diceNum", 1 + random.nextInt(6)));
            }
            case "guessMsg" -> {
                answer.send(0, "ok");
                push(room, "noticeGuessMsg", obj("roomId", roomId, "user", member(room, s.uid), "guessNum", 1 + random.nextInt(3)));
            }
            default -> {
                String content = SocketBase.string(params, "content");
                if (content == null || content.isBlank()) {
                    answer.send(400, "empty message");
                    return true;
                }
                answer.send(0, "ok");
                push(room, "noticeTextMsg", obj("roomId", roomId, "user", member(room, s.uid), "content", content,
                        "atName", SocketBase.string(params, "atName"), "quoteContent", SocketBase.string(params, "quoteContent")));
            }
        }
        return true;
    }

    /** The owner clears the room's chat for everyone (POST /api/room/cleanChat). */
    void cleanChat(Rooms.Room room, Store.User by) {
        push(room, "noticeCleanChat", obj("roomId", String.valueOf(room.roomId), "data", obj("nickname", by.nickname)));
    }

    /** The members in the room (RoomOnlineUserBean), seated ones first. */
    synchronized List<Object> online(Rooms.Room room) {
        List<Object> out = new ArrayList<>();
        List<Long> seated = java.util.Arrays.asList(of(room));
        for (long uid : new ArrayList<>(room.online)) {
            Map<String, Object> m = member(room, uid);
            m.put("isOnMic", seated.contains(uid));
            m.put("isRoomAdmin", false);
            m.put("isRoomSubHost", false);
            m.put("remainTime", 0);
            if (seated.contains(uid)) out.add(0, m);
            else out.add(m);
        }
        return out;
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
        if (freed != null) push(room, "noticeMicUpdate", obj("roomId", room.roomId, "pos", freed, "type", 2, "user", member(room, uid)));
    }

    /** Tells the room who came in (memberInNotice): the member with the room's roles, the car and entrance effect they wear. */
    void memberIn(Rooms.Room room, long uid) {
        Map<String, Object> m = member(room, uid);
        Integer car = store.shop.worn(uid, "car");
        StoreApi.Item carItem = car == null ? null : store.shop.item("car", car);
        m.put("carPlayUrl", carItem == null ? null : carItem.animationUrl);
        m.put("entranceFloatId", store.shop.worn(uid, "entranceEffect"));
        synchronized (room) {
            m.put("isRoomAdmin", room.admins.contains(uid));
            m.put("isRoomSubHost", room.subHosts.contains(uid));
        }
        push(room, "memberInNotice", obj("user", m, "onlineMemberNum", room.online.size(), "timestamp", System.currentTimeMillis()));
    }

    /** The room's new member count after someone came in or went (onlineUserNotice). */
    void onlineCount(Rooms.Room room) {
        push(room, "onlineUserNotice", obj("onlineUserCount", room.online.size(), "current", System.currentTimeMillis()));
    }

    /** Frees the user's seats in every room (they left the room or closed the socket). */
    void leaveAll(long uid) {
        for (Rooms.Room room : store.rooms.all()) leaveSeat(room, uid);
    }

    /** A new seat mode: every seat is emptied; answers who sat. */
    synchronized List<Long> clear(Rooms.Room room) {
        List<Long> sat = new ArrayList<>();
        for (Long uid : of(room)) if (uid != null) sat.add(uid);
        seats.put(room.roomId, new Long[room.micCount]);
        return sat;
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

    void pushTo(long uid, String path, Object data) {
        String frame = Http.GSON.toJson(obj("path", path, "pushData", data));
        for (WebSocket c : socket.getConnections()) {
            Store.Session to = c.getAttachment();
            if (to != null && c.isOpen() && to.uid == uid) c.send(frame);
        }
    }

    interface Answer {
        void send(int errorCode, String errorMsg);
    }
}
