// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.google.gson.JsonObject;
import com.zallatix.live.server.Http.ApiError;
import com.zallatix.live.server.Http.Req;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import org.java_websocket.WebSocket;

/**
 * Room management: settings (/api/room/updateRoomInfo), the country list, backgrounds (list, apply,
 * paid upload kept under review), admins and sub-hosts, the kicked-out and chat-banned lists (REST
 * and the room socket's roomBlackList / muteUserChat; removeKickOutUser lifts a kick-out only, the
 * chat-banned list lifts a ban through muteUserChat) and custom emotions. The owner and sub-hosts
 * manage the room; admins may also kick out and ban from chat. Changes reach the room's members as
 * room socket pushes (roomInfoUpdatedNotice, micCountUpdateNotice, roomAdminUpdateNotice,
 * roomSubHostUpdateNotice, kickOutUserNotice with the new onlineUserNotice, banMessageNotice; RoomAdminListNotice on entering).
 */
public final class RoomAdminApi {
    private static final Map<Store, RoomAdminApi> STATES = new WeakHashMap<>();
    static final int MAX_SUB_HOSTS = 3;
    static final int PAGE_SIZE = 20;
    static final List<Integer> SEAT_MODES = List.of(9, 12, 15, 17, 20, 30);

    public static synchronized RoomAdminApi of(Store store) {
        return STATES.computeIfAbsent(store, RoomAdminApi::new);
    }

    /** A room background: official ones (roomId 0) or uploaded by a room, under review until approved. */
    public static final class Background {
        public final int id;
        public final long roomId;
        public final String picUrl;
        public boolean approved;
        public long until;

        Background(int id, long roomId, String picUrl, boolean approved, long until) {
            this.id = id;
            this.roomId = roomId;
            this.picUrl = picUrl;
            this.approved = approved;
            this.until = until;
        }
    }

    private final Store store;
    volatile RoomSocket socket;
    public final List<Background> backgrounds = new ArrayList<>();
    /** roomId -> custom emotions {id, imageUrl, animationUrl, status}. */
    private final Map<Long, List<Map<String, Object>>> emotions = new LinkedHashMap<>();
    private int nextId = 1;

    private RoomAdminApi(Store store) {
        this.store = store;
    }

    /** An official background any room may apply. */
    public synchronized Background addOfficialBackground(String picUrl) {
        Background b = new Background(nextId++, 0, picUrl, true, Long.MAX_VALUE);
        backgrounds.add(b);
        return b;
    }

    static boolean manages(Rooms.Room room, long uid) {
        synchronized (room) {
            return room.ownerUid == uid || room.subHosts.contains(uid);
        }
    }

    static boolean moderates(Rooms.Room room, long uid) {
        synchronized (room) {
            return manages(room, uid) || room.admins.contains(uid);
        }
    }

    static boolean kickedOut(Rooms.Room room, long uid) {
        synchronized (room) {
            Long until = room.kickedOut.get(uid);
            return until != null && until > System.currentTimeMillis();
        }
    }

    private static void requireManager(Rooms.Room room, Store.User me) {
        if (!manages(room, me.uid)) throw new ApiError(403, "only the room owner or a sub-host may do this");
    }

    private Rooms.Room roomOfOwner(String roomUid) {
        Rooms.Room room = null;
        try {
            room = roomUid == null ? null : store.rooms.ofOwner(Long.parseLong(roomUid.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (room == null) throw new ApiError(404, "no such room: " + roomUid);
        return room;
    }

    private Store.User user(String uid) {
        Store.User u = null;
        try {
            u = uid == null ? null : store.user(Long.parseLong(uid.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (u == null) throw new ApiError(404, "user not found");
        return u;
    }

    private Store.User byUserId(String userId) {
        for (Store.User u : store.users()) if (String.valueOf(u.userId).equals(userId == null ? null : userId.trim())) return u;
        return null;
    }

    private void push(Rooms.Room room, String path, Object data) {
        RoomSocket s = socket;
        if (s != null) s.seats.push(room, path, data);
    }

    /** AdminMember of a user in a room. */
    private Map<String, Object> adminMember(Rooms.Room room, Store.User u) {
        synchronized (room) {
            return obj("uid", u.uid, "userId", u.userId, "nickname", u.nickname, "avatar", u.avatar, "avatarFrameId", u.avatarFrameId,
                    "vipLevel", u.vipLevel, "premiumNo", null, "isRoomAdmin", room.admins.contains(u.uid),
                    "isRoomSubHost", room.subHosts.contains(u.uid));
        }
    }

    private static int number(String v, String name) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad " + name + ": " + v);
        }
    }

    void register(Map<String, Api.Route> authed) {
        authed.put("POST /api/room/updateRoomInfo", this::updateRoomInfo);
        authed.put("GET /api/user/country/list", (r, me) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String code : Locale.getISOCountries()) {
                out.add(obj("name", new Locale("", code).getDisplayCountry(Locale.ENGLISH), "code", code, "icon", null));
            }
            return out;
        });
        authed.put("GET /api/room/background/allList", (r, me) -> {
            Rooms.Room room = Rooms.requireRoom(store.rooms, r.required("roomId"));
            List<Map<String, Object>> official = new ArrayList<>(), mine = new ArrayList<>(), reviewing = new ArrayList<>();
            long now = System.currentTimeMillis();
            synchronized (this) {
                for (Background b : backgrounds) {
                    Map<String, Object> row = obj("id", b.id, "name", "", "picUrl", b.picUrl, "status", b.approved ? "1" : "0");
                    if (b.roomId == 0) official.add(row);
                    else if (b.roomId == room.roomId && b.until > now) (b.approved ? mine : reviewing).add(row);
                }
            }
            return obj("official", official, "my", mine, "reviewing", reviewing);
        });
        authed.put("POST /api/room/background/upload", (r, me) -> {
            Rooms.Room room = roomOfOwner(r.required("roomUid"));
            requireManager(room, me);
            String type = Boolean.parseBoolean(r.param("isGif")) ? "2" : "1";
            String days = r.required("days");
            Integer price = store.settings.roomBgPrice.getOrDefault(type, Map.of()).get(days);
            // the app asks for fresh prices on 10010
            if (price == null || price != number(r.required("price"), "price")) throw new ApiError(10010, "the price has changed");
            synchronized (store) {
                if (me.balanceCoin < price) throw new ApiError(201001, "insufficient balance");
                me.balanceCoin -= price;
            }
            synchronized (this) {
                backgrounds.add(new Background(nextId++, room.roomId, r.required("url"), false,
                        System.currentTimeMillis() + Integer.parseInt(days) * 24L * 3600_000L));
            }
            return null;
        });
        authed.put("POST /api/roomMgr/getRoomAdminList", (r, me) -> {
            Rooms.Room room = Rooms.requireRoom(store.rooms, r.required("roomId"));
            List<Long> admins;
            synchronized (room) {
                admins = new ArrayList<>(room.admins);
            }
            List<Object> list = new ArrayList<>();
            for (long uid : admins) list.add(socket.seats.member(uid));
            return obj("list", list);
        });
        authed.put("POST /api/roomMgr/setRoomAdmin", (r, me) -> {
            Rooms.Room room = Rooms.requireRoom(store.rooms, r.required("roomId"));
            requireManager(room, me);
            Store.User target = user(r.required("targetUid"));
            boolean add = "1".equals(r.required("isSet"));
            synchronized (room) {
                if (target.uid == room.ownerUid || room.subHosts.contains(target.uid)) throw new ApiError(400, "the owner and sub-hosts are not made admins");
                if (add) room.admins.add(target.uid); else room.admins.remove(target.uid);
            }
            push(room, "roomAdminUpdateNotice", obj("roomId", String.valueOf(room.roomId), "user", socket.seats.member(target.uid), "isAdd", add ? 1 : 0));
            return null;
        });
        authed.put("GET /api/user/query", (r, me) -> {
            Store.User u = byUserId(r.required("userId"));
            if (u == null) throw new ApiError(1403, "user not found");
            Rooms.Room room = store.rooms.room(Long.parseLong(r.required("roomId")));
            Map<String, Object> out = obj("userId", u.userId, "uid", u.uid, "nick", u.nickname, "avatar", u.avatar);
            if (room != null) {
                Map<String, Object> m = adminMember(room, u);
                out.put("isRoomAdmin", m.get("isRoomAdmin"));
                out.put("isRoomSubHost", m.get("isRoomSubHost"));
            }
            return out;
        });
        authed.put("GET /api/roomSubHost/allList", (r, me) -> {
            Rooms.Room room = roomOfOwner(r.required("roomUid"));
            List<Object> list = new ArrayList<>();
            for (long uid : snapshot(room, room.subHosts)) list.add(adminMember(room, store.user(uid)));
            return obj("maxNum", MAX_SUB_HOSTS, "num", list.size(), "list", list);
        });
        authed.put("GET /api/roomSubHost/adminSubHostList", (r, me) -> {
            Rooms.Room room = roomOfOwner(r.required("roomUid"));
            int page = Rooms.intParam(r, "page", 1);
            return obj("list", Rooms.page(candidates(room, r.param("sid")), page, PAGE_SIZE), "page", page);
        });
        authed.put("POST /api/roomSubHost/set", (r, me) -> {
            Rooms.Room room = Rooms.requireRoom(store.rooms, r.required("roomId"));
            requireManager(room, me);
            Store.User target = byUserId(r.required("sid"));
            if (target == null) throw new ApiError(404, "user not found");
            boolean add = "1".equals(r.required("status"));
            synchronized (room) {
                if (add) {
                    if (!room.admins.contains(target.uid) && !room.subHosts.contains(target.uid)) throw new ApiError(400, "only an admin can become a sub-host");
                    if (!room.subHosts.contains(target.uid) && room.subHosts.size() >= MAX_SUB_HOSTS) throw new ApiError(400, "the room has its most sub-hosts");
                    room.admins.remove(target.uid);
                    room.subHosts.add(target.uid);
                } else {
                    room.subHosts.remove(target.uid);
                }
            }
            push(room, "roomSubHostUpdateNotice", obj("roomId", String.valueOf(room.roomId), "data", obj("uid", target.uid, "isAdd", add ? 1 : 0)));
            return obj("list", candidates(room, null), "page", 1);
        });
        authed.put("POST /api/roomMgr/kickOutUser", (r, me) -> {
            Rooms.Room room = Rooms.requireRoom(store.rooms, r.required("roomId"));
            Store.User target = user(r.required("targetUid"));
            if (!moderates(room, me.uid) || manages(room, target.uid) || (room.admins.contains(target.uid) && !manages(room, me.uid))) {
                throw new ApiError(403, "you may not kick out this user");
            }
            long hours = (long) number(r.required("time"), "time");
            long until = hours <= 0 ? Long.MAX_VALUE : System.currentTimeMillis() + hours * 3600_000L;
            synchronized (room) {
                room.kickedOut.put(target.uid, until);
            }
            push(room, "kickOutUserNotice", obj("roomId", String.valueOf(room.roomId), "uid", target.uid,
                    "date", until == Long.MAX_VALUE ? null : until, "message", obj("en_US", "You were kicked out of the room")));
            RoomSocket s = socket;
            if (s != null) s.seats.leaveSeat(room, target.uid);
            synchronized (room) {
                room.online.remove(target.uid);
            }
            if (s != null) s.seats.onlineCount(room);
            return null;
        });
        authed.put("POST /api/roomMgr/removeKickOutUser", (r, me) -> {
            Rooms.Room room = Rooms.requireRoom(store.rooms, r.required("roomId"));
            if (!moderates(room, me.uid)) throw new ApiError(403, "only the room's managers may do this");
            long target = user(r.required("targetUid")).uid;
            // the kicked-out list removes through this route; a chat ban is lifted by muteUserChat
            synchronized (room) {
                room.kickedOut.remove(target);
            }
            return null;
        });
        authed.put("GET /api/emotion/customList", (r, me) -> {
            Rooms.Room room = Rooms.requireRoom(store.rooms, r.required("roomId"));
            synchronized (this) {
                return obj("limit", emotionLimit(room), "list", new ArrayList<>(emotions.getOrDefault(room.roomId, List.of())));
            }
        });
        authed.put("POST /api/emotion/upload", (r, me) -> {
            Rooms.Room room = roomOfOwner(r.required("roomUid"));
            requireManager(room, me);
            int type = number(r.required("type"), "type");
            Map<String, Object> option = null;
            for (Map<String, Object> o : store.settings.roomEmoticonPriceList) if (Integer.valueOf(type).equals(o.get("type"))) option = o;
            if (option == null) throw new ApiError(400, "no such emotion option: " + type);
            long price = ((Number) option.get("price")).longValue();
            synchronized (this) {
                List<Map<String, Object>> list = emotions.computeIfAbsent(room.roomId, k -> new ArrayList<>());
                if (list.size() >= emotionLimit(room)) throw new ApiError(400, "the room has its most custom emotions");
                synchronized (store) {
                    if (me.balanceCoin < price) throw new ApiError(201001, "insufficient balance");
                    me.balanceCoin -= price;
                }
                String url = r.required("imageUrl");
                list.add(obj("id", nextId++, "imageUrl", url, "animationUrl", url, "status", 1));
            }
            return null;
        });
        authed.put("POST /api/emotion/delete", (r, me) -> {
            Rooms.Room room = roomOfOwner(r.required("roomUid"));
            requireManager(room, me);
            int id = number(r.required("emoticonId"), "emoticonId");
            synchronized (this) {
                if (!emotions.getOrDefault(room.roomId, new ArrayList<>()).removeIf(e -> e.get("id").equals(id))) throw new ApiError(404, "no such emotion");
            }
            return null;
        });
    }

    /** The room's custom emotions. */
    synchronized List<Map<String, Object>> emotions(long roomId) {
        return new ArrayList<>(emotions.getOrDefault(roomId, List.of()));
    }

    private static List<Long> snapshot(Rooms.Room room, java.util.Set<Long> set) {
        synchronized (room) {
            return new ArrayList<>(set);
        }
    }

    /** Who may become a sub-host: the admins, then the sub-hosts; sid narrows to one userId. */
    private List<Map<String, Object>> candidates(Rooms.Room room, String sid) {
        List<Long> uids = snapshot(room, room.admins);
        uids.addAll(snapshot(room, room.subHosts));
        List<Map<String, Object>> out = new ArrayList<>();
        for (long uid : uids) {
            Store.User u = store.user(uid);
            if (sid == null || sid.isBlank() || String.valueOf(u.userId).equals(sid.trim())) out.add(adminMember(room, u));
        }
        return out;
    }

    /** The upload count of the highest rule the room's level reaches (rows {roomLevel, uploadCount}). */
    private int emotionLimit(Rooms.Room room) {
        int limit = 0, best = -1;
        for (Map<String, Object> rule : store.settings.roomEmoticonUploadRules) {
            int level = ((Number) rule.get("roomLevel")).intValue();
            if (level <= room.level && level > best) {
                best = level;
                limit = ((Number) rule.get("uploadCount")).intValue();
            }
        }
        return limit;
    }

    private Object updateRoomInfo(Req r, Store.User me) {
        Rooms.Room room = roomOfOwner(r.required("roomUid"));
        requireManager(room, me);
        String micCount = r.param("micCount");
        Integer seats = micCount == null ? null : number(micCount, "micCount");
        if (seats != null && !SEAT_MODES.contains(seats)) throw new ApiError(400, "no such seat mode: " + seats);
        String backgroundId = r.param("roomBackgroundId");
        String backgroundUrl = "";
        if (backgroundId != null && !backgroundId.equals("0")) {
            Background found = null;
            synchronized (this) {
                for (Background b : backgrounds) {
                    if (String.valueOf(b.id).equals(backgroundId) && b.approved && (b.roomId == 0 || b.roomId == room.roomId)) found = b;
                }
            }
            if (found == null) throw new ApiError(404, "no such background: " + backgroundId);
            backgroundUrl = found.picUrl;
        }
        List<Long> sat = List.of();
        synchronized (room) {
            if (r.param("roomName") != null) room.name = r.param("roomName");
            if (r.param("roomNotice") != null) room.notice = r.param("roomNotice");
            if (r.param("roomAvatar") != null) room.avatar = r.param("roomAvatar");
            if (r.param("countryCode") != null) room.countryCode = r.param("countryCode");
            if (r.param("roomPassword") != null) room.password = r.param("roomPassword");
            if (r.param("isRoomChatMute") != null) room.chatMuted = number(r.param("isRoomChatMute"), "isRoomChatMute") == 1;
            if (backgroundId != null) {
                room.backgroundId = backgroundId;
                room.backgroundUrl = backgroundUrl;
            }
            if (seats != null && seats != room.micCount) {
                if (socket != null) sat = socket.seats.clear(room);
                room.micCount = seats;
            }
        }
        synchronized (room) {
            push(room, "roomInfoUpdatedNotice", obj("roomInfo", obj("roomId", room.roomId, "roomUid", room.ownerUid,
                    "roomIsLock", room.password.isEmpty() ? 0 : 1, "isRoomChatMute", room.chatMuted ? 1 : 0,
                    "roomBackgroundId", room.backgroundId, "roomBackgroundUrl", room.backgroundUrl)));
        }
        if (seats != null) {
            push(room, "micCountUpdateNotice", obj("roomId", String.valueOf(room.roomId), "micCount", seats,
                    "inMicUserList", String.join(",", sat.stream().map(String::valueOf).toList())));
        }
        return Rooms.info(store, room, me);
    }

    /** The room socket's entry: the newcomer learns the room's admins, if it has any. */
    void entered(WebSocket conn, Rooms.Room room) {
        List<Object> list = new ArrayList<>();
        for (long uid : snapshot(room, room.admins)) list.add(obj("uid", uid));
        if (list.isEmpty()) return;
        conn.send(Http.GSON.toJson(obj("path", "RoomAdminListNotice", "pushData", obj("roomId", String.valueOf(room.roomId), "list", list))));
    }

    /** The room socket's roomBlackList (answered with the noticeRoomBlackList push) and muteUserChat; false for other routes. */
    boolean handle(WebSocket conn, Store.Session s, String route, JsonObject params, RoomSeats.Answer answer) {
        if (!route.equals("roomBlackList") && !route.equals("muteUserChat")) return false;
        Rooms.Room room;
        try {
            room = Rooms.requireRoom(store.rooms, SocketBase.string(params, "roomId"));
        } catch (ApiError e) {
            answer.send(10601, e.getMessage());
            return true;
        }
        if (!moderates(room, s.uid)) {
            answer.send(403, "only the room's managers may do this");
            return true;
        }
        if (route.equals("roomBlackList")) {
            Integer blackType = SocketBase.integer(params, "blackType");
            List<Object> list = new ArrayList<>();
            synchronized (room) {
                List<Long> uids = blackType != null && blackType == 3 ? new ArrayList<>(room.chatBanned)
                        : room.kickedOut.keySet().stream().filter(uid -> kickedOut(room, uid)).toList();
                for (long uid : uids) {
                    Store.User u = store.user(uid);
                    list.add(obj("uid", u.uid, "userId", String.valueOf(u.userId), "nickname", u.nickname, "avatar", u.avatar));
                }
            }
            answer.send(0, "ok");
            conn.send(Http.GSON.toJson(obj("path", "noticeRoomBlackList", "pushData",
                    obj("roomId", String.valueOf(room.roomId), "blackType", blackType, "list", list))));
            return true;
        }
        Store.User target = store.user(Long.parseLong(SocketBase.string(params, "uid")));
        if (target == null || manages(room, target.uid)) {
            answer.send(403, "you may not ban this user");
            return true;
        }
        // isMute 1 bans, 0 lifts the ban (as muteUserVoice)
        boolean ban = Integer.valueOf(1).equals(SocketBase.integer(params, "isMute"));
        synchronized (room) {
            if (ban) room.chatBanned.add(target.uid); else room.chatBanned.remove(target.uid);
        }
        answer.send(0, "ok");
        banNotice(room, target.uid, ban);
        return true;
    }

    private void banNotice(Rooms.Room room, long uid, boolean ban) {
        push(room, "banMessageNotice", obj("roomId", String.valueOf(room.roomId), "user", socket.seats.member(uid),
                "uid", String.valueOf(uid), "isBanMessage", ban ? 1 : 0));
    }
}
