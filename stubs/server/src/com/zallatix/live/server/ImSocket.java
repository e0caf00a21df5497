// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import static com.zallatix.live.server.Http.obj;

import com.google.gson.JsonObject;
import java.net.InetSocketAddress;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;

/**
 * The IM websocket at /chat/ws. The app sends BaseIMReq {cmd, msg_data, req_id} and matches the
 * answer BaseIMResp {cmd, req_id, rst, msg_data, err_msg} by req_id; rst 200 is success. Commands:
 * login {uid, token} (access token or the login's imToken; pushes kick to the same user's connections of another
 * sign-in), ping (heartbeat); chat commands in ImChat.
 */
final class ImSocket extends SocketBase {
    static final String PATH = "/chat/ws";

    ImSocket(InetSocketAddress address, Store store) {
        super(address, store);
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
            throws InvalidDataException {
        String path = request.getResourceDescriptor();
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        if (!PATH.equals(path) && !(PATH + "/").equals(path)) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "no IM socket at " + path);
        return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
    }

    @Override
    protected void onFrame(WebSocket conn, JsonObject frame) {
        String cmd = string(frame, "cmd");
        Integer reqId = integer(frame, "req_id");
        JsonObject data = object(frame, "msg_data");
        if (cmd == null) return;
        switch (cmd) {
            case "login" -> {
                String uid = string(data, "uid");
                Store.Session s = store.sessionByImOrAccess(string(data, "token"));
                if (s == null || !String.valueOf(s.uid).equals(uid)) {
                    conn.setAttachment(null);
                    answer(conn, cmd, reqId, 401, "token is not valid, please log in again", null);
                    return;
                }
                // a login from another sign-in of the same user pushes kick to the connections of the earlier one
                for (WebSocket other : getConnections()) {
                    Store.Session o = other.getAttachment();
                    if (other == conn || o == null || o == s || o.uid != s.uid || !other.isOpen()) continue;
                    other.setAttachment(null);
                    other.send(Http.GSON.toJson(obj("cmd", "kick", "msg_data", obj("uid", s.uid))));
                }
                conn.setAttachment(s);
                answer(conn, cmd, reqId, 200, null, obj("uid", s.uid));
            }
            case "ping" -> {
                if (session(conn) == null) answer(conn, cmd, reqId, 401, "not logged in", null);
                else {
                    heartbeats.incrementAndGet();
                    answer(conn, cmd, reqId, 200, null, obj("time", System.currentTimeMillis()));
                }
            }
            default -> {
                if (session(conn) == null) answer(conn, cmd, reqId, 401, "not logged in", null);
                else {
                    try {
                        Object out = ImChat.of(store).onCommand(this, session(conn).uid, cmd, data);
                        if (out == null) answer(conn, cmd, reqId, 404, "cmd not served: " + cmd, null);
                        else answer(conn, cmd, reqId, 200, null, out);
                    } catch (Http.ApiError e) {
                        answer(conn, cmd, reqId, e.code, e.getMessage(), null);
                    }
                }
            }
        }
    }

    private void answer(WebSocket conn, String cmd, Integer reqId, int rst, String errMsg, Object data) {
        if (!conn.isOpen()) return;
        conn.send(Http.GSON.toJson(obj("cmd", cmd, "req_id", reqId, "rst", rst, "msg_data", data, "err_msg", errMsg)));
    }
}
