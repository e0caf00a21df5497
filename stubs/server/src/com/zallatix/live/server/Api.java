// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.zallatix.live.server.Http.ApiError;
import com.zallatix.live.server.Http.Req;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** REST under /api (main) and /chat/api (IM), plus the upload target and the agreement pages. */
final class Api implements HttpHandler {

    interface Route {
        Object handle(Req r, Store.User me) throws IOException;
    }

    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    private final LocalServer server;
    private final Store store;
    private final Oss oss;
    /** "METHOD path" -> route; open routes need no token, the others answer 401 without a live one. */
    private final Map<String, Route> open = new HashMap<>();
    private final Map<String, Route> authed = new HashMap<>();
    private final GameApi games;
    private final MeApi meApi;

    Api(LocalServer server, Store store) {
        this.server = server;
        this.store = store;
        this.oss = new Oss(store);
        open.put("GET /api/app/config/startup", this::startup);
        open.put("GET /api/app/config/resources", this::resources);
        open.put("POST /api/auth/gp/login", this::googleLogin);
        open.put("POST /api/auth/accessToken", this::refreshAccessToken);
        open.put("POST /api/auth/logout/back", this::logout);
        authed.put("GET /api/user/info", this::userInfo);
        authed.put("POST /api/user/info/update", this::updateUserInfo);
        authed.put("GET /api/balance/get", this::balance);
        authed.put("GET /api/img/oss/access", this::ossAccess);
        games = new GameApi(server, store, this, authed);
        Rooms.register(authed, store, games);
        meApi = new MeApi(this, store);
        meApi.register(authed);
        StoreApi.register(authed, store, server);
        GiftApi.register(authed, store, server);
        ImChat.of(store).register(authed);
        RoomChatApi.register(authed, store, server);
        RoomUsersApi.register(authed, store);
        RoomAdminApi.of(store).register(authed);
        RoomExtrasApi.register(authed, store, server);
        RoomRankApi.register(authed, store, this);
        TreasureBoxApi.of(store).register(authed);
        CoupleApi.of(store).register(authed, server);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/" + store.settings.bucket + "/")) {
                oss.handle(ex, store.settings.bucket);
                return;
            }
            if (path.startsWith("/games/")) {
                games.handle(ex, path);
                return;
            }
            if (path.startsWith("/pages/")) {
                page(ex, path.substring("/pages/".length()));
                return;
            }
            Req r = new Req(ex);
            String p = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
            String key = r.method + " " + p;
            Object data;
            if (open.containsKey(key)) {
                data = open.get(key).handle(r, caller(r));
            } else if (authed.containsKey(key)) {
                Store.User me = caller(r);
                if (me == null) {
                    throw new ApiError(401, r.tokens().isEmpty() ? "not logged in" : "token expired, please log in again");
                }
                data = authed.get(key).handle(r, me);
            } else {
                throw new ApiError(404, "no such endpoint: " + key);
            }
            Http.envelope(ex, 200, "ok", data);
        } catch (ApiError e) {
            Http.envelope(ex, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            Http.envelope(ex, 500, "server error: " + e, null);
        }
    }

    /** The user of the first live access token the request carries, or null. */
    private Store.User caller(Req r) {
        for (String t : r.tokens()) {
            Store.Session s = store.sessionByAccess(t);
            if (s != null) return store.user(s.uid);
        }
        return null;
    }

    // ---- app config

    private Object startup(Req r, Store.User me) {
        Store.Settings st = store.settings;
        String country = me != null && me.country != null ? me.country : requestCountry(r);
        TreeMap<String, String> codes = new TreeMap<>();
        codes.put(country, country);
        for (Store.User u : store.users()) if (u.country != null) codes.put(u.country, u.country);
        List<Map<String, Object>> countries = new ArrayList<>();
        for (String code : codes.keySet()) {
            String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
            countries.add(obj("name", name.isEmpty() ? code : name, "code", code, "icon", null));
        }
        countries.sort((a, b) -> String.valueOf(a.get("name")).compareTo(String.valueOf(b.get("name"))));
        String base = server.httpBase();
        return obj(
                "userCountry", country,
                "blockBySystem", st.blockBySystem,
                "homeCountryList", countries,
                "userAgreement", base + "/pages/user-agreement",
                "privacyPolicy", base + "/pages/privacy-policy",
                "roomBgPrice", st.roomBgPrice,
                "roomEmoticonUploadRules", st.roomEmoticonUploadRules,
                "roomEmoticonPriceList", st.roomEmoticonPriceList,
                "mainApiHost", base,
                "imApiHost", base + "/chat/api",
                "roomSocketHost", server.roomSocketUrl(),
                "imSocketHost", server.imSocketUrl(),
                "picHost", picHost(),
                "rtcAppId", st.rtcAppId,
                "recordingSignalVolume", st.recordingSignalVolume,
                "playbackSignalVolume", st.playbackSignalVolume);
    }

    private Object resources(Req r, Store.User me) {
        Store.Settings st = store.settings;
        return obj(
                "avatarFrameList", st.avatarFrames,
                "entranceEffectList", st.entranceEffects,
                "micWaveList", st.micWaves,
                "chatBubbleList", st.chatBubbles);
    }

    private String requestCountry(Req r) {
        String cc = r.param("_cc");
        if (cc != null && cc.trim().matches("[A-Za-z]{2}")) return cc.trim().toUpperCase(Locale.ROOT);
        return store.settings.defaultCountry;
    }

    String picHost() {
        return server.httpBase() + "/" + store.settings.bucket;
    }

    // ---- auth

    /**
     * Google sign-in is not rebuilt: the ID token is an opaque account key. A JWT's unsigned payload
     * gives sub/email (and name/picture to prefill a new profile); any other string is the key itself.
     */
    private Object googleLogin(Req r, Store.User unused) {
        String idToken = r.required("idToken");
        JsonObject claims = jwtPayload(idToken);
        String sub = claim(claims, "sub");
        String email = claim(claims, "email");
        String account = sub != null ? "google:" + sub : email != null ? "email:" + email.toLowerCase(Locale.ROOT) : "token:" + idToken;
        Store.User u = store.userForAccount(account, requestCountry(r));
        Store.Session s;
        synchronized (store) {
            if (email != null && u.email.isEmpty()) u.email = email;
            if (u.sex == 0) { // profile not filled yet: prefill from the sign-in claims
                String name = claim(claims, "name");
                if (u.nickname.isEmpty() && name != null) u.nickname = name;
                if (u.nickname.isEmpty() && email != null) u.nickname = email.substring(0, Math.max(0, email.indexOf('@')));
                String picture = claim(claims, "picture");
                if (u.avatar.isEmpty() && picture != null) u.avatar = picture;
            }
            s = store.openSession(u.uid);
            return obj(
                    "refreshToken", s.refreshToken,
                    "accessToken", s.accessToken,
                    "userId", String.valueOf(u.userId),
                    "uid", String.valueOf(u.uid),
                    "nickname", u.nickname,
                    "avatar", absolute(u.avatar),
                    "imToken", s.imToken,
                    "sex", u.sex);
        }
    }

    private static JsonObject jwtPayload(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            JsonElement el = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return el.isJsonObject() ? el.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String claim(JsonObject claims, String name) {
        if (claims == null || !claims.has(name) || !claims.get(name).isJsonPrimitive()) return null;
        String v = claims.get(name).getAsString().trim();
        return v.isEmpty() ? null : v;
    }

    private Object refreshAccessToken(Req r, Store.User unused) {
        Store.Session s = store.refresh(r.required("accessToken"));
        if (s == null) throw new ApiError(401, "refresh token is not valid, please log in again");
        return obj("accessToken", s.accessToken, "gameOfYSAccessToken", s.gameToken);
    }

    /** Ends the session of the refresh token (unknown ones too: logging out twice is fine) and closes its sockets. */
    private Object logout(Req r, Store.User unused) {
        Store.Session s = store.revoke(r.required("accessToken"));
        if (s != null) server.sessionEnded(s);
        return null;
    }

    // ---- user

    private Object userInfo(Req r, Store.User me) {
        String target = r.param("targetUid");
        long uid = me.uid;
        if (target != null && !target.isBlank()) {
            try {
                uid = Long.parseLong(target.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "targetUid must be a number");
            }
        }
        Store.User u = store.user(uid);
        if (u == null) throw new ApiError(404, "user not found");
        return userInfo(u, u.uid == me.uid);
    }

    Object userInfo(Store.User u, boolean self) {
        synchronized (store) {
            return obj(
                    "uid", u.uid,
                    "nickname", u.nickname,
                    "avatar", absolute(u.avatar),
                    "premiumNo", null,
                    "userId", u.userId,
                    "sex", u.sex,
                    "bio", u.bio,
                    "birthDay", u.birthDay,
                    "vipLevel", u.vipLevel,
                    "avatarFrameId", u.avatarFrameId,
                    "balanceCoin", self ? u.balanceCoin : null,
                    "balanceDiamond", self ? u.balanceDiamond : null,
                    "followingCount", u.following.size(),
                    "fansCount", u.fans.size(),
                    "friendCount", u.friendCount(),
                    "wealthLevel", u.wealthLevel,
                    "charmLevel", u.charmLevel,
                    "gameLevel", u.gameLevel,
                    "cpUser", meApi.cpUser(u.uid),
                    "tags", new ArrayList<>(u.tags),
                    "webSettings", List.of(),
                    "applySettings", List.of());
        }
    }

    /** The fields RegisterActivity (nickname, gender, birthDay, avatar) and EditMeActivity (nickname, sex, birthDay, avatar, bio) send. */
    private Object updateUserInfo(Req r, Store.User me) {
        String nickname = r.param("nickname");
        String sexText = r.param("sex") != null ? r.param("sex") : r.param("gender");
        String birthDay = r.param("birthDay");
        String avatar = r.param("avatar");
        String bio = r.param("bio");
        if (nickname == null && sexText == null && birthDay == null && avatar == null && bio == null) {
            throw new ApiError(400, "nothing to update");
        }
        if (nickname != null) {
            nickname = nickname.trim();
            if (nickname.isEmpty()) throw new ApiError(400, "nickname must not be empty");
            if (nickname.codePointCount(0, nickname.length()) > 32) throw new ApiError(400, "nickname is too long");
        }
        Integer sex = null;
        if (sexText != null) {
            try {
                sex = Integer.parseInt(sexText.trim());
            } catch (NumberFormatException e) {
                sex = -1;
            }
            if (sex != 1 && sex != 2) throw new ApiError(400, "sex must be 1 or 2");
        }
        if (birthDay != null) {
            birthDay = birthDay.trim();
            Matcher m = DATE.matcher(birthDay);
            LocalDate date;
            try {
                if (!m.matches()) throw new DateTimeException(birthDay);
                date = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            } catch (DateTimeException e) {
                throw new ApiError(400, "birthDay must be a date like 2000-01-31");
            }
            if (date.isAfter(LocalDate.now())) throw new ApiError(400, "birthDay is in the future");
        }
        if (bio != null && bio.length() > 200) throw new ApiError(400, "bio is too long");
        synchronized (store) {
            if (nickname != null) me.nickname = nickname;
            if (sex != null) me.sex = sex;
            if (birthDay != null) me.birthDay = birthDay;
            if (avatar != null) me.avatar = avatar.trim();
            if (bio != null) me.bio = bio;
        }
        return userInfo(me, true);
    }

    /** Avatars are stored as the app sends them; a bare object key is served from the upload target. */
    String absolute(String avatar) {
        if (avatar == null || avatar.isEmpty() || avatar.startsWith("http://") || avatar.startsWith("https://")) return avatar;
        return picHost() + "/" + (avatar.startsWith("/") ? avatar.substring(1) : avatar);
    }

    private Object balance(Req r, Store.User me) {
        synchronized (store) {
            return obj("balanceCoin", me.balanceCoin, "balanceDiamond", me.balanceDiamond);
        }
    }

    // ---- uploads

    /** Temporary credentials for the OSS SDK, pointing at this server (path-style: PUT /bucket/key). */
    private Object ossAccess(Req r, Store.User me) {
        Store.OssCredential c = store.issueOss(me.uid, store.settings.ossTtlMillis);
        return obj(
                "endpoint", server.httpBase(),
                "key", c.keyId,
                "secret", c.secret,
                "token", c.token,
                "bucketName", store.settings.bucket);
    }

    private void page(HttpExchange ex, String name) throws IOException {
        String title = store.settings.pages.get(name);
        if (title == null) {
            Http.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
        Http.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
