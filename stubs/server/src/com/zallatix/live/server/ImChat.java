// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zallatix.live.server.Http.ApiError;
import com.zallatix.live.server.Http.Req;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import org.java_websocket.WebSocket;
import org.java_websocket.server.WebSocketServer;

/**
 * Private chat: conversations and messages per pair of users. IM REST under /chat/api
 * (/v1/getChatList, /v1/getMessageList, /v1/getNewMsgNum, header X-Api-Token) and the IM socket's
 * sendChatMsg / reportChatMsgReceived / agencyCharge (a reseller's coin transfer, a msg_type 3 message) / sendGift (paid
 * from the sender's coins as a room gift, moving levels as a room gift does, a msg_type 2 message), with the
 * chatMsgNotify push to both users' connections (the sender's too: its open chat shows its own message from that
 * push); /api/privateChat/identity.
 */
public final class ImChat {
    private static final Map<Store, ImChat> STATES = new WeakHashMap<>();
    private static final int PAGE = 20;

    public static synchronized ImChat of(Store store) {
        return STATES.computeIfAbsent(store, ImChat::new);
    }

    static final class Msg {
        String msgId;
        long seq, from, to, time;
        int msgType, contentType;
        Object content;
    }

    static final class Chat {
        final String chatId;
        final long a, b;
        final List<Msg> msgs = new ArrayList<>();
        long freshCode;
        /** uid -> the highest msg_seq that user reported received */
        final Map<Long, Long> readSeq = new HashMap<>();
        /** 1 between users; 100 the official account's chat (its first message's chat_type) */
        int chatType = 1;

        Chat(long a, long b) {
            this.a = Math.min(a, b);
            this.b = Math.max(a, b);
            this.chatId = "p_" + this.a + "_" + this.b;
        }

        long peer(long uid) {
            return uid == a ? b : a;
        }

        int unread(long uid) {
            long read = readSeq.getOrDefault(uid, 0L);
            int n = 0;
            for (Msg m : msgs) if (m.to == uid && m.seq > read) n++;
            return n;
        }
    }

    private final Store store;
    private final Map<String, Chat> chats = new HashMap<>();
    /** uid -> conversations removed from that user's list */
    private final Map<Long, Set<String>> removed = new HashMap<>();
    /** uid -> fresh code at which a conversation of theirs was last removed */
    private final Map<Long, Long> clearedAt = new HashMap<>();
    private long fresh = System.currentTimeMillis();
    /** Users whose chats offer the coin transfer (agencyCharge). */
    public final Set<Long> resellers = new HashSet<>();

    private ImChat(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Route> authed) {
        authed.put("POST /chat/api/v1/getChatList", this::chatList);
        authed.put("POST /chat/api/v1/getMessageList", this::messageList);
        authed.put("POST /chat/api/v1/getNewMsgNum", (r, me) -> obj("new_msg_num", unreadTotal(me.uid)));
        authed.put("GET /api/privateChat/identity", (r, me) -> obj("isReseller", isReseller(me.uid) ? 1 : 0, "balance", me.balanceCoin));
    }

    // ---- REST

    private synchronized Object chatList(Req r, Store.User me) {
        long since = number(r.param("since_fresh_code"));
        boolean older = "older".equals(r.param("direction"));
        boolean clear = !older && since > 0 && clearedAt.getOrDefault(me.uid, 0L) > since;
        if (clear) since = 0;
        List<Chat> mine = new ArrayList<>();
        Set<String> hidden = removed.getOrDefault(me.uid, Set.of());
        for (Chat c : chats.values()) {
            if ((c.a != me.uid && c.b != me.uid) || hidden.contains(c.chatId)) continue;
            if (older ? (since <= 0 || c.freshCode < since) : c.freshCode > since) mine.add(c);
        }
        mine.sort((x, y) -> Long.compare(y.freshCode, x.freshCode));
        boolean more = older && mine.size() > PAGE;
        List<Object> list = new ArrayList<>();
        for (Chat c : more ? mine.subList(0, PAGE) : mine) list.add(item(c, me.uid));
        return obj("chat_list", list, "has_more", more, "clear_local", clear);
    }

    private synchronized Object messageList(Req r, Store.User me) {
        long peer = number(r.required("peer_uid"));
        if (store.user(peer) == null) throw new ApiError(404, "no such user");
        long since = number(r.param("since_msg_seq"));
        boolean older = "older".equals(r.param("direction"));
        Chat c = chats.get(new Chat(me.uid, peer).chatId);
        List<Object> list = new ArrayList<>();
        boolean more = false;
        if (c != null) {
            List<Msg> picked = new ArrayList<>();
            for (Msg m : c.msgs) if (older ? (since <= 0 || m.seq < since) : m.seq > since) picked.add(m);
            if (older && picked.size() > PAGE) {
                more = true;
                picked = picked.subList(picked.size() - PAGE, picked.size());
            }
            for (Msg m : picked) list.add(message(c, m));
        }
        return obj("chat_id", c == null ? null : c.chatId, "chat_type", c == null ? 1 : c.chatType, "peer_user", peerUser(peer),
                "msg_list", list, "new_msg_num", c == null ? 0 : c.unread(me.uid), "has_more", more, "clear_local", false);
    }

    // ---- IM socket

    /** The answer's msg_data for a chat command of a logged-in connection; null when cmd is not a chat one. */
    synchronized Object onCommand(WebSocketServer socket, long uid, String cmd, JsonObject data) {
        switch (cmd) {
            case "sendChatMsg" -> {
                JsonObject msg = SocketBase.object(data, "msg");
                long to = number(SocketBase.string(msg, "to_uid"));
                Msg m = post(socket, uid, to, intOr(SocketBase.integer(msg, "chat_type"), 1), intOr(SocketBase.integer(msg, "msg_type"), 1),
                        intOr(SocketBase.integer(msg, "content_type"), 1),
                        Http.GSON.fromJson(SocketBase.object(msg, "msg_content"), new TypeToken<Map<String, Object>>() {}.getType()));
                return obj("msg_id", m.msgId, "msg_seq", m.seq, "previous_msg_seq", m.seq - 1);
            }
            case "agencyCharge" -> {
                long to = number(SocketBase.string(data, "to_uid"));
                long coin = number(SocketBase.string(data, "coin"));
                Store.User from = store.user(uid), target = store.user(to);
                if (!isReseller(uid)) throw new ApiError(403, "only resellers transfer coins");
                if (target == null || to == uid || coin <= 0) throw new ApiError(400, "to_uid or coin is not valid");
                synchronized (store) {
                    if (from.balanceCoin < coin) throw new ApiError(402, "balance is not enough");
                    from.balanceCoin -= coin;
                    target.balanceCoin += coin;
                }
                Msg m = post(socket, uid, to, 1, 3, 11, obj("coin", coin));
                return obj("msg_id", m.msgId, "msg_seq", m.seq, "balance", from.balanceCoin);
            }
            case "sendGift" -> {
                long to = number(SocketBase.string(data, "to_uid"));
                JsonObject info = SocketBase.object(data, "gift_info");
                int giftId = intOr(SocketBase.integer(info, "gift_id"), 0);
                int count = intOr(SocketBase.integer(info, "gift_num"), 1);
                GiftApi.Gift gift = GiftApi.of(store).gift(giftId);
                Store.User from = store.user(uid);
                if (gift == null) throw new ApiError(404, "no such gift");
                if (store.user(to) == null || to == uid || count <= 0) throw new ApiError(400, "to_uid or gift_num is not valid");
                long cost = (long) gift.price * count;
                synchronized (store) {
                    if (from.balanceCoin < cost) throw new ApiError(GiftApi.INSUFFICIENT_BALANCE, "Insufficient balance");
                    from.balanceCoin -= cost;
                }
                store.games.recordGift(uid, to, 0, giftId, count, cost);
                MeApi.addExperience(store, from, 0, gift.expAddon * count);
                MeApi.addExperience(store, store.user(to), 1, gift.expAddon * count);
                Msg m = post(socket, uid, to, intOr(SocketBase.integer(data, "chat_type"), 1), 2, 10,
                        obj("gift_id", giftId, "gift_name", gift.name, "gift_url", gift.url, "gift_num", count));
                return obj("msg_id", m.msgId, "msg_seq", m.seq, "balance", from.balanceCoin);
            }
            case "reportChatMsgReceived" -> {
                Chat c = chats.get(SocketBase.string(data, "chat_id"));
                if (c == null || (c.a != uid && c.b != uid)) throw new ApiError(404, "no such chat");
                long seq = Math.min(number(SocketBase.string(data, "msg_seq")), c.msgs.size());
                c.readSeq.merge(uid, seq, Math::max);
                int newer = 0;
                for (Msg m : c.msgs) if (m.seq > seq) newer++;
                return obj("chat_id", c.chatId, "new_msg_num", c.unread(uid), "newer_msg_num", newer);
            }
            default -> {
                return null;
            }
        }
    }

    /** Adds a message to the pair's chat and pushes chatMsgNotify to both users' connections. */
    private Msg post(WebSocketServer socket, long uid, long to, int chatType, int msgType, int contentType, Object content) {
        if (store.user(to) == null || to == uid) throw new ApiError(400, "to_uid is not valid");
        Chat c = chats.computeIfAbsent(new Chat(uid, to).chatId, k -> new Chat(uid, to));
        if (c.msgs.isEmpty()) c.chatType = chatType;
        Msg m = new Msg();
        m.msgId = UUID.randomUUID().toString();
        m.seq = c.msgs.size() + 1;
        m.from = uid;
        m.to = to;
        m.time = System.currentTimeMillis();
        m.msgType = msgType;
        m.contentType = contentType;
        m.content = content;
        c.msgs.add(m);
        c.readSeq.put(uid, m.seq);
        c.freshCode = ++fresh;
        Set<String> hidden = removed.get(to);
        if (hidden != null) hidden.remove(c.chatId);
        hidden = removed.get(uid);
        if (hidden != null) hidden.remove(c.chatId);
        for (WebSocket other : socket.getConnections()) {
            Object att = other.getAttachment();
            if (!(att instanceof Store.Session s) || (s.uid != to && s.uid != uid) || !other.isOpen()) continue;
            other.send(Http.GSON.toJson(obj("cmd", "chatMsgNotify", "msg_data",
                    obj("chat_list", List.of(item(c, s.uid)), "new_msg_num", unreadTotal(s.uid)))));
        }
        return m;
    }

    private synchronized boolean isReseller(long uid) {
        return resellers.contains(uid);
    }

    /** Removes a conversation from one user's list; that user's next list request starts over (clear_local). */
    public synchronized void remove(long uid, String chatId) {
        removed.computeIfAbsent(uid, k -> new HashSet<>()).add(chatId);
        clearedAt.put(uid, ++fresh);
    }

    public synchronized int unreadTotal(long uid) {
        int n = 0;
        Set<String> hidden = removed.getOrDefault(uid, Set.of());
        for (Chat c : chats.values()) if ((c.a == uid || c.b == uid) && !hidden.contains(c.chatId)) n += c.unread(uid);
        return n;
    }

    // ---- shapes (dto ChatItem, LatestMsg, ChatMessage, PeerUser)

    private Object item(Chat c, long uid) {
        Msg last = c.msgs.get(c.msgs.size() - 1);
        return obj("chat_id", c.chatId, "chat_type", c.chatType, "fresh_code", c.freshCode, "peer_user", peerUser(c.peer(uid)),
                "new_msg_num", c.unread(uid), "latest_msg", latest(c, last), "previous_msg_seq", last.seq - 1);
    }

    private Object latest(Chat c, Msg m) {
        return obj("msg_type", m.msgType, "content_type", m.contentType, "msg_content", m.content, "msg_id", m.msgId,
                "send_time", m.time, "msg_seq", m.seq, "from_uid", m.from, "to_uid", m.to,
                "from_is_receive", 1, "to_is_receive", c.readSeq.getOrDefault(m.to, 0L) >= m.seq ? 1 : 0,
                "previous_msg_seq", m.seq - 1);
    }

    private Object message(Chat c, Msg m) {
        return obj("chat_id", c.chatId, "msg_type", m.msgType, "content_type", m.contentType, "msg_content", m.content,
                "msg_id", m.msgId, "send_time", m.time, "msg_seq", m.seq, "from_uid", m.from, "to_uid", m.to,
                "is_received", c.readSeq.getOrDefault(m.to, 0L) >= m.seq ? 1 : 0, "previous_msg_seq", m.seq - 1);
    }

    private Object peerUser(long uid) {
        Store.User u = store.user(uid);
        return obj("uid", uid, "nick", u == null ? null : u.nickname, "avatar", u == null ? null : u.avatar);
    }

    private static long number(String v) {
        try {
            return v == null || v.isBlank() ? 0 : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "not a number: " + v);
        }
    }

    private static int intOr(Integer v, int fallback) {
        return v == null ? fallback : v;
    }
}
