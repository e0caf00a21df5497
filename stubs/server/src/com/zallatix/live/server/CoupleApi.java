// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;
import static com.zallatix.live.server.Rooms.intParam;

import com.zallatix.live.server.Http.ApiError;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * CP (couple) requests in a room: a CP gift sent to one person (GiftApi) asks them to be the
 * sender's couple; the receiver gets noticeCpRequest and answers through POST /api/room/couple/deal
 * (status 1 accept, 2 reject). The sender gets noticeCpResponse; on accept the two are recorded as
 * a couple and the room gets noticeCpSuccess. Someone who has a couple can neither ask nor accept.
 * A gift between the partners adds its experience to the couple's (MeApi's cpUser shows its level).
 */
public final class CoupleApi {
    private static final Map<Store, CoupleApi> STATES = new WeakHashMap<>();

    private static final class Request {
        long id;
        Rooms.Room room;
        long sender;
        long receiver;
        /** 0 waiting, 1 accepted, 2 rejected. */
        int status;
    }

    private final Store store;
    private final Map<Long, Request> requests = new HashMap<>();
    /** uid -> their couple's uid, and since when. */
    private final Map<Long, Long> couples = new HashMap<>();
    private final Map<Long, Long> since = new HashMap<>();
    /** uid -> the couple's experience (gifts between the partners). */
    private final Map<Long, Long> experience = new HashMap<>();
    private long nextId = 1;

    private CoupleApi(Store store) {
        this.store = store;
    }

    public static synchronized CoupleApi of(Store store) {
        return STATES.computeIfAbsent(store, CoupleApi::new);
    }

    /** The uid of [uid]'s couple, or null. */
    public synchronized Long couple(long uid) {
        return couples.get(uid);
    }

    /** When [uid] became a couple (ms), or null. */
    public synchronized Long since(long uid) {
        return since.get(uid);
    }

    /** The experience of [uid]'s couple. */
    public synchronized long experience(long uid) {
        return experience.getOrDefault(uid, 0L);
    }

    /** A gift from [from] to [to]: while they are a couple, [exp] more for the couple. */
    synchronized void gift(long from, long to, long exp) {
        if (!Long.valueOf(to).equals(couples.get(from))) return;
        experience.merge(from, exp, Long::sum);
        experience.merge(to, exp, Long::sum);
    }

    /** Records [a] and [b] as a couple, from now. */
    public synchronized void pair(long a, long b) {
        long now = System.currentTimeMillis();
        couples.put(a, b);
        couples.put(b, a);
        since.put(a, now);
        since.put(b, now);
    }

    private Map<String, Object> user(long uid) {
        Store.User u = store.user(uid);
        return obj("uid", u.uid, "userNo", u.userId, "nickname", u.nickname, "avatar", u.avatar,
                "avatarFrameId", u.avatarFrameId, "vipLevel", u.vipLevel);
    }

    /** [sender] asks [receiver] in the room; the receiver's sockets get the request. */
    void request(LocalServer server, Rooms.Room room, long sender, long receiver) {
        Request q = new Request();
        synchronized (this) {
            if (couples.containsKey(sender) || couples.containsKey(receiver)) return;
            q.id = nextId++;
            q.room = room;
            q.sender = sender;
            q.receiver = receiver;
            requests.put(q.id, q);
        }
        server.roomSeats().pushTo(receiver, "noticeCpRequest", obj("roomId", String.valueOf(room.roomId), "uid", receiver,
                "data", obj("recordId", q.id, "sender", user(sender), "receiver", user(receiver), "timestamp", System.currentTimeMillis())));
    }

    void register(Map<String, Api.Route> authed, LocalServer server) {
        authed.put("POST /api/room/couple/deal", (r, me) -> {
            int status = intParam(r, "status", 0);
            if (status != 1 && status != 2) throw new ApiError(400, "bad status");
            Request q;
            synchronized (this) {
                q = requests.get(Long.parseLong(r.required("recordId")));
                if (q == null || q.receiver != me.uid) throw new ApiError(404, "no such request");
                if (q.status != 0) throw new ApiError(400, "the request was already answered");
                if (status == 1 && (couples.containsKey(q.sender) || couples.containsKey(q.receiver))) {
                    throw new ApiError(400, "one of you already has a CP");
                }
                q.status = status;
                if (status == 1) pair(q.sender, q.receiver);
            }
            RoomSeats seats = server.roomSeats();
            seats.pushTo(q.sender, "noticeCpResponse", obj("roomId", String.valueOf(q.room.roomId), "uid", q.sender,
                    "data", obj("recordId", q.id, "status", status, "timestamp", System.currentTimeMillis(),
                            "content", me.nickname + (status == 1 ? " accepted your CP request" : " rejected your CP request"))));
            if (status == 1) {
                seats.push(q.room, "noticeCpSuccess", obj("roomId", String.valueOf(q.room.roomId),
                        "data", obj("sender", user(q.sender), "receiver", user(q.receiver))));
            }
            return null;
        });
    }
}
