// Stand-in for the WAQI and OpenWeatherMap services: one loopback HTTP server answering from stations.json.
package loopback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AirServicesServer {
    private final JsonArray stations;
    private final HttpServer server;

    /** Starts the server on a free loopback port. */
    public AirServicesServer() throws IOException {
        stations = JsonParser.parseReader(new InputStreamReader(
                AirServicesServer.class.getResourceAsStream("stations.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        JsonObject answer;
        int status = 200;
        // Any non-empty token passes here, whereas WAQI answers a token it does not know with this
        // same "Invalid key" error; paths under /data/ skip the key check entirely, whereas
        // OpenWeatherMap refuses a request without a valid appid with HTTP 401.
        if (!path.startsWith("/data/") && query.getOrDefault("token", "").isEmpty()) {
            answer = error("Invalid key");
        } else if (path.startsWith("/search")) {
            answer = search(query.getOrDefault("keyword", ""));
        } else if (path.startsWith("/feed/@")) {
            answer = feed(byId(path.substring(7).replace("/", "")));
        } else if (path.startsWith("/feed/geo:")) {
            String[] latLng = path.substring(10).replace("/", "").split(";");
            answer = feed(nearest(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
        } else if (path.startsWith("/data/2.5/weather")) {
            answer = weather(nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon"))));
        } else {
            answer = error("Unknown request");
            status = 404;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject search(String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement element : stations) {
            JsonObject station = element.getAsJsonObject();
            String name = station.get("name").getAsString();
            if (!keyword.isEmpty() && name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                JsonObject item = new JsonObject();
                item.add("uid", station.get("idx"));
                item.addProperty("aqi", station.get("aqi").getAsString());
                JsonObject time = new JsonObject();
                time.add("tz", station.get("tz"));
                time.add("stime", station.get("time"));
                item.add("time", time);
                JsonObject place = new JsonObject();
                place.add("name", station.get("name"));
                place.add("geo", station.get("geo"));
                place.add("url", station.get("url"));
                item.add("station", place);
                found.add(item);
            }
        }
        return ok(found);
    }

    /**
     * A real WAQI feed carries more fields than this subset, such as the forecast.
     */
    private JsonObject feed(JsonObject station) {
        if (station == null) {
            return error("Unknown station");
        }
        JsonObject data = new JsonObject();
        data.add("aqi", station.get("aqi"));
        data.add("idx", station.get("idx"));
        data.add("attributions", station.get("attributions"));
        JsonObject city = new JsonObject();
        city.add("geo", station.get("geo"));
        city.add("name", station.get("name"));
        city.add("url", station.get("url"));
        data.add("city", city);
        JsonObject iaqi = new JsonObject();
        String dominant = "";
        double highest = -1;
        for (Map.Entry<String, JsonElement> entry : station.getAsJsonObject("iaqi").entrySet()) {
            JsonObject value = new JsonObject();
            value.add("v", entry.getValue());
            iaqi.add(entry.getKey(), value);
            if (entry.getValue().getAsDouble() > highest) {
                highest = entry.getValue().getAsDouble();
                dominant = entry.getKey();
            }
        }
        data.addProperty("dominentpol", dominant);
        data.add("iaqi", iaqi);
        JsonObject time = new JsonObject();
        time.add("s", station.get("time"));
        time.add("tz", station.get("tz"));
        data.add("time", time);
        return ok(data);
    }

    /**
     * Builds only part of an OpenWeatherMap current-weather answer, without fields such as coord,
     * dt or cod, and fills it from the nearest listed station rather than from the requested
     * point.
     */
    private JsonObject weather(JsonObject station) {
        JsonObject weather = station.getAsJsonObject("weather");
        JsonObject answer = new JsonObject();
        JsonArray conditions = new JsonArray();
        JsonObject condition = new JsonObject();
        condition.add("main", weather.get("main"));
        conditions.add(condition);
        answer.add("weather", conditions);
        JsonObject main = new JsonObject();
        for (String key : new String[] {"temp", "temp_min", "temp_max", "humidity", "pressure"}) {
            main.add(key, weather.get(key));
        }
        answer.add("main", main);
        JsonObject wind = new JsonObject();
        wind.add("speed", weather.get("wind"));
        if (weather.has("wind")) answer.add("wind", wind);
        JsonObject sys = new JsonObject();
        sys.add("sunrise", weather.get("sunrise"));
        sys.add("sunset", weather.get("sunset"));
        answer.add("sys", sys);
        answer.add("name", station.get("name"));
        return answer;
    }

    private JsonObject byId(String id) {
        for (JsonElement element : stations) {
            if (element.getAsJsonObject().get("idx").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject nearest(double lat, double lng) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : stations) {
            JsonArray geo = element.getAsJsonObject().getAsJsonArray("geo");
            double dLat = geo.get(0).getAsDouble() - lat;
            double dLng = (geo.get(1).getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                nearest = element.getAsJsonObject();
            }
        }
        return nearest;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("data", message);
        return answer;
    }
}
