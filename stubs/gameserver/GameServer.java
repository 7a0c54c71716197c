package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the game's backend that the server query asks: an HTTP server on 127.0.0.1 that
 * answers every GET with {"platform": ..., "server": ..., "ip": the caller's address}.
 */
public class GameServer {
    public static HttpServer start(int port, String platform, String server) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            byte[] body = String.format("{\"platform\":\"%s\",\"server\":\"%s\",\"ip\":\"%s\"}",
                    platform, server, ip).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        return http;
    }
}
