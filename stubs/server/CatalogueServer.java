package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stands in for the ring catalogue server, which can't be had. On 127.0.0.1 it serves the
 * categories and rings of catalogue.json beside it, the MP3 files beside it, and the
 * create-favourite call:
 * GET /category, GET /rings?categoryId=ID, GET /audio/NAME, POST /star?identification=ID.
 * Alone: java -cp GSON_JAR stubs/server/CatalogueServer.java [folder] (port 8085).
 */
public class CatalogueServer {

    public static HttpServer start(Path dir, int port) throws IOException {
        JsonObject catalogue = JsonParser.parseString(
                new String(Files.readAllBytes(dir.resolve("catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray rings = catalogue.getAsJsonArray("rings");
        for (JsonElement ring : rings) {
            JsonObject fields = ring.getAsJsonObject();
            fields.addProperty("downloadUrl", "http://127.0.0.1:" + port + "/" + fields.get("downloadUrl").getAsString());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/category", exchange -> {
            JsonObject answer = new JsonObject();
            answer.add("modelList", catalogue.get("modelList"));
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/rings", exchange -> {
            JsonArray answer = new JsonArray();
            for (JsonElement ring : rings) {
                if (ring.getAsJsonObject().get("categoryId").getAsString().equals(query(exchange, "categoryId"))) {
                    answer.add(ring);
                }
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/audio/", exchange -> {
            Path file = dir.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.createContext("/star", exchange -> {
            for (JsonElement ring : rings) {
                if (ring.getAsJsonObject().get("identification").getAsString().equals(query(exchange, "identification"))) {
                    JsonObject answer = ring.getAsJsonObject().deepCopy();
                    answer.addProperty("isCollect", 1);
                    send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 404, new byte[0]);
        });
        server.start();
        return server;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Paths.get(args.length > 0 ? args[0] : "stubs/server"), 8085);
        System.out.println("Catalogue stand-in on http://127.0.0.1:8085/");
    }
}
