// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.zallatix.live.server.Http.ApiError;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A room's treasure box: the coins of the gifts sent in the room (GiftApi) fill the box of the
 * current level; at its threshold the level is reached: the room gets noticeTreasureBoxFloatMsg
 * (the countdown of drawSecond seconds), then noticeTreasureBoxMsg with rewardTreasureBox (the
 * level's top senders each get the level's rewards; rewardType 1 is coins, paid to the balance)
 * and createTreasureBox with the next level's box, or resetTreasureBox with level 1 after the last.
 * GET /api/treasureBox/detail answers TreasureBoxBackBoxResp.
 */
public final class TreasureBoxApi {
    private static final Map<Store, TreasureBoxApi> STATES = new WeakHashMap<>();
    private static final ScheduledExecutorService DRAWS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "treasure-box-draws");
        t.setDaemon(true);
        return t;
    });

    /** Coins that fill each level's box, level 1 first. */
    public final List<Long> required = new ArrayList<>(List.of(1000L, 5000L, 20000L, 50000L, 100000L));
    /** Level -> rewards in the shape of TreasureBoxBackBoxReward (rewardName a plain name). */
    public final Map<Integer, List<Map<String, Object>>> rewards = new HashMap<>();
    public int drawSecond = 10;
    /** How many of a level's top senders are rewarded. */
    public int rewardedUsers = 3;

    private static final class Box {
        int level = 1;
        /** Level -> uid -> coins sent into that level's box, in the order they first sent. */
        final Map<Integer, Map<Long, Long>> senders = new HashMap<>();

        long sent(int level) {
            return senders.getOrDefault(level, Map.of()).values().stream().mapToLong(Long::longValue).sum();
        }
    }

    private final Map<Long, Box> boxes = new HashMap<>();
    private final Store store;

    private TreasureBoxApi(Store store) {
        this.store = store;
    }

    public static synchronized TreasureBoxApi of(Store store) {
        return STATES.computeIfAbsent(store, TreasureBoxApi::new);
    }

    private Box box(long roomId) {
        return boxes.computeIfAbsent(roomId, k -> new Box());
    }

    private Map<String, Object> process(int level, long sent) {
        return obj("boxLevel", level, "sendGold", sent, "requiredGold", required.get(level - 1));
    }

    /** The box's level now and each level's coins so far (TreasureBoxProcessBean). */
    public synchronized Map<String, Object> process(long roomId) {
        Box b = box(roomId);
        return process(b.level, b.sent(b.level));
    }

    private List<Map<String, Object>> top(Box b, int level) {
        List<Map.Entry<Long, Long>> all = new ArrayList<>(b.senders.getOrDefault(level, Map.of()).entrySet());
        all.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : all.subList(0, Math.min(rewardedUsers, all.size()))) {
            Store.User u = store.user(e.getKey());
            out.add(obj("uid", u.uid, "userNo", u.userId, "nickname", u.nickname, "avatar", u.avatar, "vipLevel", u.vipLevel));
        }
        return out;
    }

    /**
     * [coins] of [uid]'s gifts go into the room's box; answers the box they went into (the gift
     * notice's treasureBox). Reaching the threshold starts the countdown and the draw.
     */
    synchronized Map<String, Object> add(LocalServer server, Rooms.Room room, long uid, long coins) {
        Box b = box(room.roomId);
        int level = b.level;
        long sent = Math.min(required.get(level - 1), b.sent(level) + coins);
        b.senders.computeIfAbsent(level, k -> new LinkedHashMap<>()).merge(uid, coins, Long::sum);
        if (sent >= required.get(level - 1)) {
            b.level = level == required.size() ? 1 : level + 1;
            b.senders.remove(b.level);
            RoomSeats seats = server.roomSeats();
            seats.push(room, "noticeTreasureBoxFloatMsg", obj("roomId", String.valueOf(room.roomId), "data", obj("list", List.of(
                    obj("boxLevel", level, "roomAvatar", room.avatar, "drawSecond", drawSecond, "roomUid", room.ownerUid,
                            "roomTitle", room.name, "roomId", room.roomId, "timestamp", System.currentTimeMillis())))));
            DRAWS.schedule(() -> draw(seats, room, level, uid), drawSecond, TimeUnit.SECONDS);
        }
        return process(level, sent);
    }

    /** The level's top senders get its rewards; the room then sees the next box. */
    private void draw(RoomSeats seats, Rooms.Room room, int level, long drawUid) {
        List<Map<String, Object>> winners;
        Map<String, Object> next;
        long now = System.currentTimeMillis();
        List<Map<String, Object>> given = new ArrayList<>();
        for (Map<String, Object> r : rewards.getOrDefault(level, List.of())) {
            given.add(obj("rewardType", r.get("rewardType"), "rewardId", r.get("rewardId"), "rewardUnitCount", r.get("rewardUnitCount"),
                    "rewardName", Map.of("en_US", String.valueOf(r.get("rewardName"))), "rewardAvatar", r.get("rewardIconUrl"),
                    "rewardUnitCountName", Map.of("en_US", String.valueOf(r.getOrDefault("rewardUnitCountName", "")))));
        }
        synchronized (this) {
            Box b = box(room.roomId);
            winners = new ArrayList<>();
            for (Map<String, Object> u : top(b, level)) {
                long uid = ((Number) u.get("uid")).longValue();
                synchronized (store) {
                    for (Map<String, Object> r : rewards.getOrDefault(level, List.of())) {
                        if (Integer.valueOf(1).equals(r.get("rewardType"))) store.user(uid).balanceCoin += ((Number) r.get("rewardUnitCount")).longValue();
                    }
                }
                Map<String, Object> w = new LinkedHashMap<>(u);
                w.put("userNo", String.valueOf(u.get("userNo")));
                w.put("drawTime", now);
                w.put("rewardList", given);
                winners.add(w);
            }
            b.senders.remove(level);
            next = process(b.level, b.sent(b.level));
        }
        Store.User d = store.user(drawUid);
        seats.push(room, "noticeTreasureBoxMsg", obj("roomId", String.valueOf(room.roomId), "data", obj("rewardTreasureBox", obj(
                "rewardUserList", winners,
                "drawUser", obj("uid", d.uid, "userNo", String.valueOf(d.userId), "nickname", d.nickname, "avatar", d.avatar,
                        "vipLevel", d.vipLevel, "drawTime", now, "rewardList", given),
                "drawBoxInfo", obj("boxId", room.roomId * 100 + level, "boxLevel", level, "caseDrawTime", now, "drawTime", now)))));
        seats.push(room, "noticeTreasureBoxMsg", obj("roomId", String.valueOf(room.roomId),
                "data", obj(level == required.size() ? "resetTreasureBox" : "createTreasureBox", next)));
    }

    private synchronized Map<String, Object> detail(long roomId) {
        Box b = box(roomId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int level = 1; level <= required.size(); level++) {
            long need = required.get(level - 1);
            list.add(obj("boxLevel", level, "sendGold", level < b.level ? need : level == b.level ? b.sent(level) : 0L,
                    "requireGold", need, "topUserList", top(b, level), "rewardList", rewards.getOrDefault(level, List.of())));
        }
        return obj("currentBoxLevel", b.level, "boxList", list);
    }

    void register(Map<String, Api.Route> authed) {
        authed.put("GET /api/treasureBox/detail", (r, me) -> {
            Rooms.Room room = store.rooms.ofOwner(Long.parseLong(r.required("roomUid")));
            if (room == null) throw new ApiError(404, "no such room");
            return detail(room.roomId);
        });
    }
}
