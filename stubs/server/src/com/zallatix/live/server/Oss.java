// Backend replacement for local runs and tests (stubs/server): in memory, written from the app's requests.
package com.zallatix.live.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Upload target for the Alibaba OSS SDK. With an IP endpoint the SDK uses path-style URLs
 * (http://127.0.0.1:port/bucket/objectKey), signs with the temporary key and sends the security
 * token as x-oss-security-token. PUT stores the bytes; GET and HEAD serve them without credentials
 * (the app shows avatars as picHost + "/" + objectKey).
 */
final class Oss {
    private final Store store;

    Oss(Store store) {
        this.store = store;
    }

    void handle(HttpExchange ex, String bucket) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        String key = ex.getRequestURI().getPath().substring(bucket.length() + 2);
        String method = ex.getRequestMethod().toUpperCase();
        if (key.isEmpty()) {
            error(ex, 400, "InvalidObjectName", "object key is empty", requestId);
            return;
        }
        switch (method) {
            case "PUT" -> put(ex, bucket, key, requestId);
            case "GET", "HEAD" -> {
                Store.StoredObject o = store.object(bucket, key);
                if (o == null) {
                    error(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId);
                    return;
                }
                ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
                Http.send(ex, 200, o.contentType, o.bytes);
            }
            default -> error(ex, 405, "MethodNotAllowed", "method " + method + " is not served", requestId);
        }
    }

    private void put(HttpExchange ex, String bucket, String key, String requestId) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        // Authorization: "OSS <accessKeyId>:<signature>"; the key id must belong to the security token.
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String keyId = null;
        if (auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4) keyId = auth.substring(4, auth.indexOf(':')).trim();
        Store.OssCredential c = store.oss(token, keyId);
        if (c == null) {
            error(ex, 403, "InvalidAccessKeyId", "unknown or expired upload credential", requestId);
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String etag = md5(bytes);
        store.putObject(bucket, key, Store.newObject(bytes, type == null ? "application/octet-stream" : type, etag, c.uid));
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        Http.send(ex, 200, null, new byte[0]);
    }

    private static void error(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        Http.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
