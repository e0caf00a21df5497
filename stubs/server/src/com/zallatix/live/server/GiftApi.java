// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;
import static com.zallatix.live.server.Rooms.intParam;

import com.zallatix.live.server.Http.ApiError;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Gifts in a room: the gift menu (tabs of GiftMenuItem), the backpack (the store's gifts bought by
 * the piece, StoreApi) and the send. A send pays price x count x receivers from the coin balance,
 * or takes count x receivers from the backpack; a list of uids names the receivers, none means
 * everyone else in the room (toType 2). The room then gets noticeGiftMsg (the chat line, the
 * effects), noticeCounterGoldUpdateMsg for each receiver on a seat (the coins gathered on the
 * seat), noticeCoinRaiseMsg (the room's coins) and the treasure box's progress (TreasureBoxApi).
 * The sender gains wealth experience and each receiver charm experience of expAddon x count (MeApi);
 * the sender then gets noticeExpIncrease with the new level. A gift between partners adds the same to
 * their couple's experience (CoupleApi); the room's coins set the room's level on the same table.
 * Sends of the same gift to the same receivers within {@link #COMBO_MILLIS} make one combo
 * (comboId, comboNum counting the sends). A CP gift also sends its receiver a CP request (CoupleApi).
 */
public final class GiftApi {
    /** The app's code for a send beyond the balance (it then offers a top-up). */
    static final int INSUFFICIENT_BALANCE = 2103;
    static final long COMBO_MILLIS = 3000;

    /** A gift on the menu, in the shape of the app's GiftMenuItem. */
    public static final class Gift {
        public final int id;
        public final String name;
        public final int price;
        public String url = "";
        /** 15 funny, 11 custom, 10 lucky, 0 plain. */
        public int giftType;
        /** With hasVap 1 the effect at vapUrl plays full screen: effectType 1 SVGA, 2 mp4. */
        public int hasVap;
        public String vapUrl = "";
        public int effectType;
        public long expAddon;
        /** Sent to one person only, one at a time. */
        public boolean special;
        /** A CP gift: sent to one person, it asks them to be the sender's couple (CoupleApi). */
        public boolean cp;

        public Gift(int id, String name, int price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    public static final class Tab {
        public final long id;
        public final String name;
        public final List<Gift> gifts = new ArrayList<>();

        public Tab(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static final class Combo {
        String key;
        String id;
        int num;
        long at;
    }

    private static final Map<Store, GiftApi> STATES = new WeakHashMap<>();

    public final List<Tab> tabs = new ArrayList<>();
    /** roomId -> uid -> coins of gifts received in the room. */
    private final Map<Long, Map<Long, Long>> counterGold = new HashMap<>();
    private final Map<Long, Combo> combos = new HashMap<>();
    private int nextCombo = 1;

    public static synchronized GiftApi of(Store store) {
        return STATES.computeIfAbsent(store, k -> new GiftApi());
    }

    public synchronized Gift gift(int id) {
        for (Tab t : tabs) for (Gift g : t.gifts) if (g.id == id) return g;
        return null;
    }

    /** Coins [uid] gathered from gifts in the room. */
    public synchronized long counterGold(long roomId, long uid) {
        return counterGold.getOrDefault(roomId, Map.of()).getOrDefault(uid, 0L);
    }

    /** The room counter starts or resets: the seats count from nothing again. */
    synchronized void resetCounterGold(long roomId) {
        counterGold.remove(roomId);
    }

    private static Map<String, Object> item(Gift g) {
        return obj("giftId", g.id, "giftName", g.name, "giftUrl", g.url, "coinPrice", g.price, "giftType", g.giftType,
                "hasVap", g.hasVap, "vapUrl", g.vapUrl, "effectType", g.effectType, "expAddon", g.expAddon,
                "isSpecialGift", g.special, "isCpGift", g.cp);
    }

    private synchronized Map<String, Object> menu() {
        List<Map<String, Object>> list = new ArrayList<>();
        StringBuilder version = new StringBuilder();
        for (Tab t : tabs) {
            List<Map<String, Object>> sub = new ArrayList<>();
            for (Gift g : t.gifts) {
                sub.add(item(g));
                version.append(g.id).append(':').append(g.price).append(',');
            }
            list.add(obj("tabId", t.id, "tabName", t.name, "subList", sub));
        }
        return obj("version", Integer.toHexString(version.toString().hashCode()), "list", list);
    }

    /** The same sender, gift and receivers within COMBO_MILLIS continue the sender's combo. */
    private synchronized Combo combo(long uid, String key) {
        long now = System.currentTimeMillis();
        Combo c = combos.computeIfAbsent(uid, k -> new Combo());
        if (!key.equals(c.key) || now - c.at > COMBO_MILLIS) {
            c.key = key;
            c.id = uid + "-" + (nextCombo++);
            c.num = 0;
        }
        c.num++;
        c.at = now;
        return c;
    }

    private synchronized long addCounterGold(long roomId, long uid, long coins) {
        return counterGold.computeIfAbsent(roomId, k -> new HashMap<>()).merge(uid, coins, Long::sum);
    }

    static void register(Map<String, Api.Route> authed, Store store, LocalServer server) {
        GiftApi g = of(store);
        authed.put("GET /api/roomGift/menuList", (r, me) -> g.menu());
        authed.put("GET /api/roomGift/backpack", (r, me) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (store) {
                store.shop.backpackGifts(me.uid).forEach((id, num) -> {
                    StoreApi.Item i = store.shop.item("gift", id);
                    Gift menu = g.gift(id);
                    out.add(obj("uid", me.uid, "giftId", id, "giftName", i == null ? "" : i.name,
                            "giftUrl", i == null ? "" : i.staticUrl, "num", num, "isSpecialGift", menu != null && menu.special,
                            "isCpGift", false));
                });
            }
            return out;
        });
        authed.put("POST /api/roomGift/send", (r, me) -> {
            Rooms.Room room = store.rooms.ofOwner(Long.parseLong(r.required("roomUid")));
            if (room == null) throw new ApiError(404, "no such room");
            int giftId = intParam(r, "giftId", -1);
            int count = intParam(r, "giftNum", 0);
            boolean backpack = "1".equals(r.param("sendBackpack"));
            if (count <= 0) throw new ApiError(400, "bad giftNum");
            String targetsStr = r.param("targetUidsStr");
            Set<Long> targets = new LinkedHashSet<>();
            synchronized (room) {
                if (!room.online.contains(me.uid)) throw new ApiError(10301, "not in the room");
                if (targetsStr == null) {
                    targets.addAll(room.online);
                    targets.remove(me.uid);
                } else {
                    for (String s : targetsStr.split(",")) {
                        if (s.isBlank()) continue;
                        long uid = Long.parseLong(s.trim());
                        if (!room.online.contains(uid)) throw new ApiError(400, "user " + uid + " is not in the room");
                        targets.add(uid);
                    }
                }
            }
            if (targets.isEmpty()) throw new ApiError(400, "no one to receive the gift");
            Gift gift = g.gift(giftId);
            StoreApi.Item stored = store.shop.item("gift", giftId);
            if (gift == null && !(backpack && stored != null)) throw new ApiError(404, "no such gift");
            if (gift != null && (gift.special || gift.cp) && (targets.size() > 1 || count > 1)) {
                throw new ApiError(400, "this gift goes to one person, one at a time");
            }
            long price = gift != null ? gift.price : stored.price;
            String name = gift != null ? gift.name : stored.name;
            String url = gift != null ? gift.url : stored.staticUrl;
            long balance;
            synchronized (store) {
                if (backpack) {
                    if (!store.shop.useGifts(me.uid, giftId, count * targets.size())) throw new ApiError(400, "not enough in the backpack");
                } else {
                    long cost = price * count * targets.size();
                    if (me.balanceCoin < cost) throw new ApiError(INSUFFICIENT_BALANCE, "Insufficient balance");
                    me.balanceCoin -= cost;
                }
                balance = me.balanceCoin;
            }
            int toType = targetsStr == null ? 2 : 1;
            Combo combo = g.combo(me.uid, giftId + ":" + toType + ":" + targets);
            String comboId;
            int comboNum;
            synchronized (g) {
                comboId = combo.id;
                comboNum = combo.num;
            }
            long each = price * count;
            long exp = (gift != null ? gift.expAddon : 0) * count;
            MeApi.addExperience(store, me, 0, exp);
            RoomSeats seats = server.roomSeats();
            List<Map<String, Object>> list = new ArrayList<>();
            for (long uid : targets) {
                Store.User to = store.user(uid);
                store.games.recordGift(me.uid, uid, room.roomId, giftId, count, each);
                MeApi.addExperience(store, to, 1, exp);
                CoupleApi.of(store).gift(me.uid, uid, exp);
                long gold = g.addCounterGold(room.roomId, uid, each);
                list.add(obj("giftId", giftId, "giftUrl", url, "giftNum", count, "avatar", me.avatar, "targetAvatar", to.avatar,
                        "targetNickname", to.nickname, "targetUid", uid, "comboId", comboId, "comboNum", comboNum));
                Integer pos = seats == null ? null : seats.seatOf(room, uid);
                if (pos != null) {
                    seats.push(room, "noticeCounterGoldUpdateMsg",
                            obj("roomId", room.roomId, "uid", uid, "pos", pos, "counterGold", gold, "allGold", null, "status", null));
                }
            }
            long hot;
            synchronized (room) {
                room.hotNum += each * targets.size();
                hot = room.hotNum;
                room.level = (int) MeApi.levelOf(store, hot)[0];
            }
            if (seats != null) {
                seats.push(room, "noticeGiftMsg", obj("roomId", String.valueOf(room.roomId), "user", seats.member(me.uid),
                        "data", obj("toType", toType, "roomTitle", room.name, "roomAvatar", room.avatar, "roomId", room.roomId,
                                "treasureBox", TreasureBoxApi.of(store).add(server, room, me.uid, each * targets.size()), "list", list)));
                seats.push(room, "noticeCoinRaiseMsg", obj("roomId", String.valueOf(room.roomId),
                        "data", obj("roomId", String.valueOf(room.roomId), "coinNum", hot, "current", System.currentTimeMillis())));
                seats.pushTo(me.uid, "noticeExpIncrease", obj("roomId", String.valueOf(room.roomId), "data", obj("userLevel", MeApi.userLevel(store, me))));
            }
            if (gift != null && gift.cp) CoupleApi.of(store).request(server, room, me.uid, targets.iterator().next());
            return obj("giftId", giftId, "giftName", name, "giftNum", count, "balanceCoin", balance);
        });
    }
}
