// Part of the back-end stand-in: the statistical year-book (statistic/book/...): per-province tables of
// road mileage by technical grade, pavement and administrative grade, class IV and V bridges, tunnels,
// the rankings of the provinces (all, or the east, central or west ones) by mileage, grade and pavement,
// the mileage by grade of recent years and the national trend lines. All are summed from the seeded
// roads, bridges and tunnels that exist in the asked year (see StatisticApi); the first table row is the
// whole country. The year-book tables on villages and on bridges by use, and the combined ranking (whose
// columns the app does not name), have no records to come from and are not served; no ferries are
// recorded, and in the pavement rankings the land-area and population columns hold no province and 0.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static iroad.server.StatisticApi.fmt;
import static iroad.server.ZgApi.num;
import static iroad.server.ZgApi.str;

class BookApi {
    /** How many years the trend lines and the mileage summary go back. */
    static final int YEARS = 10;
    /** The provinces of the east, central and west regions, by the first two digits of their region codes. */
    static final String EAST = "11 12 13 21 31 32 33 35 37 44 46", CENTRAL = "14 22 23 34 36 41 42 43",
            WEST = "15 45 50 51 52 53 54 61 62 63 64 65";
    /** What the rankings rank a province's roads by: mileages (km) and shares (%). */
    static final Measure TOTAL = roads -> mileage(roads, r -> true), HIGH = roads -> mileage(roads, BookApi::expressway),
            TWO = roads -> mileage(roads, BookApi::gradeTwoUp), TWO_SHARE = roads -> share(roads, r -> true, BookApi::gradeTwoUp),
            TRUNK_TWO_SHARE = roads -> share(roads, BookApi::trunk, BookApi::gradeTwoUp),
            GRADED = roads -> mileage(roads, BookApi::graded), GRADED_SHARE = roads -> share(roads, r -> true, BookApi::graded),
            PAVED = roads -> mileage(roads, BookApi::paved), PAVED_SHARE = roads -> share(roads, r -> true, BookApi::paved),
            TRUNK_PAVED_SHARE = roads -> share(roads, BookApi::trunk, BookApi::paved);

    static void register(StandInServer s) {
        Store st = s.store;

        // mileage by technical grade
        s.statistics("statistic/book/getRoadTechGrade.json", p -> table(s, st, p, "roads", (row, roads) -> {
            row.addProperty("count_num", mileage(roads, null, null));
            String[] keys = {"high_tech", "one_tech", "two_tech", "three_tech", "four_tech", "deng_tech"};
            for (int i = 0; i < keys.length; i++) {
                row.addProperty(keys[i], mileage(roads, "techGrade", StatisticApi.TECH[i]));
            }
        }));
        // mileage by pavement type
        s.statistics("statistic/book/getRoadPType.json", p -> table(s, st, p, "roads", (row, roads) -> {
            row.addProperty("count_num", mileage(roads, null, null));
            String[] keys = {"lq", "sn", "jy", "pz"};
            for (int i = 0; i < keys.length; i++) {
                row.addProperty(keys[i], mileage(roads, "roadPType", StatisticApi.PAVEMENT[i]));
            }
        }));
        // mileage by administrative grade
        s.statistics("statistic/book/getRoadRegion.json", p -> table(s, st, p, "roads", (row, roads) -> {
            row.addProperty("count_num", Double.parseDouble(mileage(roads, null, null)));
            String[] keys = {"g_road", "s_road", "x_road", "xx_road", "c_road", "z_road"};
            for (int i = 0; i < keys.length; i++) {
                String grade = StatisticApi.ADMIN[i];
                row.addProperty(keys[i], fmt(mileage(roads, r -> grade.equals(StatisticApi.adminGrade(r)))));
            }
        }));
        // tunnels, all and by the long classes (no ferries are recorded)
        s.statistics("statistic/book/getRoadTunnelInfo.json", p -> table(s, st, p, "tunnels", (row, tunnels) -> {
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
        // the class IV and V bridges: their count, the row's number (order), class IV, class V, and
        // by span class
        s.statistics("statistic/book/getRoadBridgeType.json", p -> {
            JsonObject o = table(s, st, p, "bridges", (row, bridges) -> {
                List<JsonObject> poor = StatisticApi.filter(bridges, b -> str(b, "techGrade").matches("[四五]类"));
                row.addProperty("count_num", String.valueOf(poor.size()));
                String[] keys = {"count_num1", "wl_last", "wq_next", "bl_next", "jl_next", "ll_next"};
                String[] values = {"四类", "五类", "特大桥", "大桥", "中桥", "小桥"};
                for (int i = 0; i < keys.length; i++) {
                    String value = values[i], field = i < 2 ? "techGrade" : "spanCName";
                    row.addProperty(keys[i], String.valueOf(StatisticApi.filter(poor, b -> value.equals(str(b, field))).size()));
                }
            });
            int n = 0;
            for (com.google.gson.JsonElement row : o.getAsJsonArray("list")) {
                row.getAsJsonObject().addProperty("order", String.valueOf(n++));
            }
            return o;
        });
        // provinces ranked by total mileage, by expressway mileage, by mileage of grade 2 and above
        // and by its share; by the share of grade 2 and above of the trunk (national and provincial) roads,
        // by graded mileage and its share, by paved (asphalt or cement) mileage; by the paved shares
        s.statistics("statistic/book/getAllRoadBaseInfoRank_item1.json", p -> rankings(s, st, p, null, "rank_num", new String[]{"countmile_province",
                "countmile_mile", "gaomile_pro", "gaomile_mile", "two_pro", "two_mile", "two_percent_pro", "two_percent_num"}, TOTAL, HIGH, TWO, TWO_SHARE));
        s.statistics("statistic/book/getAllRoadBaseInfoRank_item2.json", p -> rankings(s, st, p, null, "rank", new String[]{"gs_pro", "gs_per",
                "dj_pro", "dj_mile", "dj_per_pro", "dj_per_num", "sn_pro", "sn_mile"}, TRUNK_TWO_SHARE, GRADED, GRADED_SHARE, PAVED));
        s.statistics("statistic/book/getAllRoadBaseInfoRank_item3.json", p -> rankings(s, st, p, null, "rank", new String[]{"snp_pro", "snp_per",
                "gsg_pro", "gsg_per", "gtarea_pro", "gtarea_num", "ren_pro", "ren_num"}, PAVED_SHARE, TRUNK_PAVED_SHARE, null, null));
        // the same rankings of the east, central and west provinces
        s.statistics("statistic/book/getAllRankDong_item1.json", p -> rankings(s, st, p, EAST, "rank", new String[]{"z_pro", "z_mile",
                "g_pro", "g_mile", "t_pro", "t_mile", "tc_pro", "tc_mile"}, TOTAL, HIGH, TWO, TWO_SHARE));
        s.statistics("statistic/book/getAllRankDong_item2.json", p -> rankings(s, st, p, EAST, "rank", new String[]{"gs_pro", "gs_percent",
                "dj_pro", "dj_mile", "djp_pro", "djp_percent", "sn_pro", "sn_mile"}, TRUNK_TWO_SHARE, GRADED, GRADED_SHARE, PAVED));
        s.statistics("statistic/book/getAllRankDong_item3.json", p -> rankings(s, st, p, EAST, "rank", new String[]{"snp_pro", "snp_percent",
                "gs_pro", "gs_percent", "guotu_pro", "guotu_num", "ren_pro", "ren_num"}, PAVED_SHARE, TRUNK_PAVED_SHARE, null, null));
        s.statistics("statistic/book/getAllRankZhong_item1.json", p -> rankings(s, st, p, CENTRAL, "rank", new String[]{"c_pro", "c_mile",
                "g_pro", "g_mile", "t_pro", "t_mile", "ty_pro", "ty_percent"}, TOTAL, HIGH, TWO, TWO_SHARE));
        s.statistics("statistic/book/getAllRankZhong_item2.json", p -> rankings(s, st, p, CENTRAL, "rank", new String[]{"gs_pro", "gs_percent",
                "dj_pro", "dj_mile", "djb_pro", "djb_percent", "sn_pro", "sn_mile"}, TRUNK_TWO_SHARE, GRADED, GRADED_SHARE, PAVED));
        s.statistics("statistic/book/getAllRankZhong_item3.json", p -> rankings(s, st, p, CENTRAL, "rank", new String[]{"snp_pro", "snp_percent",
                "gs_pro", "gs_percent", "guo_pro", "guo_num", "ren_pro", "ren_num"}, PAVED_SHARE, TRUNK_PAVED_SHARE, null, null));
        s.statistics("statistic/book/getAllRankXi_item1.json", p -> rankings(s, st, p, WEST, "rank", new String[]{"c_pro", "c_mile",
                "g_pro", "g_mile", "t_pro", "t_mile", "tc_pro", "tc_percent"}, TOTAL, HIGH, TWO, TWO_SHARE));
        s.statistics("statistic/book/getAllRankXi_item2.json", p -> rankings(s, st, p, WEST, "rank", new String[]{"gs_pro", "gs_percent",
                "dj_pro", "dj_mile", "djb_pro", "djb_percent", "sn_pro", "sn_mile"}, TRUNK_TWO_SHARE, GRADED, GRADED_SHARE, PAVED));
        s.statistics("statistic/book/getAllRankXi_item3.json", p -> rankings(s, st, p, WEST, "rank", new String[]{"snp_pro", "snp_percent",
                "gs_pro", "gs_percent", "guo_pro", "guo_num", "ren_pro", "ren_num"}, PAVED_SHARE, TRUNK_PAVED_SHARE, null, null));
        // the country's mileage by technical grade in each recent year
        s.statistics("statistic/book/getAllStatisMile.json", p -> {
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
        // the country's total, expressway and high-grade mileage (km) over the recent years
        s.statistics("statistic/book/getTrendLineData.json", p -> trend(s, st, p, r -> true));
        s.statistics("statistic/book/getTrendHighLineData.json", p -> trend(s, st, p, BookApi::expressway));
        s.statistics("statistic/book/getTrendReformLineData.json", p -> {
            JsonArray list = new JsonArray();
            for (int y = year(p) - YEARS + 1; y <= year(p); y++) {
                List<JsonObject> roads = roadsOf(st, y);
                list.add(s.obj("datayear", String.valueOf(y), "g_mile", mileage(roads, "techGrade", "高速公路"),
                        "y_mile", mileage(roads, "techGrade", "一级公路"), "e_mile", mileage(roads, "techGrade", "二级公路"),
                        "ey_mile", fmt(mileage(roads, BookApi::gradeTwoUp))));
            }
            return s.obj("error", 0, "list", list);
        });
    }

    interface Row {
        void fill(JsonObject row, List<JsonObject> records);
    }

    interface Measure {
        double of(List<JsonObject> roads);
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

    /**
     * The provinces (those of a region, or all for null) ranked by each measure, side by side: row i holds
     * the i-th province of each ranking and its value, under the keys given in pairs. A null measure has
     * no records to come from: its columns hold no province and 0.
     */
    static JsonObject rankings(StandInServer s, Store st, Map<String, String> p, String region, String rank, String[] keys, Measure... measures) {
        Map<String, List<JsonObject>> byProvince = byProvince(StatisticApi.filter(StatisticApi.built(st, "roads", p),
                r -> region == null || region.contains(str(r, "regionCode").substring(0, 2))));
        JsonArray list = new JsonArray();
        for (int i = 0; i < byProvince.size(); i++) {
            JsonObject row = s.obj(rank, String.valueOf(i + 1), "year", p.get("year"));
            for (int m = 0; m < measures.length; m++) {
                String[] ranked = measures[m] == null ? new String[]{"", "0"} : ranked(byProvince, measures[m]::of).get(i);
                row.addProperty(keys[2 * m], ranked[0]);
                row.addProperty(keys[2 * m + 1], ranked[1]);
            }
            list.add(row);
        }
        return s.obj("error", 0, "list", list);
    }

    static JsonObject trend(StandInServer s, Store st, Map<String, String> p, Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        for (int y = year(p) - YEARS + 1; y <= year(p); y++) {
            list.add(s.obj("datayear", String.valueOf(y), "mile", fmt(mileage(roadsOf(st, y), which))));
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
        return fmt(mileage(roads, r -> field == null || value.equals(str(r, field))));
    }

    static double mileage(List<JsonObject> roads, Predicate<JsonObject> which) {
        return StatisticApi.sum(roads, which, r -> num(r, "mileage"));
    }

    /** The share (%) of the mileage of the roads in scope that the roads which pass have. */
    static double share(List<JsonObject> roads, Predicate<JsonObject> scope, Predicate<JsonObject> which) {
        return mileage(roads, r -> scope.test(r) && which.test(r)) * 100 / Math.max(1e-9, mileage(roads, scope));
    }

    /** National and provincial roads (国省干线). */
    static boolean trunk(JsonObject road) {
        return StatisticApi.adminLetter(road).matches("[GS]");
    }

    /** Roads of a technical grade (等级公路): all but 等外公路. */
    static boolean graded(JsonObject road) {
        return java.util.Arrays.asList(StatisticApi.TECH).subList(0, 5).contains(str(road, "techGrade"));
    }

    /** Asphalt or cement pavement (水泥、沥青路面). */
    static boolean paved(JsonObject road) {
        return str(road, "roadPType").matches("沥青路面|水泥路面");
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
