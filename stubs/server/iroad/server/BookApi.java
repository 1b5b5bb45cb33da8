// Part of the back-end stand-in: the statistical year-book (statistic/book/...): per-province tables of
// road mileage by technical grade, pavement and administrative grade, tunnels, a mileage ranking, the
// mileage by grade of recent years and the national trend lines. All are summed from the seeded roads
// and tunnels that exist in the asked year (see StatisticApi); the first table row is the whole country.
// The year-book tables on villages, ferries, population and land area have no records to come from and
// are not served.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static iroad.server.StatisticApi.fmt;
import static iroad.server.ZgApi.num;
import static iroad.server.ZgApi.str;

class BookApi {
    /** How many years the trend lines and the mileage summary go back. */
    static final int YEARS = 10;

    static void register(StandInServer s) {
        Store st = s.store;

        // A71: mileage by technical grade
        s.a("statistic/book/getRoadTechGrade.json", p -> table(s, st, p, "roads", (row, roads) -> {
            row.addProperty("count_num", mileage(roads, null, null));
            String[] keys = {"high_tech", "one_tech", "two_tech", "three_tech", "four_tech", "deng_tech"};
            for (int i = 0; i < keys.length; i++) {
                row.addProperty(keys[i], mileage(roads, "techGrade", StatisticApi.TECH[i]));
            }
        }));
        // A72: mileage by pavement type
        s.a("statistic/book/getRoadPType.json", p -> table(s, st, p, "roads", (row, roads) -> {
            row.addProperty("count_num", mileage(roads, null, null));
            String[] keys = {"lq", "sn", "jy", "pz"};
            for (int i = 0; i < keys.length; i++) {
                row.addProperty(keys[i], mileage(roads, "roadPType", StatisticApi.PAVEMENT[i]));
            }
        }));
        // A73: mileage by administrative grade
        s.a("statistic/book/getRoadRegion.json", p -> table(s, st, p, "roads", (row, roads) -> {
            row.addProperty("count_num", Double.parseDouble(mileage(roads, null, null)));
            String[] keys = {"g_road", "s_road", "x_road", "xx_road", "c_road", "z_road"};
            for (int i = 0; i < keys.length; i++) {
                String grade = StatisticApi.ADMIN[i];
                row.addProperty(keys[i], fmt(StatisticApi.sum(roads, r -> grade.equals(StatisticApi.adminGrade(r)), r -> num(r, "mileage"))));
            }
        }));
        // A76: tunnels, all and by the long classes (no ferries are recorded)
        s.a("statistic/book/getRoadTunnelInfo.json", p -> table(s, st, p, "tunnels", (row, tunnels) -> {
            row.addProperty("count_tunnelnum", String.valueOf(tunnels.size()));
            row.addProperty("count_tunnelmile", fmt(StatisticApi.sum(tunnels, t -> true, t -> num(t, "gateLength"))));
            List<JsonObject> extra = StatisticApi.filter(tunnels, t -> "特长隧道".equals(str(t, "typeName")));
            List<JsonObject> longer = StatisticApi.filter(tunnels, t -> "长隧道".equals(str(t, "typeName")));
            row.addProperty("count_tetunnelnum", String.valueOf(extra.size()));
            row.addProperty("count_tetunnelmile", fmt(StatisticApi.sum(extra, t -> true, t -> num(t, "gateLength"))));
            row.addProperty("count_changenum", String.valueOf(longer.size()));
            row.addProperty("count_changemile", fmt(StatisticApi.sum(longer, t -> true, t -> num(t, "gateLength"))));
            row.addProperty("du_num", "0");
            row.addProperty("jd_dunum", "0");
        }));
        // A79: provinces ranked by total mileage, by expressway mileage, by mileage of grade 2 and above
        // and by its share
        s.a("statistic/book/getAllRoadBaseInfoRank_item1.json", p -> {
            Map<String, List<JsonObject>> byProvince = byProvince(StatisticApi.built(st, "roads", p));
            List<String[]> total = ranked(byProvince, roads -> StatisticApi.sum(roads, r -> true, r -> num(r, "mileage")));
            List<String[]> high = ranked(byProvince, roads -> StatisticApi.sum(roads, BookApi::expressway, r -> num(r, "mileage")));
            List<String[]> two = ranked(byProvince, roads -> StatisticApi.sum(roads, BookApi::gradeTwoUp, r -> num(r, "mileage")));
            List<String[]> share = ranked(byProvince, roads -> StatisticApi.sum(roads, BookApi::gradeTwoUp, r -> num(r, "mileage")) * 100
                    / Math.max(1e-9, StatisticApi.sum(roads, r -> true, r -> num(r, "mileage"))));
            JsonArray list = new JsonArray();
            for (int i = 0; i < total.size(); i++) {
                list.add(s.obj("rank_num", String.valueOf(i + 1), "countmile_province", total.get(i)[0], "countmile_mile", total.get(i)[1],
                        "gaomile_pro", high.get(i)[0], "gaomile_mile", high.get(i)[1], "two_pro", two.get(i)[0], "two_mile", two.get(i)[1],
                        "two_percent_pro", share.get(i)[0], "two_percent_num", share.get(i)[1], "year", p.get("year")));
            }
            return s.obj("error", 0, "list", list);
        });
        // A96: the country's mileage by technical grade in each recent year
        s.a("statistic/book/getAllStatisMile.json", p -> {
            JsonArray list = new JsonArray();
            for (int y = year(p) - YEARS + 1; y <= year(p); y++) {
                List<JsonObject> roads = roadsOf(st, y);
                JsonObject row = s.obj("year", String.valueOf(y), "d_year", y + "年", "c_mile", mileage(roads, null, null));
                String[] keys = {"g_mile", "y_mile", "e_mile", "sa_mile", "s_mile", "d_mile"};
                for (int i = 0; i < keys.length; i++) {
                    row.addProperty(keys[i], mileage(roads, "techGrade", StatisticApi.TECH[i]));
                }
                list.add(row);
            }
            return s.obj("error", 0, "list", list);
        });
        // A97-A99: the country's total, expressway and high-grade mileage (km) over the recent years
        s.a("statistic/book/getTrendLineData.json", p -> trend(s, st, p, r -> true));
        s.a("statistic/book/getTrendHighLineData.json", p -> trend(s, st, p, BookApi::expressway));
        s.a("statistic/book/getTrendReformLineData.json", p -> {
            JsonArray list = new JsonArray();
            for (int y = year(p) - YEARS + 1; y <= year(p); y++) {
                List<JsonObject> roads = roadsOf(st, y);
                list.add(s.obj("datayear", String.valueOf(y), "g_mile", mileage(roads, "techGrade", "高速公路"),
                        "y_mile", mileage(roads, "techGrade", "一级公路"), "e_mile", mileage(roads, "techGrade", "二级公路"),
                        "ey_mile", fmt(StatisticApi.sum(roads, BookApi::gradeTwoUp, r -> num(r, "mileage")))));
            }
            return s.obj("error", 0, "list", list);
        });
    }

    interface Row {
        void fill(JsonObject row, List<JsonObject> records);
    }

    /** Row 0 the country, then one row per province (by the records' provinceName). */
    static JsonObject table(StandInServer s, Store st, Map<String, String> p, String kind, Row row) {
        List<JsonObject> records = StatisticApi.built(st, kind, p);
        JsonArray list = new JsonArray();
        JsonObject country = s.obj("province_name", "全国", "year", p.get("year"));
        row.fill(country, records);
        list.add(country);
        for (Map.Entry<String, List<JsonObject>> e : byProvince(records).entrySet()) {
            JsonObject o = s.obj("province_name", e.getKey(), "year", p.get("year"));
            row.fill(o, e.getValue());
            list.add(o);
        }
        return s.obj("error", 0, "list", list);
    }

    static JsonObject trend(StandInServer s, Store st, Map<String, String> p, java.util.function.Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        for (int y = year(p) - YEARS + 1; y <= year(p); y++) {
            list.add(s.obj("datayear", String.valueOf(y), "mile", fmt(StatisticApi.sum(roadsOf(st, y), which, r -> num(r, "mileage")))));
        }
        return s.obj("error", 0, "list", list);
    }

    static Map<String, List<JsonObject>> byProvince(List<JsonObject> records) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject r : records) {
            out.computeIfAbsent(str(r, "provinceName"), k -> new ArrayList<>()).add(r);
        }
        return out;
    }

    /** The provinces by descending value: [province, value]. */
    static List<String[]> ranked(Map<String, List<JsonObject>> byProvince, java.util.function.Function<List<JsonObject>, Double> value) {
        List<Map.Entry<String, Double>> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byProvince.entrySet()) {
            rows.add(new java.util.AbstractMap.SimpleEntry<>(e.getKey(), value.apply(e.getValue())));
        }
        rows.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<String[]> out = new ArrayList<>();
        for (Map.Entry<String, Double> row : rows) {
            out.add(new String[]{row.getKey(), fmt(row.getValue())});
        }
        return out;
    }

    static List<JsonObject> roadsOf(Store st, int year) {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("year", String.valueOf(year));
        return StatisticApi.built(st, "roads", q);
    }

    static String mileage(List<JsonObject> roads, String field, String value) {
        return fmt(StatisticApi.sum(roads, r -> field == null || value.equals(str(r, field)), r -> num(r, "mileage")));
    }

    static boolean expressway(JsonObject road) {
        return "高速公路".equals(str(road, "techGrade"));
    }

    static boolean gradeTwoUp(JsonObject road) {
        String grade = str(road, "techGrade");
        return grade.equals("高速公路") || grade.equals("一级公路") || grade.equals("二级公路");
    }

    static int year(Map<String, String> p) {
        try {
            return Integer.parseInt(p.get("year"));
        } catch (RuntimeException e) {
            return 2016;
        }
    }
}
