// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.zallatix.live.server.Http.ApiError;
import com.zallatix.live.server.Http.Req;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The rooms and the rooms tab: one room per owner, who is online in each, who entered which room
 * last, and the activity banners. Routes: my room and creating it, followed and recent rooms,
 * popular rooms (all or by country, with the list header), banners, room search, and a member's
 * keep-alive ping (/api/room/ping {roomUid}: refused for a user not in the room).
 */
public final class Rooms {
    static final int PAGE_SIZE = 20;

    public static final class Room {
        public final long roomId;
        public final long ownerUid;
        public String name;
        public String avatar;
        public String notice = "";
        public String countryCode;
        /** On MeApi's level table, from the coins given (GiftApi sets it with hotNum). */
        public int level = 1;
        public int micCount = 9;
        /** Empty: the room is open. */
        public String password = "";
        public boolean chatMuted;
        /** Coins given in the room (gifts). */
        public long hotNum;
        public final Set<Long> online = new LinkedHashSet<>();
        /** Room management (RoomAdminApi): admins and sub-hosts, kicked-out users (uid -> until, ms), users banned from chat. */
        public final Set<Long> admins = new LinkedHashSet<>();
        public final Set<Long> subHosts = new LinkedHashSet<>();
        public final Map<Long, Long> kickedOut = new LinkedHashMap<>();
        public final Set<Long> chatBanned = new LinkedHashSet<>();
        /** "0": the default background. */
        public String backgroundId = "0";
        public String backgroundUrl = "";

        Room(long roomId, long ownerUid) {
            this.roomId = roomId;
            this.ownerUid = ownerUid;
        }
    }

    /** Activity banners (type 13 on the banner page): url, jumpUri, jumpType. */
    public final List<Map<String, Object>> banners = new ArrayList<>();

    private final Map<Long, Room> byId = new LinkedHashMap<>();
    private final Map<Long, Room> byOwner = new HashMap<>();
    /** uid -> room ids in the order last entered, latest last. */
    private final Map<Long, LinkedHashSet<Long>> visits = new HashMap<>();
    private long nextRoomId = 100001;

    public synchronized Room ofOwner(long uid) {
        return byOwner.get(uid);
    }

    public synchronized Room room(long roomId) {
        return byId.get(roomId);
    }

    /** The owner's room, made on first call with the owner's name, avatar and country. */
    public synchronized Room create(Store.User owner) {
        Room r = byOwner.get(owner.uid);
        if (r != null) return r;
        r = new Room(nextRoomId++, owner.uid);
        r.name = owner.nickname;
        r.avatar = owner.avatar;
        r.countryCode = owner.country;
        byId.put(r.roomId, r);
        byOwner.put(owner.uid, r);
        return r;
    }

    /** A user entered a room: it heads their recent rooms. */
    public synchronized void visit(long uid, long roomId) {
        LinkedHashSet<Long> seen = visits.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        seen.remove(roomId);
        seen.add(roomId);
    }

    /** The room a user is in now (entered over the room socket), or null. */
    public Long roomOfMember(long uid) {
        for (Room room : all()) {
            synchronized (room) {
                if (room.online.contains(uid)) return room.roomId;
            }
        }
        return null;
    }

    synchronized List<Room> all() {
        return new ArrayList<>(byId.values());
    }

    synchronized List<Room> recent(long uid) {
        List<Room> out = new ArrayList<>();
        for (Long id : visits.getOrDefault(uid, new LinkedHashSet<>())) if (byId.containsKey(id)) out.add(0, byId.get(id));
        return out;
    }

    /** RoomInfoBean: the password only for the owner; the level's place (RoomLevelBean) from the room's coins. */
    static Map<String, Object> info(Store store, Room room, Store.User me) {
        synchronized (room) {
            long[] lv = MeApi.levelOf(store, room.hotNum);
            boolean owner = room.ownerUid == me.uid;
            String countryName = room.countryCode == null ? null : new Locale("", room.countryCode).getDisplayCountry(Locale.ENGLISH);
            return obj(
                    "roomName", room.name, "roomAvatar", room.avatar, "roomId", room.roomId, "roomUserId", room.ownerUid,
                    "roomNotice", room.notice, "roomPassword", owner ? room.password : "",
                    "roomCountryName", countryName, "roomCountryCode", room.countryCode, "roomMicCount", room.micCount,
                    "roomIsLock", room.password.isEmpty() ? 0 : 1, "roomLevel", room.level, "isRoomChatMute", room.chatMuted ? 1 : 0,
                    "roomBackgroundId", room.backgroundId, "roomBackgroundUrl", room.backgroundUrl,
                    "roomLevelInfo", obj("level", lv[0], "curLevelExp", room.hotNum - lv[1], "nextLevelExp", lv[2] - lv[1],
                            "isReachMaxLevel", lv[2] == lv[1] ? 1 : 0));
        }
    }

    static Map<String, Object> bean(Room r) {
        if (r == null) return obj("roomId", null);
        synchronized (r) {
            return obj("roomId", r.roomId, "name", r.name, "avatar", r.avatar, "avatarFrameUrl", null, "notice", r.notice,
                    "onlineUserNum", r.online.size(), "hotNum", r.hotNum, "countryCode", r.countryCode, "countryUrl", null,
                    "tagUrl", null, "level", r.level);
        }
    }

    /** Busiest first: people online, then coins given, then the older room. */
    static final Comparator<Room> POPULAR = Comparator.<Room>comparingInt(r -> -r.online.size())
            .thenComparingLong(r -> -r.hotNum).thenComparingLong(r -> r.roomId);

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    static int intParam(Req r, String name, int dflt) {
        String v = r.param(name);
        if (v == null || v.isBlank()) return dflt;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad " + name + ": " + v);
        }
    }

    /** The room of a request's roomId, or a 404 envelope. */
    static Room requireRoom(Rooms rooms, String roomId) {
        Room room = null;
        try {
            room = roomId == null ? null : rooms.room(Long.parseLong(roomId.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (room == null) throw new ApiError(404, "no such room: " + roomId);
        return room;
    }

    /** A user is in the room (room socket enterRoom) until they leave or their socket closes. */
    public void enter(Room room, long uid) {
        synchronized (room) {
            room.online.add(uid);
        }
        visit(uid, room.roomId);
    }

    public void leave(long uid) {
        for (Room room : all()) {
            synchronized (room) {
                room.online.remove(uid);
            }
        }
    }

    static void register(Map<String, Api.Route> authed, Store store, GameApi games) {
        Rooms rooms = store.rooms;
        authed.put("GET /api/room/getRoomInfo", (r, me) -> {
            Room room = requireRoom(rooms, r.required("roomId"));
            return obj("audioLevel", List.of(), "info", info(store, room, me));
        });
        authed.put("POST /api/room/checkPassword", (r, me) -> {
            Room room = rooms.ofOwner(Long.parseLong(r.required("roomUid")));
            if (room == null) throw new ApiError(404, "no such room");
            synchronized (room) {
                if (!room.password.equals(r.param("roomPwd"))) throw new ApiError(400, "wrong password");
            }
            return null;
        });
        authed.put("GET /api/rtc/tk", (r, me) -> {
            Room room = requireRoom(rooms, r.required("roomId"));
            // the RTC engine is not rebuilt: the token only names the channel, the user and the role
            return obj("token", "rtc:" + room.roomId + ":" + me.uid + ":" + r.param("role"));
        });
        authed.put("POST /api/room/join", (r, me) -> {
            Room room = rooms.ofOwner(Long.parseLong(r.required("roomUid")));
            if (room == null) throw new ApiError(404, "no such room");
            rooms.visit(me.uid, room.roomId);
            return null;
        });
        authed.put("POST /api/room/ping", (r, me) -> {
            Room room = rooms.ofOwner(Long.parseLong(r.required("roomUid")));
            if (room == null || !room.online.contains(me.uid)) throw new ApiError(403, "not in this room");
            return null;
        });
        authed.put("GET /api/home/myRoom", (r, me) -> bean(rooms.ofOwner(me.uid)));
        authed.put("POST /api/room/createMyRoom", (r, me) -> bean(rooms.create(me)));
        authed.put("GET /api/home/my/relativeRoom", (r, me) -> {
            int listType = intParam(r, "listType", 1);
            List<Room> list;
            if (listType == 2) {
                list = rooms.recent(me.uid);
            } else {
                list = new ArrayList<>();
                for (Room room : rooms.all()) if (me.following.contains(room.ownerUid)) list.add(room);
                list.sort(POPULAR);
            }
            return obj("list", page(list, intParam(r, "pageNum", 1), PAGE_SIZE).stream().map(Rooms::bean).toList());
        });
        authed.put("GET /api/home/room/list", (r, me) -> {
            String country = r.param("countryCode");
            List<Room> list = new ArrayList<>();
            for (Room room : rooms.all()) {
                if (country == null || country.isBlank() || country.equalsIgnoreCase(room.countryCode)) list.add(room);
            }
            list.sort(POPULAR);
            int pageNum = intParam(r, "pageNum", 1);
            Map<String, Object> out = obj("list", page(list, pageNum, PAGE_SIZE).stream().map(Rooms::bean).toList());
            if (pageNum == 1) {
                List<Room> top = new ArrayList<>(rooms.all());
                top.sort(Comparator.<Room>comparingLong(x -> -x.hotNum).thenComparingLong(x -> x.roomId));
                List<Map<String, Object>> ranking = new ArrayList<>();
                for (Room room : top.subList(0, Math.min(3, top.size()))) {
                    ranking.add(obj("rank", ranking.size() + 1, "roomId", room.roomId, "roomTitle", room.name,
                            "roomAvatarUrl", room.avatar, "coinNum", room.hotNum, "uid", room.ownerUid));
                }
                out.put("banners", rooms.bannerPage(1, PAGE_SIZE));
                java.util.TreeMap<String, Map<String, Object>> countries = new java.util.TreeMap<>();
                for (Room room : rooms.all()) {
                    if (room.countryCode == null) continue;
                    String name = new Locale("", room.countryCode).getDisplayCountry(Locale.ENGLISH);
                    countries.put(name, obj("name", name, "code", room.countryCode, "icon", null));
                }
                out.put("countries", new ArrayList<>(countries.values()));
                out.put("roomRankingList", ranking);
                // the rank cards: the day's top three senders, receivers and game winners (/api/rank/stat)
                out.put("wealthRankingList", games.top(1, 3));
                out.put("anchorRankingList", games.top(2, 3));
                out.put("gameRankingList", games.top(4, 3));
            }
            return out;
        });
        authed.put("GET /api/banner/list", (r, me) -> {
            int pageNum = intParam(r, "pageNum", 1);
            int pageSize = intParam(r, "pageSize", PAGE_SIZE);
            return obj("list", rooms.bannerPage(pageNum, pageSize), "total", rooms.banners.size(), "pageNum", pageNum, "pageSize", pageSize);
        });
        authed.put("GET /api/search/room", (r, me) -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> out = new ArrayList<>();
            if (keyword.isEmpty()) return out;
            for (Room room : rooms.all()) {
                Store.User owner = store.user(room.ownerUid);
                boolean hit = String.valueOf(room.roomId).equals(keyword)
                        || (owner != null && String.valueOf(owner.userId).equals(keyword))
                        || (room.name != null && room.name.toLowerCase(Locale.ROOT).contains(keyword));
                if (hit) {
                    out.add(obj("uid", room.ownerUid, "userId", owner == null ? null : owner.userId, "roomId", room.roomId,
                            "roomTitle", room.name, "roomAvatar", room.avatar, "premiumNo", null,
                            "follow", me.following.contains(room.ownerUid)));
                }
            }
            return out;
        });
    }

    synchronized List<Map<String, Object>> bannerPage(int pageNum, int pageSize) {
        return new ArrayList<>(page(banners, pageNum, pageSize));
    }
}
