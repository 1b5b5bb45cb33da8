// Part of the back-end stand-in: the statistics tab (statistic/road|bridge|tunnel|serviceArea/... totals
// and their detail lists, the road-condition indices, the lines DrawLineMap draws for them), the
// advanced query (statistic/user/searchComprehensive) and, in BookApi, the year-book. Every figure is
// computed from the seeded roads, bridges, tunnels and service areas: a record counts in a region when
// its region code lies in it (MapApi.inRegion), and in a year unless its buildYear is later; road
// sections count for the indices of their saveYear (MapApi.sections, mean, grade and colour).
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static iroad.server.ZgApi.num;
import static iroad.server.ZgApi.str;

class StatisticApi {
    static final int PAGE = 20;
    static final String[] ADMIN = {"国道", "省道", "县道", "乡道", "村道", "专用公路"};
    static final String ADMIN_LETTERS = "GSXYCZ";
    static final String[] TECH = {"高速公路", "一级公路", "二级公路", "三级公路", "四级公路", "等外公路"};
    static final String[] PAVEMENT = {"沥青路面", "水泥路面", "简易铺装", "未铺装"};
    static final String[] SPAN = {"特大桥", "大桥", "中桥", "小桥"};
    static final String[] STRUCTURE = {"梁式桥", "拱式桥", "悬索桥", "斜拉桥", "刚构桥"};
    static final String[] RATING = {"一类", "二类", "三类", "四类", "五类"};
    static final String[] TUNNEL = {"特长隧道", "长隧道", "中隧道", "短隧道"};
    static final String[] STARS = {"一星", "二星", "三星", "四星", "五星"};
    static final String[] KPIS = {"MQI", "PQI", "PCI", "RQI", "RDI", "SRI", "PSSI"};
    static final String[] KPI_LABELS = {"公路技术状况指数", "路面使用性能指数", "路面损坏状况指数", "路面行驶质量指数",
            "路面车辙深度指数", "路面抗滑性能指数", "路面结构强度指数"};

    static void register(StandInServer s) {
        Store st = s.store;

        // road mileage by administrative grade, pavement type, technical grade
        s.statistics("statistic/road/staticAreadmin.json", p -> shares(s, roads(st, p), ADMIN, StatisticApi::adminGrade, r -> num(r, "mileage")));
        s.statistics("statistic/road/statisPavement.json", p -> shares(s, roads(st, p), PAVEMENT, r -> str(r, "roadPType"), r -> num(r, "mileage")));
        s.statistics("statistic/road/statisTechnical.json", p -> shares(s, roads(st, p), TECH, r -> str(r, "techGrade"), r -> num(r, "mileage")));
        // the roads of one row
        s.statistics("statistic/road/staticAreadminDetail.json", p -> roadDetail(s, st, p, StatisticApi::adminLetter, "grade", StatisticApi::adminGrade, "regionCode", false));
        s.statistics("statistic/road/staticPavementDetail.json", p -> roadDetail(s, st, p, r -> str(r, "roadPType"), "type", r -> str(r, "roadPType"), "run_regionCode", false));
        s.statistics("statistic/road/staticTechnicalDetail.json", p -> roadDetail(s, st, p, r -> str(r, "techGrade"), "techGrade", r -> str(r, "techGrade"), "regionCode", true));

        // length-weighted mean of each index over the region's sections of the year
        s.statistics("statistic/road/searchTraffic.json", p -> {
            List<JsonObject> secs = new ArrayList<>();
            for (JsonObject road : roads(st, p)) {
                secs.addAll(MapApi.sections(road, p.get("year")));
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < KPIS.length; i++) {
                Double v = MapApi.mean(secs, KPIS[i]);
                if (v != null) {
                    list.add(s.obj("name", KPIS[i], "label", KPI_LABELS[i], "value", round(v),
                            "color", MapApi.color(v), "grade", MapApi.grade(v)));
                }
            }
            return s.obj("security", "0", "list", list);
        });
        // each road's mean of one index
        s.statistics("statistic/road/searchTrafficDetail.json", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject road : roads(st, p)) {
                List<JsonObject> secs = MapApi.sections(road, p.get("year"));
                Double v = MapApi.mean(secs, p.get("type"));
                if (v != null) {
                    rows.add(s.obj("roadNumber", str(road, "roadNumber"), "roadName", str(road, "roadName"),
                            "run_regionCode", str(road, "regionCode"), "mile", round(evaluated(secs, p.get("type"))),
                            "value", fmt(v), "grade", MapApi.grade(v), "color", MapApi.color(v)));
                }
            }
            return page(s, rows, p, false);
        });

        // the chosen roads (DrawLineMap), their sections of the year coloured by the
        // grade of one index
        s.statistics("statistic/road/searchRoadTrafficByRoadNumber.json", p -> MapApi.colouredLines(s, p));
        s.statistics("statistic/road/searchRoadTrafficByRoadNumber_result.json", p -> MapApi.colouredLines(s, p));

        // bridges by span class, counts (list1) and lengths in km (list2)
        s.statistics("statistic/bridge/statisCalucBridge.json", p -> {
            List<JsonObject> bridges = built(st, "bridges", p);
            JsonObject counts = shares(s, bridges, SPAN, b -> str(b, "spanCName"), b -> 1);
            JsonArray list2 = new JsonArray();
            list2.add(s.obj("value", fmt(sum(bridges, b -> true, b -> num(b, "bridgeLength")) / 1000)));
            for (String span : SPAN) {
                list2.add(s.obj("value", fmt(sum(bridges, b -> span.equals(str(b, "spanCName")), b -> num(b, "bridgeLength")) / 1000)));
            }
            return s.obj("list1", counts.get("list"), "list2", list2);
        });
        // bridges by structure (no total row)
        s.statistics("statistic/bridge/statisStructureBridge.json", p -> {
            List<JsonObject> bridges = built(st, "bridges", p);
            JsonArray list = new JsonArray();
            for (String kind : STRUCTURE) {
                List<JsonObject> of = filter(bridges, b -> kind.equals(str(b, "structureName")));
                list.add(s.obj("name", kind, "count", String.valueOf(of.size()), "mile",
                        fmt(sum(of, b -> true, b -> num(b, "bridgeLength")) / 1000), "percent", percent(of.size(), bridges.size())));
            }
            return s.obj("list", list);
        });
        // bridges / tunnels by rating: count, length km, share
        s.statistics("statistic/bridge/statisEvaluateBridge.json", p -> rated(s, built(st, "bridges", p), "techGrade", "bridgeLength"));
        s.statistics("statistic/tunnel/statisEvaluateTunnel.json", p -> rated(s, built(st, "tunnels", p), "assessmentGrade", "gateLength"));
        // the bridges / tunnels of one row
        s.statistics("statistic/bridge/statisCalucBridgeDetail.json", p -> detail(s, built(st, "bridges", p), p, "spanCName", "bridgeName"));
        s.statistics("statistic/bridge/statisStructureBridgeDetail.json", p -> detail(s, built(st, "bridges", p), p, "structureName", "bridgeName"));
        s.statistics("statistic/bridge/statisEvaluateBridgeDetail.json", p -> detail(s, built(st, "bridges", p), p, "techGrade", "bridgeName"));
        s.statistics("statistic/tunnel/statisResultInfoDetail.json", p -> detail(s, built(st, "tunnels", p), p, "typeName", "name"));
        s.statistics("statistic/tunnel/statisEvaluateTunnelDetail.json", p -> detail(s, built(st, "tunnels", p), p, "assessmentGrade", "name"));
        // tunnels by length class; mileNum* are the counts and countNum* the lengths (km)
        s.statistics("statistic/tunnel/statisResultInfo.json", p -> {
            List<JsonObject> tunnels = built(st, "tunnels", p);
            String[] keys = {"BigLong", "Long", "Middle", "Short"};
            JsonObject o = s.obj("mileNumTotal", String.valueOf(tunnels.size()),
                    "countNumTotal", fmt(sum(tunnels, t -> true, t -> num(t, "gateLength")) / 1000));
            for (int i = 0; i < keys.length; i++) {
                String kind = TUNNEL[i];
                List<JsonObject> of = filter(tunnels, t -> kind.equals(str(t, "typeName")));
                o.addProperty("mileNum" + keys[i], String.valueOf(of.size()));
                o.addProperty("countNum" + keys[i], fmt(sum(of, t -> true, t -> num(t, "gateLength")) / 1000));
            }
            JsonArray list = new JsonArray();
            list.add(o);
            return s.obj("list", list);
        });

        // service areas by star level and by service offered
        s.statistics("statistic/serviceArea/searchLevelData.json", p -> {
            JsonObject o = shares(s, areas(st, p), STARS, a -> str(a, "level"), a -> 1);
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject row = e.getAsJsonObject();
                row.addProperty("value", (int) Double.parseDouble(row.get("value").getAsString()));
            }
            return o;
        });
        s.statistics("statistic/serviceArea/searchStatisType.json", p -> {
            List<JsonObject> areas = areas(st, p);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject a : areas) {
                for (String service : services(a)) {
                    counts.merge(service, 1, Integer::sum);
                }
            }
            List<Map.Entry<String, Integer>> rows = new ArrayList<>(counts.entrySet());
            rows.sort((x, y) -> y.getValue() - x.getValue());
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> row : rows) {
                list.add(s.obj("name", row.getKey(), "value", row.getValue(), "percent", percent(row.getValue(), areas.size())));
            }
            return s.obj("list", list);
        });
        // the service areas of one star level / offering one service
        s.statistics("statistic/serviceArea/searchLevelDataDetail.json", p -> areaDetail(s, areas(st, p), p,
                a -> all(p.get("key")) || p.get("key").equals(str(a, "level"))));
        s.statistics("statistic/serviceArea/searchStatisTypeDetail.json", p -> areaDetail(s, areas(st, p), p,
                a -> all(p.get("key")) || services(a).contains(p.get("key"))));

        // the advanced query
        s.statistics("statistic/user/searchComprehensive.json", p -> comprehensive(s, st, p));

        BookApi.register(s);
    }

    // ---- roads ----

    static JsonObject roadDetail(StandInServer s, Store st, Map<String, String> p, Function<JsonObject, String> key,
                                 String gradeField, Function<JsonObject, String> grade, String codeField, boolean pagesAsText) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject road : roads(st, p)) {
            if (all(p.get("key")) || p.get("key").equals(key.apply(road))) {
                rows.add(s.obj("name", str(road, "roadNumber") + " " + str(road, "roadName"), "number", fmt(num(road, "mileage")),
                        "roadNumber", str(road, "roadNumber"), gradeField, grade.apply(road), codeField, str(road, "regionCode")));
            }
        }
        return page(s, rows, p, pagesAsText);
    }

    static String adminLetter(JsonObject road) {
        return str(road, "roadNumber").isEmpty() ? "" : str(road, "roadNumber").substring(0, 1).toUpperCase();
    }

    static String adminGrade(JsonObject road) {
        int i = ADMIN_LETTERS.indexOf(adminLetter(road));
        return adminLetter(road).isEmpty() || i < 0 ? "" : ADMIN[i];
    }

    static List<JsonObject> roads(Store st, Map<String, String> p) {
        return built(st, "roads", p);
    }

    /** The length of a road's sections that have the index. */
    static double evaluated(List<JsonObject> secs, String kpi) {
        double length = 0;
        for (JsonObject sec : secs) {
            if (kpi != null && sec.has(kpi)) {
                length += MapApi.length(sec);
            }
        }
        return length;
    }

    // ---- bridges, tunnels, service areas ----

    static JsonObject rated(StandInServer s, List<JsonObject> records, String gradeField, String lengthField) {
        JsonArray list = new JsonArray();
        list.add(s.obj("name", "合计", "count", String.valueOf(records.size()),
                "value", fmt(sum(records, r -> true, r -> num(r, lengthField)) / 1000), "percent", records.isEmpty() ? "0%" : "100%"));
        for (String rating : RATING) {
            List<JsonObject> of = filter(records, r -> rating.equals(str(r, gradeField)));
            list.add(s.obj("name", rating, "count", String.valueOf(of.size()),
                    "value", fmt(sum(of, r -> true, r -> num(r, lengthField)) / 1000), "percent", percent(of.size(), records.size())));
        }
        return s.obj("list", list);
    }

    /** One page of the bridges or tunnels whose field equals key (all for no key, 合计 or 总里程). */
    static JsonObject detail(StandInServer s, List<JsonObject> records, Map<String, String> p, String field, String nameField) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : records) {
            if (all(p.get("key")) || p.get("key").equals(str(r, field))) {
                rows.add(listed(r, p));
            }
        }
        sort(rows, p.get("order"), nameField, "长度", r -> num(r, r.has("gateLength") ? "gateLength" : "bridgeLength"));
        JsonObject o = page(s, rows, p, false);
        o.addProperty("error", 0);
        o.addProperty("pageSize", PAGE);
        return o;
    }

    static JsonObject areaDetail(StandInServer s, List<JsonObject> areas, Map<String, String> p, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : areas) {
            if (which.test(a)) {
                JsonObject row = listed(a, p);
                row.addProperty("centerPNO", str(a, "pileno"));
                rows.add(row);
            }
        }
        sort(rows, p.get("order"), "serviceAreaName", "星级", r -> Arrays.asList(STARS).indexOf(str(r, "level")));
        return page(s, rows, p, false);
    }

    /**
     * Sorts the rows by the field the order names ("长度-降序", "星级-升序": the named one, else 路线: the
     * route, then the name), in its direction; the tunnels' order "1" is the route ascending, "0" descending.
     */
    static void sort(List<JsonObject> rows, String order, String nameField, String named, Function<JsonObject, Number> value) {
        Comparator<JsonObject> byRoute = Comparator.comparing((JsonObject r) -> str(r, "roadNumber")).thenComparing(r -> str(r, nameField));
        String by = order == null ? "" : order;
        rows.sort(by.startsWith(named) ? Comparator.comparingDouble((JsonObject r) -> value.apply(r).doubleValue()).thenComparing(byRoute) : byRoute);
        if (by.endsWith("降序") || by.equals("0")) {
            java.util.Collections.reverse(rows);
        }
    }

    /** A record as the lists send it: its fields as text, plus distance (km) and hotCount. */
    static JsonObject listed(JsonObject r, Map<String, String> p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                o.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        o.addProperty("id", str(r, "id"));
        o.addProperty("distance", distance(r, p));
        o.addProperty("hotCount", "0");
        return o;
    }

    static String distance(JsonObject r, Map<String, String> p) {
        try {
            String[] at = str(r, "mgps").split(",");
            double lon = Double.parseDouble(p.get("lon")), lat = Double.parseDouble(p.get("lat"));
            double dx = (Double.parseDouble(at[0]) - lon) * 111.3 * Math.cos(Math.toRadians(lat));
            double dy = (Double.parseDouble(at[1]) - lat) * 111.3;
            return fmt(Math.sqrt(dx * dx + dy * dy));
        } catch (RuntimeException e) {
            return "";
        }
    }

    static List<JsonObject> areas(Store st, Map<String, String> p) {
        return built(st, "serviceAreas", p);
    }

    /** The services a service area offers ("住宿、加油（97号）、停车" gives three). */
    static List<String> services(JsonObject area) {
        List<String> out = new ArrayList<>();
        for (String service : str(area, "serviceContent").split("、")) {
            if (!service.trim().isEmpty()) {
                out.add(service.trim());
            }
        }
        return out;
    }

    // ---- the advanced query ----

    static Object comprehensive(StandInServer s, Store st, Map<String, String> p) {
        String dates = p.getOrDefault("date", "");
        Map<String, String> q = new LinkedHashMap<>(p);
        q.put("year", dates.contains("-") ? dates.substring(dates.indexOf('-') + 1) : dates);
        String type = p.getOrDefault("type", "");
        List<JsonObject> found = new ArrayList<>();
        switch (type) {
            case "路线":
                for (JsonObject road : roads(st, q)) {
                    if (single(p.get("params1"), adminGrade(road)) && anyOf(p.get("params3"), str(road, "techGrade"))
                            && anyOf(p.get("params4"), str(road, "roadPType")) && anyOf(p.get("params5"), str(road, "chargeType"))) {
                        found.add(road);
                    }
                }
                return p.containsKey("params7") ? roadCondition(s, found, q.get("year"), p.get("params7")) : roadList(s, found, p);
            case "桥梁":
                for (JsonObject b : built(st, "bridges", q)) {
                    if (anyOf(p.get("params1"), adminGrade(b)) && anyOf(p.get("params2"), str(b, "spanCName"))
                            && anyOf(p.get("params5"), str(b, "techGrade"))) {
                        found.add(b);
                    }
                }
                return searched(s, found, p, "bridgeNumberCount", String.valueOf(found.size()), "bridgeLength");
            case "隧道":
                for (JsonObject t : built(st, "tunnels", q)) {
                    if (single(p.get("params1"), adminGrade(t)) && anyOf(p.get("params2"), str(t, "typeName"))
                            && anyOf(p.get("params3"), str(t, "assessmentGrade"))) {
                        found.add(t);
                    }
                }
                return searched(s, found, p, "tunnelCount", String.valueOf(found.size()), "gateLength");
            case "服务区":
                for (JsonObject a : areas(st, q)) {
                    if (single(p.get("params1"), adminGrade(a)) && joined(p.get("params2"), Arrays.asList(str(a, "level")), false)
                            && joined(p.get("params3"), services(a), true)) {
                        found.add(a);
                    }
                }
                return searched(s, found, p, "serviceList", found.size(), null);
            default:
                return s.obj("msg", "查无数据");
        }
    }

    static Object roadList(StandInServer s, List<JsonObject> roads, Map<String, String> p) {
        if (roads.isEmpty()) {
            return s.obj("msg", "查无数据");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject road : roads) {
            rows.add(s.obj("roadNumber", str(road, "roadNumber"), "roadName", str(road, "roadName"),
                    "gradeName", str(road, "techGrade"), "mile", fmt(num(road, "mileage")), "regionCode", str(road, "regionCode")));
        }
        JsonObject o = page(s, rows, p, false);
        o.add("detailList", o.remove("list"));
        o.addProperty("countMile", fmt(sum(roads, r -> true, r -> num(r, "mileage"))));
        o.addProperty("roadNumberCount", roads.size());
        return o;
    }

    /** The roads' evaluated length, mean and grade shares of one index (the app pages nothing here). */
    static Object roadCondition(StandInServer s, List<JsonObject> roads, String year, String kpi) {
        JsonArray details = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject road : roads) {
            List<JsonObject> secs = MapApi.sections(road, year);
            Double v = MapApi.mean(secs, kpi);
            if (v != null) {
                all.addAll(secs);
                details.add(s.obj("roadNumber", str(road, "roadNumber"), "name", str(road, "roadNumber") + " " + str(road, "roadName"),
                        "gradeName", MapApi.grade(v), "color", MapApi.color(v),
                        "lenMile", round(evaluated(secs, kpi)), "lenValue", round(v)));
            }
        }
        Double avg = MapApi.mean(all, kpi);
        if (avg == null) {
            return s.obj("msg", "查无数据");
        }
        double total = evaluated(all, kpi);
        double[] lengths = new double[5];
        for (JsonObject sec : all) {
            if (sec.has(kpi)) {
                lengths[MapApi.gradeIndex(num(sec, kpi))] += MapApi.length(sec);
            }
        }
        JsonObject shares = s.obj("name", kpi);
        for (int i = 0; i < 5; i++) {
            shares.addProperty("lev" + (i + 1), round(lengths[i]));
            shares.addProperty("lev" + (i + 1) + "Percent", round(lengths[i] * 100 / total));
        }
        JsonArray percentList = new JsonArray();
        percentList.add(shares);
        return s.obj("countMile", fmt(total), "avgMile", fmt(avg), "detailList", details, "percentList", percentList);
    }

    static Object searched(StandInServer s, List<JsonObject> found, Map<String, String> p, String countKey, Object count, String lengthField) {
        if (found.isEmpty()) {
            return s.obj("msg", "查无数据");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : found) {
            JsonObject row = listed(r, p);
            row.addProperty("hotCount", 0);
            row.addProperty("routeName", str(r, "roadName"));
            rows.add(row);
        }
        JsonObject o = page(s, rows, p, false);
        o.addProperty("msg", "查询成功");
        o.addProperty("error", 0);
        o.add(countKey, s.gson.toJsonTree(count));
        if (lengthField != null) {
            o.addProperty("countMile", fmt(sum(found, r -> true, r -> num(r, lengthField)) / 1000));
        }
        return o;
    }

    /** A single choice: empty or 所有 takes anything. */
    static boolean single(String chosen, String value) {
        return all(chosen) || chosen.trim().equals(value);
    }

    /** Comma-joined choices ("一级,二级,"): empty or 所有 takes anything, else one must begin the value. */
    static boolean anyOf(String chosen, String value) {
        if (all(chosen) || chosen.contains("所有")) {
            return true;
        }
        for (String c : chosen.split(",")) {
            if (!c.trim().isEmpty() && value.startsWith(c.trim())) {
                return true;
            }
        }
        return false;
    }

    /** Choices joined without a separator ("三星四星"): each of the values is looked for in the text. */
    static boolean joined(String chosen, List<String> values, boolean everyChosen) {
        if (all(chosen) || chosen.contains("所有")) {
            return true;
        }
        if (!everyChosen) {
            for (String v : values) {
                if (!v.isEmpty() && chosen.contains(v)) {
                    return true;
                }
            }
            return false;
        }
        String rest = chosen;
        for (String v : values) {
            for (String part : new String[]{v, v.replace("公厕", "厕所"), v.replace("汽修", "维修")}) {
                rest = rest.replace(part, "");
            }
        }
        return rest.isEmpty();
    }

    // ---- shared ----

    /** The records of a kind in the asked region that exist in the asked year. */
    static List<JsonObject> built(Store st, String kind, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(kind)) {
            JsonObject o = e.getAsJsonObject();
            String code = o.has("regionCode") ? str(o, "regionCode") : str(o, "run_regionCode");
            if (MapApi.inRegion(p.get("regionCode"), code) && inYear(o, p.get("year"))) {
                out.add(o);
            }
        }
        return out;
    }

    static boolean inYear(JsonObject o, String year) {
        try {
            return !o.has("buildYear") || Integer.parseInt(str(o, "buildYear")) <= Integer.parseInt(year);
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** Row 0 合计, then one row per category: the summed value and its share. */
    static JsonObject shares(StandInServer s, List<JsonObject> records, String[] categories,
                             Function<JsonObject, String> category, Function<JsonObject, Number> value) {
        double total = sum(records, r -> true, r -> value.apply(r).doubleValue());
        JsonArray list = new JsonArray();
        list.add(s.obj("name", "合计", "value", fmt(total), "percent", total == 0 ? "0%" : "100%"));
        for (String c : categories) {
            double v = sum(records, r -> c.equals(category.apply(r)), r -> value.apply(r).doubleValue());
            list.add(s.obj("name", c, "value", fmt(v), "percent", percent(v, total)));
        }
        return s.obj("list", list);
    }

    /** One page (pageNO, 20 rows) of the rows, with pageNO and totalPages. */
    static JsonObject page(StandInServer s, List<JsonObject> rows, Map<String, String> p, boolean pagesAsText) {
        int pageNo = 1;
        try {
            pageNo = Math.max(1, Integer.parseInt(p.get("pageNO")));
        } catch (RuntimeException ignored) {
        }
        int pages = Math.max(1, (rows.size() + PAGE - 1) / PAGE);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * PAGE; i < Math.min(rows.size(), pageNo * PAGE); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = s.obj("pageNO", pageNo, "list", list);
        o.add("totalPages", pagesAsText ? s.gson.toJsonTree(String.valueOf(pages)) : s.gson.toJsonTree(pages));
        return o;
    }

    static boolean all(String key) {
        return key == null || key.trim().isEmpty() || key.equals("所有") || key.equals("合计") || key.equals("总里程");
    }

    static List<JsonObject> filter(List<JsonObject> records, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (which.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    static double sum(List<JsonObject> records, Predicate<JsonObject> which, Function<JsonObject, Number> value) {
        double total = 0;
        for (JsonObject r : records) {
            if (which.test(r)) {
                total += value.apply(r).doubleValue();
            }
        }
        return total;
    }

    static String percent(double part, double whole) {
        return whole == 0 ? "0%" : fmt(part * 100 / whole) + "%";
    }

    static String fmt(double v) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
