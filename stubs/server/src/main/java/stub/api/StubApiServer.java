// Stand-in for the app's backend API (com.common.foundation.net.ApiService), for local runs and tests only.
// It is not the real server: it keeps everything in memory, and its lists come from stub-data.json.
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Listens on 127.0.0.1 and answers the app's endpoints with {errCode, data, message}. Run it with the
 * port as argument (0 picks a free one), or call {@link #start(int)} from a test.
 */
public final class StubApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}']+");

    private final HttpServer http;
    private final String base;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> mailbox = new HashMap<>();
    private int fileCount;
    final JsonObject data;
    final Catalog catalog;
    final Accounts accounts;
    final Tutor tutor;

    interface Route {
        Object handle(Call call) throws ApiError;
    }

    /** A failed call: errCode and message go into the body, with the given HTTP status. */
    static final class ApiError extends Exception {
        final int code;
        final int status;

        ApiError(int code, String message) {
            this(code, message, 200);
        }

        ApiError(int code, String message, int status) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    public static StubApiServer start(int port) throws IOException {
        return new StubApiServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
    }

    public static void main(String[] args) throws IOException {
        StubApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub-api: listening on " + server.getBaseUrl() + " (port " + server.getPort() + ")");
    }

    private StubApiServer(HttpServer http) throws IOException {
        this.http = http;
        base = "http://127.0.0.1:" + getPort() + "/";
        data = absolute(loadData()).getAsJsonObject();
        catalog = new Catalog(this);
        accounts = new Accounts(this);
        tutor = new Tutor(this);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-api");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The URL to put in the solravan.api.base setting; it ends with "/". */
    public String getBaseUrl() {
        return base;
    }

    /** The last verification code "mailed" to this address (the same one printed to stdout), or null. */
    public synchronized String sentCode(String email) {
        return mailbox.get(email.trim().toLowerCase());
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    synchronized void mail(String email, String code) {
        mailbox.put(email, code);
        System.out.println("stub-api: mail to " + email + ": your verification code is " + code);
        System.out.flush();
    }

    /** Keeps the bytes and returns the stub's own URL for them. */
    synchronized String storeFile(byte[] bytes, String extension) {
        String name = "f" + (++fileCount) + "." + extension;
        files.put(name, bytes);
        return base + "files/" + name;
    }

    /** The bytes behind a URL that storeFile handed out, or null. */
    byte[] fileForUrl(String url) {
        int at = url == null ? -1 : url.indexOf("/files/");
        return at < 0 ? null : files.get(url.substring(at + "/files/".length()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] file = files.get(path.substring("/files/".length()));
                String type = path.endsWith(".wav") ? "audio/wav" : path.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
                send(exchange, file == null ? 404 : 200, type, file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", placeholderPng(path));
                return;
            }
            Route route = routes.get(path.substring(1));
            JsonObject out = new JsonObject();
            int status = 200;
            if (route == null) {
                status = 404;
                out.addProperty("errCode", 404);
                out.addProperty("message", "no such endpoint: " + path);
            } else {
                try {
                    Object result;
                    synchronized (this) {
                        result = route.handle(new Call(exchange, body));
                    }
                    out.addProperty("errCode", 0);
                    out.add("data", GSON.toJsonTree(result));
                    out.addProperty("message", "success");
                } catch (ApiError e) {
                    status = e.status;
                    out.addProperty("errCode", e.code);
                    out.addProperty("message", e.getMessage());
                }
            }
            System.out.println("stub-api: " + exchange.getRequestMethod() + " " + path + " -> " + out.get("errCode"));
            send(exchange, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One solid colour per image name, so pictures that the lists name show as distinct squares. */
    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StubApiServer.class.getResourceAsStream("/stub-data.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/src/main/resources/stub-data.json");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Turns the data file's "/img/..." paths into URLs of this server. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                member.setValue(absolute(member.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("/img/")) {
            return new JsonPrimitive(base + element.getAsString().substring(1));
        }
        return element;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- small helpers shared by the endpoint classes ----

    /** The first of the names that the object holds, as a string; the app's beans may use either name. */
    static String str(JsonObject object, String... names) {
        for (String name : names) {
            JsonElement element = object.get(name);
            if (element != null && !element.isJsonNull()) {
                return element.isJsonPrimitive() ? element.getAsString() : element.toString();
            }
        }
        return null;
    }

    static int num(JsonObject object, int fallback, String... names) {
        String value = str(object, names);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonArray array(JsonObject object, String... names) {
        for (String name : names) {
            JsonElement element = object.get(name);
            if (element != null && element.isJsonArray()) {
                return element.getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        Matcher matcher = WORD.matcher(text == null ? "" : text);
        while (matcher.find()) {
            words.add(matcher.group());
        }
        return words;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: its query, JSON or multipart body, and the caller's token. */
    final class Call {
        private final HttpExchange exchange;
        private final byte[] body;
        private final Map<String, String> query = new HashMap<>();

        Call(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        String query(String name) {
            return query.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() throws ApiError {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(Accounts.BAD_REQUEST, "the body is not a JSON object");
            }
        }

        /** The session token, from the header that HeaderInterceptor adds (or the query, as logout sends it). */
        String token() {
            for (String name : new String[] {"token", "Authorization", "X-Token"}) {
                String value = header(name);
                if (value != null && !value.trim().isEmpty()) {
                    return value.replaceFirst("(?i)^Bearer\\s+", "").trim();
                }
            }
            return query("token");
        }

        /** The caller's account, or null when the token is missing or unknown. */
        Accounts.User user() {
            return accounts.userForToken(token());
        }

        /** The caller's account; an unknown token gets HTTP 401 / errCode 401, which the app takes as "log in again". */
        Accounts.User requireUser() throws ApiError {
            Accounts.User user = user();
            if (user == null) {
                throw new ApiError(401, "token invalid, please log in again", 401);
            }
            return user;
        }

        /** Parts of a multipart/form-data body by name: a String for a field, a byte[] for a file (name in filename()). */
        Map<String, Object> multipart() throws ApiError {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                throw new ApiError(Accounts.BAD_REQUEST, "expected a multipart/form-data body");
            }
            byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Object> parts = new HashMap<>();
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                String name = param(headers, "name");
                String filename = param(headers, "filename");
                if (filename != null) {
                    parts.put(name + ".filename", filename);
                    parts.put(name, content);
                } else {
                    parts.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
            return parts;
        }
    }

    private static String param(String headers, String name) {
        Matcher matcher = Pattern.compile("(?i)[;\\s]" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
