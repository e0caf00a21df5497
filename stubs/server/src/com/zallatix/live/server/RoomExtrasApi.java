// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.google.gson.JsonObject;
import com.zallatix.live.server.Http.ApiError;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * A room's extras, on Store's users and Rooms' rooms, pushing to the room through the room socket:
 * red packets (GET /api/redPacket/config {amountList, recipientMin, recipientMax, waitSec}; POST
 * /send {recipient, amount, roomId}: the sender pays, the coins are split at random into recipient
 * parts, noticeSendRedPacketMsg; GET /list {roomId}: {list: ids the caller can still grab,
 * serverAt}; GET /detail {id}; POST /rob {id}: one part to the caller's balance, once per user);
 * the room counter (POST /api/room/counter/{start,stop,reset} {roomUid}, owner only:
 * SocketRoomCounterInfo, noticeCounterMsg / noticeCounterGoldResetMsg); the emotions (GET
 * /api/emotion/list: the official ones and the room's uploads in RoomAdminApi) and the socket
 * route emoMsg (noticeEmoMsg with the sender's member).
 */
public final class RoomExtrasApi {
    private static final Map<Store, RoomExtrasApi> STATES = new WeakHashMap<>();
    static final int RED_PACKET_GONE = 30001;
    static final int RED_PACKET_GRABBED = 30002;

    public static synchronized RoomExtrasApi of(Store store) {
        return STATES.computeIfAbsent(store, RoomExtrasApi::new);
    }

    /** The red packet settings /config hands out. */
    public final List<Integer> amounts = new ArrayList<>(List.of(100, 500, 1000, 5000));
    public int recipientMin = 5;
    public int recipientMax = 20;
    public int waitSec = 0;

    public static final class RedPacket {
        public final long id;
        public final long roomId;
        public final long senderUid;
        public final long amount;
        public final long createAt = System.currentTimeMillis();
        /** The parts still to grab, and who grabbed what. */
        public final List<Long> parts = new ArrayList<>();
        public final Map<Long, Long> won = new LinkedHashMap<>();

        RedPacket(long id, long roomId, long senderUid, long amount) {
            this.id = id;
            this.roomId = roomId;
            this.senderUid = senderUid;
            this.amount = amount;
        }
    }

    public static final class Counter {
        public final long id;
        public int status;
        public long allGold;
        public long operatorUid;
        public final long createAt = System.currentTimeMillis();
        public long endAt;

        Counter(long id) {
            this.id = id;
        }
    }

    public static final class Emotion {
        public final int id;
        public final String url;
        public final int type;

        Emotion(int id, String url, int type) {
            this.id = id;
            this.url = url;
            this.type = type;
        }
    }

    private final Store store;
    private final Random random = new Random();
    private long nextId = 1;
    public final Map<Long, RedPacket> redPackets = new LinkedHashMap<>();
    /** roomId -> its counter. */
    public final Map<Long, Counter> counters = new HashMap<>();
    public final List<Emotion> emotions = new ArrayList<>();

    private RoomExtrasApi(Store store) {
        this.store = store;
        String[] names = {"smile", "laugh", "cry", "angry", "love", "cool", "sleep", "wow"};
        for (int i = 0; i < names.length; i++) emotions.add(new Emotion(i + 1, "/static/emotion/" + names[i] + ".webp", 1));
    }

    static void register(Map<String, Api.Route> authed, Store store, LocalServer server) {
        RoomExtrasApi x = of(store);
        authed.put("GET /api/redPacket/config", (r, me) -> x.config());
        authed.put("POST /api/redPacket/send", (r, me) -> x.send(server, me, Rooms.requireRoom(store.rooms, r.required("roomId")),
                Integer.parseInt(r.required("recipient")), Long.parseLong(r.required("amount"))));
        authed.put("GET /api/redPacket/list", (r, me) -> x.list(Rooms.requireRoom(store.rooms, r.required("roomId")), me));
        authed.put("GET /api/redPacket/detail", (r, me) -> x.detail(x.packet(r.required("id")), me));
        authed.put("POST /api/redPacket/rob", (r, me) -> x.rob(x.packet(r.required("id")), me));
        for (String action : List.of("start", "stop", "reset")) {
            authed.put("POST /api/room/counter/" + action, (r, me) -> x.counter(server, ownedRoom(store, r.required("roomUid"), me), me, action));
        }
        authed.put("GET /api/emotion/list", (r, me) -> x.emotionList(server, Rooms.requireRoom(store.rooms, r.required("roomId"))));
    }

    private static Rooms.Room ownedRoom(Store store, String roomUid, Store.User me) {
        Rooms.Room room = store.rooms.ofOwner(Long.parseLong(roomUid));
        if (room == null) throw new ApiError(404, "no such room");
        if (room.ownerUid != me.uid) throw new ApiError(403, "only the room owner may do this");
        return room;
    }

    // ---- red packets

    private synchronized Object config() {
        return obj("amountList", new ArrayList<>(amounts), "recipientMin", recipientMin, "recipientMax", recipientMax, "waitSec", waitSec);
    }

    private Object send(LocalServer server, Store.User me, Rooms.Room room, int recipient, long amount) {
        RedPacket p;
        synchronized (this) {
            if (!amounts.contains((int) amount)) throw new ApiError(400, "amount is not offered");
            if (recipient < recipientMin || recipient > recipientMax) {
                throw new ApiError(400, "recipient must be " + recipientMin + " - " + recipientMax);
            }
            if (amount < recipient) throw new ApiError(400, "amount is too small for " + recipient + " recipients");
            synchronized (store) {
                if (me.balanceCoin < amount) throw new ApiError(StoreApi.INSUFFICIENT_BALANCE, "insufficient balance");
                me.balanceCoin -= amount;
            }
            p = new RedPacket(nextId++, room.roomId, me.uid, amount);
            // recipient parts of at least 1 coin that add up to amount
            long left = amount - recipient;
            for (int i = 0; i < recipient; i++) {
                long extra = i == recipient - 1 ? left : (long) (random.nextDouble() * left * 2 / (recipient - i));
                extra = Math.min(extra, left);
                p.parts.add(1 + extra);
                left -= extra;
            }
            redPackets.put(p.id, p);
        }
        server.roomSeats().push(room, "noticeSendRedPacketMsg", obj("roomId", String.valueOf(room.roomId),
                "data", obj("nickname", me.nickname, "avatar", me.avatar, "id", p.id, "createAt", p.createAt, "serverAt", System.currentTimeMillis())));
        return null;
    }

    synchronized RedPacket packet(String id) {
        RedPacket p = redPackets.get(Long.parseLong(id));
        if (p == null) throw new ApiError(404, "no such red packet");
        return p;
    }

    private synchronized Object list(Rooms.Room room, Store.User me) {
        List<Long> ids = new ArrayList<>();
        for (RedPacket p : redPackets.values()) {
            if (p.roomId == room.roomId && !p.parts.isEmpty() && !p.won.containsKey(me.uid)) ids.add(p.id);
        }
        return obj("list", ids, "serverAt", System.currentTimeMillis());
    }

    private synchronized Object detail(RedPacket p, Store.User me) {
        Store.User sender = store.user(p.senderUid);
        List<Object> winners = new ArrayList<>();
        for (Map.Entry<Long, Long> w : p.won.entrySet()) {
            Store.User u = store.user(w.getKey());
            winners.add(obj("nickname", u.nickname, "uid", u.uid, "avatar", u.avatar, "coins", w.getValue()));
        }
        return obj("status", !p.parts.isEmpty() && !p.won.containsKey(me.uid), "winCoin", p.won.getOrDefault(me.uid, 0L),
                "list", winners, "detail", obj("id", p.id, "uid", sender.uid, "avatar", sender.avatar, "nickname", sender.nickname,
                        "userId", String.valueOf(sender.userId), "winCoin", p.amount),
                "receiveTime", p.createAt, "serverTime", System.currentTimeMillis());
    }

    private synchronized Object rob(RedPacket p, Store.User me) {
        if (p.won.containsKey(me.uid)) throw new ApiError(RED_PACKET_GRABBED, "you have grabbed this red packet");
        if (p.parts.isEmpty()) throw new ApiError(RED_PACKET_GONE, "the red packet has run out");
        long coins = p.parts.remove(p.parts.size() - 1);
        p.won.put(me.uid, coins);
        synchronized (store) {
            me.balanceCoin += coins;
        }
        return null;
    }

    // ---- room counter

    private Object counter(LocalServer server, Rooms.Room room, Store.User me, String action) {
        Counter c;
        synchronized (this) {
            c = counters.get(room.roomId);
            if (action.equals("start")) {
                if (c != null && c.status == 1) throw new ApiError(400, "the counter is running");
                counters.put(room.roomId, c = new Counter(nextId++));
                c.status = 1;
            } else {
                if (c == null || c.status != 1) throw new ApiError(400, "the counter is not running");
                if (action.equals("stop")) {
                    c.status = 0;
                    c.endAt = System.currentTimeMillis();
                } else {
                    c.allGold = 0;
                }
            }
            c.operatorUid = me.uid;
        }
        if (!action.equals("stop")) GiftApi.of(store).resetCounterGold(room.roomId);
        if (action.equals("reset")) server.roomSeats().push(room, "noticeCounterGoldResetMsg", obj("roomId", room.roomId));
        else server.roomSeats().push(room, "noticeCounterMsg", obj("roomId", room.roomId, "operatorUid", me.uid,
                "uid", room.ownerUid, "status", c.status, "action", action));
        return counterInfo(room);
    }

    /** The room's counter as SocketRoomCounterInfo, or null when none was started. */
    synchronized Map<String, Object> counterInfo(Rooms.Room room) {
        Counter c = counters.get(room.roomId);
        if (c == null) return null;
        return obj("id", c.id, "uid", room.ownerUid, "room_id", room.roomId, "operator_uid", c.operatorUid, "all_gold", c.allGold,
                "status", c.status, "create_long_time", c.createAt, "end_long_time", c.endAt, "real_end_long_time", c.endAt,
                "system_time", System.currentTimeMillis());
    }

    // ---- emotions

    /** The official emotions and the room's own (RoomAdminApi's uploads). */
    private synchronized Object emotionList(LocalServer server, Rooms.Room room) {
        List<Object> official = new ArrayList<>();
        for (Emotion e : emotions) {
            String url = server.httpBase() + e.url;
            official.add(obj("id", e.id, "staticUrl", url, "isFlip", 0, "emotionUrl", url, "emotionType", e.type));
        }
        List<Object> custom = new ArrayList<>();
        for (Map<String, Object> e : RoomAdminApi.of(store).emotions(room.roomId)) {
            custom.add(obj("id", e.get("id"), "staticUrl", e.get("imageUrl"), "isFlip", 0, "emotionUrl", e.get("animationUrl"), "emotionType", 1));
        }
        return obj("officialList", official, "customList", custom, "version", Integer.toHexString(List.of(official, custom).hashCode()));
    }

    /** Room socket routes served here; false for others. */
    static boolean socket(RoomSeats seats, Store store, Store.Session s, String route, JsonObject params, RoomSeats.Answer answer) {
        if (!route.equals("emoMsg")) return false;
        Rooms.Room room;
        try {
            room = Rooms.requireRoom(store.rooms, SocketBase.string(params, "roomId"));
        } catch (ApiError e) {
            answer.send(10601, e.getMessage());
            return true;
        }
        if (!room.online.contains(s.uid)) {
            answer.send(10301, "not in the room");
            return true;
        }
        answer.send(0, "ok");
        seats.push(room, "noticeEmoMsg", obj("roomId", String.valueOf(room.roomId), "user", seats.member(room, s.uid),
                "emotionUrl", SocketBase.string(params, "emotionUrl"), "isAllMic", SocketBase.integer(params, "isAllMic"),
                "isFlip", SocketBase.integer(params, "isFlip"), "type", SocketBase.integer(params, "type")));
        return true;
    }
}
