// Part of the back-end stand-in: the route and stake (桩号) at a GPS position,
// /MobileService.asmx/QueryZHLXByJwd (jd = longitude, wd = latitude). A route's course is the ZB
// points of its zgRoutes record in seed.json ([longitude, latitude, stake in km], in stake order).
// The answer is the nearest route within MAX_KM and the stake interpolated along it, as "km.metres"
// (e.g. "12.345" = K12+345); no route that near gives an empty GPS list.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import static iroad.server.ZgApi.records;
import static iroad.server.ZgApi.str;

class StakeApi {
    /** A position farther than this from every route (km) is on none. */
    static final double MAX_KM = 2;

    static void register(StandInServer s) {
        s.maintenance("QueryZHLXByJwd", p -> {
            double lon = Double.parseDouble(p.get("jd"));
            double lat = Double.parseDouble(p.get("wd"));
            JsonArray gps = new JsonArray();
            String[] at = nearest(s.store, lon, lat, r -> true);
            if (at != null) {
                gps.add(s.obj("LXID", at[0], "QDZH", at[1]));
            }
            return s.obj("state", "1", "GPS", gps);
        });
    }

    /**
     * The nearest of the routes that count (within MAX_KM) to the position: its LXID and the stake
     * as "km.metres", or null when none is that near.
     */
    static String[] nearest(Store st, double lon, double lat, Predicate<JsonObject> counts) {
        double[] best = null;
        String bestRoute = null;
        for (JsonObject r : records(st, "zgRoutes")) {
            double[] at = counts.test(r) ? stake(r, lon, lat) : null;
            if (at != null && at[1] <= MAX_KM && (best == null || at[1] < best[1])) {
                best = at;
                bestRoute = str(r, "LXID");
            }
        }
        if (best == null) {
            return null;
        }
        long metres = Math.round(best[0] * 1000);
        return new String[]{bestRoute, String.format("%d.%03d", metres / 1000, metres % 1000)};
    }

    /** The stake (km) and the distance (km) of the nearest point of a route to the position, or null. */
    static double[] stake(JsonObject route, double lon, double lat) {
        if (!route.has("ZB")) {
            return null;
        }
        JsonArray pts = route.getAsJsonArray("ZB");
        double[] best = null;
        double kx = 111.32 * Math.cos(Math.toRadians(lat));
        double ky = 110.57;
        for (int i = 0; i + 1 < pts.size(); i++) {
            JsonArray a = pts.get(i).getAsJsonArray();
            JsonArray b = pts.get(i + 1).getAsJsonArray();
            double ax = (a.get(0).getAsDouble() - lon) * kx;
            double ay = (a.get(1).getAsDouble() - lat) * ky;
            double dx = (b.get(0).getAsDouble() - lon) * kx - ax;
            double dy = (b.get(1).getAsDouble() - lat) * ky - ay;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
            double dist = Math.hypot(ax + t * dx, ay + t * dy);
            if (best == null || dist < best[1]) {
                double za = a.get(2).getAsDouble();
                best = new double[]{za + t * (b.get(2).getAsDouble() - za), dist};
            }
        }
        return best;
    }
}
