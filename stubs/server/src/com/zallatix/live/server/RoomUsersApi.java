// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.zallatix.live.server.Http.ApiError;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A room's people beyond its seats: the share text of a room (GET /api/room/share/text {roomUid}:
 * {message}), sharing a room to a friend (GET /api/room/share/friend {targetUid, roomUid}: {remainSec},
 * the wait before the same friend can be sent it again; only mutual follows are friends), and
 * reporting a user (POST /api/tipOff/save {targetUid, uid, tipOffType}), kept in {@link #reports}.
 */
public final class RoomUsersApi {
    static final int SHARE_COOLDOWN_SEC = 60;
    /** sender uid + ":" + friend uid + ":" + room id -> when it was shared (ms). */
    private final Map<String, Long> shared = new HashMap<>();
    /** Each report: {uid, targetUid, tipOffType}. */
    private final List<Map<String, Object>> reports = new ArrayList<>();

    private static final Map<Store, RoomUsersApi> STATES = new WeakHashMap<>();

    public static synchronized RoomUsersApi of(Store store) {
        return STATES.computeIfAbsent(store, k -> new RoomUsersApi());
    }

    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    static void register(Map<String, Api.Route> authed, Store store) {
        RoomUsersApi api = of(store);
        authed.put("GET /api/room/share/text", (r, me) -> {
            Rooms.Room room = store.rooms.ofOwner(Long.parseLong(r.required("roomUid")));
            if (room == null) throw new ApiError(404, "no such room");
            synchronized (room) {
                return obj("message", "Join me in \"" + room.name + "\" (room ID " + room.roomId + ") on Zallatix Live!");
            }
        });
        authed.put("GET /api/room/share/friend", (r, me) -> {
            Rooms.Room room = store.rooms.ofOwner(Long.parseLong(r.required("roomUid")));
            Store.User friend = store.user(Long.parseLong(r.required("targetUid")));
            if (room == null || friend == null) throw new ApiError(404, "no such room or user");
            synchronized (store) {
                if (!me.following.contains(friend.uid) || !me.fans.contains(friend.uid)) throw new ApiError(400, "not your friend");
            }
            String key = me.uid + ":" + friend.uid + ":" + room.roomId;
            long now = System.currentTimeMillis();
            synchronized (api) {
                Long at = api.shared.get(key);
                if (at != null && now - at < SHARE_COOLDOWN_SEC * 1000L) throw new ApiError(429, "shared to this friend a moment ago");
                api.shared.put(key, now);
            }
            return obj("remainSec", SHARE_COOLDOWN_SEC);
        });
        authed.put("POST /api/tipOff/save", (r, me) -> {
            Store.User target = store.user(Long.parseLong(r.required("targetUid")));
            if (target == null) throw new ApiError(404, "no such user");
            if (target.uid == me.uid) throw new ApiError(400, "you cannot report yourself");
            synchronized (api) {
                api.reports.add(obj("uid", me.uid, "targetUid", target.uid, "tipOffType", Integer.parseInt(r.required("tipOffType"))));
            }
            return null;
        });
    }
}
