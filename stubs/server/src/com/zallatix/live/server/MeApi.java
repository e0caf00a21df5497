// Backend replacement for local runs and tests (stubs/server): the Me area (follows, visitors, profile page with its badge wall and couple, photos, levels, feedback, daily sign-in).
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.zallatix.live.server.Http.ApiError;
import com.zallatix.live.server.Http.Req;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Routes of the Me tab and its screens, on the users of {@link Store} and the state below. */
public final class MeApi {

    /** This area's state of one store; guarded by the store. */
    public static final class State {
        /** target uid -> visitor uid -> last visit time, newest last. */
        public final Map<Long, LinkedHashMap<Long, Long>> visits = new HashMap<>();
        /** uid -> visits that came after the owner last opened the visitor list. */
        public final Map<Long, Integer> newVisits = new HashMap<>();
        /** uid -> photos {id, url}. */
        public final Map<Long, List<Map<String, Object>>> photos = new HashMap<>();
        /** Posted feedback rows {uid, type, content}. */
        public final List<Map<String, Object>> feedback = new ArrayList<>();
        /** uid -> experience {wealth, charm, game}. */
        public final Map<Long, long[]> experience = new HashMap<>();
        /** Experience a level starts at: index = level (1 to 80), 100 * (level - 1)^2. */
        public final long[] levelStarts = new long[81];
        {
            for (int lv = 1; lv <= 80; lv++) levelStarts[lv] = 100L * (lv - 1) * (lv - 1);
        }
        /** The sign-in cycle: day -> rewards {rewardType (1 coin), rewardId, rewardUnitCount, rewardName}; empty = no sign-in activity. */
        public final List<List<Map<String, Object>>> signInCycle = new ArrayList<>();
        /** uid -> signed dates, oldest first. */
        public final Map<Long, List<LocalDate>> signIns = new HashMap<>();
        /** Today as the sign-in counts it; tests may move it. */
        public LocalDate today = LocalDate.now();
        private int nextPhotoId = 1;
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    public static synchronized State state(Store store) {
        return STATES.computeIfAbsent(store, s -> new State());
    }

    private final Api api;
    private final Store store;
    private final State st;

    MeApi(Api api, Store store) {
        this.api = api;
        this.store = store;
        this.st = state(store);
    }

    void register(Map<String, Api.Route> authed) {
        authed.put("GET /api/user/visitor/num", this::visitorNum);
        authed.put("GET /api/user/visitor/list", this::visitorList);
        authed.put("GET /api/follow/follower/list", this::followerList);
        authed.put("GET /api/follow/list", this::followingList);
        authed.put("GET /api/follow/friend/list", this::friendList);
        authed.put("GET /api/follow/check", this::followCheck);
        authed.put("POST /api/follow/set", this::followSet);
        authed.put("GET /api/user/profile/data", this::profile);
        authed.put("POST /api/photo/add", this::photoAdd);
        authed.put("POST /api/photo/remove", this::photoRemove);
        authed.put("GET /api/user/getUserLevel/back", this::level);
        authed.put("POST /api/feedback/post", this::feedback);
        authed.put("GET /api/activity/signIn/detail", this::signInDetail);
        authed.put("POST /api/activity/signIn/receive", this::signIn);
    }

    // ---- helpers

    private Store.User target(Req r, String name, Store.User me) {
        String v = r.param(name);
        if (v == null || v.isBlank()) return me;
        Store.User u;
        try {
            u = store.user(Long.parseLong(v.trim()));
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " must be a number");
        }
        if (u == null) throw new ApiError(404, "user not found");
        return u;
    }

    private static int intParam(Req r, String name, int def) {
        String v = r.param(name);
        if (v == null || v.isBlank()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    private static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        if (pageNo < 1 || pageSize < 1) throw new ApiError(400, "pageNo and pageSize start at 1");
        int from = (pageNo - 1) * pageSize;
        if (from >= all.size()) return List.of();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private String absolute(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) return url;
        return api.picHost() + "/" + (url.startsWith("/") ? url.substring(1) : url);
    }

    private Map<String, Object> row(Store.User u) {
        return obj("uid", u.uid, "userId", u.userId, "nickname", u.nickname, "avatar", absolute(u.avatar),
                "premiumNo", null, "avatarFrameId", u.avatarFrameId, "vipLevel", u.vipLevel);
    }

    private List<Store.User> users(Iterable<Long> uids) {
        List<Store.User> out = new ArrayList<>();
        for (Long id : uids) {
            Store.User u = store.user(id);
            if (u != null) out.add(u);
        }
        out.sort((a, b) -> Long.compare(a.uid, b.uid));
        return out;
    }

    // ---- follows

    private Object followSet(Req r, Store.User me) {
        int isAdd = intParam(r, "isAdd", -1);
        if (isAdd != 0 && isAdd != 1) throw new ApiError(400, "isAdd must be 0 or 1");
        Store.User t = target(r, "targetUid", null);
        if (t == null) throw new ApiError(400, "targetUid is required");
        if (t.uid == me.uid) throw new ApiError(400, "you cannot follow yourself");
        synchronized (store) {
            if (isAdd == 1) {
                me.following.add(t.uid);
                t.fans.add(me.uid);
            } else {
                me.following.remove(t.uid);
                t.fans.remove(me.uid);
            }
            return null;
        }
    }

    private Object followCheck(Req r, Store.User me) {
        Store.User t = target(r, "targetUid", me);
        synchronized (store) {
            return me.following.contains(t.uid);
        }
    }

    private Object followerList(Req r, Store.User me) {
        Store.User t = target(r, "targetUid", me);
        synchronized (store) {
            List<Object> out = new ArrayList<>();
            for (Store.User u : page(users(t.fans), intParam(r, "pageNo", 1), intParam(r, "pageSize", 20))) {
                Map<String, Object> m = row(u);
                m.put("isEachFollow", me.following.contains(u.uid) && me.fans.contains(u.uid));
                out.add(m);
            }
            return out;
        }
    }

    private Object followingList(Req r, Store.User me) {
        Store.User t = target(r, "otherUid", me);
        synchronized (store) {
            List<Object> out = new ArrayList<>();
            for (Store.User u : page(users(t.following), intParam(r, "pageNo", 1), intParam(r, "pageSize", 20))) {
                Map<String, Object> m = row(u);
                m.put("isEachFollow", t.fans.contains(u.uid));
                out.add(m);
            }
            return out;
        }
    }

    private Object friendList(Req r, Store.User me) {
        synchronized (store) {
            List<Long> friends = new ArrayList<>();
            for (Long f : me.following) if (me.fans.contains(f)) friends.add(f);
            List<Object> out = new ArrayList<>();
            for (Store.User u : page(users(friends), intParam(r, "pageNo", 1), intParam(r, "pageSize", 20))) {
                Map<String, Object> m = row(u);
                m.put("wealthLevel", u.wealthLevel);
                m.put("charmLevel", u.charmLevel);
                m.put("gameLevel", u.gameLevel);
                m.put("remainSec", 0);
                out.add(m);
            }
            return obj("list", out);
        }
    }

    // ---- visitors and the profile page

    private Object visitorNum(Req r, Store.User me) {
        synchronized (store) {
            return obj("friendCount", me.friendCount(),
                    "visitorCount", st.visits.getOrDefault(me.uid, new LinkedHashMap<>()).size(),
                    "newCount", st.newVisits.getOrDefault(me.uid, 0));
        }
    }

    private Object visitorList(Req r, Store.User me) {
        synchronized (store) {
            List<Long> newestFirst = new ArrayList<>(st.visits.getOrDefault(me.uid, new LinkedHashMap<>()).keySet());
            Collections.reverse(newestFirst);
            List<Store.User> visitors = new ArrayList<>();
            for (Long id : newestFirst) if (store.user(id) != null) visitors.add(store.user(id));
            st.newVisits.remove(me.uid);
            List<Object> out = new ArrayList<>();
            for (Store.User u : page(visitors, intParam(r, "pageNum", 1), intParam(r, "pageSize", 20))) {
                Map<String, Object> m = row(u);
                m.put("isFollow", me.following.contains(u.uid));
                out.add(m);
            }
            return out;
        }
    }

    /** Another user's page being opened counts as a visit. */
    private Object profile(Req r, Store.User me) {
        Store.User u = target(r, "targetUid", me);
        synchronized (store) {
            if (u.uid != me.uid) {
                LinkedHashMap<Long, Long> v = st.visits.computeIfAbsent(u.uid, k -> new LinkedHashMap<>());
                v.remove(me.uid);
                v.put(me.uid, System.currentTimeMillis());
                st.newVisits.merge(u.uid, 1, Integer::sum);
            }
            List<Object> photos = new ArrayList<>();
            for (Map<String, Object> p : st.photos.getOrDefault(u.uid, List.of())) {
                photos.add(obj("id", p.get("id"), "url", absolute((String) p.get("url"))));
            }
            Long room = store.rooms.roomOfMember(u.uid);
            // the badge wall: cars and frames from the backpack, gifts received off the gift ledger
            List<Object> cars = held(u.uid, "car"), frames = held(u.uid, "avatarFrame"), gifts = new ArrayList<>();
            long sent = 0, received = 0;
            Map<Integer, Integer> got = new LinkedHashMap<>();
            for (GameCenter.Entry e : store.games.entries()) {
                if (e.kind != GameCenter.Kind.GIFT) continue;
                if (e.fromUid == u.uid) sent += e.giftNum;
                if (e.toUid == u.uid) {
                    received += e.giftNum;
                    got.merge(e.giftId, e.giftNum, Integer::sum);
                }
            }
            got.forEach((id, n) -> {
                GiftApi.Gift g = GiftApi.of(store).gift(id);
                StoreApi.Item i = store.shop.item("gift", id);
                gifts.add(obj("picUrl", absolute(g != null ? g.url : i != null ? i.staticUrl : ""),
                        "name", g != null ? g.name : i != null ? i.name : "", "receiveCount", n));
            });
            return obj(
                    "uid", u.uid, "userId", u.userId, "nickname", u.nickname,
                    "avatar", absolute(u.avatar), "rawAvatar", absolute(u.avatar), "premiumNo", null,
                    "bio", u.bio, "vipLevel", u.vipLevel, "wealthLevel", u.wealthLevel,
                    "charmLevel", u.charmLevel, "gameLevel", u.gameLevel, "avatarFrameId", u.avatarFrameId,
                    "tags", new ArrayList<>(u.tags), "photos", photos,
                    "userRoomId", room, "userInCurrentRoomId", room,
                    "followerCount", u.fans.size(), "followingCount", u.following.size(),
                    "receivedCount", received, "sentCount", sent,
                    "cars", cars, "carCount", cars.size(), "avatarFrames", frames, "avatarFrameCount", frames.size(),
                    "gifts", gifts, "cpUser", cpUser(u.uid));
        }
    }

    /** The badges (ProfileBadgeBean) of the store's [kind] that [uid] holds in the backpack now. */
    private List<Object> held(long uid, String kind) {
        List<Object> out = new ArrayList<>();
        synchronized (store.shop) {
            for (StoreApi.Item i : store.shop.items) {
                if (i.kind.equals(kind) && store.shop.expiresAt(uid, kind, i.id) > 0) out.add(obj("picUrl", absolute(i.staticUrl), "name", i.name));
            }
        }
        return out;
    }

    /**
     * [uid]'s couple (CPUser) with the days together, the first day counted, and the couple's level on
     * the level table: the experience past the level's start and still needed for the next (0 at the table's end).
     */
    Map<String, Object> cpUser(long uid) {
        CoupleApi couples = CoupleApi.of(store);
        Long other = couples.couple(uid), since = couples.since(uid);
        if (other == null || since == null) return null;
        Store.User c = store.user(other);
        long exp = couples.experience(uid);
        long[] lv = levelOf(store, exp);
        return obj("uid", c.uid, "nickname", c.nickname, "avatar", absolute(c.avatar),
                "days", (int) ((System.currentTimeMillis() - since) / StoreApi.DAY) + 1,
                "level", lv[0], "curLevelExp", exp - lv[1], "nextLevelExp", Math.max(0, lv[2] - exp));
    }

    /** A photo already put on the upload target (its URL or object key). */
    private Object photoAdd(Req r, Store.User me) {
        String url = r.required("url").trim();
        synchronized (store) {
            List<Map<String, Object>> list = st.photos.computeIfAbsent(me.uid, k -> new ArrayList<>());
            Map<String, Object> p = obj("id", st.nextPhotoId++, "url", url);
            list.add(p);
            return obj("id", p.get("id"), "url", absolute(url));
        }
    }

    private Object photoRemove(Req r, Store.User me) {
        int id = intParam(r, "id", -1);
        synchronized (store) {
            List<Map<String, Object>> list = st.photos.getOrDefault(me.uid, new ArrayList<>());
            if (!list.removeIf(p -> ((Integer) p.get("id")) == id)) throw new ApiError(404, "no such photo");
            return null;
        }
    }

    // ---- levels

    /** Adds experience of a kind (0 wealth, 1 charm, 2 game) and moves the user's level with it. */
    public static void addExperience(Store store, Store.User u, int kind, long amount) {
        State st = state(store);
        synchronized (store) {
            long[] exp = st.experience.computeIfAbsent(u.uid, k -> new long[3]);
            exp[kind] += amount;
            int level = (int) levelOf(store, exp[kind])[0];
            if (kind == 0) u.wealthLevel = level;
            else if (kind == 1) u.charmLevel = level;
            else u.gameLevel = level;
        }
    }

    /** Where [exp] stands on the level table: {level, the level's start, the next level's start (the level's own at the table's end)}. */
    static long[] levelOf(Store store, long exp) {
        long[] starts = state(store).levelStarts;
        int level = 1;
        while (level + 1 < starts.length && exp >= starts[level + 1]) level++;
        return new long[] {level, starts[level], starts[Math.min(level + 1, starts.length - 1)]};
    }

    /** [u]'s wealth level as the room socket's pushes carry it (UserLevelInfoBean). */
    static Map<String, Object> userLevel(Store store, Store.User u) {
        State st = state(store);
        synchronized (store) {
            int lv = Math.min(Math.max(1, u.wealthLevel), st.levelStarts.length - 1);
            boolean max = lv + 1 == st.levelStarts.length;
            return obj("currentExp", st.experience.getOrDefault(u.uid, new long[3])[0], "level", lv,
                    "currentLevelStartExp", st.levelStarts[lv], "nextLevelStartExp", st.levelStarts[max ? lv : lv + 1],
                    "isReachMaxLevel", max ? 1 : 0);
        }
    }

    private Object level(Req r, Store.User me) {
        synchronized (store) {
            long[] exp = st.experience.getOrDefault(me.uid, new long[3]);
            int[] levels = {Math.max(1, me.wealthLevel), Math.max(1, me.charmLevel), Math.max(1, me.gameLevel)};
            String[] names = {"user", "charm", "game"};
            Map<String, Object> out = obj("avatar", absolute(me.avatar), "nick", me.nickname);
            for (int k = 0; k < 3; k++) {
                String n = names[k];
                String cap = Character.toUpperCase(n.charAt(0)) + n.substring(1);
                int lv = levels[k];
                long start = st.levelStarts[Math.min(lv, st.levelStarts.length - 1)];
                long next = lv + 1 < st.levelStarts.length ? st.levelStarts[lv + 1] : start;
                out.put(n + "Level", lv);
                out.put(n + "Experience", exp[k]);
                out.put(n + "ExperienceProp", next > start ? (int) (100 * (exp[k] - start) / (next - start)) : 100);
                out.put("next" + cap + "ExperienceStart", next);
            }
            return out;
        }
    }

    // ---- feedback

    private Object feedback(Req r, Store.User me) {
        int type = intParam(r, "type", 0);
        if (type < 1 || type > 4) throw new ApiError(400, "type must be 1 to 4");
        String content = r.required("content").trim();
        if (content.length() < 10 || content.length() > 300) throw new ApiError(400, "content must be 10 to 300 characters");
        synchronized (store) {
            st.feedback.add(obj("uid", me.uid, "type", type, "content", content));
            return null;
        }
    }

    // ---- daily sign-in

    /** Consecutive signed days ending yesterday (or today when signed today). */
    private int streak(List<LocalDate> days) {
        LocalDate d = days.contains(st.today) ? st.today : st.today.minusDays(1);
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private List<Object> rewards(int dayNum, boolean granted) {
        List<Object> out = new ArrayList<>();
        int site = 1;
        for (Map<String, Object> rw : st.signInCycle.get(dayNum - 1)) {
            Map<String, Object> m = new LinkedHashMap<>(rw);
            m.put("dayNum", dayNum);
            m.put("siteNum", site++);
            m.put("grantStatus", granted ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    private void checkSelf(Req r, Store.User me) {
        String uid = r.param("uid");
        if (uid != null && !uid.trim().equals(String.valueOf(me.uid))) throw new ApiError(403, "uid is not yours");
        if (st.signInCycle.isEmpty()) throw new ApiError(404, "no sign-in activity");
    }

    private Object signInDetail(Req r, Store.User me) {
        synchronized (store) {
            checkSelf(r, me);
            List<LocalDate> days = st.signIns.getOrDefault(me.uid, List.of());
            boolean signed = days.contains(st.today);
            int cycle = st.signInCycle.size();
            int streak = streak(days);
            int today = (signed ? streak - 1 : streak) % cycle + 1;
            int tomorrow = (signed ? streak : streak + 1) % cycle + 1;
            List<Object> cycleRewards = new ArrayList<>();
            for (int d = 1; d <= cycle; d++) {
                boolean done = d < today || (d == today && signed);
                cycleRewards.add(obj("dayNum", d, "signed", done, "rewards", rewards(d, done)));
            }
            return obj("uid", me.uid, "signDate", st.today.toString(), "timeZone", "UTC",
                    "hasSignedToday", signed, "continuousDays", streak,
                    "todayDayNum", today, "tomorrowDayNum", tomorrow,
                    "todayRewards", rewards(today, signed), "tomorrowRewards", rewards(tomorrow, false),
                    "cycleRewards", cycleRewards, "recentRecords", List.of());
        }
    }

    /** Marks today and grants its rewards: coins to the balance, VIP days as the VIP level of rewardId. */
    private Object signIn(Req r, Store.User me) {
        synchronized (store) {
            checkSelf(r, me);
            List<LocalDate> days = st.signIns.computeIfAbsent(me.uid, k -> new ArrayList<>());
            if (days.contains(st.today)) throw new ApiError(400, "already received today");
            int dayNum = streak(days) % st.signInCycle.size() + 1;
            days.add(st.today);
            for (Map<String, Object> rw : st.signInCycle.get(dayNum - 1)) {
                long count = ((Number) rw.getOrDefault("rewardUnitCount", 0)).longValue();
                int type = ((Number) rw.getOrDefault("rewardType", 0)).intValue();
                if (type == 1) me.balanceCoin += count;
                else if (type == 2) me.vipLevel = Math.max(me.vipLevel, ((Number) rw.getOrDefault("rewardId", 1)).intValue());
            }
            return obj("uid", me.uid, "signDate", st.today.toString(), "continuousDays", streak(days),
                    "dayNum", dayNum, "batchNo", me.uid + "-" + st.today, "rewards", rewards(dayNum, true));
        }
    }
}
