/*
 * Stand-in for the OSRM-style route service that ProCaisse asks for delivery trip times (not part of the program).
 * Run: java stubs/RouteServer.java <port>
 * Answers GET /route/v1/driving/<lonFrom>,<latFrom>;<lonTo>,<latTo> with the great-circle distance of the two points
 * and the time it takes at an average town speed.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fakes the route reply: the distance is the haversine great-circle distance and the duration that
 * distance at a fixed 25 km/h, unlike OSRM, which routes along roads; only the path is read, and
 * the reply holds one route without legs or waypoints.
 */
public class RouteServer {

    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final double TOWN_SPEED_M_PER_S = 25000.0 / 3600.0;
    private static final String NUMBER = "(-?[0-9.]+)";
    private static final Pattern ROUTE = Pattern.compile("/route/v1/driving/" + NUMBER + "," + NUMBER + ";" + NUMBER + "," + NUMBER);

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/route/v1/driving/", RouteServer::route);
        server.start();
        System.out.println("Route service on port " + args[0]);
    }

    private static void route(HttpExchange exchange) throws IOException {
        Matcher m = ROUTE.matcher(exchange.getRequestURI().getPath());
        String body;
        int status;
        if (m.matches()) {
            double lat1 = Math.toRadians(Double.parseDouble(m.group(2)));
            double lat2 = Math.toRadians(Double.parseDouble(m.group(4)));
            double dLat = lat2 - lat1;
            double dLon = Math.toRadians(Double.parseDouble(m.group(3)) - Double.parseDouble(m.group(1)));
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            double distance = 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
            body = String.format(Locale.ROOT, "{\"code\":\"Ok\",\"routes\":[{\"duration\":%.1f,\"distance\":%.1f}]}", distance / TOWN_SPEED_M_PER_S, distance);
            status = 200;
        } else {
            body = "{\"code\":\"InvalidUrl\",\"message\":\"URL string malformed\"}";
            status = 400;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
