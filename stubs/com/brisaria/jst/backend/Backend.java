package com.brisaria.jst.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

/**
 * Stand-in for the app's backend (the real servers behind api.payment.example and
 * app.example): a small HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver.
 *
 * <p>It keeps its data (accounts, merchants, ...) in memory, loaded at start from a JSON data file
 * (stubs/backend-data.json) and changed by the requests. The real server's private key is unknown,
 * so it makes its own RSA key pair at start; the app gets the public key through its settings
 * (system property {@code jst.serverKey}). Requests come as the app's RequestEncryptInterceptor
 * sends them (form fields dt, isept, reqid and, unencrypted, sign); answers go in the envelope the
 * app's ResponseBodyConverter reads ({msg, sign}: the BaseResponse JSON encrypted with the private
 * key, and its SHA256withRSA signature). SMS codes it issues are printed to its console.
 *
 * <p>Endpoints are registered per area (see {@link LoginApi}); each later area adds its own.
 */
public class Backend {

    /** respCode values, as the app's BaseResponse reads them. */
    public static final String OK = "0000";
    public static final String TIME_OUT = "0401";
    public static final String REFUSED = "1001";

    /** The salt RequestBody adds before signing an unencrypted body. */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    /** Plain requests: answers are the BaseResponse JSON itself (the update check). */
    public interface PlainEndpoint {
        Object handle(Map<String, String> form) throws Refusal;
    }

    /** Encrypted requests of the app's API: the fields of the decrypted dt, the answer's data. */
    public interface Endpoint {
        Object handle(Call call) throws Refusal;
    }

    /**
     * Requests taken whole (the multipart upload): the URL query's fields, the body's content type
     * and bytes. The answer is a map of the response's fields besides respCode and respDesc.
     */
    public interface RawEndpoint {
        Map<String, Object> handle(Map<String, String> query, String contentType, byte[] body) throws Refusal;
    }

    /** A refusal: goes back as respCode and respDesc. */
    public static class Refusal extends Exception {
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }

        public Refusal(String message) {
            this(REFUSED, message);
        }
    }

    /** One API request: its decrypted fields and the session's account, if any. */
    public class Call {
        public final Map<String, String> fields;

        Call(Map<String, String> fields) {
            this.fields = fields;
        }

        /** The field, or a refusal naming it when missing or empty. */
        public String require(String name, String what) throws Refusal {
            String value = fields.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal(what + "不能为空");
            }
            return value.trim();
        }

        /** The logged-in account of this request's utk; a time-out refusal when there is none. */
        public JsonObject account() throws Refusal {
            JsonObject account = sessions.account(fields.get("utk"));
            if (account == null) {
                throw new Refusal(TIME_OUT, "登录超时，请重新登录");
            }
            return account;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final KeyPair keys;
    private final Path dataFile;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Map<String, PlainEndpoint> plainEndpoints = new LinkedHashMap<>();
    private final Map<String, RawEndpoint> rawEndpoints = new LinkedHashMap<>();
    final Sessions sessions = new Sessions();
    final Sms sms;
    private volatile JsonObject data;

    public Backend(int port, Path dataFile, PrintStream console) throws Exception {
        this.dataFile = dataFile;
        this.sms = new Sms(console);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        reset();
        new LoginApi(this).register();
        new HomeApi(this).register();
        new LifeApi(this).register();
        new OnboardApi(this, console).register();
        new MineApi(this).register();
        new QuickApi(this).register();
        new NewerApi(this).register();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Loads the data file again and forgets sessions and codes. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        sessions.clear();
        sms.clear();
    }

    public JsonObject data() {
        return data;
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void registerPlain(String path, PlainEndpoint endpoint) {
        plainEndpoints.put(path, endpoint);
    }

    public void registerRaw(String path, RawEndpoint endpoint) {
        rawEndpoints.put(path, endpoint);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The public key the app needs (X.509, Base64). */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** The last SMS code issued to this mobile, or null. */
    public String lastCode(String mobile) {
        return sms.last(mobile);
    }

    /** Where the pictures are served: the uploads, and the data's own under files/ beside it. */
    static final String FILES = "/file";

    /** The settings that point the app here, as system properties. */
    public Properties settings() {
        Properties properties = new Properties();
        properties.setProperty("jst.api", url());
        properties.setProperty("jst.update", url() + LoginApi.UPDATE_PATH);
        properties.setProperty("jst.serverKey", publicKey());
        properties.setProperty("jst.files", url() + FILES);
        return properties;
    }

    public void stop() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(FILES + "/")) {
            sendFile(exchange, path.substring(FILES.length()));
            return;
        }
        try {
            byte[] body = read(exchange.getRequestBody());
            RawEndpoint raw = rawEndpoints.get(path);
            if (raw != null) {
                Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, Object> response = respond(() -> {
                    synchronized (this) {
                        return raw.handle(query, type, body);
                    }
                });
                Object fields = response.remove("data");
                if (fields != null) {
                    response.putAll((Map<String, Object>) fields);
                }
                send(exchange, 200, envelope(GSON.toJson(response)));
                return;
            }
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
            PlainEndpoint plain = plainEndpoints.get(path);
            Endpoint endpoint = endpoints.get(path);
            String answer;
            if (plain != null) {
                answer = GSON.toJson(respond(() -> plain.handle(form)));
            } else if (endpoint != null) {
                Map<String, Object> response = respond(() -> {
                    synchronized (this) {
                        return endpoint.handle(new Call(open(form)));
                    }
                });
                answer = envelope(GSON.toJson(response));
            } else {
                send(exchange, 404, "{\"respCode\":\"404\",\"respDesc\":\"no such endpoint\"}");
                return;
            }
            send(exchange, 200, answer);
        } catch (Exception e) {
            send(exchange, 500, "{\"respCode\":\"500\",\"respDesc\":\"" + e + "\"}");
        }
    }

    private interface Work {
        Object run() throws Refusal;
    }

    private static Map<String, Object> respond(Work work) {
        Map<String, Object> response = new LinkedHashMap<>();
        try {
            Object result = work.run();
            response.put("respCode", OK);
            response.put("respDesc", "成功");
            response.put("data", result);
        } catch (Refusal refusal) {
            response.put("respCode", refusal.code);
            response.put("respDesc", refusal.getMessage());
        }
        return response;
    }

    /** The request's fields: dt decrypted with the private key (isept "true") or its signature checked. */
    public Map<String, String> open(Map<String, String> form) throws Refusal {
        String dt = form.get("dt");
        if (dt == null) {
            throw new Refusal("9001", "请求格式错误");
        }
        String json;
        if ("true".equals(form.get("isept"))) {
            try {
                json = new String(crypt(Cipher.DECRYPT_MODE, keys.getPrivate(), Base64.getMimeDecoder().decode(dt)),
                        StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new Refusal("9002", "请求解密失败");
            }
        } else {
            json = dt;
            if (!sign(dt).equals(form.get("sign"))) {
                throw new Refusal("9003", "请求签名错误");
            }
        }
        Map<String, String> fields = new LinkedHashMap<>();
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        object.entrySet().forEach(e -> fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        return fields;
    }

    /** What RequestBody puts in sign for an unencrypted body. */
    static String sign(String dt) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(URLEncoder.encode(dt + SIGN_SALT, "UTF-8").getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** {msg: the JSON encrypted with the private key, sign: its signature of msg}. */
    public String envelope(String json) throws Exception {
        PrivateKey key = keys.getPrivate();
        String msg = Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, key, json.getBytes(StandardCharsets.UTF_8)));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(msg.getBytes(StandardCharsets.UTF_8));
        Map<String, String> envelope = new LinkedHashMap<>();
        envelope.put("msg", msg);
        envelope.put("sign", Base64.getEncoder().encodeToString(signature.sign()));
        return GSON.toJson(envelope);
    }

    static byte[] crypt(int mode, java.security.Key key, byte[] input) throws Exception {
        int size = ((RSAKey) key).getModulus().bitLength() / 8;
        int block = mode == Cipher.ENCRYPT_MODE ? size - 11 : size;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += block) {
            out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(name, value);
        }
        return form;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** An upload by its path, else a picture of the data's own (banner art). */
    private void sendFile(HttpExchange exchange, String path) throws IOException {
        Path file = dataFile.toAbsolutePath().getParent().resolve("files" + path);
        synchronized (this) {
            if (data.has("uploads")) {
                for (JsonElement element : data.getAsJsonArray("uploads")) {
                    if (path.equals(LoginApi.text(element.getAsJsonObject(), "path"))) {
                        file = Paths.get(LoginApi.text(element.getAsJsonObject(), "file"));
                    }
                }
            }
        }
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs the server: {@code [--port N] [--data file] [--info file]}. The info file receives the
     * settings (jst.api, jst.update, jst.serverKey, jst.files) that point the app here.
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        Path data = Paths.get("stubs/backend-data.json");
        Path info = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[i + 1]);
                    break;
                case "--data":
                    data = Paths.get(args[i + 1]);
                    break;
                case "--info":
                    info = Paths.get(args[i + 1]);
                    break;
                default:
                    throw new IllegalArgumentException(args[i]);
            }
        }
        Backend backend = new Backend(port, data, System.out);
        if (info != null) {
            Path tmp = Paths.get(info + ".tmp");
            try (Writer out = Files.newBufferedWriter(tmp, StandardCharsets.UTF_8)) {
                backend.settings().store(out, "backend replacement");
            }
            Files.move(tmp, info, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        System.out.println("[backend] listening on " + backend.url() + " (data " + data + ")");
        System.out.flush();
        Thread.currentThread().join();
    }
}
