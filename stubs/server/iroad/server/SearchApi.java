// Part of the back-end stand-in: the text and voice search (search/searchResults.json under
// R.string.search_url). The keywords are matched against the seeded roads (number, name, short
// name), bridges, tunnels, service areas and toll stations (name) of the asked region.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

import static iroad.server.ZgApi.str;

public class SearchApi {

    static void register(StandInServer s) {
        Store st = s.store;

        // everything whose name holds the keywords; "state" is the first type with results
        s.statistics("search/searchResults.json", p -> {
            String key = p.get("keywords") == null ? "" : p.get("keywords").trim();
            String region = p.get("regionCode");
            JsonArray roads = new JsonArray();
            for (JsonObject r : MapApi.records(st, "roads", region, "regionCode")) {
                if (holds(r, key, "roadNumber") || holds(r, key, "roadName") || holds(r, key, "roadJName")) {
                    roads.add(s.obj("abbrName", str(r, "provinceAbbrName"), "cityName", MapApi.cities(r).get(0),
                            "countMile", String.format(Locale.ROOT, "%.1f", r.get("mileage").getAsDouble()), "hotCount", 0,
                            "provinceName", str(r, "provinceName"), "roadJName", str(r, "roadJName"),
                            "roadName", str(r, "roadName"), "roadNumber", str(r, "roadNumber"),
                            "roadGrade", str(r, "roadGrade"), "regioncode", str(r, "regionCode"),
                            "isGPS", r.getAsJsonArray("points").size() > 0));
                }
            }
            JsonArray bridges = new JsonArray();
            for (JsonObject b : MapApi.records(st, "bridges", region, "regionCode")) {
                if (holds(b, key, "bridgeName")) {
                    bridges.add(s.obj("cityName", str(b, "cityName"), "distance", km(b, p), "roadNumber", str(b, "roadNumber"),
                            "hotCount", 0, "provinceName", str(b, "provinceName"), "bridgeName", str(b, "bridgeName"),
                            "centerPNO", str(b, "centerPNO"), "roadName", roadName(st, b), "bridgeregioncode", str(b, "regionCode"),
                            "mgps", str(b, "mgps"), "bridgespanname", str(b, "spanCName"),
                            "bridgestructurename", str(b, "structureName")));
                }
            }
            JsonArray tunnels = new JsonArray();
            for (JsonObject t : MapApi.records(st, "tunnels", region, "regionCode")) {
                if (holds(t, key, "name")) {
                    tunnels.add(s.obj("centerPNO", str(t, "centerPNO"), "cityName", str(t, "cityName"), "distance", km(t, p),
                            "hotCount", 0, "mgps", str(t, "mgps"), "provinceName", str(t, "provinceName"),
                            "roadName", roadName(st, t), "roadNumber", str(t, "roadNumber"), "tunnelName", str(t, "name"),
                            "tunnelregioncode", str(t, "regionCode"), "tunneltypename", str(t, "typeName")));
                }
            }
            JsonArray services = new JsonArray();
            for (JsonObject a : MapApi.records(st, "serviceAreas", region, "run_regionCode")) {
                if (holds(a, key, "serviceAreaName")) {
                    services.add(s.obj("centerPNO", str(a, "pileno"), "cityName", str(a, "cityName"), "distance", km(a, p),
                            "hotCount", 0, "mgps", str(a, "mgps"), "provinceName", str(a, "provinceName"),
                            "roadName", str(a, "roadName"), "roadNumber", str(a, "roadNumber"),
                            "serviceName", str(a, "serviceAreaName"), "servicelevel", str(a, "level"),
                            "serviceregioncode", str(a, "run_regionCode")));
                }
            }
            JsonArray gates = new JsonArray();
            for (JsonObject g : MapApi.records(st, "tollStations", region, "regionCode")) {
                if (holds(g, key, "gateName")) {
                    gates.add(s.obj("centerPNO", str(g, "centerPNO"), "distance", km(g, p), "hotCount", 0,
                            "mgps", str(g, "mgps"), "provinceName", str(g, "provinceName"), "roadName", str(g, "roadName"),
                            "roadNumber", str(g, "roadNumber"), "gateName", str(g, "gateName"),
                            "gateregioncode", str(g, "regionCode"), "gateTypeName", str(g, "gateTypeName"),
                            "countNum", str(g, "countNum"), "rcountNum", str(g, "rcountNum")));
                }
            }
            String state = "";
            String[] types = {"路线", "桥梁", "隧道", "服务区", "收费站"};
            JsonArray[] lists = {roads, bridges, tunnels, services, gates};
            for (int i = lists.length - 1; i >= 0; i--) {
                if (lists[i].size() > 0) {
                    state = types[i];
                }
            }
            JsonObject answer = s.obj("error", 0, "state", state);
            answer.add("roadList", roads);
            answer.add("bridgeList", bridges);
            answer.add("tunnelList", tunnels);
            answer.add("serviceList", services);
            answer.add("gateList", gates);
            return answer;
        });
    }

    /** Whether the field holds the keywords (letters in any case); empty keywords match nothing. */
    static boolean holds(JsonObject o, String key, String field) {
        return !key.isEmpty() && str(o, field).toUpperCase().contains(key.toUpperCase());
    }

    /** The distance (km) from the asker's lon/lat, as text. */
    static String km(JsonObject o, Map<String, String> p) {
        return MapApi.withDistance(o, p).get("distance").getAsString();
    }

    static String roadName(Store st, JsonObject o) {
        JsonObject road = MapApi.road(st, "000000", str(o, "roadNumber"));
        return road == null ? "" : str(road, "roadName");
    }
}
