// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** All server state: users, sessions and tokens, upload credentials, stored objects, settings. Guarded by this. */
public final class Store {

    /** Settings the startup config hands out; tests may change them before the app asks. */
    public static final class Settings {
        public String defaultCountry = Locale.getDefault().getCountry().isEmpty() ? "US" : Locale.getDefault().getCountry();
        public String rtcAppId = "local-rtc";
        public int recordingSignalVolume = 100;
        public int playbackSignalVolume = 100;
        public boolean blockBySystem = false;
        public String bucket = "media";
        /** Lifetime of an upload credential; at 0 each has expired by the time it is used, so uploads are refused. */
        public long ossTtlMillis = 60 * 60 * 1000L;
        /** Room background price in coins: file type (1 image, 2 gif) -> days -> price. */
        public final Map<String, Map<String, Integer>> roomBgPrice = new TreeMap<>();
        /** Rows of {roomLevel, uploadCount} and {type, days, price}. */
        public final List<Map<String, Object>> roomEmoticonUploadRules = new ArrayList<>();
        public final List<Map<String, Object>> roomEmoticonPriceList = new ArrayList<>();
        /** Catalogue of /api/app/config/resources, rows shaped like the app's DTOs; empty until filled. */
        public final List<Map<String, Object>> avatarFrames = new ArrayList<>();
        public final List<Map<String, Object>> entranceEffects = new ArrayList<>();
        public final List<Map<String, Object>> micWaves = new ArrayList<>();
        public final List<Map<String, Object>> chatBubbles = new ArrayList<>();
        /** Pages behind userAgreement / privacyPolicy: name -> title. */
        public final Map<String, String> pages = new LinkedHashMap<>();

        Settings() {
            roomBgPrice.put("1", new TreeMap<>(Map.of("3", 300, "7", 600, "15", 1200)));
            roomBgPrice.put("2", new TreeMap<>(Map.of("3", 600, "7", 1200, "15", 2400)));
            pages.put("user-agreement", "User Agreement");
            pages.put("privacy-policy", "Privacy Policy");
        }
    }

    public static final class User {
        public final long uid;
        public final long userId;
        public final String account;
        public String email = "";
        public String nickname = "";
        public String avatar = "";
        public int sex; // 0 until the profile is filled, then 1 male / 2 female
        public String birthDay = "";
        public String bio = "";
        public String country;
        public int vipLevel;
        public int avatarFrameId;
        public int wealthLevel;
        public int charmLevel;
        public int gameLevel;
        public long balanceCoin;
        public double balanceDiamond;
        public final Set<Long> following = new HashSet<>();
        public final Set<Long> fans = new HashSet<>();
        public final List<String> tags = new ArrayList<>();
        public final long createdAt = System.currentTimeMillis();

        User(long uid, long userId, String account) {
            this.uid = uid;
            this.userId = userId;
            this.account = account;
        }

        public int friendCount() {
            int n = 0;
            for (Long f : following) if (fans.contains(f)) n++;
            return n;
        }
    }

    public static final class Session {
        public final long uid;
        public final String refreshToken;
        public final String imToken;
        public String accessToken;
        public String gameToken;
        /** Access tokens issued from the refresh token. */
        public int refreshes;

        Session(long uid, String refreshToken, String imToken) {
            this.uid = uid;
            this.refreshToken = refreshToken;
            this.imToken = imToken;
        }
    }

    /** Temporary upload credential as handed out by /api/img/oss/access. */
    public static final class OssCredential {
        public final long uid;
        public final String keyId;
        public final String secret;
        public final String token;
        public final long expiresAt;

        OssCredential(long uid, String keyId, String secret, String token, long expiresAt) {
            this.uid = uid;
            this.keyId = keyId;
            this.secret = secret;
            this.token = token;
            this.expiresAt = expiresAt;
        }
    }

    public static final class StoredObject {
        public final byte[] bytes;
        public final String contentType;
        public final String etag;
        public final long uid;

        StoredObject(byte[] bytes, String contentType, String etag, long uid) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = etag;
            this.uid = uid;
        }
    }

    public final Settings settings = new Settings();
    public final Rooms rooms = new Rooms();
    public final StoreApi shop = new StoreApi();
    /** Games, ranks' coin ledger and drift bottles (GameApi). */
    public final GameCenter games = new GameCenter();

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> usersByAccount = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byIm = new HashMap<>();
    private final Map<String, OssCredential> ossByToken = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private long nextUid = 1001;
    private long nextUserId = 10000001;

    public synchronized String newToken(String prefix) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- users

    /** Finds the user of an account key, or makes one (sex 0 until the profile is filled). */
    public synchronized User userForAccount(String account, String country) {
        Long uid = usersByAccount.get(account);
        if (uid != null) return users.get(uid);
        User u = new User(nextUid++, nextUserId++, account);
        u.country = country;
        users.put(u.uid, u);
        usersByAccount.put(account, u.uid);
        return u;
    }

    public synchronized User user(long uid) {
        return users.get(uid);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    // ---- sessions and tokens

    public synchronized Session openSession(long uid) {
        Session s = new Session(uid, newToken("rt_"), newToken("im_"));
        s.accessToken = newToken("at_");
        s.gameToken = newToken("gt_");
        byRefresh.put(s.refreshToken, s);
        byAccess.put(s.accessToken, s);
        byIm.put(s.imToken, s);
        return s;
    }

    /** New access token for a refresh token; the old access token stops working. Null when unknown. */
    public synchronized Session refresh(String refreshToken) {
        Session s = byRefresh.get(refreshToken);
        if (s == null) return null;
        byAccess.remove(s.accessToken);
        s.accessToken = newToken("at_");
        s.gameToken = newToken("gt_");
        s.refreshes++;
        byAccess.put(s.accessToken, s);
        return s;
    }

    /** Ends the session of a refresh token; returns it, or null when it was not known. */
    public synchronized Session revoke(String refreshToken) {
        Session s = byRefresh.remove(refreshToken);
        if (s == null) return null;
        byAccess.remove(s.accessToken);
        byIm.remove(s.imToken);
        return s;
    }

    public synchronized Session sessionByAccess(String accessToken) {
        return accessToken == null ? null : byAccess.get(accessToken);
    }

    public synchronized Session sessionByGameToken(String gameToken) {
        if (gameToken == null) return null;
        for (Session s : byRefresh.values()) if (gameToken.equals(s.gameToken)) return s;
        return null;
    }

    /** The IM socket takes either the access token or the IM token of a live session. */
    public synchronized Session sessionByImOrAccess(String token) {
        if (token == null) return null;
        Session s = byIm.get(token);
        return s != null ? s : byAccess.get(token);
    }

    // ---- uploads

    public synchronized OssCredential issueOss(long uid, long ttlMillis) {
        long now = System.currentTimeMillis();
        ossByToken.values().removeIf(c -> c.expiresAt < now);
        OssCredential c = new OssCredential(uid, "STS." + newToken("").substring(0, 24), newToken(""), newToken("sts_"), now + ttlMillis);
        ossByToken.put(c.token, c);
        return c;
    }

    /** The live credential with this security token and key id, or null. */
    public synchronized OssCredential oss(String securityToken, String keyId) {
        OssCredential c = securityToken == null ? null : ossByToken.get(securityToken);
        if (c == null || c.expiresAt <= System.currentTimeMillis() || !c.keyId.equals(keyId)) return null;
        return c;
    }

    public synchronized void putObject(String bucket, String key, StoredObject o) {
        objects.put(bucket + "/" + key, o);
    }

    public synchronized StoredObject object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    static StoredObject newObject(byte[] bytes, String contentType, String etag, long uid) {
        return new StoredObject(bytes, contentType, etag, uid);
    }
}
