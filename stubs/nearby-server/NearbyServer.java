/*
 * Local stand-in for the nearby screen's remote services, which can't be had here: the remote
 * config, the Google Places nearby search and the Foursquare venue search, on one HTTP server
 * (JDK only). Java source run by the java launcher (source-file mode); the app's build leaves it
 * out (pom.xml). Run:
 *   java stubs/nearby-server/NearbyServer.java <port> <data-dir>
 *   GET /config.json                   the data folder's config.json, read at each request
 *   GET /places/nearbysearch/json      ?location=lat,lng&key=...: mosques within 50 km, nearest first
 *   GET /foursquare/venues/search      ?ll=lat,lng&client_id=...&client_secret=...&radius=m
 * Mosques come from the data folder's mosques.json ([{"name":..,"lat":..,"lng":..}]). The keys
 * accepted are those config.json holds when the server starts; a request with another key is
 * refused (Places status REQUEST_DENIED, Foursquare meta.code 400), as the real services do.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NearbyServer {

    private static Path dir;
    private static String placesKey, foursquareClient, foursquareSecret;

    public static void main(String[] args) throws IOException {
        dir = Path.of(args[1]);
        String config = read("config.json");
        placesKey = field(config, "key_gcp_places_api");
        foursquareClient = field(config, "client_foursquare");
        foursquareSecret = field(config, "key_foursquare");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/config.json", ex -> send(ex, 200, read("config.json")));
        server.createContext("/places/nearbysearch/json", NearbyServer::places);
        server.createContext("/foursquare/venues/search", NearbyServer::foursquare);
        server.start();
        System.out.println("Nearby server on http://127.0.0.1:" + args[0] + "/ serving " + dir);
    }

    private static void places(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        double[] at = latLng(q.get("location"));
        String body;
        if (!placesKey.equals(q.get("key"))) {
            body = "{\"status\":\"REQUEST_DENIED\",\"results\":[]}";
        } else if (at == null) {
            body = "{\"status\":\"INVALID_REQUEST\",\"results\":[]}";
        } else {
            StringBuilder results = new StringBuilder();
            for (Mosque m : near(at, 50000)) {
                results.append(results.length() == 0 ? "" : ",").append("{\"name\":\"").append(m.name)
                        .append("\",\"geometry\":{\"location\":{\"lat\":").append(m.lat).append(",\"lng\":").append(m.lng).append("}}}");
            }
            body = "{\"status\":\"" + (results.length() == 0 ? "ZERO_RESULTS" : "OK") + "\",\"results\":[" + results + "]}";
        }
        send(ex, 200, body);
    }

    private static void foursquare(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        double[] at = latLng(q.get("ll"));
        String error = null;
        if (!foursquareClient.equals(q.get("client_id")) || !foursquareSecret.equals(q.get("client_secret"))) {
            error = "invalid_auth";
        } else if (at == null || !q.getOrDefault("radius", "0").matches("\\d+")) {
            error = "param_error";
        }
        if (error != null) {
            send(ex, 200, "{\"meta\":{\"code\":400,\"errorType\":\"" + error + "\"},\"response\":{}}");
            return;
        }
        StringBuilder venues = new StringBuilder();
        for (Mosque m : near(at, Integer.parseInt(q.get("radius")))) {
            venues.append(venues.length() == 0 ? "" : ",").append("{\"name\":\"").append(m.name)
                    .append("\",\"location\":{\"lat\":").append(m.lat).append(",\"lng\":").append(m.lng).append("}}");
        }
        send(ex, 200, "{\"meta\":{\"code\":200},\"response\":{\"venues\":[" + venues + "]}}");
    }

    /** The mosques within radius metres of at, nearest first. */
    private static List<Mosque> near(double[] at, double radius) throws IOException {
        List<Mosque> found = new ArrayList<>();
        Matcher item = Pattern.compile("\\{[^{}]*}").matcher(read("mosques.json"));
        while (item.find()) {
            Mosque m = new Mosque();
            m.name = field(item.group(), "name");
            m.lat = Double.parseDouble(field(item.group(), "lat"));
            m.lng = Double.parseDouble(field(item.group(), "lng"));
            m.distance = distance(at[0], at[1], m.lat, m.lng);
            if (m.distance <= radius) found.add(m);
        }
        found.sort((a, b) -> Double.compare(a.distance, b.distance));
        return found;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** "lat,lng" as two numbers, or null. */
    private static double[] latLng(String value) {
        if (value == null || !value.matches("-?[\\d.]+,-?[\\d.]+")) return null;
        String[] parts = value.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** A string or number member of a flat JSON object, as written (string escapes kept). */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-\\d.]+)").matcher(json);
        if (!m.find()) return "";
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String read(String file) throws IOException {
        return Files.readString(dir.resolve(file));
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Mosque {
        String name;
        double lat, lng, distance;
    }
}
