// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Game center state: the game catalogue, Yomi game sessions, the coin ledger the ranks are
 * computed from, and the drift bottles. Guarded by this.
 */
public final class GameCenter {

    /** A catalogue entry; type 1 is a web (YS) game, type 3 a Yomi game. */
    public static final class Game {
        public final int gameId;
        public final String name;
        public final int type;
        public String icon = "";

        public Game(int gameId, String name, int type) {
            this.gameId = gameId;
            this.name = name;
            this.type = type;
        }
    }

    /** What moved the coins of a ledger row. */
    public enum Kind { GIFT, GAME_BET, GAME_WIN, LUCKY_WIN }

    /** Coins that moved: a gift from one user to another (in a room), or a game's bet or payout. */
    public static final class Entry {
        public final Kind kind;
        public final long fromUid;
        public final long toUid;
        public final long roomId;
        public final int gameId;
        public final long coins;
        public final long time;
        /** A gift's id and how many of it (0 for other rows). */
        public final int giftId;
        public final int giftNum;

        Entry(Kind kind, long fromUid, long toUid, long roomId, int gameId, long coins, long time, int giftId, int giftNum) {
            this.kind = kind;
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.roomId = roomId;
            this.gameId = gameId;
            this.coins = coins;
            this.time = time;
            this.giftId = giftId;
            this.giftNum = giftNum;
        }
    }

    /** A Yomi game session handed out by /api/gameCenter/yomi/init. */
    public static final class YomiSession {
        public final String code;
        public final long uid;
        public final int gameId;
        public final long expiresAt;

        YomiSession(String code, long uid, int gameId, long expiresAt) {
            this.code = code;
            this.uid = uid;
            this.gameId = gameId;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Bottle {
        public final long id;
        public final long uid;
        public final String content;
        public final long createTime;
        /** 1 pending review, 2 passed, 3 refused; the stand-in has no reviewer, so bottles pass at once. */
        public int status = 2;
        public long pickUid;
        public long pickTime;

        Bottle(long id, long uid, String content, long createTime) {
            this.id = id;
            this.uid = uid;
            this.content = content;
            this.createTime = createTime;
        }
    }

    public final Map<Integer, Game> games = new LinkedHashMap<>();
    public final List<Entry> ledger = new ArrayList<>();
    public final List<Bottle> bottles = new ArrayList<>();
    private final Map<String, YomiSession> yomiSessions = new HashMap<>();
    /** Draws game rounds and picked bottles; tests may seed it. */
    public Random random = new Random();
    private long nextBottleId = 1;

    public synchronized Game addGame(Game g) {
        games.put(g.gameId, g);
        return g;
    }

    public synchronized Game game(int gameId) {
        return games.get(gameId);
    }

    public synchronized void record(Kind kind, long fromUid, long toUid, long roomId, int gameId, long coins) {
        ledger.add(new Entry(kind, fromUid, toUid, roomId, gameId, coins, System.currentTimeMillis(), 0, 0));
    }

    /** [num] of gift [giftId], worth [coins], from one user to another (roomId 0: in a private chat). */
    public synchronized void recordGift(long fromUid, long toUid, long roomId, int giftId, int num, long coins) {
        ledger.add(new Entry(Kind.GIFT, fromUid, toUid, roomId, 0, coins, System.currentTimeMillis(), giftId, num));
    }

    public synchronized List<Entry> entries() {
        return new ArrayList<>(ledger);
    }

    public synchronized YomiSession openYomi(String code, long uid, int gameId, long ttlMillis) {
        YomiSession s = new YomiSession(code, uid, gameId, System.currentTimeMillis() + ttlMillis);
        yomiSessions.put(code, s);
        return s;
    }

    /** The live session of a code, or null. */
    public synchronized YomiSession yomi(String code) {
        YomiSession s = code == null ? null : yomiSessions.get(code);
        return s == null || s.expiresAt < System.currentTimeMillis() ? null : s;
    }

    public synchronized Bottle throwBottle(long uid, String content) {
        Bottle b = new Bottle(nextBottleId++, uid, content, System.currentTimeMillis());
        bottles.add(b);
        return b;
    }

    /** A passed bottle of another user that nobody picked yet, now picked by [uid]; null when none is left. */
    public synchronized Bottle pickBottle(long uid) {
        List<Bottle> open = new ArrayList<>();
        for (Bottle b : bottles) if (b.uid != uid && b.pickUid == 0 && b.status == 2) open.add(b);
        if (open.isEmpty()) return null;
        Bottle b = open.get(random.nextInt(open.size()));
        b.pickUid = uid;
        b.pickTime = System.currentTimeMillis();
        return b;
    }

    /** Start of the rank period: 1 today, 2 this week (from Monday), 3 this month. */
    static long periodStart(int subType) {
        LocalDate today = LocalDate.now();
        LocalDate from = subType == 3 ? today.withDayOfMonth(1)
                : subType == 2 ? today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) : today;
        return from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
