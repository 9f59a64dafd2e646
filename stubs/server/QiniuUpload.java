package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;

import server.PointReadServer.Call;
import server.PointReadServer.Part;

/**
 * Stand-in for Qiniu's upload host, which can't be had: its form upload (POST to the host's root,
 * multipart with token, file and an optional key) on the replacement server. A token that
 * getQiniuToken gave keeps the file under its key, or under its SHA-1 when none is given, served
 * at resource/key; the answer is Qiniu's own JSON {hash, key}, or {error} with 401 for a bad token.
 */
public class QiniuUpload {
    static {
        PointReadServer.register("", QiniuUpload::upload);
    }

    private static Object upload(Call call) throws Exception {
        Map<String, Part> parts = call.parts();
        Part token = parts.get("token"), file = parts.get("file"), key = parts.get("key");
        int status = 200;
        String answer;
        if (token == null || !call.server.backend.isQiniuToken(token.text())) {
            status = 401;
            answer = "{\"error\":\"bad token\"}";
        } else if (file == null) {
            status = 400;
            answer = "{\"error\":\"file is empty\"}";
        } else {
            StringBuilder hash = new StringBuilder();
            // The hash here is the lowercase hex SHA-1 of the file, and it is also the key when
            // none is given; Qiniu's own upload gives its URL-safe Base64 etag for both.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(file.data)) hash.append(String.format("%02x", b));
            String name = key == null ? hash.toString() : key.text();
            call.server.putResource(name, file.contentType, file.data);
            answer = call.server.gson.toJson(Backend.map("hash", hash.toString(), "key", name));
        }
        call.server.log.info("qiniu upload -> " + status + " " + answer);
        byte[] data = answer.getBytes(StandardCharsets.UTF_8);
        call.exchange.getResponseHeaders().set("Content-Type", "application/json");
        call.exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        call.exchange.sendResponseHeaders(status, data.length);
        call.exchange.getResponseBody().write(data);
        call.exchange.close();
        return null;
    }
}
