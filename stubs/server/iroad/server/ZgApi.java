// Part of the back-end stand-in: the maintenance (zg) service's server list, login, sync and
// dashboard endpoints (/MobileService.asmx/..., /MobileService_MainIndex.asmx/...), answered from
// the zg* records of seed.json: units, users, routes, bridges, tunnels, dictionaries, diseases,
// patrol logs, attendance and messages. The app reads `state` and several other values as JSON
// strings, and the dictionaries as JSON text inside string values.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class ZgApi {
    /** Administrative grade of a route, from the first letter of its code. */
    private static final String[][] ADMIN_GRADES = {{"G", "国道"}, {"S", "省道"}, {"X", "县道"},
            {"Y", "乡道"}, {"C", "村道"}, {"Z", "专用道"}};
    private static final String[] TECH_GRADES = {"高速公路", "一级公路", "二级公路", "三级及以下"};
    private static final String[] CONDITION_GRADES = {"一类", "二类", "三类", "四类", "五类"};
    /** Kinds behind the two stamps of TimeStamp. */
    private static final String[] LIST_KINDS = {"zgPatrolLogs", "zgDiseases"};
    private static final String[] DICTIONARY_KINDS = {"zgUnits", "zgRoutes", "zgBridges", "zgTunnels",
            "zgDiseaseTypes", "zgInvestigationTypes", "zgPatrolNatures", "zgPatrolResults"};

    static void register(StandInServer s) {
        Store st = s.store;
        s.maintenance("MobileDkpz", p -> s.obj("DKLIST", st.list("zgServers")));

        s.maintenance("MobileLogin", p -> {
            JsonObject user = st.find("zgUsers", "userName", p.get("userName"));
            if (user == null || !str(user, "passWord").equals(p.get("passWord"))) {
                return s.obj("state", "0", "MSG", "用户名或密码错误");
            }
            JsonObject unit = st.find("zgUnits", "GYDWID", str(user, "GYDWID"));
            return s.obj("state", "1", "MSG", "登录成功", "DLR", str(user, "DLR"),
                    "DQGYDW", str(unit, "GYDWID"), "DQGYDWMC", str(unit, "GYDWMC"), "DQGYDWDJ", str(unit, "DJ"),
                    "DLDQ", str(user, "DLDQ"), "XTMC", str(user, "XTMC"), "ROLE", str(user, "ROLE"),
                    "RESOURCE", s.gson.toJson(user.get("RESOURCE")));
        });

        // Each stamp changes whenever the records behind it change.
        s.maintenance("TimeStamp", p -> s.obj("state", "1", "SJLBSJC", stamp(s, LIST_KINDS), "JBXXSJC", stamp(s, DICTIONARY_KINDS)));

        s.maintenance("LocalList", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            JsonArray logs = new JsonArray();
            for (JsonObject log : records(st, "zgPatrolLogs")) {
                if (units.contains(str(log, "GYDW"))) {
                    logs.add(s.obj("RZID", str(log, "RZID"), "XCSJ", str(log, "XCSJ"), "GYDW", unitName(st, str(log, "GYDW"))));
                }
            }
            // Repaired diseases waiting for acceptance (待确认, 待审核).
            JsonArray waiting = new JsonArray();
            for (JsonObject d : records(st, "zgDiseases")) {
                if (units.contains(str(d, "GYDW")) && (str(d, "BHZT").equals("9") || str(d, "BHZT").equals("10"))) {
                    waiting.add(s.obj("BHID", str(d, "BHID"), "LXBM", str(d, "LXBM"), "BHZT", str(d, "BHZT"),
                            "QDZH", str(d, "QDZH"), "XFSJ", str(d, "XFSJ")));
                }
            }
            return s.obj("state", "1", "RZLIST", logs, "YSBHLIST", waiting);
        });

        s.maintenance("MobileXcrzRk", p -> {
            String gydwid = p.get("gydwid");
            Set<String> units = unitAndBelow(st, gydwid);
            JsonArray sections = new JsonArray();
            JsonArray routes = new JsonArray();
            for (JsonObject r : records(st, "zgRoutes")) {
                if (units.contains(str(r, "GYDWID"))) {
                    sections.add(s.obj("LDMC", str(r, "LXBM") + " " + str(r, "QDZH") + "-" + str(r, "ZDZH"), "LXID", str(r, "LXID")));
                }
                routes.add(s.obj("LXMC", str(r, "LXBM") + " " + str(r, "LXJC"), "LXID", str(r, "LXID")));
            }
            JsonArray tree = new JsonArray();
            tree.add(unitTree(s, gydwid));
            return s.obj("state", "1",
                    "LDDATA", s.gson.toJson(sections),
                    "LXDATA", s.gson.toJson(routes),
                    "BHLXDATAGL", s.gson.toJson(diseaseTypes(st, "公路")),
                    "BHLXDATAQL", s.gson.toJson(diseaseTypes(st, "桥梁")),
                    "BHLXDATASD", s.gson.toJson(diseaseTypes(st, "隧道")),
                    "DCLX", s.gson.toJson(st.list("zgInvestigationTypes")),
                    "XCXZTREE", s.gson.toJson(st.list("zgPatrolNatures")),
                    "XCQKJL", s.gson.toJson(st.list("zgPatrolResults")),
                    // The app cuts two characters off each end of this text (it did so to the quotes
                    // its JSON parser once kept), so the unit array comes in one more array.
                    "GYDW", "[" + s.gson.toJson(tree) + "]");
        });

        // Diseases dispatched to the unit and not yet repaired, by BHID, as the construction screen reads them.
        s.maintenance("QueryWXBHMX", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            JsonObject byId = new JsonObject();
            for (JsonObject d : records(st, "zgDiseases")) {
                if (units.contains(str(d, "SGDW")) && str(d, "BHZT").equals("3")) {
                    byId.add(str(d, "BHID"), RepairApi.wxDetail(s, d));
                }
            }
            return byId;
        });

        s.maintenance("QueryQLByKey", p -> s.obj("state", "1", "QLDATA", named(st, "zgBridges", p.get("key"))));
        s.maintenance("QuerySDByKey", p -> s.obj("state", "1", "SDDATA", named(st, "zgTunnels", p.get("key"))));

        // The unit's messages this user has not been sent yet: each one goes out once.
        s.maintenance("MessageShow", p -> {
            String reader = p.get("gydwid") + "|" + p.get("username");
            JsonArray out = new JsonArray();
            for (JsonObject m : records(st, "zgMessages")) {
                if (!str(m, "JSDW").equals(p.get("gydwid"))) {
                    continue;
                }
                if (!m.has("delivered")) {
                    m.add("delivered", new JsonArray());
                }
                JsonArray delivered = m.getAsJsonArray("delivered");
                if (delivered.contains(new JsonPrimitive(reader))) {
                    continue;
                }
                delivered.add(reader);
                JsonObject shown = m.deepCopy();
                shown.remove("delivered");
                shown.remove("JSDW");
                shown.addProperty("time", str(m, "CREATETIME"));
                out.add(shown);
            }
            return s.obj("state", "1", "MESSAGEDATA", out);
        });

        // Dashboard: route mileage by grade, bridge and tunnel counts by class, the month's maintenance
        // figures, diseases per month and the month's attendance, all for the unit and the units below it.
        s.maintenance("QueryJCSJLXPieData", p -> {
            Map<String, Double> km = new LinkedHashMap<>();
            boolean admin = "1".equals(p.get("queryType"));
            if (admin) {
                for (String[] g : ADMIN_GRADES) {
                    km.put(g[1], 0.0);
                }
            } else {
                for (String g : TECH_GRADES) {
                    km.put(g, 0.0);
                }
            }
            for (JsonObject r : unitRecords(st, "zgRoutes", p.get("gydwid"))) {
                String grade = admin ? adminGrade(str(r, "LXBM")) : techGrade(str(r, "JSDJ"));
                km.put(grade, km.get(grade) + num(r, "ZDZH") - num(r, "QDZH"));
            }
            return s.obj("LXPieData", slices(s, km, "%.2f"));
        });
        s.maintenance("QueryJCSJQLPieData", p -> s.obj("QLPieData", counts(s, unitRecords(st, "zgBridges", p.get("gydwid")),
                p.get("queryType"), new String[]{"特大桥", "大桥", "中桥", "小桥"}, new double[]{1000, 100, 30})));
        s.maintenance("QueryJCSJSDPieData", p -> s.obj("SDPieData", counts(s, unitRecords(st, "zgTunnels", p.get("gydwid")),
                p.get("queryType"), new String[]{"特长隧道", "长隧道", "中隧道", "短隧道"}, new double[]{3000, 1000, 500})));

        s.maintenance("QueryRCYHYDTJ", p -> {
            String month = p.get("time");
            int found = 0;
            int repaired = 0;
            double amount = 0;
            for (JsonObject d : unitRecords(st, "zgDiseases", "GYDW", p.get("gydwid"))) {
                if (str(d, "DCSJ").startsWith(month)) {
                    found++;
                }
                if (str(d, "SGSJ").startsWith(month)) {
                    repaired++;
                    amount += num(d, "ZJE");
                }
            }
            return s.obj("XBHCOUNT", String.valueOf(found), "YSGCOUNT", String.valueOf(repaired),
                    "JECOUNT", String.format(Locale.ROOT, "%.2f", amount / 10000));
        });
        s.maintenance("QueryRCYHBarData", p -> {
            Map<String, Integer> byType = new LinkedHashMap<>();
            for (JsonObject d : unitRecords(st, "zgDiseases", "GYDW", p.get("gydwid"))) {
                if (str(d, "DCSJ").startsWith(p.get("time"))) {
                    byType.merge(str(d, "BHMC"), 1, Integer::sum);
                }
            }
            JsonArray bars = new JsonArray();
            byType.forEach((type, n) -> bars.add(s.obj("XZB", type, "YZB", String.valueOf(n))));
            return s.obj("BHBarDATA", bars);
        });
        s.maintenance("QueryRCYHLineData", p -> {
            List<JsonObject> diseases = unitRecords(st, "zgDiseases", "GYDW", p.get("gydwid"));
            JsonArray points = new JsonArray();
            for (int back = 6; back >= 0; back--) {
                String month = YearMonth.now().minusMonths(back).toString();
                int n = 0;
                for (JsonObject d : diseases) {
                    if (str(d, "DCSJ").startsWith(month)) {
                        n++;
                    }
                }
                points.add(s.obj("XZB", month, "YZB", String.valueOf(n)));
            }
            return s.obj("BHZSDATA", points);
        });
        // Attendance of the month: all records, clocked in (all but 缺勤), 迟到, 请假.
        s.maintenance("QueryRKQData", p -> {
            YearMonth month = YearMonth.parse(p.get("time"));
            int[] figures = new int[4];
            for (JsonObject a : unitRecords(st, "zgAttendance", p.get("gydwid"))) {
                String[] day = str(a, "KQRQ").split("-");
                if (YearMonth.of(Integer.parseInt(day[0]), Integer.parseInt(day[1])).equals(month)) {
                    String state = str(a, "KQZT");
                    figures[0]++;
                    figures[1] += state.equals("5") ? 0 : 1;
                    figures[2] += state.equals("4") ? 1 : 0;
                    figures[3] += state.equals("2") ? 1 : 0;
                }
            }
            JsonArray values = new JsonArray();
            for (int f : figures) {
                values.add(s.obj("VALUE", String.valueOf(f)));
            }
            return s.obj("KQRTJDATA", values);
        });
    }

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    static double num(JsonObject o, String field) {
        return num(str(o, field));
    }

    /** A number's text as a number; "" and text that is no number are 0. */
    static double num(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Iterable<JsonObject> records(Store st, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(kind)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The unit and every unit below it. */
    static Set<String> unitAndBelow(Store st, String gydwid) {
        Set<String> units = new LinkedHashSet<>();
        units.add(gydwid);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject u : records(st, "zgUnits")) {
                if (units.contains(str(u, "PARENTID")) && units.add(str(u, "GYDWID"))) {
                    grew = true;
                }
            }
        }
        return units;
    }

    static String unitName(Store st, String gydwid) {
        return str(st.find("zgUnits", "GYDWID", gydwid), "GYDWMC");
    }

    /** The records of a kind whose GYDWID is the unit or a unit below it. */
    static List<JsonObject> unitRecords(Store st, String kind, String gydwid) {
        return unitRecords(st, kind, "GYDWID", gydwid);
    }

    /** The records of a kind whose unitField is the unit or a unit below it. */
    private static List<JsonObject> unitRecords(Store st, String kind, String unitField, String gydwid) {
        Set<String> units = unitAndBelow(st, gydwid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records(st, kind)) {
            if (units.contains(str(o, unitField))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A unit with its children, down to the leaves (which have an empty children list). */
    static JsonObject unitTree(StandInServer s, String gydwid) {
        JsonObject unit = s.store.find("zgUnits", "GYDWID", gydwid);
        JsonArray children = new JsonArray();
        for (JsonObject u : records(s.store, "zgUnits")) {
            if (str(u, "PARENTID").equals(gydwid)) {
                children.add(unitTree(s, str(u, "GYDWID")));
            }
        }
        return s.obj("GYDWID", gydwid, "GYDWMC", str(unit, "GYDWMC"), "PARENTID", str(unit, "PARENTID"), "children", children);
    }

    /** The disease-type groups of one part of the road (公路, 桥梁, 隧道). */
    private static JsonArray diseaseTypes(Store st, String part) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : records(st, "zgDiseaseTypes")) {
            if (str(g, "SHBW").equals(part)) {
                JsonObject shown = g.deepCopy();
                shown.remove("SHBW");
                groups.add(shown);
            }
        }
        return groups;
    }

    /** Bridges or tunnels whose name holds the key (all for an empty key), as F01 id and F05 name. */
    private static JsonArray named(Store st, String kind, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records(st, kind)) {
            if (key == null || str(o, "F05").contains(key)) {
                JsonObject row = new JsonObject();
                row.addProperty("F01", str(o, "F01"));
                row.addProperty("F05", str(o, "F05"));
                out.add(row);
            }
        }
        return out;
    }

    private static String adminGrade(String code) {
        for (String[] g : ADMIN_GRADES) {
            if (code.startsWith(g[0])) {
                return g[1];
            }
        }
        return "专用道";
    }

    private static String techGrade(String grade) {
        for (int i = 0; i < 3; i++) {
            if (TECH_GRADES[i].equals(grade)) {
                return grade;
            }
        }
        return TECH_GRADES[3];
    }

    /**
     * Counts by length class (queryType "1": the classes in order, each longer than its limit in
     * metres, the last one the rest) or by condition grade JSDJ (queryType "2").
     */
    private static JsonArray counts(StandInServer s, List<JsonObject> items, String queryType,
                                    String[] classes, double[] limits) {
        Map<String, Double> n = new LinkedHashMap<>();
        boolean byLength = "1".equals(queryType);
        for (String c : byLength ? classes : CONDITION_GRADES) {
            n.put(c, 0.0);
        }
        for (JsonObject o : items) {
            String key = str(o, "JSDJ");
            if (byLength) {
                int i = 0;
                while (i < limits.length && num(o, "CD") <= limits[i]) {
                    i++;
                }
                key = classes[i];
            }
            if (n.containsKey(key)) {
                n.put(key, n.get(key) + 1);
            }
        }
        return slices(s, n, "%.0f");
    }

    private static JsonArray slices(StandInServer s, Map<String, Double> values, String format) {
        JsonArray out = new JsonArray();
        values.forEach((name, v) -> out.add(s.obj("name", name, "value", String.format(Locale.ROOT, format, v))));
        return out;
    }

    private static String stamp(StandInServer s, String[] kinds) {
        StringBuilder all = new StringBuilder();
        for (String kind : kinds) {
            all.append(s.gson.toJson(s.store.list(kind)));
        }
        return String.format("%08x", all.toString().hashCode());
    }
}
