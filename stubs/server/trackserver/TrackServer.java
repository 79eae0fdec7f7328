package trackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Small working replacement for the track server the app streams from, which can't be had here.
 * It answers GET {server_api}{URL-encoded track URL} on localhost: from the inner URL's query it
 * takes tags (a genre name), q (words that must all be found in title or artist), offset and
 * limit (where a parameter repeats, the last one counts), filters tracks.tsv and answers the page
 * as a JSON array in the fields TrackJsonParser reads. GET /artwork/{id}.jpg answers, for a track
 * of tracks.tsv that has artwork, a small JPEG square in a colour made from its id, and 404 for
 * any other. Stream and permalink URLs point at this server too; nothing is served there.
 */
public final class TrackServer {
    private static final int DEFAULT_LIMIT = 50;

    private final HttpServer server;
    private final List<String[]> tracks;
    private final String base;

    private TrackServer(HttpServer server, List<String[]> tracks, String base) {
        this.server = server;
        this.tracks = tracks;
        this.base = base;
    }

    /**
     * Starts the server on the port and path of serverApi (the app's R.string.server_api).
     */
    public static TrackServer start(String serverApi) throws IOException {
        URI api = URI.create(serverApi);
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", api.getPort()), 0);
        TrackServer trackServer = new TrackServer(http, readTracks(), "http://localhost:" + api.getPort());
        http.createContext(api.getPath(), trackServer::answer);
        http.createContext("/artwork/", trackServer::artwork);
        http.start();
        return trackServer;
    }

    public void stop() {
        server.stop(0);
    }

    private static List<String[]> readTracks() throws IOException {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                TrackServer.class.getResourceAsStream("tracks.tsv"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        }
        return rows;
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> outer = query(exchange.getRequestURI().getRawQuery());
        String inner = outer.getOrDefault("url", "");
        int mark = inner.indexOf('?');
        Map<String, String> params = query(mark < 0 ? "" : inner.substring(mark + 1));

        List<String[]> matches = new ArrayList<>();
        for (String[] track : tracks) {
            if (matches(track, params.get("tags"), params.get("q"))) {
                matches.add(track);
            }
        }
        int offset = number(params.get("offset"), 0);
        int limit = number(params.get("limit"), DEFAULT_LIMIT);
        StringBuilder json = new StringBuilder("[");
        for (int i = offset; i < Math.min(matches.size(), offset + limit); i++) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(toJson(matches.get(i)));
        }
        send(exchange, "application/json; charset=utf-8", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void artwork(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/artwork/".length());
        for (String[] track : tracks) {
            if ("yes".equals(track[5]) && name.equals(track[0] + ".jpg")) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Graphics2D square = image.createGraphics();
                square.setColor(Color.getHSBColor(Integer.parseInt(track[0]) * 0.618f % 1, 0.6f, 0.8f));
                square.fillRect(0, 0, 64, 64);
                square.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "jpg", out);
                send(exchange, "image/jpeg", out.toByteArray());
                return;
            }
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    private static boolean matches(String[] track, String tag, String words) {
        if (tag != null && !track[3].equalsIgnoreCase(tag)) {
            return false;
        }
        if (words != null) {
            String text = (track[1] + " " + track[2]).toLowerCase(Locale.ROOT);
            for (String word : words.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        return true;
    }

    private String toJson(String[] track) {
        String id = track[0];
        boolean downloadable = Boolean.parseBoolean(track[4]);
        StringBuilder json = new StringBuilder("{\"id\":").append(id)
                .append(",\"title\":").append(quote(track[1]))
                .append(",\"user\":{\"username\":").append(quote(track[2])).append('}')
                .append(",\"stream_url\":").append(quote(base + "/stream/" + id))
                .append(",\"artwork_url\":").append("yes".equals(track[5]) ? quote(base + "/artwork/" + id + ".jpg") : "null")
                .append(",\"downloadable\":").append(downloadable)
                .append(",\"permalink_url\":").append(quote(base + "/tracks/" + id));
        if (downloadable) {
            json.append(",\"download_url\":").append(quote(base + "/download/" + id));
        }
        return json.append('}').toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Splits a raw query into decoded pairs; where a name repeats, the last value counts. */
    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static int number(String text, int fallback) {
        return text == null ? fallback : Integer.parseInt(text.trim());
    }
}
