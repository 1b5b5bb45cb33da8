// Part of the back-end stand-in: the map tab and the road reports (statistic/map/..., statistic/road/
// searchById and statisGPS, statistic/bridge|tunnel|serviceArea list and card, statistic/roadDise/
// getImage), the roadside camera pictures (/image/...), and the position uploads (SaveGPS,
// statistic/user/setBusinessGps). Answers are computed from the seeded roads, bridges, tunnels,
// service areas and cameras.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static iroad.server.ZgApi.str;

public class MapApi {
    /** The road condition indices, in the app's order. */
    public static final String[] KPIS = {"PQI", "PCI", "RQI", "RDI", "SRI", "PSSI"};
    /** A long press finds a road only this near (km). */
    static final double RANGE_KM = 5;
    /** A road's line where no index colours it (hex without "#"). */
    static final String LINE_COLOR = "4169E1";

    static void register(StandInServer s) {
        Store st = s.store;

        // one road's line
        StandInServer.Handler roadLine = p -> {
            JsonObject road = road(st, p.get("regionCode"), p.get("roadNumber"));
            return road == null ? s.obj("error", 0, "msg", "查无数据") : roadOnMap(st, road);
        };
        s.statistics("statistic/map/searchMapRoadData.json", roadLine);
        // the road nearest to a long press; 路线 asks it with no position, for the named road's line
        s.statistics("statistic/map/searchRangeDistanceRoadNumber.json", p -> {
            if (p.get("lon") == null) {
                return roadLine.handle(p);
            }
            double lon = Double.parseDouble(p.get("lon"));
            double lat = Double.parseDouble(p.get("lat"));
            JsonObject best = null;
            double bestKm = RANGE_KM;
            for (JsonObject road : records(st, "roads", p.get("regionCode"), "regionCode")) {
                double km = distanceKm(road, lon, lat);
                if (km <= bestKm) {
                    best = road;
                    bestKm = km;
                }
            }
            if (best == null) {
                return s.obj("error", 0, "msg", "查无数据");
            }
            JsonObject answer = roadOnMap(st, best);
            answer.addProperty("distance", String.format(Locale.ROOT, "%.2f", bestKm));
            return answer;
        });
        // the nearest of the listed roads
        s.statistics("statistic/map/searchLatelyRoadNumber.json", p -> {
            double lon = Double.parseDouble(p.get("lon"));
            double lat = Double.parseDouble(p.get("lat"));
            JsonObject best = null;
            for (String number : p.get("roadNumberList").split(",")) {
                JsonObject road = road(st, p.get("regionCode"), number.trim());
                if (road != null && (best == null || distanceKm(road, lon, lat) < distanceKm(best, lon, lat))) {
                    best = road;
                }
            }
            return best == null ? s.obj("msg", "查无数据")
                    : s.obj("regionCode", str(best, "regionCode"), "roadNumber", str(best, "roadNumber"));
        });
        // the road's sections coloured by their indices
        s.statistics("statistic/map/searchRoadTrafficByRoadNumber_result.json", p -> {
            JsonObject road = road(st, p.get("regionCode"), p.get("roadNumber"));
            List<JsonObject> secs = road == null ? new ArrayList<>() : sections(road, null);
            JsonArray list = new JsonArray();
            if (!secs.isEmpty()) {
                JsonArray run = new JsonArray();
                for (JsonObject sec : secs) {
                    run.add(kpiSection(road, sec));
                }
                JsonArray runs = new JsonArray();
                runs.add(run);
                JsonObject item = s.obj("roadNumber", str(road, "roadNumber"), "roadName", str(road, "roadName"),
                        "roadJName", str(road, "roadJName"), "title", str(road, "roadJName"), "roadGrade", str(road, "roadGrade"),
                        "provinceAbbrName", str(road, "provinceAbbrName"));
                item.add("list", runs);
                list.add(item);
            }
            JsonObject answer = s.obj("error", 0, "regionCode", road == null ? p.get("regionCode") : str(road, "regionCode"));
            answer.add("list", list);
            return answer;
        });
        // the camera pictures near a stake (the popup on the map)
        s.statistics("statistic/map/searchRoadFrontByRoadNumber.json", p -> {
            final double centre = Double.parseDouble(p.get("centerPNO"));
            List<JsonObject> cams = cameras(st, p.get("regionCode"), p.get("roadNumber"));
            cams.sort(Comparator.comparingDouble(c -> Math.abs(pno(c, "pno") - centre)));
            cams = new ArrayList<>(cams.subList(0, Math.min(5, cams.size())));
            cams.sort(Comparator.comparingDouble(c -> pno(c, "pno")));
            JsonArray list = new JsonArray();
            for (JsonObject c : cams) {
                list.add(s.obj("road_number", str(c, "roadNumber"), "pno", pno(c, "pno"), "file_path", str(c, "file_path"),
                        "display_pno", "K" + str(c, "pno").replace(".", "+"), "year", str(c, "year")));
            }
            JsonObject answer = s.obj("error", 0);
            answer.add("list", list);
            return answer;
        });
        // every stake of the road that has a picture
        s.statistics("statistic/map/searchFrontAllPNO.json", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : cameras(st, p.get("provinceName"), p.get("roadNumber"))) {
                list.add(s.obj("pno", String.format(Locale.ROOT, "%.6f", pno(c, "pno")), "display_pno", str(c, "pno")));
            }
            JsonObject answer = s.obj("error", 0);
            answer.add("list", list);
            return answer;
        });
        // one page of the road's pictures with the road's data at each stake
        s.statistics("statistic/map/searchFrontImgDate.json", p -> {
            List<JsonObject> cams = cameras(st, p.get("provinceName"), p.get("roadNumber"));
            JsonObject road = road(st, p.get("provinceName"), p.get("roadNumber"));
            int pageNo = Integer.parseInt(p.get("pageNO"));
            int pageSize = Integer.parseInt(p.get("pageSize"));
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(cams.size(), pageNo * pageSize); i++) {
                JsonObject c = cams.get(i);
                JsonObject sec = sectionAt(road, pno(c, "pno"));
                JsonObject item = s.obj("road_number", str(c, "roadNumber"), "cityName", sec == null ? "" : str(sec, "city"),
                        "roadPType", str(road, "roadPType"), "roaddep", str(road, "responsibleName"), "tivestatu", "",
                        "AADT", sec == null ? "" : str(sec, "AADT"), "effectiveWidth", sec == null ? "" : str(sec, "effectiveWidth"),
                        "saveYear", str(c, "year"), "modifyYear", sec == null ? "" : str(sec, "modifyYear"),
                        "file_path", str(c, "file_path"), "pno", String.format(Locale.ROOT, "%.6f", pno(c, "pno")));
                for (String k : KPIS) {
                    item.addProperty(k.toLowerCase(), sec == null || !sec.has(k) ? "" : str(sec, k));
                }
                list.add(item);
            }
            JsonObject answer = s.obj("error", 0, "pageNO", pageNo, "pageSize", pageSize, "pageCount", cams.size(),
                    "pageNumberCount", (cams.size() + pageSize - 1) / pageSize, "roadNumber", p.get("roadNumber"),
                    "roadName", road == null ? "" : str(road, "roadName"), "provinceName", p.get("provinceName"));
            answer.add("list", list);
            return answer;
        });
        // the road section by section for the road microscope
        s.statistics("statistic/map/getMicroscope.json", p -> {
            JsonObject road = road(st, p.get("regionCode"), p.get("roadNumber"));
            List<JsonObject> secs = road == null ? new ArrayList<>() : sections(road, null);
            if (secs.isEmpty()) {
                return s.obj("error", 0, "msg", "查无数据");
            }
            String type = p.containsKey("type") ? p.get("type") : "PQI";
            List<JsonObject> roadBridges = onRoad(st, "bridges", "regionCode", road, null);
            List<JsonObject> roadTunnels = onRoad(st, "tunnels", "regionCode", road, null);
            List<JsonObject> roadAreas = onRoad(st, "serviceAreas", "run_regionCode", road, null);
            JsonArray dataList = new JsonArray();
            for (JsonObject sec : secs) {
                JsonObject item = s.obj("mgps", lineBetween(road, sec), "startPointPNO", str(sec, "startPNO"),
                        "endPointPNO", str(sec, "endPNO"), "upordown", str(sec, "upordown"), "roadPType", str(road, "roadPType"),
                        "cityName", str(sec, "city"), "effectiveWidth", str(sec, "effectiveWidth"), "AADT", str(sec, "AADT"),
                        "saveYear", str(sec, "saveYear"), "modifyYear", str(sec, "modifyYear"));
                for (String k : KPIS) {
                    item.addProperty(k, sec.has(k) ? str(sec, k) : "null");
                    item.addProperty(k.toLowerCase() + "Color", sec.has(k) ? color(value(sec, k)) : "null");
                    item.addProperty(k.toLowerCase() + "Grade", sec.has(k) ? grade(value(sec, k)) : "null");
                }
                double from = pno(sec, "startPNO"), to = pno(sec, "endPNO");
                JsonArray bridges = new JsonArray();
                for (JsonObject b : roadBridges) {
                    if (pno(b, "centerPNO") >= from && pno(b, "centerPNO") < to) {
                        bridges.add(s.obj("bridgeName", str(b, "bridgeName"), "centerPNO", str(b, "centerPNO"),
                                "roadNumber", str(b, "roadNumber"), "provinceName", str(b, "provinceName")));
                    }
                }
                item.add("bridgeList", bridges);
                item.add("tunnelList", within(roadTunnels, "centerPNO", from, to));
                item.add("serviceList", within(roadAreas, "pileno", from, to));
                item.add("gateList", new JsonArray());
                dataList.add(item);
            }
            JsonArray indexList = new JsonArray();
            for (String k : KPIS) {
                Double mean = mean(secs, k);
                if (mean != null) {
                    indexList.add(s.obj("name", k, "grade", grade(mean), "color", color(mean), "value", (int) Math.round(mean)));
                }
            }
            List<String> cities = cities(road);
            JsonObject answer = s.obj("error", 0, "msg", "查询成功", "startCity", cities.get(0),
                    "endCity", cities.get(cities.size() - 1), "year", Integer.parseInt(latestYear(road)), "type", type);
            answer.add("dataList", dataList);
            answer.add("indexList", indexList);
            return answer;
        });

        // the road report
        s.statistics("statistic/road/searchById.json", p -> roadReport(s, p));
        // the road's geometry; DrawLineMap (which sends params7 or year) gets the coloured variant
        s.statistics("statistic/road/statisGPS.json", p -> {
            if (p.containsKey("params7") || p.containsKey("year")) {
                return colouredLines(s, p);
            }
            JsonObject road = road(st, p.get("regionCode"), p.get("roadNumber"));
            if (road == null) {
                return s.obj("msg", "查无数据");
            }
            JsonArray points = new JsonArray();
            for (JsonElement e : road.getAsJsonArray("points")) {
                points.add(s.obj("mgps", str(e.getAsJsonObject(), "mgps")));
            }
            JsonObject line = new JsonObject();
            line.add("list", points);
            JsonArray lines = new JsonArray();
            lines.add(line);
            JsonObject block = new JsonObject();
            block.add("list", lines);
            JsonArray list = new JsonArray();
            list.add(block);
            JsonObject answer = s.obj("error", 0);
            answer.add("list", list);
            return answer;
        });

        // the bridges on a road
        s.statistics("statistic/bridge/statisAllBridge.json", p -> {
            List<JsonObject> bridges = new ArrayList<>();
            for (JsonObject b : records(st, "bridges", p.get("regionCode"), "regionCode")) {
                JsonObject road = road(st, "000000", str(b, "roadNumber"));
                String key = p.get("roadNameOrCode");
                if (str(b, "roadNumber").equals(key) || (road != null && (str(road, "roadName").equals(key) || str(road, "roadJName").equals(key)))) {
                    bridges.add(b);
                }
            }
            bridges.sort(Comparator.comparingDouble(b -> pno(b, "centerPNO")));
            int pageNo = Integer.parseInt(p.get("pageNo"));
            int pageSize = Integer.parseInt(p.get("pageSize"));
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(bridges.size(), pageNo * pageSize); i++) {
                list.add(withDistance(bridges.get(i), p));
            }
            JsonObject answer = s.obj("error", 0, "bridgeCount", bridges.size(), "regionCode", p.get("regionCode"),
                    "pageNo", pageNo, "pageSize", pageSize);
            answer.add("list", list);
            return answer;
        });
        // one bridge's card
        s.statistics("statistic/bridge/searchById.json", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : records(st, "bridges", p.get("regionCode"), "regionCode")) {
                if (str(b, "roadNumber").equals(p.get("roadNumber")) && str(b, "bridgeName").equals(p.get("bridgeName"))) {
                    JsonObject card = b.deepCopy();
                    JsonObject road = road(st, "000000", str(b, "roadNumber"));
                    card.addProperty("routeName", road == null ? "" : str(road, "roadJName"));
                    list.add(card);
                }
            }
            JsonObject answer = s.obj("error", 0);
            answer.add("list", list);
            return answer;
        });
        // the tunnels on a road
        s.statistics("statistic/tunnel/searchAllTunnel.json", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : sorted(records(st, "tunnels", p.get("regionCode"), "regionCode"), "centerPNO")) {
                if (str(t, "roadNumber").equals(p.get("roadNumber"))) {
                    list.add(withDistance(t, p));
                }
            }
            JsonObject answer = s.obj("error", 0);
            answer.add("list", list);
            return answer;
        });
        // one tunnel's card
        s.statistics("statistic/tunnel/searchById.json", p -> {
            JsonArray list = new JsonArray();
            JsonObject found = null;
            for (JsonObject t : records(st, "tunnels", p.get("regionCode"), "regionCode")) {
                if (str(t, "roadNumber").equals(p.get("roadNumber")) && str(t, "name").equals(p.get("name"))) {
                    found = t;
                    list.add(t.deepCopy());
                }
            }
            JsonObject answer = s.obj("error", 0, "regionCode", p.get("regionCode"),
                    "imgName", found == null ? "" : str(found, "imgName"));
            answer.add("regionMap", found == null ? new JsonObject()
                    : s.obj("sheng", str(found, "provinceName"), "shi", str(found, "cityName"), "xian", str(found, "county")));
            answer.add("list", list);
            return answer;
        });
        // the service areas on a road
        s.statistics("statistic/serviceArea/statisAllServiceArea.json", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : sorted(records(st, "serviceAreas", p.get("regionCode"), "run_regionCode"), "pileno")) {
                if (str(a, "roadNumber").equals(p.get("roadNumber"))) {
                    JsonObject item = withDistance(a, p);
                    item.addProperty("centerPNO", str(a, "pileno"));
                    list.add(item);
                }
            }
            JsonObject answer = s.obj("error", 0, "regionCode", p.get("regionCode"));
            answer.add("list", list);
            return answer;
        });
        // one service area's card
        s.statistics("statistic/serviceArea/searchById.json", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : records(st, "serviceAreas", p.get("regionCode"), "run_regionCode")) {
                if (str(a, "roadNumber").equals(p.get("roadNumber")) && str(a, "serviceAreaName").equals(p.get("serName"))) {
                    list.add(a.deepCopy());
                }
            }
            JsonObject answer = s.obj("error", 0);
            answer.add("list", list);
            return answer;
        });
        // tunnel photos: the picture a record names
        s.statistics("statistic/roadDise/getImage.json", p -> {
            for (JsonObject t : records(st, "tunnels", "000000", "regionCode")) {
                if (str(t, "imgName").equals(p.get("imgName"))) {
                    return png(0x6B8E23);
                }
            }
            // and the pictures sent with questions and answers
            byte[] sent = QaApi.image(s, p.get("imgName"));
            if (sent != null) {
                return sent;
            }
            throw new IllegalArgumentException("no image " + p.get("imgName"));
        });
        // The camera pictures: the app asks the image host for file_path without "/store"
        for (JsonElement e : st.list("cameras")) {
            String path = "/image/" + str(e.getAsJsonObject(), "file_path").replace("/store", "");
            final int rgb = 0x404040 + (path.hashCode() & 0x3F3F3F);
            s.other(path, p -> png(rgb));
        }

        // Position fixes while the map is open: kept, and shown at /standin/store?kind=...
        s.maintenance("SaveGPS", p -> {
            st.list("gpsFixes").add(s.gson.fromJson(p.get("json"), JsonObject.class));
            return s.obj("state", "1", "data", "保存成功");
        });
        s.statistics("statistic/user/setBusinessGps.json", p -> {
            st.list("businessGps").add(s.gson.toJsonTree(p));
            return s.obj("error", 0, "msg", "0");
        });
        s.other("/standin/store", p -> st.list(p.get("kind")));
    }

    /** The road report: counts, index means and grade shares computed from the records. */
    static JsonObject roadReport(StandInServer s, Map<String, String> p) {
        Store st = s.store;
        JsonObject road = road(st, p.get("regionCode"), p.get("roadNumber"));
        JsonObject answer = s.obj("security", p.get("user_id") == null || p.get("user_id").isEmpty() ? "1" : "0", "title", "");
        JsonArray gradeList = new JsonArray();
        JsonArray percentList = new JsonArray();
        answer.add("gradeList", gradeList);
        answer.add("percentList", percentList);
        if (road == null) {
            answer.addProperty("state", "1");
            return answer;
        }
        String year = p.get("year");
        List<JsonObject> evaluated = sections(road, year);
        if (evaluated.isEmpty() && !"true".equals(p.get("isYear"))) {
            year = latestYear(road);
            evaluated = sections(road, year);
        }
        double evalMile = 0;
        for (JsonObject sec : evaluated) {
            evalMile += length(sec);
        }
        for (String k : KPIS) {
            Double mean = mean(evaluated, k);
            if (mean == null) {
                continue;
            }
            gradeList.add(s.obj("label", k, "value", String.format(Locale.ROOT, "%.1f", mean), "color", color(mean)));
            double[] share = new double[5];
            double total = 0;
            for (JsonObject sec : evaluated) {
                if (sec.has(k)) {
                    share[gradeIndex(value(sec, k))] += length(sec);
                    total += length(sec);
                }
            }
            JsonObject percent = s.obj("label", k);
            for (int i = 0; i < 5; i++) {
                percent.addProperty("percent" + (i + 1), String.format(Locale.ROOT, "%.1f", share[i] * 100 / total));
            }
            percentList.add(percent);
        }
        // rank among the region's evaluated roads by their mean PQI
        int rank = 1;
        Double mine = mean(evaluated, "PQI");
        for (JsonObject other : records(st, "roads", str(road, "regionCode"), "regionCode")) {
            Double theirs = mean(sections(other, latestYear(other)), "PQI");
            if (mine != null && theirs != null && theirs > mine) {
                rank++;
            }
        }
        answer.addProperty("state", "0");
        answer.addProperty("isRoadFrontImg", !cameras(st, str(road, "regionCode"), str(road, "roadNumber")).isEmpty());
        for (String k : new String[]{"roadGrade", "roadJName", "provinceAbbrName", "startName", "endName", "roadName"}) {
            answer.addProperty(k, str(road, k));
        }
        answer.addProperty("countMile", String.format(Locale.ROOT, "%.1f", road.get("mileage").getAsDouble()));
        answer.addProperty("bridgeCount", String.valueOf(onRoad(st, "bridges", "regionCode", road, p.get("regionCode")).size()));
        answer.addProperty("tunnelCount", String.valueOf(onRoad(st, "tunnels", "regionCode", road, p.get("regionCode")).size()));
        answer.addProperty("serviceAreaCount", String.valueOf(onRoad(st, "serviceAreas", "run_regionCode", road, p.get("regionCode")).size()));
        answer.addProperty("newYear", evaluated.isEmpty() ? "" : year);
        answer.addProperty("evalCountMile", String.format(Locale.ROOT, "%.1f", evalMile));
        answer.addProperty("evelPercentMile", String.format(Locale.ROOT, "%.0f%%", evalMile * 100 / road.get("mileage").getAsDouble()));
        if (mine != null) {
            answer.addProperty("roadRankNumber", String.valueOf(rank));
        }
        answer.add("afterCityList", s.gson.toJsonTree(cities(road)));
        answer.addProperty("startPointPNO", "K" + str(road, "startPNO"));
        answer.addProperty("endPointPNO", "K" + str(road, "endPNO"));
        return answer;
    }

    /**
     * The listed roads (comma list) for DrawLineMap (bean KpiDrawLineEntety): per road one run of
     * stretches "lon,lat|lon,lat" between its points, each in the grade colour of the index params7
     * of the section it starts in (the asked year, else the latest), or in the plain line colour.
     */
    static JsonObject colouredLines(StandInServer s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (String number : p.get("roadNumber").split(",")) {
            JsonObject road = road(s.store, p.get("regionCode"), number.trim());
            if (road == null) {
                continue;
            }
            List<JsonObject> secs = sections(road, p.get("year"));
            if (secs.isEmpty()) {
                secs = sections(road, null);
            }
            JsonArray points = road.getAsJsonArray("points");
            JsonArray run = new JsonArray();
            for (int i = 0; i + 1 < points.size(); i++) {
                JsonObject from = points.get(i).getAsJsonObject();
                String color = LINE_COLOR;
                double at = pno(from, "pno");
                for (JsonObject sec : secs) {
                    if (p.get("params7") != null && sec.has(p.get("params7")) && at >= pno(sec, "startPNO") && at < pno(sec, "endPNO")) {
                        color = color(value(sec, p.get("params7")));
                    }
                }
                run.add(s.obj("mgps", str(from, "mgps") + "|" + str(points.get(i + 1).getAsJsonObject(), "mgps"), "color", color));
            }
            JsonArray runs = new JsonArray();
            runs.add(run);
            JsonObject item = s.obj("roadNumber", str(road, "roadNumber"));
            item.add("list", runs);
            list.add(item);
        }
        JsonObject answer = s.obj("error", 0);
        answer.add("list", list);
        return answer;
    }

    /** A road as the map draws it (bean MapLongClickEntety): one block of its points. */
    static JsonObject roadOnMap(Store st, JsonObject road) {
        JsonObject o = new JsonObject();
        o.addProperty("error", 0);
        o.addProperty("msg", "查询成功");
        for (String k : new String[]{"roadNumber", "roadName", "roadJName", "regionCode", "provinceAbbrName", "roadGrade", "startPNO", "endPNO"}) {
            o.addProperty(k, str(road, k));
        }
        o.addProperty("title", str(road, "roadJName"));
        o.addProperty("countMile", String.format(Locale.ROOT, "%.1f", road.get("mileage").getAsDouble()));
        o.addProperty("year", latestYear(road));
        List<JsonObject> secs = sections(road, null);
        o.addProperty("isRoadAssetMent", !secs.isEmpty());
        o.addProperty("isRoadFrontImg", !cameras(st, str(road, "regionCode"), str(road, "roadNumber")).isEmpty());
        // the indices the road has no values for: the KPI switch leaves them out
        JsonArray missing = new JsonArray();
        for (String k : KPIS) {
            if (mean(secs, k) == null) {
                missing.add(k);
            }
        }
        o.add("isRoadAssetMentList", missing);
        JsonArray cityList = new JsonArray();
        for (String city : cities(road)) {
            cityList.add(city);
        }
        o.add("afterCityList", cityList);
        JsonArray points = new JsonArray();
        for (JsonElement e : road.getAsJsonArray("points")) {
            JsonObject pt = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("regionCode", str(road, "regionCode"));
            item.addProperty("responsibleCode", str(road, "responsibleName"));
            item.addProperty("centerPNO", str(pt, "pno"));
            item.addProperty("mgps", str(pt, "mgps"));
            item.addProperty("roadNumber", str(road, "roadNumber"));
            item.addProperty("cityCode", str(pt, "city"));
            points.add(item);
        }
        JsonObject block = new JsonObject();
        block.addProperty("regionCode", str(road, "regionCode"));
        block.add("list", points);
        JsonArray list = new JsonArray();
        list.add(block);
        o.add("list", list);
        return o;
    }

    /** One section in the KPI line (bean MapDrawLineWithKPI.ListBean). */
    static JsonObject kpiSection(JsonObject road, JsonObject sec) {
        JsonObject o = new JsonObject();
        o.addProperty("mgps", lineBetween(road, sec));
        for (String k : KPIS) {
            String key = k.toLowerCase();
            o.addProperty(key + "_value", sec.has(k) ? str(sec, k) : "");
            o.addProperty(key + "_level", sec.has(k) ? grade(value(sec, k)) : "");
            o.addProperty(key + "_Color", sec.has(k) ? color(value(sec, k)) : "");
        }
        o.addProperty("color", color(value(sec, "PQI")));
        o.addProperty("AADT", str(sec, "AADT"));
        o.addProperty("effectiveWidth", str(sec, "effectiveWidth"));
        o.addProperty("roadPType", str(road, "roadPType"));
        o.addProperty("upordown", str(sec, "upordown"));
        o.addProperty("startPointPNO", str(sec, "startPNO"));
        o.addProperty("endPointPNO", str(sec, "endPNO"));
        o.addProperty("cityName", str(sec, "city"));
        o.addProperty("saveYear", str(sec, "saveYear"));
        o.addProperty("modifyYear", str(sec, "modifyYear"));
        return o;
    }

    /** Whether a record's region code lies in the asked region ("000000" all, "37xxxx" province). */
    public static boolean inRegion(String asked, String code) {
        if (asked == null || asked.isEmpty() || asked.equals("000000")) {
            return true;
        }
        if (code == null) {
            return false;
        }
        if (asked.endsWith("0000")) {
            return code.startsWith(asked.substring(0, 2));
        }
        if (asked.endsWith("00")) {
            return code.startsWith(asked.substring(0, 4));
        }
        return code.equals(asked);
    }

    /** The records of a kind in a region. */
    public static List<JsonObject> records(Store st, String kind, String region, String codeField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (inRegion(region, str(o, codeField))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A road by number; its own region code must lie in the asked region, or the road in the asked one. */
    public static JsonObject road(Store st, String region, String roadNumber) {
        for (JsonElement e : st.list("roads")) {
            JsonObject road = e.getAsJsonObject();
            if (str(road, "roadNumber").equals(roadNumber)
                    && (inRegion(region, str(road, "regionCode")) || inRegion(str(road, "regionCode"), region))) {
                return road;
            }
        }
        return null;
    }

    /** The bridges, tunnels or service areas on a road (in a region when one is given). */
    static List<JsonObject> onRoad(Store st, String kind, String codeField, JsonObject road, String region) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records(st, kind, region, codeField)) {
            if (str(o, "roadNumber").equals(str(road, "roadNumber"))) {
                out.add(o);
            }
        }
        return out;
    }

    static List<JsonObject> cameras(Store st, String region, String roadNumber) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : records(st, "cameras", region, "regionCode")) {
            if (str(c, "roadNumber").equals(roadNumber)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingDouble(c -> pno(c, "pno")));
        return out;
    }

    /** The evaluated sections of a road, of one year or (null) of its latest year. */
    public static List<JsonObject> sections(JsonObject road, String year) {
        String y = year == null ? latestYear(road) : year;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : road.getAsJsonArray("sections")) {
            if (str(e.getAsJsonObject(), "saveYear").equals(y)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static String latestYear(JsonObject road) {
        String latest = "";
        for (JsonElement e : road.getAsJsonArray("sections")) {
            String y = str(e.getAsJsonObject(), "saveYear");
            if (y.compareTo(latest) > 0) {
                latest = y;
            }
        }
        return latest.isEmpty() ? "2017" : latest;
    }

    static JsonObject sectionAt(JsonObject road, double pno) {
        if (road == null) {
            return null;
        }
        for (JsonObject sec : sections(road, null)) {
            if (pno >= pno(sec, "startPNO") && pno < pno(sec, "endPNO")) {
                return sec;
            }
        }
        return null;
    }

    /** Length-weighted mean of one index, or null when no section has it. */
    public static Double mean(List<JsonObject> secs, String kpi) {
        double sum = 0, length = 0;
        for (JsonObject sec : secs) {
            if (sec.has(kpi)) {
                sum += value(sec, kpi) * length(sec);
                length += length(sec);
            }
        }
        return length == 0 ? null : sum / length;
    }

    /** 0 优 (≥90), 1 良 (≥80), 2 中 (≥70), 3 次 (≥60), 4 差. */
    static int gradeIndex(double v) {
        return v >= 90 ? 0 : v >= 80 ? 1 : v >= 70 ? 2 : v >= 60 ? 3 : 4;
    }

    public static String grade(double v) {
        return new String[]{"优", "良", "中", "次", "差"}[gradeIndex(v)];
    }

    /** The grade's colour, hex without "#". */
    public static String color(double v) {
        return new String[]{"3CB371", "1E90FF", "FFD700", "FF8C00", "FF0000"}[gradeIndex(v)];
    }

    static List<String> cities(JsonObject road) {
        Set<String> cities = new LinkedHashSet<>();
        for (JsonElement e : road.getAsJsonArray("points")) {
            cities.add(str(e.getAsJsonObject(), "city"));
        }
        return new ArrayList<>(cities);
    }

    /** "lon,lat|lon,lat": the road's points at the section's start and end stakes. */
    static String lineBetween(JsonObject road, JsonObject sec) {
        return pointAt(road, pno(sec, "startPNO")) + "|" + pointAt(road, pno(sec, "endPNO"));
    }

    static String pointAt(JsonObject road, double pno) {
        JsonObject nearest = null;
        for (JsonElement e : road.getAsJsonArray("points")) {
            JsonObject pt = e.getAsJsonObject();
            if (nearest == null || Math.abs(pno(pt, "pno") - pno) < Math.abs(pno(nearest, "pno") - pno)) {
                nearest = pt;
            }
        }
        return str(nearest, "mgps");
    }

    /** The distance (km) from a point to the nearest point of the road's line. */
    static double distanceKm(JsonObject road, double lon, double lat) {
        double best = Double.MAX_VALUE;
        JsonArray points = road.getAsJsonArray("points");
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] a = lonLat(str(points.get(i).getAsJsonObject(), "mgps"));
            double[] b = lonLat(str(points.get(i + 1).getAsJsonObject(), "mgps"));
            double scale = Math.cos(Math.toRadians(lat));
            double ax = (a[0] - lon) * scale, ay = a[1] - lat, bx = (b[0] - lon) * scale, by = b[1] - lat;
            double dx = bx - ax, dy = by - ay;
            double t = Math.max(0, Math.min(1, -(ax * dx + ay * dy) / (dx * dx + dy * dy)));
            double x = ax + t * dx, y = ay + t * dy;
            best = Math.min(best, Math.sqrt(x * x + y * y) * 111.2);
        }
        return best;
    }

    /** A copy with the distance (km) from the asker's lon/lat, 0 when the asker sent no position. */
    static JsonObject withDistance(JsonObject record, Map<String, String> p) {
        JsonObject o = record.deepCopy();
        double lon = p.get("lon") == null ? 0 : Double.parseDouble(p.get("lon"));
        double lat = p.get("lat") == null ? 0 : Double.parseDouble(p.get("lat"));
        double km = 0;
        if (lon != 0 || lat != 0) {
            double[] at = lonLat(str(record, "mgps"));
            double scale = Math.cos(Math.toRadians(lat));
            km = Math.round(Math.hypot((at[0] - lon) * scale, at[1] - lat) * 111.2 * 10) / 10.0;
        }
        o.addProperty("distance", km);
        o.addProperty("hotCount", 0);
        return o;
    }

    static JsonArray within(List<JsonObject> records, String pnoField, double from, double to) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records) {
            if (pno(o, pnoField) >= from && pno(o, pnoField) < to) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    static List<JsonObject> sorted(List<JsonObject> records, String pnoField) {
        records.sort(Comparator.comparingDouble(o -> pno(o, pnoField)));
        return records;
    }

    static double length(JsonObject sec) {
        return pno(sec, "endPNO") - pno(sec, "startPNO");
    }

    static double value(JsonObject o, String field) {
        return o.get(field).getAsDouble();
    }

    static double pno(JsonObject o, String field) {
        return Double.parseDouble(str(o, field));
    }

    static double[] lonLat(String mgps) {
        String[] parts = mgps.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** A small one-colour picture. */
    static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 12; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
