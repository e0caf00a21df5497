// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zallatix.live.server.GameCenter.Bottle;
import com.zallatix.live.server.GameCenter.Entry;
import com.zallatix.live.server.GameCenter.Game;
import com.zallatix.live.server.GameCenter.Kind;
import com.zallatix.live.server.Http.ApiError;
import com.zallatix.live.server.Http.Req;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Game center, ranks and drift bottles. The game servers are not rebuilt: the game URLs this hands
 * out serve a plain page that calls the app's JS bridge (YS: LingxianAndroid, Yomi: yomi) and plays
 * coin rounds on the user's real balance through /games/{ys,yomi}/play.
 */
final class GameApi {
    private static final long YOMI_TTL_MILLIS = 2 * 60 * 60 * 1000L;
    private static final int RANK_SIZE = 50;

    private final LocalServer server;
    private final Store store;
    private final Api api;
    private final GameCenter gc;
    /** Yomi pages must be https (YomiGameWebView refuses others): a self-signed server, started on first use. */
    private HttpsServer https;

    GameApi(LocalServer server, Store store, Api api, Map<String, Api.Route> authed) {
        this.server = server;
        this.store = store;
        this.api = api;
        this.gc = store.games;
        authed.put("GET /api/gameCenter/list", this::gameList);
        authed.put("GET /api/gameCenter/reward", this::rewards);
        authed.put("GET /api/gameCenter/yomi/init", this::yomiInit);
        authed.put("GET /api/rank/stat", this::rank);
        authed.put("POST /api/driftBottle/send", this::sendBottle);
        authed.put("POST /api/driftBottle/pick", this::pickBottle);
        authed.put("GET /api/driftBottle/my/throw/list", (r, me) -> myBottles(r, me, true));
        authed.put("GET /api/driftBottle/my/pick/list", (r, me) -> myBottles(r, me, false));
    }

    // ---- game center

    private Object gameList(Req r, Store.User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        String base = server.httpBase() + "/games/ys/";
        synchronized (gc) {
            for (Game g : gc.games.values()) {
                boolean web = g.type == 1;
                list.add(obj("gameId", g.gameId, "gameIcon", api.absolute(g.icon), "gameName", g.name, "gameType", g.type,
                        "ysGameFullScreenUrl", web ? base + g.gameId : null,
                        "ysGameHalfScreenUrl", web ? base + g.gameId + "?half=1" : null,
                        "ysGameScreenRadio", null, "gameScreenRadio", null));
            }
        }
        return obj("list", list);
    }

    /** The latest game payouts, newest first. */
    private Object rewards(Req r, Store.User me) {
        List<Entry> wins = new ArrayList<>();
        for (Entry e : gc.entries()) if (e.kind == Kind.GAME_WIN) wins.add(0, e);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Entry e : wins.subList(0, Math.min(20, wins.size()))) {
            Store.User u = store.user(e.toUid);
            Game g = gc.game(e.gameId);
            out.add(obj("sid", e.time, "nickname", u == null ? null : u.nickname, "avatar", u == null ? null : api.absolute(u.avatar),
                    "coin", e.coins, "gameId", e.gameId, "gameName", g == null ? null : g.name,
                    "gameIconUrl", g == null ? null : api.absolute(g.icon)));
        }
        return out;
    }

    private Object yomiInit(Req r, Store.User me) {
        int gameId = intParam(r, "gameId");
        Game g = gc.game(gameId);
        if (g == null || g.type != 3) throw new ApiError(404, "no such Yomi game");
        String target = r.param("targetUid");
        if (target != null && !target.trim().equals(String.valueOf(me.uid))) throw new ApiError(403, "a game opens for the caller only");
        GameCenter.YomiSession s = gc.openYomi(store.newToken("yc_"), me.uid, gameId, YOMI_TTL_MILLIS);
        String lang = r.param("lang") == null ? "en" : r.param("lang");
        return obj("gameUrl", httpsBase() + "/games/yomi/" + gameId + "?code=" + s.code + "&lang=" + lang,
                "platAuthCodeExpiresAt", s.expiresAt);
    }

    // ---- game pages and rounds

    /** Serves /games/...: the pages and the rounds they play. */
    void handle(HttpExchange ex, String path) throws IOException {
        try {
            String[] p = path.split("/");  // "", "games", ys|yomi, id|play
            if (p.length == 4 && p[3].equals("play") && "POST".equalsIgnoreCase(ex.getRequestMethod())) {
                Http.envelope(ex, 200, "ok", play(new Req(ex), p[2]));
            } else if (p.length == 4 && (p[2].equals("ys") || p[2].equals("yomi"))) {
                page(ex, p[2], Integer.parseInt(p[3]));
            } else {
                Http.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            Http.envelope(ex, e.code, e.getMessage(), null);
        } catch (NumberFormatException e) {
            Http.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void page(HttpExchange ex, String kind, int gameId) throws IOException {
        Game g = gc.game(gameId);
        if (g == null || g.type != (kind.equals("ys") ? 1 : 3)) {
            Http.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean ys = kind.equals("ys");
        String bridge = ys ? "window.LingxianAndroid" : "window.yomi";
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + g.name + "</title></head><body>"
                + "<h1>" + g.name + "</h1><p>Bet 100 coins: double or nothing.</p><p id=\"balance\"></p>"
                + "<button onclick=\"play()\">Play</button> <button onclick=\"" + bridge + ".closeGame()\">Close</button>"
                + "<script>"
                + "var q=new URLSearchParams(location.search);"
                + "function show(b){document.getElementById('balance').textContent='Balance: '+b;}"
                + "function play(){fetch('" + server.httpBase() + "/games/" + kind + "/play?gameId=" + gameId + "&bet=100&'+q.toString(),{method:'POST'})"
                + ".then(function(r){return r.json()}).then(function(d){"
                + "if(d.data&&d.data.insufficient){" + bridge + (ys ? ".pay()" : ".insufficient()") + ";}"
                + "else if(d.data){show(d.data.balance);}});}"
                + (ys ? "" : "window.onBalanceUpdate=show;window.setSound=function(on){};if(window.yomi)yomi.hideSplash();")
                + "</script></body></html>";
        Http.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** One round: the bet leaves the balance; half the rounds pay back twice the bet. */
    private Object play(Req r, String kind) {
        long uid;
        int gameId;
        if (kind.equals("yomi")) {
            GameCenter.YomiSession s = gc.yomi(r.param("code"));
            if (s == null) throw new ApiError(401, "game session ended");
            uid = s.uid;
            gameId = s.gameId;
        } else {
            Store.Session s = store.sessionByGameToken(r.param("token"));
            if (s == null) throw new ApiError(401, "game token is not valid");
            uid = s.uid;
            gameId = intParam(r, "gameId");
        }
        long bet = intParam(r, "bet");
        if (bet <= 0) throw new ApiError(400, "bet must be positive");
        Store.User u = store.user(uid);
        long win;
        synchronized (store) {
            if (u.balanceCoin < bet) return obj("insufficient", true, "balance", u.balanceCoin);
            u.balanceCoin -= bet;
            win = gc.random.nextBoolean() ? 2 * bet : 0;
            u.balanceCoin += win;
        }
        gc.record(Kind.GAME_BET, uid, 0, 0, gameId, bet);
        if (win > 0) gc.record(Kind.GAME_WIN, 0, uid, 0, gameId, win);
        return obj("insufficient", false, "win", win, "balance", u.balanceCoin);
    }

    private synchronized String httpsBase() {
        try {
            if (https == null) https = startHttps();
        } catch (Exception e) {
            throw new ApiError(500, "game page server: " + e);
        }
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /** A self-signed https server on a free port serving the same /games/ pages. */
    private HttpsServer startHttps() throws Exception {
        File ks = File.createTempFile("games", ".p12");
        ks.delete();
        ks.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process proc = new ProcessBuilder(keytool, "-genkeypair", "-alias", "games", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "365", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", ks.getPath(), "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).start();
        proc.getInputStream().readAllBytes();
        if (proc.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/games/", ex -> handle(ex, ex.getRequestURI().getPath()));
        s.start();
        return s;
    }

    // ---- ranks

    /**
     * rankType 1 wealth (gift coins sent), 2 charm (gift coins received), 3 room (gift coins given
     * in the room), 4 game (game payouts), 5 lucky gift (lucky gift payouts); rankSubType 1 today,
     * 2 this week, 3 this month.
     */
    private Object rank(Req r, Store.User me) {
        int type = intParam(r, "rankType");
        int sub = intParam(r, "rankSubType");
        if (type < 1 || type > 5) throw new ApiError(400, "rankType must be 1 to 5");
        if (sub < 1 || sub > 3) throw new ApiError(400, "rankSubType must be 1 to 3");
        List<Map.Entry<Long, Long>> ranked = ranked(type, sub);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> my = null;
        for (int i = 0; i < ranked.size(); i++) {
            Map.Entry<Long, Long> e = ranked.get(i);
            Map<String, Object> row = type == 3 ? roomRow(e.getKey(), i + 1, e.getValue()) : userRow(store.user(e.getKey()), i + 1, e.getValue());
            if (i < RANK_SIZE) list.add(row);
            if (type != 3 && e.getKey() == me.uid) my = i < RANK_SIZE ? row : userRow(me, null, e.getValue());
        }
        if (type == 3) {
            return obj("list", list, "my", null);
        }
        return obj("list", list, "my", my != null ? my : userRow(me, null, 0L));
    }

    /** The first [n] rows of today's ranking of a user rankType (not 3), as /api/rank/stat lists them. */
    List<Map<String, Object>> top(int type, int n) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : ranked(type, 1)) if (out.size() < n) out.add(userRow(store.user(e.getKey()), out.size() + 1, e.getValue()));
        return out;
    }

    /** The ranking's keys (uid, or roomId for rankType 3) and coins, most coins first. */
    private List<Map.Entry<Long, Long>> ranked(int type, int sub) {
        long from = GameCenter.periodStart(sub);
        Map<Long, Long> scores = new HashMap<>();
        for (Entry e : gc.entries()) {
            if (e.time < from) continue;
            long key;
            if (type == 1 && e.kind == Kind.GIFT) key = e.fromUid;
            else if ((type == 2 && e.kind == Kind.GIFT) || (type == 4 && e.kind == Kind.GAME_WIN) || (type == 5 && e.kind == Kind.LUCKY_WIN)) key = e.toUid;
            else if (type == 3 && e.kind == Kind.GIFT && e.roomId > 0) key = e.roomId;
            else continue;
            scores.merge(key, e.coins, Long::sum);
        }
        List<Map.Entry<Long, Long>> ranked = new ArrayList<>(scores.entrySet());
        ranked.sort((a, b) -> a.getValue().equals(b.getValue()) ? Long.compare(a.getKey(), b.getKey()) : Long.compare(b.getValue(), a.getValue()));
        return ranked;
    }

    private Map<String, Object> userRow(Store.User u, Integer rank, long coins) {
        Map<String, Object> row = new LinkedHashMap<>();
        synchronized (store) {
            row.putAll(obj("uid", u.uid, "avatarUrl", api.absolute(u.avatar), "nickname", u.nickname, "rank", rank, "coinNum", coins,
                    "wealthLevel", u.wealthLevel, "starLevel", u.charmLevel, "gameLevel", u.gameLevel, "vipLevel", u.vipLevel,
                    "avatarFrameId", u.avatarFrameId));
        }
        return row;
    }

    private Map<String, Object> roomRow(long roomId, int rank, long coins) {
        return obj("roomId", roomId, "rank", rank, "coinNum", coins);
    }

    // ---- drift bottles

    private Object sendBottle(Req r, Store.User me) {
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) throw new ApiError(400, "the bottle is empty");
        if (content.length() > 200) throw new ApiError(400, "a bottle holds 200 characters at most");
        return bottle(gc.throwBottle(me.uid, content.trim()));
    }

    /** Another user's bottle nobody picked yet; with none left the answer holds no bottle. */
    private Object pickBottle(Req r, Store.User me) {
        Bottle b = gc.pickBottle(me.uid);
        if (b == null) return obj("user", null, "bottle", null);
        return obj("user", api.userInfo(store.user(b.uid), false), "bottle", bottle(b));
    }

    /** Thrown bottles (with their picker, once picked) or picked ones (with their sender), newest first, paged. */
    private Object myBottles(Req r, Store.User me, boolean thrown) {
        int page = Math.max(1, optInt(r, "pageNum", 1));
        int size = Math.max(1, optInt(r, "pageSize", 10));
        List<Bottle> mine = new ArrayList<>();
        synchronized (gc) {
            for (Bottle b : gc.bottles) if (thrown ? b.uid == me.uid : b.pickUid == me.uid) mine.add(0, b);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Bottle b = mine.get(i);
            long other = thrown ? b.pickUid : b.uid;
            Store.User u = other == 0 ? null : store.user(other);
            out.add(obj("user", u == null ? null : api.userInfo(u, false), "bottle", bottle(b)));
        }
        return out;
    }

    private static Map<String, Object> bottle(Bottle b) {
        return obj("id", b.id, "uid", b.uid, "content", b.content, "contentType", 1, "mediaUrl", null, "status", b.status,
                "reason", null, "deviceInfo", null, "pickUid", b.pickUid == 0 ? null : b.pickUid, "createTime", b.createTime,
                "updateTime", b.pickTime == 0 ? b.createTime : b.pickTime, "isAnonymous", 0);
    }

    private static int intParam(Req r, String name) {
        try {
            return Integer.parseInt(r.required(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    private static int optInt(Req r, String name, int def) {
        return r.param(name) == null || r.param(name).isBlank() ? def : intParam(r, name);
    }
}
