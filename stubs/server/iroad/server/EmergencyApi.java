// Part of the back-end stand-in: the emergency module (应急) of the maintenance service. Warnings
// (zgWarnings, read-only), emergency events (zgEmergencies: the fields the app reports, STATE 1 new,
// 3 plan matched, 4 supplies dispatched, 5 ended; CLDW the unit handling it), their types
// (zgEmergencyTypes), plans (zgPlans) and the plans matched to events (zgPlanMatches), supply depots
// (zgDepots) with their stock (zgSupplies) and what was dispatched (zgDispatches), progress reports
// (zgEmergencyReports), escalations (zgEscalations) and the photos sent with events and reports
// (kept as PatrolApi keeps them). The forms' routes are the asking unit's and its units'.
// Positions ("lon#lat") of events, diseases and depots are worked out from their route and stake
// along the route's course (zgRoutes ZB: [lon, lat, stake km] points in stake order). Several
// answers carry JSON text in a string value one array deeper than the data, because the app cuts
// one character off each end of it (it did so to the quotes its JSON parser once kept).
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static iroad.server.PatrolApi.array;
import static iroad.server.PatrolApi.filePaths;
import static iroad.server.PatrolApi.firstPhoto;
import static iroad.server.PatrolApi.photos;
import static iroad.server.SeasonalApi.routes;
import static iroad.server.ZgApi.num;
import static iroad.server.ZgApi.records;
import static iroad.server.ZgApi.str;
import static iroad.server.ZgApi.unitAndBelow;
import static iroad.server.ZgApi.unitName;
import static iroad.server.ZgApi.unitTree;

class EmergencyApi {
    /** Event state ids and the names the screens show. */
    private static final String[][] STATES = {{"1", "新事件"}, {"3", "已匹配"}, {"4", "已调度"}, {"5", "已结束"}};
    private static final String[] LEVELS = {"Ⅰ级", "Ⅱ级", "Ⅲ级", "Ⅳ级"};
    /** Severity by deaths (at least 30, 10, 3, else), most severe first, with its level. */
    private static final String[] SEVERITIES = {"特别重大", "重大", "较大", "一般"};
    private static final int[] DEATHS = {30, 10, 3, 0};
    /** The event fields that are counts (the detail sends them as numbers). */
    private static final String[] COUNTS = {"F04", "F05", "F13", "QSSL", "SSSH", "SWSL", "ZSSL"};
    private static final String[] EVENT_FIELDS = {"F01", "F02", "XINGSFX", "F04", "F05", "F06", "F07", "TQ", "CPHM",
            "CLLX", "SWSL", "ZSSL", "QSSL", "SSSH", "TXYXQK", "REMARK", "F13"};

    static void register(StandInServer s) {
        Store st = s.store;

        // Warnings: by level (DJ) and type (LX), newest first; the _ZS variant by unit, month and page.
        s.maintenance("QueryYjyjList", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : byTime(records(st, "zgWarnings"), "FBSJ")) {
                if (matches(w, "DJ", p.get("yjdj")) && matches(w, "LX", p.get("yjlx"))) {
                    out.add(warningRow(s, w));
                }
            }
            return s.obj("state", "1", "YJYJLIST", out);
        });
        s.maintenance("QueryYjyjList_ZS", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject w : byTime(records(st, "zgWarnings"), "FBSJ")) {
                if (units.contains(str(w, "GYDWID")) && str(w, "FBSJ").startsWith(or(p.get("time"), ""))
                        && matches(w, "DJ", p.get("yjdj"))) {
                    found.add(w);
                }
            }
            int size = Integer.parseInt(or(p.get("pageSize"), "100"));
            int from = (Integer.parseInt(or(p.get("pageIndex"), "1")) - 1) * size;
            JsonArray out = new JsonArray();
            for (int i = from; i < found.size() && i < from + size; i++) {
                out.add(warningRow(s, found.get(i)));
            }
            return s.obj("state", "1", "YJYJLIST", out);
        });
        StandInServer.Handler warning = p -> {
            JsonObject w = st.find("zgWarnings", "GUID_OBJ", p.get("yjguid"));
            JsonArray out = new JsonArray();
            if (w != null) {
                out.add(s.obj("YJNAME", str(w, "YJNAME"), "YJJB", str(w, "YJJB"), "YJNR", str(w, "YJNR"),
                        "YJDJ", str(w, "YJDJ"), "FBJG", str(w, "FBJG"), "FBSJ", str(w, "FBSJ"), "XXNR", str(w, "XXNR")));
            }
            return s.obj("state", w == null ? "0" : "1", "YJYJDATA", out);
        };
        s.maintenance("GetYjyjMx", warning);
        s.maintenance("GetYjyjMx_ZS", warning);

        // The report form: routes and event types.
        s.maintenance("MobileYjclRk", p -> s.obj("state", "1", "LXDATA", deeper(s, routes(s, unitAndBelow(st, p.get("gydwid")))),
                "SJLXDATA", deeper(s, st.list("zgEmergencyTypes"))));

        // A reported event: new (STATE 1), handled by the reporting unit.
        s.maintenance("MobileSaveYjcl", p -> {
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject event = new JsonObject();
                event.addProperty("GUID_OBJ", "yj" + (st.list("zgEmergencies").size() + 1));
                st.list("zgEmergencies").add(event);
                event.addProperty("GYDWID", str(in, "GYDWID"));
                event.addProperty("CLDW", str(in, "GYDWID"));
                event.addProperty("STATE", "1");
                copy(in, event);
                event.add("PIC", photos(st, array(in, "PIC")));
                event.addProperty("MODIFYTIME", now());
            }
            return s.obj("state", "1", "data", "上报成功");
        });
        s.maintenance("MobileUpdateYjcl", p -> {
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject event = st.find("zgEmergencies", "GUID_OBJ", str(in, "GUID_OBJ"));
                if (event == null || Integer.parseInt(str(event, "STATE")) > 1) {
                    return s.obj("state", "0", "data", "事件已处置，不能修改");
                }
                copy(in, event);
                event.add("PIC", photos(st, array(in, "PIC")));
                event.addProperty("MODIFYTIME", now());
            }
            return s.obj("state", "1", "data", "修改成功");
        });

        // The dispatch screen: types, the unit's events and the unit tree; then the filtered list.
        s.maintenance("MobileYjddRk", p -> {
            JsonArray tree = new JsonArray();
            tree.add(unitTree(s, p.get("gydwid")));
            return s.obj("state", "1", "SJLXDATA", deeper(s, st.list("zgEmergencyTypes")),
                    "YJCLLIST", deeper(s, events(s, p.get("gydwid"), "", "", "")), "GYDW", deeper(s, tree));
        });
        s.maintenance("QueryYjclList", p -> s.obj("state", "1",
                "YJCLLIST", events(s, p.get("gydwid"), p.get("sjlx"), p.get("state"), p.get("order"))));

        // The event in full, with the form's routes and types and its photos.
        s.maintenance("QueryYjclMx", p -> {
            JsonObject event = st.find("zgEmergencies", "GUID_OBJ", p.get("yjid"));
            if (event == null) {
                return s.obj("state", "0");
            }
            JsonObject row = event.deepCopy();
            row.remove("PIC");
            row.remove("CLDW");
            for (String count : COUNTS) {
                row.addProperty(count, (int) num(event, count));
            }
            row.addProperty("STATE", (int) num(event, "STATE"));
            row.addProperty("F07", iso(str(event, "F07")));
            row.addProperty("YJDJ", LEVELS[severity(event)]);
            JsonArray rows = new JsonArray();
            rows.add(row);
            return s.obj("state", "1", "PIC", deeper(s, filePaths(s, event)),
                    "LXDATA", deeper(s, routes(s, unitAndBelow(st, p.get("gydwid")))),
                    "SJLXDATA", deeper(s, st.list("zgEmergencyTypes")), "YJCLDATA", deeper(s, rows));
        });

        // The duties of the unit for its (or its units') event: those of the plan matched last.
        s.maintenance("QueryGwzz", p -> {
            JsonArray duties = new JsonArray();
            JsonObject plan = currentPlan(st, p.get("yjguid"));
            JsonObject event = st.find("zgEmergencies", "GUID_OBJ", p.get("yjguid"));
            if (plan != null && unitAndBelow(st, p.get("gydwid")).contains(str(event, "GYDWID"))) {
                duties.add(s.obj("GWZZ", str(plan, "GWZZ")));
            }
            return s.obj("state", "1", "GWZZ", duties);
        });

        // Handing the event to the unit above.
        s.maintenance("MobileSbYjcl", p -> {
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject event = st.find("zgEmergencies", "GUID_OBJ", str(in, "YJCLGUID"));
                JsonObject unit = st.find("zgUnits", "GYDWID", str(in, "SBDW"));
                if (event == null || str(unit, "PARENTID").isEmpty()) {
                    return s.obj("state", "0");
                }
                event.addProperty("CLDW", str(unit, "PARENTID"));
                JsonObject up = in.deepCopy();
                up.addProperty("SBSJ", iso(str(in, "SBSJ")));
                st.list("zgEscalations").add(up);
            }
            return s.obj("state", "1");
        });

        // Plans: the unit's (and its units'), by level and type, newest first; one plan in full; the
        // event's plans.
        s.maintenance("QueryYjyaList", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject plan : records(st, "zgPlans")) {
                if (units.contains(str(plan, "GYDWID")) && matches(plan, "DJ", p.get("yadj"))
                        && matches(plan, "YALX", p.get("yalx"))) {
                    found.add(plan);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject plan : byTime(found, "ZDRQ")) {
                out.add(s.obj("YAGUID", str(plan, "YAGUID"), "YAMC", str(plan, "YAMC"), "YADJ", level(plan),
                        "YALX", typeName(st, str(plan, "YALX")), "ZDRQ", str(plan, "ZDRQ")));
            }
            return s.obj("state", "1", "YALIST", out);
        });
        s.maintenance("QueryYjyaMx", p -> {
            JsonObject plan = st.find("zgPlans", "YAGUID", p.get("yaguid"));
            JsonArray detail = new JsonArray();
            if (plan != null) {
                detail.add(s.obj("YABH", str(plan, "YABH"), "YAMC", str(plan, "YAMC"), "YADJ", level(plan),
                        "YALX", typeName(st, str(plan, "YALX")), "DISPLAYNAME", unitName(st, str(plan, "GYDWID")),
                        "SXRQ", str(plan, "SXRQ"), "REMARK", str(plan, "REMARK"),
                        "YJZJID", "YJZJ", "YJGZZID", "YJGZZ", "XCGZZID", "XCGZZ"));
            }
            return s.obj("state", plan == null ? "0" : "1", "YAMXDATA", detail, "YJZJDATA", array(plan, "YJZJ"),
                    "YJGZZDATA", array(plan, "YJGZZ"), "XCGZZDATA", array(plan, "XCGZZ"));
        });
        s.maintenance("MobileSaveYjclYa", p -> {
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject event = st.find("zgEmergencies", "GUID_OBJ", str(in, "YJCLGUID"));
                if (event == null || st.find("zgPlans", "YAGUID", str(in, "YJYAGUID")) == null) {
                    return s.obj("state", "0");
                }
                JsonObject match = in.deepCopy();
                match.addProperty("CZSJ", iso(str(in, "CZSJ")));
                st.list("zgPlanMatches").add(match);
                advance(event, 3);
            }
            return s.obj("state", "1");
        });
        s.maintenance("QueryYjclYa", p -> {
            List<JsonObject> matched = matches(st, p.get("yjguid"));
            JsonArray current = new JsonArray();
            JsonArray earlier = new JsonArray();
            for (int i = 0; i < matched.size(); i++) {
                JsonObject plan = st.find("zgPlans", "YAGUID", str(matched.get(i), "YJYAGUID"));
                JsonObject row = s.obj("YADJ", Integer.parseInt(str(plan, "DJ")), "YAMC", str(plan, "YAMC"),
                        "GUID_OBJ", str(plan, "YAGUID"));
                (i == matched.size() - 1 ? current : earlier).add(row);
            }
            return s.obj("state", "1", "DQYADATA", current, "LSYADATA", earlier);
        });

        // Supplies: the depots' stock, one item's stock and what the event already has of it, a
        // dispatch, and what the event has by item.
        s.maintenance("QueryWzddList", p -> {
            String gydwid = or(p.get("gydwid"), "");
            Set<String> units = unitAndBelow(st, gydwid);
            JsonArray out = new JsonArray();
            for (JsonObject item : records(st, "zgSupplies")) {
                JsonObject depot = st.find("zgDepots", "ZDID", str(item, "ZDID"));
                if ((gydwid.isEmpty() || units.contains(str(depot, "GYDWID"))) && matches(item, "WZLX", p.get("wzlx"))
                        && matches(item, "ZDID", p.get("zdguid"))) {
                    out.add(s.obj("WZID", str(item, "WZID"), "WZLX", Integer.parseInt(str(item, "WZLX")),
                            "WZLXMC", str(item, "WZLX").equals("1") ? "设备" : "物资", "WZMC", str(item, "WZMC"),
                            "ZDID", str(item, "ZDID"), "ZDMC", str(depot, "ZDMC")));
                }
            }
            return s.obj("state", "1", "WZLIST", out);
        });
        s.maintenance("StartWzdd", p -> {
            JsonObject item = st.find("zgSupplies", "WZID", p.get("wzguid"));
            JsonArray out = new JsonArray();
            if (item != null) {
                int sent = 0;
                for (JsonObject d : dispatches(st, p.get("yjguid"))) {
                    sent += str(d, "WZ_OR_SB_GUID_OBJ").equals(str(item, "WZID")) ? Integer.parseInt(str(d, "F01")) : 0;
                }
                JsonObject depot = st.find("zgDepots", "ZDID", str(item, "ZDID"));
                out.add(s.obj("WZGUID", str(item, "WZID"), "ZDMC", str(depot, "ZDMC"),
                        "DQKC", Integer.parseInt(str(item, "DQKC")), "YDDSL", sent, "ZDGUID", str(depot, "ZDID")));
            }
            return s.obj("state", item == null ? "0" : "1", "WZDDMX", out);
        });
        s.maintenance("MobileSaveWzdd", p -> {
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject event = st.find("zgEmergencies", "GUID_OBJ", str(in, "YJCL_GUID_OBJ"));
                JsonObject item = st.find("zgSupplies", "WZID", str(in, "WZ_OR_SB_GUID_OBJ"));
                int count = Integer.parseInt(str(in, "F01"));
                int stock = item == null ? 0 : Integer.parseInt(str(item, "DQKC"));
                if (event == null || count <= 0 || count > stock) {
                    return s.obj("state", "0", "data", "库存不足");
                }
                item.addProperty("DQKC", String.valueOf(stock - count));
                JsonObject sent = in.deepCopy();
                sent.addProperty("CREATETIME", now());
                st.list("zgDispatches").add(sent);
                advance(event, 4);
            }
            return s.obj("state", "1", "data", "调度成功");
        });
        s.maintenance("QueryYjclWz", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : dispatches(st, p.get("yjguid"))) {
                JsonObject item = st.find("zgSupplies", "WZID", str(d, "WZ_OR_SB_GUID_OBJ"));
                String depot = str(st.find("zgDepots", "ZDID", str(d, "WZZD_GUID_OBJ")), "ZDMC");
                JsonObject row = null;
                for (JsonElement r : out) {
                    if (str(r.getAsJsonObject(), "WZMC").equals(str(item, "WZMC")) && str(r.getAsJsonObject(), "ZDMC").equals(depot)) {
                        row = r.getAsJsonObject();
                    }
                }
                if (row == null) {
                    row = s.obj("WZMC", str(item, "WZMC"), "WZSL", 0, "WZDW", str(item, "WZDW"), "ZDMC", depot);
                    out.add(row);
                }
                row.addProperty("WZSL", row.get("WZSL").getAsInt() + Integer.parseInt(str(d, "F01")));
            }
            return s.obj("state", "1", "WZDATA", out);
        });

        // Progress reports.
        s.maintenance("MobileSaveSjjz", p -> {
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject report = new JsonObject();
                report.addProperty("GUID_OBJ", "jz" + (st.list("zgEmergencyReports").size() + 1));
                st.list("zgEmergencyReports").add(report);
                report.addProperty("YJCL_GUID_OBJ", str(in, "YJCL_GUID_OBJ"));
                report.addProperty("CREATOR", str(in, "CREATOR"));
                report.addProperty("GYDWID", str(in, "Guid"));
                report.addProperty("F01", str(in, "F01"));
                report.addProperty("CREATETIME", now());
                report.add("PIC", photos(st, array(in, "PIC")));
            }
            return s.obj("state", "1", "data", "报告成功");
        });
        s.maintenance("QuerySjjzList", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : byTime(records(st, "zgEmergencyReports"), "CREATETIME")) {
                if (str(r, "YJCL_GUID_OBJ").equals(p.get("yjguid"))) {
                    List<String> paths = new ArrayList<>();
                    for (JsonElement name : array(r, "PIC")) {
                        paths.add(name.getAsString());
                    }
                    JsonObject row = s.obj("DISPLAYNAME", unitName(st, str(r, "GYDWID")), "CREATETIME", str(r, "CREATETIME"),
                            "F01", str(r, "F01"));
                    if (!paths.isEmpty()) {
                        row.addProperty("PIC", String.join(",", paths));
                    }
                    out.add(row);
                }
            }
            return s.obj("state", "1", "SJJZLIST", out);
        });

        // Ending the event, and its life cycle from everything done to it.
        s.maintenance("MobileJsYjcl", p -> {
            JsonObject event = st.find("zgEmergencies", "GUID_OBJ", p.get("yjguid"));
            if (event == null || str(event, "STATE").equals("5")) {
                return s.obj("state", "0");
            }
            advance(event, 5);
            event.addProperty("JSSJ", now());
            event.addProperty("JSDW", p.get("gydwid"));
            return s.obj("state", "1");
        });
        s.maintenance("QueryJsYjcl", p -> {
            String id = p.get("yjguid");
            JsonObject event = st.find("zgEmergencies", "GUID_OBJ", id);
            List<JsonObject> stages = new ArrayList<>();
            if (event != null) {
                stages.add(stage(s, iso(str(event, "F07")), "事件上报", str(event, "GYDWID")));
                for (JsonObject m : matches(st, id)) {
                    JsonObject plan = st.find("zgPlans", "YAGUID", str(m, "YJYAGUID"));
                    stages.add(stage(s, str(m, "CZSJ"), "预案匹配：" + str(plan, "YAMC"), str(m, "CZDW")));
                }
                for (JsonObject d : dispatches(st, id)) {
                    JsonObject item = st.find("zgSupplies", "WZID", str(d, "WZ_OR_SB_GUID_OBJ"));
                    stages.add(stage(s, str(d, "CREATETIME"), "物资调度：" + str(item, "WZMC") + str(d, "F01") + str(item, "WZDW"),
                            str(d, "GYDWID")));
                }
                for (JsonObject r : records(st, "zgEmergencyReports")) {
                    if (str(r, "YJCL_GUID_OBJ").equals(id)) {
                        stages.add(stage(s, str(r, "CREATETIME"), "进度报告", str(r, "GYDWID")));
                    }
                }
                for (JsonObject up : records(st, "zgEscalations")) {
                    if (str(up, "YJCLGUID").equals(id)) {
                        stages.add(stage(s, str(up, "SBSJ"), "事件上报至上级单位", str(up, "SBDW")));
                    }
                }
                if (str(event, "STATE").equals("5")) {
                    stages.add(stage(s, str(event, "JSSJ"), "事件结束", str(event, "JSDW")));
                }
            }
            stages.sort(Comparator.comparing(o -> str(o, "TIMES")));
            JsonArray out = new JsonArray();
            stages.forEach(out::add);
            return s.obj("state", "1", "YJSJTREE", out);
        });

        // Positions for the maps: the unit's diseases, events and depots; one event; one depot in full.
        s.maintenance("QueryAllYhbhGPS", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            JsonArray out = new JsonArray();
            for (JsonObject d : records(st, "zgDiseases")) {
                String gps = position(st, str(d, "LXID"), str(d, "QDZH"));
                if (units.contains(str(d, "GYDW")) && !gps.isEmpty()) {
                    out.add(s.obj("GUID_OBJ", str(d, "BHID"), "GPS", gps));
                }
            }
            return s.obj("state", "1", "BHGPS", out);
        });
        s.maintenance("QueryAllYjGPS", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            JsonArray out = new JsonArray();
            for (JsonObject e : records(st, "zgEmergencies")) {
                if (units.contains(str(e, "GYDWID"))) {
                    addPosition(s, out, e);
                }
            }
            return s.obj("state", "1", "YJGPS", out);
        });
        s.maintenance("QueryDqyjGPS", p -> {
            JsonArray out = new JsonArray();
            JsonObject event = st.find("zgEmergencies", "GUID_OBJ", p.get("yjguid"));
            if (event != null) {
                addPosition(s, out, event);
            }
            return s.obj("state", "1", "YJGPS", out);
        });
        s.maintenance("QueryWzzdGPS", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            JsonArray out = new JsonArray();
            for (JsonObject depot : records(st, "zgDepots")) {
                String gps = position(st, str(depot, "LXID"), str(depot, "QDZH"));
                if (units.contains(str(depot, "GYDWID")) && !gps.isEmpty()) {
                    out.add(s.obj("GUID_OBJ", str(depot, "ZDID"), "GPS", gps));
                }
            }
            return s.obj("state", "1", "WZGPS", out);
        });
        // zdguid is the tapped depot (its GUID_OBJ, the ZDID): that depot.
        s.maintenance("QueryWzzdmx", p -> {
            JsonObject depot = st.find("zgDepots", "ZDID", p.get("zdguid"));
            JsonArray out = new JsonArray();
            if (depot != null) {
                out.add(s.obj("DISPLAYNAME", unitName(st, str(depot, "GYDWID")), "LXFS", str(depot, "LXFS"),
                        "LXBM", str(st.find("zgRoutes", "LXID", str(depot, "LXID")), "LXBM"), "QDZH", str(depot, "QDZH")));
            }
            return s.obj("state", "1", "ZDDATA", out);
        });
    }

    private static JsonObject warningRow(StandInServer s, JsonObject w) {
        return s.obj("GUID_OBJ", str(w, "GUID_OBJ"), "YJNAME", str(w, "YJNAME"), "YJJB", str(w, "YJJB"),
                "YJNR", str(w, "YJNR"), "YJDJ", str(w, "YJDJ"), "FBSJ", str(w, "FBSJ"),
                "GYDWMC", unitName(s.store, str(w, "GYDWID")));
    }

    /**
     * The unit's events (and its units'), of a type and state when given, ordered by time (newest
     * first, the default), state or severity.
     */
    private static JsonArray events(StandInServer s, String gydwid, String sjlx, String state, String order) {
        Store st = s.store;
        Set<String> units = unitAndBelow(st, gydwid);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : byTime(records(st, "zgEmergencies"), "F07")) {
            if (units.contains(str(e, "GYDWID")) && matches(e, "F04", sjlx) && matches(e, "STATE", state)) {
                found.add(e);
            }
        }
        if ("state".equals(order)) {
            found.sort(Comparator.comparing(e -> Integer.parseInt(str(e, "STATE"))));
        } else if ("yzcd".equals(order)) {
            found.sort(Comparator.comparing(EmergencyApi::severity));
        }
        JsonArray out = new JsonArray();
        for (JsonObject e : found) {
            String eventState = str(e, "STATE");
            out.add(s.obj("YJID", str(e, "GUID_OBJ"),
                    "TPDZ", firstPhoto(e),
                    "LXBM", str(st.find("zgRoutes", "LXID", str(e, "F01")), "LXBM"), "QDZH", str(e, "F02"),
                    "SJMC", eventName(st, str(e, "F04"), str(e, "F05")), "SJZT", stateName(eventState),
                    "YZCD", SEVERITIES[severity(e)], "YJDJ", LEVELS[severity(e)],
                    "CLQX", str(e, "CLDW").equals(gydwid) && !eventState.equals("5") ? "处理" : "查看",
                    "FXSJ", iso(str(e, "F07"))));
        }
        return out;
    }

    /** JSON text of the data inside one more array: the app cuts off the outer brackets. */
    private static String deeper(StandInServer s, JsonElement data) {
        return "[" + s.gson.toJson(data) + "]";
    }

    private static void copy(JsonObject in, JsonObject event) {
        for (String field : EVENT_FIELDS) {
            if (in.has(field)) {
                event.addProperty(field, str(in, field));
            }
        }
    }

    /** An empty filter matches everything. */
    private static boolean matches(JsonObject o, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || str(o, field).equals(wanted);
    }

    private static String or(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }

    private static List<JsonObject> byTime(Iterable<JsonObject> items, String field) {
        List<JsonObject> out = new ArrayList<>();
        items.forEach(out::add);
        out.sort(Comparator.comparing((JsonObject o) -> iso(str(o, field))).reversed());
        return out;
    }

    private static List<JsonObject> matches(Store st, String event) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : records(st, "zgPlanMatches")) {
            if (str(m, "YJCLGUID").equals(event)) {
                out.add(m);
            }
        }
        return out;
    }

    private static JsonObject currentPlan(Store st, String event) {
        List<JsonObject> matched = matches(st, event);
        return matched.isEmpty() ? null : st.find("zgPlans", "YAGUID", str(matched.get(matched.size() - 1), "YJYAGUID"));
    }

    private static List<JsonObject> dispatches(Store st, String event) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : records(st, "zgDispatches")) {
            if (str(d, "YJCL_GUID_OBJ").equals(event)) {
                out.add(d);
            }
        }
        return out;
    }

    /** Moves the event on to a later state (never back). */
    private static void advance(JsonObject event, int state) {
        if (Integer.parseInt(str(event, "STATE")) < state) {
            event.addProperty("STATE", String.valueOf(state));
        }
    }

    private static String stateName(String id) {
        for (String[] state : STATES) {
            if (state[0].equals(id)) {
                return state[1];
            }
        }
        return "";
    }

    /** Index into SEVERITIES and LEVELS, from the deaths. */
    private static int severity(JsonObject event) {
        int deaths = (int) num(event, "SWSL");
        int i = 0;
        while (i < DEATHS.length - 1 && deaths < DEATHS[i]) {
            i++;
        }
        return i;
    }

    private static String level(JsonObject plan) {
        return LEVELS[Integer.parseInt(str(plan, "DJ")) - 1];
    }

    private static String typeName(Store st, String sjlxid) {
        return str(st.find("zgEmergencyTypes", "SJLXID", sjlxid), "SJLXMC");
    }

    private static String eventName(Store st, String sjlxid, String xmid) {
        for (JsonElement e : array(st.find("zgEmergencyTypes", "SJLXID", sjlxid), "SJMC")) {
            if (str(e.getAsJsonObject(), "XMID").equals(xmid)) {
                return str(e.getAsJsonObject(), "XMMC");
            }
        }
        return "";
    }

    private static JsonObject stage(StandInServer s, String time, String name, String gydwid) {
        return s.obj("TIMES", time, "SJJD", name, "GYDW", unitName(s.store, gydwid));
    }

    private static void addPosition(StandInServer s, JsonArray out, JsonObject event) {
        String gps = position(s.store, str(event, "F01"), str(event, "F02"));
        if (!gps.isEmpty()) {
            out.add(s.obj("GUID_OBJ", str(event, "GUID_OBJ"), "GPS", gps));
        }
    }

    /** "lon#lat" of a stake (km, "12.345" = K12+345) along the route's course, or "" without one. */
    static String position(Store st, String lxid, String stake) {
        JsonArray pts = array(st.find("zgRoutes", "LXID", lxid), "ZB");
        if (pts.size() == 0 || stake.isEmpty()) {
            return "";
        }
        double km = Double.parseDouble(stake);
        JsonArray a = pts.get(0).getAsJsonArray();
        JsonArray b = a;
        for (int i = 0; i + 1 < pts.size(); i++) {
            a = pts.get(i).getAsJsonArray();
            b = pts.get(i + 1).getAsJsonArray();
            if (km <= b.get(2).getAsDouble()) {
                break;
            }
        }
        double span = b.get(2).getAsDouble() - a.get(2).getAsDouble();
        double t = span <= 0 ? 0 : Math.max(0, Math.min(1, (km - a.get(2).getAsDouble()) / span));
        double lon = a.get(0).getAsDouble() + t * (b.get(0).getAsDouble() - a.get(0).getAsDouble());
        double lat = a.get(1).getAsDouble() + t * (b.get(1).getAsDouble() - a.get(1).getAsDouble());
        return String.format(Locale.ROOT, "%.5f#%.5f", lon, lat);
    }

    /**
     * The app's times ("yyyy/MM/dd HH:mm[:ss]", or with dashes; date and time apart by any spaces or a
     * tab, as the event's details page shows them) as the service's "yyyy-MM-ddTHH:mm:ss".
     */
    static String iso(String time) {
        String t = time.trim().replace('/', '-').replaceAll("\\s+", "T");
        return t.length() == 16 ? t + ":00" : t;
    }

    /** The time now as the service writes it, "yyyy-MM-ddTHH:mm:ss". */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
