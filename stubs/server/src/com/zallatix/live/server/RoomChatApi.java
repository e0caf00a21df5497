// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import java.util.List;
import java.util.Map;

/**
 * A room's REST side of seats and chat: the owner clears the chat for everyone (POST
 * /api/room/cleanChat {roomId}: noticeCleanChat on the room socket); the members in the room, seated
 * first (GET /api/room/onlineUser/list and, for inviting, /inviteList {roomId, pageNum, pageSize,
 * keyword}: {list, countDownTime}).
 */
final class RoomChatApi {
    private RoomChatApi() {}

    static void register(Map<String, Api.Route> authed, Store store, LocalServer server) {
        authed.put("POST /api/room/cleanChat", (r, me) -> {
            Rooms.Room room = Rooms.requireRoom(store.rooms, r.required("roomId"));
            if (room.ownerUid != me.uid) throw new Http.ApiError(403, "only the room owner may clear the chat");
            server.roomSeats().cleanChat(room, me);
            return null;
        });
        Api.Route online = (r, me) -> {
            Rooms.Room room = Rooms.requireRoom(store.rooms, r.required("roomId"));
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim();
            List<Object> all = server.roomSeats().online(room);
            if (!keyword.isEmpty()) {
                all.removeIf(m -> {
                    Map<?, ?> u = (Map<?, ?>) m;
                    return !String.valueOf(u.get("nickname")).contains(keyword) && !String.valueOf(u.get("userId")).equals(keyword);
                });
            }
            int page = r.param("pageNum") == null ? 1 : Integer.parseInt(r.param("pageNum"));
            int size = r.param("pageSize") == null ? Rooms.PAGE_SIZE : Integer.parseInt(r.param("pageSize"));
            int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
            return obj("list", all.subList(from, Math.min(all.size(), from + size)), "countDownTime", 200);
        };
        authed.put("GET /api/room/onlineUser/list", online);
        authed.put("GET /api/room/onlineUser/inviteList", online);
    }
}
