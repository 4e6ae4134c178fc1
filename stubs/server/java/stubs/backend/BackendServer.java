// Stand-in for the app's business API server (its address is not in the tree). A small HTTP server on
// 127.0.0.1 that answers the paths the app's code calls, working on the data files under stubs/server/data.
// It also serves the speed test's download (speedtest/, at the setting tools.speedtest.base).
// Every reply is JSON {"code", "message", "data"}: code 0 is success, -1 failure, -2 too many actions.
// The stand-ins of the native request library (stubs/shadows/java/stubs/nativelib) and the HTTP client talk
// to it at the address of the setting backend.url.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {
    public static final int OK = 0;
    public static final int FAILED = -1;
    public static final int ACTION_THRESHOLD = -2;

    /** A route's answer: a code, a message and the data (null for none). */
    public static final class Reply {
        final int code;
        final String message;
        final JsonElement data;

        Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /** One request as a route sees it: the JSON body and the address the server was reached at. */
    public static final class Call {
        public final JsonObject body;
        public final String base;

        Call(JsonObject body, String base) {
            this.body = body;
            this.base = base;
        }
    }

    public static Reply ok(JsonElement data) {
        return new Reply(OK, "ok", data);
    }

    public static Reply fail(String message) {
        return new Reply(FAILED, message, null);
    }

    public static Reply tooMany(String message) {
        return new Reply(ACTION_THRESHOLD, message, null);
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Path dataDir;
    private final Map<String, Function<Call, Reply>> routes = new LinkedHashMap<>();
    private final AppRoutes app;
    private final MovieRoutes movies;
    private final WifiRoutes wifi;

    private BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        app = new AppRoutes(this);
        movies = new MovieRoutes(this);
        wifi = new WifiRoutes(this);
        app.register(routes);
        movies.register(routes);
        wifi.register(routes);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) serving the data files in dataDir. */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        BackendServer server = new BackendServer(port, dataDir);
        server.http.start();
        return server;
    }

    /** Starts a server on a free port with the data files of the system property backend.data, else stubs/server/data. */
    public static BackendServer start() throws IOException {
        return start(0, defaultDataDir());
    }

    public static Path defaultDataDir() {
        return Paths.get(System.getProperty("backend.data", "stubs/server/data"));
    }

    /** The base address, e.g. http://127.0.0.1:PORT (the value for backend.url). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** What the server has been told, for checks: stored reports, the push registration, history, passwords. */
    public synchronized List<JsonObject> movieReports() {
        return new ArrayList<>(movies.reports());
    }

    public synchronized List<JsonObject> wifiTipOffs() {
        return new ArrayList<>(wifi.tipOffs());
    }

    public synchronized List<JsonObject> wifiReports() {
        return new ArrayList<>(wifi.reports());
    }

    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(app.feedbacks());
    }

    /** The events the data collector path got. */
    public synchronized List<JsonObject> telemetry() {
        return new ArrayList<>(app.events());
    }

    public synchronized JsonArray pushInfo() {
        return app.pushInfo().deepCopy();
    }

    public synchronized List<Integer> watchHistory() {
        return new ArrayList<>(movies.history());
    }

    public synchronized List<Integer> favorites() {
        return new ArrayList<>(movies.favorites());
    }

    /** The shared passwords of a network: {"record", "password", "successes", "failures"}. */
    public synchronized List<JsonObject> passwords(String ssid) {
        List<JsonObject> out = new ArrayList<>();
        for (WifiRoutes.Password p : wifi.passwords()) {
            if (p.ssid.equals(ssid)) {
                out.add(Json.object("record", p.id, "password", p.password, "successes", p.successes, "failures", p.failures));
            }
        }
        return out;
    }

    Path dataDir() {
        return dataDir;
    }

    /** A data file read as JSON. */
    JsonElement readData(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend data file missing: " + dataDir.resolve(name), e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = trim(exchange.getRequestURI().getPath());
            String base = "http://" + firstNonNull(exchange.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + port());
            if (path.startsWith("download/") || path.startsWith("media/")) {
                serveFile(exchange, path);
                return;
            }
            if (path.startsWith("speedtest/")) {
                serveSpeedTest(exchange);
                return;
            }
            Function<Call, Reply> route = routes.get(path);
            if (route == null) {
                send(exchange, 404, json(fail("no such path: /" + path)));
                return;
            }
            JsonObject body = parseBody(exchange.getRequestBody());
            if (body == null) {
                send(exchange, 200, json(fail("the body is not a JSON object")));
                return;
            }
            Reply reply;
            synchronized (this) {
                reply = route.apply(new Call(body, base));
            }
            send(exchange, 200, json(reply));
        } catch (RuntimeException e) {
            send(exchange, 500, json(fail(e.toString())));
        } finally {
            exchange.close();
        }
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String json(Reply reply) {
        JsonObject out = new JsonObject();
        out.addProperty("code", reply.code);
        out.addProperty("message", reply.message);
        out.add("data", reply.data == null ? JsonNull.INSTANCE : reply.data);
        return out.toString();
    }

    /** GET of a file under data/ (APKs under download/, pictures and videos under media/), with byte ranges. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        Path file = dataDir.resolve(path).normalize();
        if (!file.startsWith(dataDir.normalize()) || !Files.isRegularFile(file)) {
            send(exchange, 404, json(fail("no such file: /" + path)));
            return;
        }
        long length = Files.size(file);
        long from = 0;
        long to = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", 2);
            try {
                if (!parts[0].isEmpty()) {
                    from = Long.parseLong(parts[0].trim());
                    if (parts.length > 1 && !parts[1].trim().isEmpty()) {
                        to = Math.min(to, Long.parseLong(parts[1].trim()));
                    }
                } else if (parts.length > 1) {
                    from = Math.max(0, length - Long.parseLong(parts[1].trim()));
                }
            } catch (NumberFormatException e) {
                from = length;
            }
            if (from >= length || from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", contentType(path));
        long count = to - from + 1;
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : count);
        if (head) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file.toFile(), "r"); OutputStream out = exchange.getResponseBody()) {
            raf.seek(from);
            byte[] buffer = new byte[8192];
            while (count > 0) {
                int n = raf.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                count -= n;
            }
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /**
     * The speed test's download (any name under speedtest/): SPEEDTEST_BYTES bytes, sent as fast as they are read;
     * large enough that a test ends by its clock, as with a real server, and not by the end of the file.
     */
    private static void serveSpeedTest(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, SPEEDTEST_BYTES);
        byte[] chunk = new byte[64 * 1024];
        new java.util.Random().nextBytes(chunk);
        try (OutputStream out = exchange.getResponseBody()) {
            for (long sent = 0; sent < SPEEDTEST_BYTES; sent += chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, SPEEDTEST_BYTES - sent));
            }
        } catch (IOException e) {
            // the test stopped reading
        }
    }

    private static final long SPEEDTEST_BYTES = 4L * 1024 * 1024 * 1024;

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String trim(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static String firstNonNull(String a, String b) {
        return a != null ? a : b;
    }

    /** Runs the server alone: BackendServer [port] [data dir]; prints the base address. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataDir();
        BackendServer server = start(port, data);
        System.out.println("backend stand-in at " + server.url() + " (data " + data.toAbsolutePath() + ")");
    }
}
