// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.zallatix.live.server.GameCenter.Entry;
import com.zallatix.live.server.GameCenter.Kind;
import com.zallatix.live.server.Http.ApiError;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A room's ranking (GET /api/data/room/rank {rankType, date, roomUid}: {list}): the gift coins sent
 * in the room within the period, by sender (rankType 1) or by receiver (2), over the last 24 hours
 * (date 1) or the last 7 days (2), read off the coin ledger GiftApi's sends write.
 */
final class RoomRankApi {
    private RoomRankApi() {}

    static void register(Map<String, Api.Route> authed, Store store, Api api) {
        authed.put("GET /api/data/room/rank", (r, me) -> {
            Rooms.Room room = store.rooms.ofOwner(Long.parseLong(r.required("roomUid")));
            if (room == null) throw new ApiError(404, "no such room");
            int type = Integer.parseInt(r.required("rankType"));
            int date = Integer.parseInt(r.required("date"));
            if (type < 1 || type > 2 || date < 1 || date > 2) throw new ApiError(400, "rankType and date must be 1 or 2");
            long from = System.currentTimeMillis() - (date == 1 ? 1 : 7) * 24L * 3600_000L;
            Map<Long, Long> scores = new HashMap<>();
            for (Entry e : store.games.entries()) {
                if (e.kind != Kind.GIFT || e.roomId != room.roomId || e.time < from) continue;
                scores.merge(type == 1 ? e.fromUid : e.toUid, e.coins, Long::sum);
            }
            List<Map.Entry<Long, Long>> ranked = new ArrayList<>(scores.entrySet());
            ranked.sort((a, b) -> a.getValue().equals(b.getValue()) ? Long.compare(a.getKey(), b.getKey()) : Long.compare(b.getValue(), a.getValue()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < ranked.size(); i++) {
                Store.User u = store.user(ranked.get(i).getKey());
                synchronized (store) {
                    list.add(obj("uid", u.uid, "userId", u.userId, "nickname", u.nickname, "avatar", api.absolute(u.avatar),
                            "rankNum", i + 1, "coinNum", ranked.get(i).getValue(), "vipLevel", u.vipLevel, "wealthLevel", u.wealthLevel,
                            "charmLevel", u.charmLevel, "gameLevel", u.gameLevel, "avatarFrameId", u.avatarFrameId));
                }
            }
            return obj("list", list);
        });
    }
}
