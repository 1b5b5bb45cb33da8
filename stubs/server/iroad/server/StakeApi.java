// Part of the back-end stand-in: the route and stake (桩号) at a GPS position,
// /MobileService.asmx/QueryZHLXByJwd (jd = longitude, wd = latitude). A route's course is the ZB
// points of its zgRoutes record in seed.json ([longitude, latitude, stake in km], in stake order),
// measured as PatrolApi.stake measures it for QueryZHByJwd.
// The answer is the nearest route within MAX_KM and the stake interpolated along it, as "km.metres"
// (e.g. "12.345" = K12+345); no route that near gives an empty GPS list.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static iroad.server.ZgApi.records;
import static iroad.server.ZgApi.str;

class StakeApi {
    /** A position farther than this from every route (km) is on none. */
    static final double MAX_KM = 2;

    static void register(StandInServer s) {
        s.b("QueryZHLXByJwd", p -> {
            double lon = Double.parseDouble(p.get("jd"));
            double lat = Double.parseDouble(p.get("wd"));
            JsonArray gps = new JsonArray();
            double[] best = null;
            String bestRoute = null;
            for (JsonObject r : records(s.store, "zgRoutes")) {
                double[] at = PatrolApi.stake(r, lon, lat);
                if (at != null && at[1] <= MAX_KM && (best == null || at[1] < best[1])) {
                    best = at;
                    bestRoute = str(r, "LXID");
                }
            }
            if (best != null) {
                long metres = Math.round(best[0] * 1000);
                gps.add(s.obj("LXID", bestRoute, "QDZH", String.format("%d.%03d", metres / 1000, metres % 1000)));
            }
            return s.obj("state", "1", "GPS", gps);
        });
    }
}
