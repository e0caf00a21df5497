// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;
import static com.zallatix.live.server.Rooms.intParam;
import static com.zallatix.live.server.Rooms.page;

import com.zallatix.live.server.Http.ApiError;
import com.zallatix.live.server.Http.Req;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store and what it sells: avatar frames, cars, entrance effects and chat bubbles by the day,
 * other gifts by the piece, VIP levels, top-up packages by country and channel, the diamond to
 * coin exchange. Coins fall on a buy and rise on a verified Google order or an exchange; what is
 * bought lands in the buyer's backpack until it expires, and one of each kind can be worn.
 * Google Play is not rebuilt: {@link #playPurchases} stands for the purchases Play knows of
 * (only a test's paid billing client adds to it), and checkOrder credits an order whose purchase
 * token is there, once.
 */
public final class StoreApi {
    /** The app's code for a buy beyond the balance. */
    static final int INSUFFICIENT_BALANCE = 201001;
    public static final long DAY = 24 * 60 * 60 * 1000L;

    /** A thing sold: kind avatarFrame, car, entranceEffect, chatBubble (by the day) or gift (by the piece). */
    public static final class Item {
        public final String kind;
        public final int id;
        public final String name;
        public final long price;
        public boolean allowBuy = true;
        public int animationType;
        public String staticUrl = "";
        public String animationUrl = "";

        public Item(String kind, int id, String name, long price) {
            this.kind = kind;
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    /** A VIP level: its price to buy and to renew (30 days). */
    public static final class Vip {
        public final int id;
        public final long buyGoldNum;
        public final long renewGoldNum;

        public Vip(int id, long buyGoldNum, long renewGoldNum) {
            this.id = id;
            this.buyGoldNum = buyGoldNum;
            this.renewGoldNum = renewGoldNum;
        }
    }

    /** A top-up package: a Google Play product (type 1) or a web channel's product (type 2). */
    public static final class Package {
        public final String productId;
        public final long coins;
        public final double price;

        public Package(String productId, long coins, double price) {
            this.productId = productId;
            this.coins = coins;
            this.price = price;
        }
    }

    /** A pay channel of a country: type 1 Google Play, 2 a web pay page, 3 a coin agency. */
    public static final class Channel {
        public final String name;
        public final int type;
        public final List<Package> packages = new ArrayList<>();

        public Channel(String name, int type) {
            this.name = name;
            this.type = type;
        }
    }

    public static final class Country {
        public final String code;
        public final String name;
        public final String currency;
        public final List<Channel> channels = new ArrayList<>();

        public Country(String code, String name, String currency) {
            this.code = code;
            this.name = name;
            this.currency = currency;
        }
    }

    /** A Google order made by createOrder; credited once, when checkOrder verifies its purchase. */
    public static final class Order {
        public final String id;
        public final long uid;
        public final String productId;
        public final long coins;
        public boolean credited;

        public Order(String id, long uid, String productId, long coins) {
            this.id = id;
            this.uid = uid;
            this.productId = productId;
            this.coins = coins;
        }
    }

    /** A purchase as Play knows it: the order it was made for (obfuscated account id) and its product. */
    public static final class PlayPurchase {
        public final String orderId;
        public final String productId;

        public PlayPurchase(String orderId, String productId) {
            this.orderId = orderId;
            this.productId = productId;
        }
    }

    public final List<Item> items = new ArrayList<>();
    public final List<Vip> vips = new ArrayList<>();
    public final List<Country> countries = new ArrayList<>();
    /** Exchange rows: diamonds paid -> coins given. */
    public final Map<Double, Long> diamondToCoin = new LinkedHashMap<>();
    /** Purchase token -> purchase, as Play would answer the server's verification. */
    public final Map<String, PlayPurchase> playPurchases = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** uid -> "kind:id" -> expiry (millis); gifts as uid -> gift id -> count. */
    private final Map<Long, Map<String, Long>> owned = new HashMap<>();
    private final Map<Long, Map<Integer, Integer>> gifts = new HashMap<>();
    /** uid -> kind -> worn id. */
    private final Map<Long, Map<String, Integer>> worn = new HashMap<>();
    private final Map<Long, Long> vipUntil = new HashMap<>();
    private final Map<Long, String> topUpCountry = new HashMap<>();
    private int nextOrder = 1;

    public synchronized Item item(String kind, int id) {
        for (Item i : items) if (i.kind.equals(kind) && i.id == id) return i;
        return null;
    }

    /** Days left of what [uid] holds of [kind] [id]; 0 when not held or expired. */
    public synchronized long expiresAt(long uid, String kind, int id) {
        Long t = owned.getOrDefault(uid, Map.of()).get(kind + ":" + id);
        return t == null || t < System.currentTimeMillis() ? 0 : t;
    }

    public synchronized int giftCount(long uid, int giftId) {
        return gifts.getOrDefault(uid, Map.of()).getOrDefault(giftId, 0);
    }

    /** Gift id -> count of the store's gifts [uid] holds. */
    public synchronized Map<Integer, Integer> backpackGifts(long uid) {
        Map<Integer, Integer> out = new LinkedHashMap<>();
        gifts.getOrDefault(uid, Map.of()).forEach((id, n) -> {
            if (n > 0) out.put(id, n);
        });
        return out;
    }

    /** Takes [n] of gift [giftId] from [uid]'s backpack; false (nothing taken) when fewer are held. */
    public synchronized boolean useGifts(long uid, int giftId, int n) {
        if (giftCount(uid, giftId) < n) return false;
        gifts.get(uid).merge(giftId, -n, Integer::sum);
        return true;
    }

    public synchronized Integer worn(long uid, String kind) {
        return worn.getOrDefault(uid, Map.of()).get(kind);
    }

    private static void spend(Store.User me, long coins) {
        if (coins < 0) throw new ApiError(400, "bad price");
        if (me.balanceCoin < coins) throw new ApiError(INSUFFICIENT_BALANCE, "insufficient balance");
        me.balanceCoin -= coins;
    }

    private Item sold(String kind, int id) {
        Item i = item(kind, id);
        if (i == null) throw new ApiError(404, kind + " not found");
        if (!i.allowBuy) throw new ApiError(400, "not for sale");
        return i;
    }

    public synchronized void grant(long uid, String kind, int id, int days) {
        Map<String, Long> mine = owned.computeIfAbsent(uid, k -> new HashMap<>());
        long now = System.currentTimeMillis();
        long from = Math.max(now, mine.getOrDefault(kind + ":" + id, 0L));
        mine.put(kind + ":" + id, from + days * DAY);
    }

    private void wear(Store.User me, String kind, int id) {
        if (id != -1 && expiresAt(me.uid, kind, id) == 0) throw new ApiError(400, "not in your backpack");
        Map<String, Integer> mine = worn.computeIfAbsent(me.uid, k -> new HashMap<>());
        if (id == -1) mine.remove(kind); else mine.put(kind, id);
        if (kind.equals("avatarFrame")) me.avatarFrameId = Math.max(id, 0);
    }

    /** A row in the shape of the app's Store*Bean for this kind; isUsing for the caller. */
    private Map<String, Object> bean(Item i, long uid) {
        boolean using = Integer.valueOf(i.id).equals(worn(uid, i.kind));
        switch (i.kind) {
            case "avatarFrame":
                return obj("avatarFrameId", i.id, "avatarFrameName", i.name, "pricePerDay", i.price, "allowBuy", i.allowBuy,
                        "isUsing", using, "staticUrl", i.staticUrl, "animationWebpUrl", "", "animationSVGAUrl", i.animationUrl,
                        "expireTime", expiresAt(uid, i.kind, i.id));
            case "car":
                return obj("carId", i.id, "carName", i.name, "pricePerDay", i.price, "allowBuy", i.allowBuy, "isUsing", using,
                        "animationType", i.animationType, "staticUrl", i.staticUrl, "animationSVGAUrl", i.animationUrl,
                        "expireTime", expiresAt(uid, i.kind, i.id));
            case "gift":
                return obj("giftId", i.id, "giftName", i.name, "giftUrl", i.staticUrl, "price", i.price, "allowBuy", i.allowBuy);
            default:
                return obj("id", i.id, "name", i.name, "pricePerDay", i.price, "allowBuy", i.allowBuy, "isUsing", using,
                        "staticUrl", i.staticUrl, "expireTime", expiresAt(uid, i.kind, i.id));
        }
    }

    private List<Map<String, Object>> list(String kind, long uid, boolean mine) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Item i : items) {
            if (i.kind.equals(kind) && (!mine || expiresAt(uid, kind, i.id) > 0)) out.add(bean(i, uid));
        }
        return out;
    }

    private String vipDate(long uid) {
        Long t = vipUntil.get(uid);
        return t == null || t < System.currentTimeMillis() ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    private Object topUp(Store.User me, String countryCode, String currency) {
        Country chosen = null;
        for (Country c : countries) {
            if (countryCode != null ? c.code.equalsIgnoreCase(countryCode)
                    : currency != null ? c.currency.equalsIgnoreCase(currency) : c.code.equalsIgnoreCase(topUpCountry.getOrDefault(me.uid, me.country))) {
                chosen = c;
                break;
            }
        }
        if (chosen == null && countryCode != null) throw new ApiError(400, "no top-up for " + countryCode);
        if (chosen == null && !countries.isEmpty()) chosen = countries.get(0);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Country c : countries) all.add(obj("countryUrl", "", "countryCode", c.code, "countryName", c.name, "currency", c.currency));
        List<Map<String, Object>> channels = new ArrayList<>();
        if (chosen != null) {
            for (Channel ch : chosen.channels) {
                List<Map<String, Object>> products = new ArrayList<>();
                for (Package p : ch.packages) {
                    products.add(obj("productId", p.productId, "price", p.price, "coins", p.coins, "currency", chosen.currency));
                }
                channels.add(obj("name", ch.name, "desc", "", "iconUrl", "", "type", ch.type, "isExpand", true,
                        "rechargeApiUrl", ch.type == 1 ? null : ch.type == 2 ? "/api/topUp/webPay" : "/pages/coin-agency",
                        "productList", products));
            }
        }
        return obj("lastCountryTopUpChannel", chosen == null ? null : obj("countryUrl", "", "countryCode", chosen.code),
                "categoryProduct", channels, "countryTopUpChannelList", all);
    }

    private Package product(int type, String productId) {
        for (Country c : countries) for (Channel ch : c.channels) {
            if (ch.type == type) for (Package p : ch.packages) if (p.productId.equals(productId)) return p;
        }
        throw new ApiError(404, "product not found: " + productId);
    }

    static void register(Map<String, Api.Route> authed, Store store, LocalServer server) {
        StoreApi s = store.shop;
        for (String kind : List.of("avatarFrame", "car", "entranceEffect", "chatBubble")) {
            authed.put("GET /api/" + kind + "/store", (r, me) -> {
                synchronized (store) {
                    return page(s.list(kind, me.uid, false), intParam(r, "page", 1), intParam(r, "pageSize", 18));
                }
            });
            authed.put("GET /api/" + kind + "/my", (r, me) -> {
                synchronized (store) {
                    return page(s.list(kind, me.uid, true), intParam(r, "page", 1), intParam(r, "pageSize", 18));
                }
            });
            String idName = kind.equals("avatarFrame") || kind.equals("car") ? kind + "Id" : "id";
            authed.put("POST /api/" + kind + "/buy", (r, me) -> {
                int days = intParam(r, "buyDays", 30);
                if (days <= 0) throw new ApiError(400, "bad buyDays");
                synchronized (store) {
                    Item i = s.sold(kind, intParam(r, idName, -1));
                    spend(me, i.price * days);
                    s.grant(me.uid, kind, i.id, days);
                    if ("1".equals(r.param("isUsing"))) s.wear(me, kind, i.id);
                    return null;
                }
            });
            authed.put("POST /api/" + kind + "/wear", (r, me) -> {
                synchronized (store) {
                    s.wear(me, kind, intParam(r, idName, -1));
                    return null;
                }
            });
        }
        authed.put("GET /api/roomGift/other/list", (r, me) -> {
            synchronized (store) {
                return s.list("gift", me.uid, false);
            }
        });
        authed.put("POST /api/roomGift/buy", (r, me) -> {
            int count = intParam(r, "countNum", 1);
            if (count <= 0) throw new ApiError(400, "bad countNum");
            synchronized (store) {
                Item i = s.sold("gift", intParam(r, "giftId", -1));
                spend(me, i.price * count);
                s.gifts.computeIfAbsent(me.uid, k -> new HashMap<>()).merge(i.id, count, Integer::sum);
                return null;
            }
        });
        authed.put("GET /api/vip/vipList", (r, me) -> {
            synchronized (store) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Vip v : s.vips) {
                    list.add(obj("id", v.id, "buyGoldNum", v.buyGoldNum, "renewGoldNum", v.renewGoldNum, "expireDateString",
                            v.id == me.vipLevel ? s.vipDate(me.uid) : null, "bubbleId", 0, "entryEffectId", 0, "avatarFrameId", 0));
                }
                String until = s.vipDate(me.uid);
                return obj("vipList", list, "userVipInfo", until == null ? null : obj("vipLevel", me.vipLevel, "expireDateString", until));
            }
        });
        authed.put("POST /api/vip/buy", (r, me) -> {
            int level = intParam(r, "nobleId", 0);
            synchronized (store) {
                Vip v = s.vips.stream().filter(x -> x.id == level).findFirst().orElseThrow(() -> new ApiError(404, "no such VIP level"));
                boolean renew = me.vipLevel == level && s.vipDate(me.uid) != null;
                spend(me, renew ? v.renewGoldNum : v.buyGoldNum);
                long from = renew ? s.vipUntil.get(me.uid) : System.currentTimeMillis();
                s.vipUntil.put(me.uid, from + 30 * DAY);
                me.vipLevel = level;
                return obj("userVipInfo", obj("vipLevel", level, "expireDateString", s.vipDate(me.uid)),
                        "userBalance", obj("balanceCoin", me.balanceCoin));
            }
        });
        authed.put("GET /api/topUp/list", (r, me) -> {
            synchronized (store) {
                return s.topUp(me, null, r.param("currency"));
            }
        });
        authed.put("GET /api/topUp/selectCountry", (r, me) -> {
            String code = r.required("countryCode");
            synchronized (store) {
                Object out = s.topUp(me, code, null);
                s.topUpCountry.put(me.uid, code);
                return out;
            }
        });
        authed.put("POST /api/topUp/webPay", (r, me) -> {
            Package p;
            synchronized (store) {
                p = s.product(2, r.required("productId"));
            }
            return obj("jumpUrl", server.httpBase() + "/pay/" + p.productId + "?uid=" + me.uid);
        });
        authed.put("POST /api/googlePay/createOrder", (r, me) -> {
            synchronized (store) {
                Package p = s.product(1, r.required("productId"));
                Order o = new Order("gp" + (s.nextOrder++), me.uid, p.productId, p.coins);
                s.orders.put(o.id, o);
                return obj("id", o.id);
            }
        });
        authed.put("POST /api/googlePay/checkOrder", (r, me) -> {
            String productId = r.required("productId");
            synchronized (store) {
                PlayPurchase pp = s.playPurchases.get(r.required("purchaseToken"));
                Order o = pp == null ? null : s.orders.get(pp.orderId);
                if (o == null || o.uid != me.uid || !o.productId.equals(productId) || !pp.productId.equals(productId)) {
                    throw new ApiError(400, "purchase not verified");
                }
                // a repeated check answers the same order without crediting it again
                if (!o.credited) {
                    o.credited = true;
                    me.balanceCoin += o.coins;
                }
                return obj("id", o.id, "userBalance", obj("balanceCoin", me.balanceCoin));
            }
        });
        authed.put("GET /api/exchange/diamond2CoinList", (r, me) -> {
            synchronized (store) {
                List<Map<String, Object>> list = new ArrayList<>();
                s.diamondToCoin.forEach((d, c) -> list.add(obj("diamond", d, "coin", c)));
                return obj("list", list, "balance", obj("balanceDiamond", me.balanceDiamond, "balanceCoin", me.balanceCoin, "uid", me.uid));
            }
        });
        authed.put("POST /api/exchange/diamond2Coin", (r, me) -> {
            double diamond;
            try {
                diamond = Double.parseDouble(r.required("diamond"));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "bad diamond");
            }
            synchronized (store) {
                Long coins = s.diamondToCoin.get(diamond);
                if (coins == null) throw new ApiError(400, "no such exchange");
                if (me.balanceDiamond < diamond) throw new ApiError(400, "insufficient diamonds");
                me.balanceDiamond -= diamond;
                me.balanceCoin += coins;
                return obj("uid", me.uid, "balanceCoin", me.balanceCoin, "balanceDiamond", me.balanceDiamond);
            }
        });
    }
}
