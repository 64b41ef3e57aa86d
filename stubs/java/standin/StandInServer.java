// Stand-in for the two servers the app calls (no copy of either can be had here), on this machine:
// the data server (/app/getKey, /data/getOssUrlByDataId, the data sets and their images) and the
// weather API (/v7/weather/7d, /v7/air/now). It answers from the files it is given, by file name:
// a data set ID.json (where "{server}" stands for this server's address), weather.json (per location
// id its "daily" list and "now" block) and images *.png.
// Start: java standin.StandInServer PORT KEY DATA_DIR (KEY "-" issues no key).
package standin;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StandInServer {
    private final HttpServer server;
    private final String key;
    private final Map<String, Path> files = new HashMap<>();

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), "-".equals(args[1]) ? null : args[1], dataFiles(Paths.get(args[2])));
        System.out.println("stand-in server at " + server.address());
    }

    public static List<Path> dataFiles(Path dir) throws IOException {
        try (Stream<Path> list = Files.list(dir)) {
            return list.collect(Collectors.toList());
        }
    }

    public StandInServer(int port, String key, List<Path> given) throws IOException {
        this.key = key;
        for (Path file : given) files.put(file.getFileName().toString(), file);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        JsonObject answer = new JsonObject();
        Path file = files.get(path.substring(path.lastIndexOf('/') + 1));
        if (path.equals("/app/getKey")) {
            answer.addProperty("code", key == null ? 10001 : 10000);
            if (key == null) answer.addProperty("msg", "没有可用的账号");
            else answer.addProperty("key", key);
        } else if (path.equals("/data/getOssUrlByDataId")) {
            String id = query.get("dataId");
            boolean held = files.containsKey(id + ".json");
            answer.addProperty("code", held ? 10000 : 10002);
            if (held) answer.addProperty("data", address() + "/oss/" + id + ".json");
            else answer.addProperty("msg", "数据集" + id + "不存在");
        } else if (path.startsWith("/v7/")) {
            Path weather = files.get("weather.json");
            JsonObject city = weather == null ? null
                    : JsonParser.parseString(Files.readString(weather)).getAsJsonObject().getAsJsonObject(query.get("location"));
            String part = path.endsWith("/now") ? "now" : "daily";
            if (key == null || !key.equals(query.get("key"))) {
                answer.addProperty("code", "401");
            } else if (city == null) {
                answer.addProperty("code", "404");
            } else {
                // Only the code and the one stored block named by the path are sent back, and
                // every query parameter except key and location is ignored, so lang or unit change
                // nothing here; the real weather API uses both and also returns fields such as the
                // update time beside the block.
                answer.addProperty("code", "200");
                answer.add(part, city.get(part));
            }
        } else if (path.startsWith("/oss/") && file != null) {
            send(exchange, "application/json", Files.readString(file).replace("{server}", address()).getBytes(StandardCharsets.UTF_8));
            return;
        } else if (path.startsWith("/img/") && file != null) {
            send(exchange, "image/png", Files.readAllBytes(file));
            return;
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
