// Part of the back-end stand-in: the route and stake (桩号) at a GPS position,
// /MobileService.asmx/QueryZHLXByJwd (jd = longitude, wd = latitude). The routes' courses are the
// zgRouteLines records of seed.json: points of longitude, latitude and stake in km, in stake order.
// The answer is the nearest route within MAX_KM and the stake interpolated along it, as "km.metres"
// (e.g. "12.345" = K12+345); no route that near gives an empty GPS list.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StakeApi {
    static final double MAX_KM = 2;
    private static final double KM_PER_DEGREE = 111.32;

    static void register(StandInServer s) {
        s.b("QueryZHLXByJwd", p -> {
            JsonArray gps = new JsonArray();
            String[] found = nearest(s.store, Double.parseDouble(p.get("jd")), Double.parseDouble(p.get("wd")));
            if (found != null) {
                gps.add(s.obj("LXID", found[0], "QDZH", found[1]));
            }
            return s.obj("state", "1", "GPS", gps);
        });
    }

    /** The nearest route's id and the stake there ("km.metres"), or null when none is within MAX_KM. */
    static String[] nearest(Store st, double lon, double lat) {
        String bestRoute = null;
        double bestKm = MAX_KM;
        double bestStake = 0;
        double scale = Math.cos(Math.toRadians(lat));
        for (JsonElement e : st.list("zgRouteLines")) {
            JsonObject line = e.getAsJsonObject();
            JsonArray points = line.getAsJsonArray("POINTS");
            for (int i = 0; i + 1 < points.size(); i++) {
                JsonArray a = points.get(i).getAsJsonArray();
                JsonArray b = points.get(i + 1).getAsJsonArray();
                // Plane coordinates in km around the position.
                double ax = (a.get(0).getAsDouble() - lon) * scale * KM_PER_DEGREE;
                double ay = (a.get(1).getAsDouble() - lat) * KM_PER_DEGREE;
                double bx = (b.get(0).getAsDouble() - lon) * scale * KM_PER_DEGREE;
                double by = (b.get(1).getAsDouble() - lat) * KM_PER_DEGREE;
                double dx = bx - ax;
                double dy = by - ay;
                double t = Math.max(0, Math.min(1, -(ax * dx + ay * dy) / (dx * dx + dy * dy)));
                double km = Math.hypot(ax + t * dx, ay + t * dy);
                if (km < bestKm) {
                    bestKm = km;
                    bestRoute = line.get("LXID").getAsString();
                    bestStake = a.get(2).getAsDouble() + t * (b.get(2).getAsDouble() - a.get(2).getAsDouble());
                }
            }
        }
        if (bestRoute == null) {
            return null;
        }
        long metres = Math.round(bestStake * 1000);
        return new String[]{bestRoute, String.format("%d.%03d", metres / 1000, metres % 1000)};
    }
}
