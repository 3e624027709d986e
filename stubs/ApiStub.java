// Stand-in for the servers the app calls and that can't be had here: the YouTube Data API
// (GET /youtube/v3/playlistItems), YouTube's thumbnail host (GET /vi/<videoId>/mqdefault.jpg) and
// the SoundCloud API's track search (GET /tracks). It answers from playlists.tsv, tracks.tsv and
// thumb.png beside it, over HTTPS on 127.0.0.1:443. Run by run.sh: java stubs/ApiStub.java KEYSTORE PASSWORD
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiStub {

    static final Path DIR = Path.of("stubs");

    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new FileInputStream(args[0]), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ApiStub::handle);
        server.start();
    }

    static void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        List<String[]> videos = rows("playlists.tsv");
        if (path.equals("/youtube/v3/playlistItems")) {
            if (query.get("key") == null) {
                send(exchange, 400, error(400, "The request is missing a valid API key."));
                return;
            }
            List<String> items = new ArrayList<>();
            for (String[] video : videos) {
                if (video[0].equals(query.get("playlistId"))) {
                    items.add("{\"snippet\":{\"title\":\"" + json(video[2]) + "\",\"thumbnails\":{\"medium\":{\"url\":"
                            + "\"https://i.ytimg.com/vi/" + video[1] + "/mqdefault.jpg\"}},\"resourceId\":"
                            + "{\"kind\":\"youtube#video\",\"videoId\":\"" + video[1] + "\"}}}");
                }
            }
            if (items.isEmpty()) {
                send(exchange, 404, error(404, "The playlist identified with the request's playlistId parameter cannot be found."));
                return;
            }
            // Unlike the YouTube Data API, maxResults is not capped at 50 here, and the required
            // part parameter is ignored.
            int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
            // The YouTube Data API's reply also carries kind, etag, pageInfo and nextPageToken,
            // but this one has only items, so items past maxResults can't be paged to. Each item
            // holds only a title, one medium thumbnail and a resourceId.
            send(exchange, 200, "{\"items\":[" + String.join(",", items.subList(0, Math.min(max, items.size()))) + "]}");
        } else if (path.equals("/tracks")) {
            if (query.get("client_id") == null) {
                send(exchange, 401, error(401, "Unauthorized"));
                return;
            }
            String q = query.getOrDefault("q", "").toLowerCase();
            int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
            List<String> tracks = new ArrayList<>();
            for (String[] track : rows("tracks.tsv")) {
                if (track[0].toLowerCase().contains(q) && tracks.size() < limit) {
                    tracks.add("{\"title\":\"" + json(track[0]) + "\",\"stream_url\":\"" + json(track[1]) + "\"}");
                }
            }
            send(exchange, 200, "[" + String.join(",", tracks) + "]");
        } else if (videos.stream().anyMatch(v -> path.equals("/vi/" + v[1] + "/mqdefault.jpg"))) {
            // This sends PNG bytes under the .jpg name, where YouTube's thumbnail host sends JPEG.
            byte[] image = Files.readAllBytes(DIR.resolve("thumb.png"));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        } else {
            send(exchange, 404, error(404, "Not Found"));
        }
    }

    static List<String[]> rows(String file) throws java.io.IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve(file))) {
            rows.add(line.split("\t"));
        }
        return rows;
    }

    static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":\"" + json(message) + "\"}}";
    }

    static void send(HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
