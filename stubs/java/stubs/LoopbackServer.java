// Stand-in: local replacement for the app's ad-config host and docs host, for runs and tests on
// this machine (the app reaches it when the system property eachtransfer.local names the host).
// It answers the config request with a JSON file from stubs/ (stubs/config.json, or the file named
// by the system property eachtransfer.config), encoded the way the app's HttpRequestTask reads a
// response, and serves the two docs pages from stubs/. It keeps no state and records nothing.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;

public class LoopbackServer {
    public static final int PORT = 8090;
    public static final String DIR = "stubs";
    public static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/config", exchange -> {
            String path = System.getProperty("eachtransfer.config", DIR + "/config.json");
            reply(exchange, "text/plain", encode(Files.readAllBytes(new File(path).toPath())));
        });
        server.createContext("/app/privacy/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/app/privacy/".length());
            File page = new File(DIR, name);
            if (name.equals("term.html") || name.equals("privacy_240919.html")) {
                reply(exchange, "text/html; charset=utf-8", Files.readAllBytes(page.toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** The response encoding HttpRequestTask decodes: each byte XOR 0xb6, then Base64. */
    public static byte[] encode(byte[] json) {
        byte[] masked = json.clone();
        for (int i = 0; i < masked.length; i++) {
            masked[i] = (byte) (masked[i] ^ 0xb6);
        }
        return Base64.getEncoder().encode(masked);
    }

    public static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("LoopbackServer on http://127.0.0.1:" + PORT);
    }
}
