// Stand-in for the connectivity probe hosts the app names (generate_204, captive.apple.com, cp.cloudflare.com,
// detectportal.firefox.com...) and for a captive portal in front of them. A small HTTP server on 127.0.0.1; the
// setting wifi.probe.host points the probes at it. Online, each probe path answers as its host does; behind the
// portal every probe is redirected to the portal's login page until the login form is sent, then it is online;
// down, it cuts every request off unanswered.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProbeServer {
    private static final String LOGIN = "/portal/login";

    private final HttpServer http;
    private volatile boolean portal;
    private volatile boolean down;
    private final AtomicInteger probes = new AtomicInteger();
    private final AtomicInteger logins = new AtomicInteger();

    private ProbeServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "probe-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    public static ProbeServer start() throws IOException {
        ProbeServer server = new ProbeServer();
        server.http.start();
        return server;
    }

    /** The base address, e.g. http://127.0.0.1:PORT (the value for wifi.probe.host). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Online (false) or behind a portal that wants a login (true). */
    public void setPortal(boolean portal) {
        this.portal = portal;
    }

    public boolean isPortal() {
        return portal;
    }

    /** Down (true): every request is cut off unanswered, as on a network that reaches nothing. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** How many probe requests came in. */
    public int probeCount() {
        return probes.get();
    }

    /** How many logins the portal took. */
    public int loginCount() {
        return logins.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (down) {
                probes.incrementAndGet();
                return;
            }
            if (path.equals(LOGIN)) {
                if ("POST".equals(exchange.getRequestMethod())) {
                    logins.incrementAndGet();
                    portal = false;
                    send(exchange, 200, "<html><body>Welcome</body></html>");
                } else {
                    send(exchange, 200, "<html><head><title>Login</title></head><body><form method=\"post\" action=\""
                            + LOGIN + "\"><input name=\"phone\"/><input type=\"submit\"/></form></body></html>");
                }
                return;
            }
            probes.incrementAndGet();
            if (portal) {
                exchange.getResponseHeaders().set("Location", url() + LOGIN);
                exchange.sendResponseHeaders(302, -1);
            } else if (path.endsWith("generate_204") || path.isEmpty() || path.equals("/")) {
                exchange.sendResponseHeaders(204, -1);
            } else if (path.endsWith("success.txt")) {
                send(exchange, 200, "success\n");
            } else if (path.endsWith("success.html")) {
                send(exchange, 200, "<HTML><HEAD><TITLE>Success</TITLE></HEAD><BODY>Success</BODY></HTML>");
            } else {
                send(exchange, 404, "");
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
