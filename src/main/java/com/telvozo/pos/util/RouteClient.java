/*
 * Asks a route service over HTTP for the driving time between two points, and reduces the JSON
 * reply to whole minutes with a regular expression rather than a JSON parser.
 */
package com.telvozo.pos.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Client of an OSRM-style route service.
 */
public class RouteClient {

    /**
     * Captures the first "duration" number after "routes":[{, across line breaks (DOTALL); the
     * lazy .*? stops at the first duration found.
     */
    private static final Pattern ROUTE_DURATION = Pattern.compile("\"routes\"\\s*:\\s*\\[\\s*\\{.*?\"duration\"\\s*:\\s*([0-9.]+)", Pattern.DOTALL);

    private final String url;

    public RouteClient(final String url) {
        this.url = url;
    }

    /**
     * @return the driving time, e.g. "12 min", or "error" when the service can't be reached or finds no route
     */
    public String duration(final double latFrom, final double lonFrom, final double latTo, final double lonTo) {
        try {
            // The service takes longitude before latitude in each point, so each pair is written
            // lon,lat in the path.
            final HttpURLConnection con = (HttpURLConnection) new URL(this.url + "/route/v1/driving/" + lonFrom + "," + latFrom + ";" + lonTo + "," + latTo).openConnection();
            con.setConnectTimeout(3000);
            con.setReadTimeout(3000);
            // A 4xx or 5xx status makes getInputStream throw IOException, which ends in "error".
            try (InputStream in = con.getInputStream()) {
                final Matcher m = ROUTE_DURATION.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (m.find()) {
                    // Seconds to rounded minutes: 725.0 s / 60 = 12.08, shown as "12 min".
                    return Math.round(Double.parseDouble(m.group(1)) / 60) + " min";
                }
            }
        } catch (IOException ex) {
            LogToFile.log("sever", null, ex);
        }
        return "error";
    }
}
