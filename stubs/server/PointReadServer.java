package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Stand-in for the app's backend, which can't be had: the user centre (v1/user/...,
 * v1/common/upload_resource) and the point-reading API (new-point-reading/...). A small HTTP
 * server on loopback (JDK's com.sun.net.httpserver and Gson) with its state in memory (see
 * {@link Backend}), answering in the server's envelope {code, description, success, result,
 * encrypt, systemId}, code "0000" on success and its own error codes otherwise.
 * <p>
 * It makes its own RSA key pair. The app reaches it through the setting: the Java system
 * properties pointread.server (its base URL) and pointread.serverKey (its public key), which main
 * prints. Run: {@code java -cp <the app's class path> server.PointReadServer [port]}.
 * <p>
 * Other stand-ins add endpoints with {@link #register}; the classes named in EXTENSIONS are loaded
 * at start so that their static blocks can do so.
 */
public class PointReadServer {
    private static final Map<String, Endpoint> EXTRA = new ConcurrentHashMap<>();
    private static final String[] EXTENSIONS = {"server.QiniuUpload", "server.DataCollect"};

    public final Gson gson = new Gson();
    public final Logger log;
    public final Backend backend;
    private final HttpServer http;
    private final KeyPair keys;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, Part> resources = new ConcurrentHashMap<>();

    /**
     * Answers one request: the result to put in the envelope, or a Failure for an error code.
     */
    public interface Endpoint {
        Object answer(Call call) throws Exception;
    }

    /**
     * An error the server answers with its own code and description.
     */
    public static class Failure extends Exception {
        public final String code;

        public Failure(String code, String description) {
            super(description);
            this.code = code;
        }
    }

    /**
     * A multipart part, or a stored resource.
     */
    public static class Part {
        public final String contentType;
        public final byte[] data;

        public Part(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /**
     * Adds an endpoint at path (without the leading "/"); it is looked up on every request.
     */
    public static void register(String path, Endpoint endpoint) {
        EXTRA.put(path, endpoint);
    }

    /**
     * Starts on loopback; port 0 takes a free port.
     */
    public static PointReadServer start(int port) throws Exception {
        for (String name : EXTENSIONS) {
            Class.forName(name);
        }
        return new PointReadServer(port);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "%1$tT %5$s%6$s%n");
        PointReadServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8029);
        System.out.println("-Dpointread.server=" + server.getBaseUrl());
        System.out.println("-Dpointread.serverKey=" + server.getPublicKey());
    }

    private PointReadServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        log = Logger.getLogger("PointReadServer." + getPort());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 1024 bits: the app encrypts in blocks of 117 bytes into 128.
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        backend = new Backend(this, routes);
        http.createContext("/", this::handle);
        http.start();
        log.info("listening at " + getBaseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * The public key, Base64 of its X.509 encoding.
     */
    public String getPublicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Keeps data to serve at resource/name, and returns its URL.
     */
    public String putResource(String name, String contentType, byte[] data) {
        resources.put(name, new Part(contentType, data));
        return getBaseUrl() + "resource/" + name;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Part resource = path.startsWith("resource/") ? resources.get(path.substring(9)) : null;
        if (resource != null) {
            reply(exchange, resource.contentType, resource.data);
            return;
        }
        JsonObject envelope = new JsonObject();
        String code = "0000", description = "成功";
        try {
            Endpoint endpoint = EXTRA.containsKey(path) ? EXTRA.get(path) : routes.get(path);
            if (endpoint == null) throw new Failure("4004", "接口不存在");
            Object result;
            synchronized (this) {
                result = endpoint.answer(new Call(this, exchange));
            }
            // An endpoint that answered in its own form (Qiniu's upload) gets no envelope.
            if (exchange.getResponseCode() != -1) return;
            envelope.add("result", gson.toJsonTree(result));
        } catch (Failure failure) {
            code = failure.code;
            description = failure.getMessage();
        } catch (Exception e) {
            log.log(Level.WARNING, path, e);
            code = "5000";
            description = "服务器错误";
        }
        log.info(path + " -> " + code + " " + description);
        envelope.addProperty("code", code);
        envelope.addProperty("description", description);
        envelope.addProperty("success", "0000".equals(code));
        envelope.addProperty("encrypt", false);
        envelope.addProperty("systemId", "29android");
        reply(exchange, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * One request, as the endpoints read it.
     */
    public static class Call {
        public final PointReadServer server;
        public final HttpExchange exchange;
        public final byte[] body;
        private JsonObject json;

        Call(PointReadServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /**
         * The JSON body. An encrypted one, {content, encryptCode}, is decrypted with the private
         * key, block by block as the app encrypted it.
         */
        public JsonObject json() throws Exception {
            if (json == null) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                if (json.has("content") && json.has("encryptCode")) {
                    byte[] data = Base64.getDecoder().decode(json.get("content").getAsString());
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.DECRYPT_MODE, server.keys.getPrivate());
                    ByteArrayOutputStream plain = new ByteArrayOutputStream();
                    for (int offset = 0; offset < data.length; offset += 128) {
                        plain.write(cipher.doFinal(data, offset, Math.min(128, data.length - offset)));
                    }
                    json = JsonParser.parseString(plain.toString("UTF-8")).getAsJsonObject();
                }
            }
            return json;
        }

        /**
         * A string field of the JSON body, or null.
         */
        public String param(String name) throws Exception {
            return json().has(name) ? json().get(name).getAsString() : null;
        }

        /**
         * A field that must be given.
         */
        public String required(String name) throws Exception {
            String value = param(name);
            if (value == null || value.isEmpty()) throw new Failure("4000", "缺少参数" + name);
            return value;
        }

        /**
         * The parts of a multipart/form-data body, by name.
         */
        public Map<String, Part> parts() {
            Map<String, Part> parts = new LinkedHashMap<>();
            String type = header("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (!boundary.find()) return parts;
            // ISO-8859-1 keeps every byte as one char, so file data survives the split.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : text.split(Pattern.quote("--" + boundary.group(1)))) {
                int start = chunk.indexOf("\r\n\r\n");
                String head = start < 0 ? "" : chunk.substring(0, start);
                String name = find(head, "name=\"([^\"]*)\"");
                if (name == null || chunk.length() < start + 6) continue;
                byte[] data = chunk.substring(start + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                parts.put(name, new Part(find(head, "(?i)content-type: *([^\r\n]*)"), data));
            }
            return parts;
        }

        private static String find(String text, String regex) {
            Matcher matcher = Pattern.compile(regex).matcher(text);
            return matcher.find() ? matcher.group(1) : null;
        }
    }
}
