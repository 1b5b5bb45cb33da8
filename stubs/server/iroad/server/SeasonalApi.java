// Part of the back-end stand-in: seasonal maintenance (季节性养护: MobileJjxyhRk, SaveJjxyh, QueryJjxyh,
// JjxyhMX), daily attendance (日常考勤: MobileKqglRk, MobileKqhzByDay, MobileKqClick, UpdateKqzt) and
// water-damage and blockage reports (水毁阻断: MobileShzdRk, SaveZdbs, SaveShbs).
// Records: zgSeasonal (GUID_OBJ, GYDW unit id, LXCODE route id, SBSJ "yyyy-MM-ddTHH:mm:ss", PIC the
// photo addresses), zgStaff (YGID, YGXM, GYDWID, BZ "1" for the station master), zgAttendance (XM,
// GYDWID, KQRQ "yyyy-M-d", KQZT 1 全勤 2 请假 3 早退 4 迟到 5 缺勤; a staff member's day without a
// record shows as 全勤 and counts nowhere), zgWaterDamageTypes (each type has one child: the water
// form shows its XMMC and XMID as the type's two metering units), zgBlockTypes, zgBlockReports,
// zgWaterReports (no screen reads them back; /standin/store?kind=... shows them). Uploaded photos are
// kept as PatrolApi keeps them. The forms read several values with json-lib as JSON strings, and the
// water form its lists as JSON text inside string values.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import static iroad.server.EmergencyApi.iso;
import static iroad.server.ZgApi.records;
import static iroad.server.ZgApi.str;
import static iroad.server.ZgApi.unitAndBelow;
import static iroad.server.ZgApi.unitName;
import static iroad.server.ZgApi.unitRecords;

class SeasonalApi {
    static void register(StandInServer s) {
        Store st = s.store;

        // Seasonal maintenance: the form's units and routes, a new record, the list and one record.
        s.maintenance("MobileJjxyhRk", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            JsonArray gydw = new JsonArray();
            for (String id : units) {
                gydw.add(s.obj("GYDWMC", unitName(st, id), "GYDWID", id));
            }
            return s.obj("state", "1", "GYDW", gydw, "YYLXDATA", routes(s, units));
        });

        s.maintenance("SaveJjxyh", p -> {
            JsonObject in = new JsonParser().parse(p.get("json")).getAsJsonObject();
            JsonObject record = in.deepCopy();
            record.addProperty("GUID_OBJ", "jj-" + UUID.randomUUID().toString().substring(0, 8));
            record.addProperty("SBSJ", iso(str(in, "SBSJ")));
            record.add("PIC", photos(st, in));
            st.list("zgSeasonal").add(record);
            return s.obj("state", "1", "data", "保存成功");
        });

        // A month (time yyyy-MM) or a day range (starttime, endtime yyyy-MM-dd), newest first.
        s.maintenance("QueryJjxyh", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            String lxcode = p.getOrDefault("lxcode", "");
            String time = p.getOrDefault("time", "");
            String start = p.getOrDefault("starttime", "");
            String end = p.getOrDefault("endtime", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : records(st, "zgSeasonal")) {
                String day = str(r, "SBSJ").substring(0, 10);
                if (units.contains(str(r, "GYDW")) && (lxcode.isEmpty() || lxcode.equals(str(r, "LXCODE")))
                        && (!time.isEmpty() ? day.startsWith(time)
                        : (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0))) {
                    found.add(r);
                }
            }
            found.sort((a, b) -> str(b, "SBSJ").compareTo(str(a, "SBSJ")));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "100"));
            int from = Integer.parseInt(p.getOrDefault("pageIndex", "0")) * size;
            JsonArray list = new JsonArray();
            for (JsonObject r : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
                JsonArray pics = r.getAsJsonArray("PIC");
                list.add(s.obj("GUID_OBJ", str(r, "GUID_OBJ"), "TPDZ", pics.size() > 0 ? pics.get(0).getAsString() : "",
                        "QDZH", str(r, "QDZH"), "ZDZH", str(r, "ZDZH"), "LXMC", str(r, "LXMC"), "GYDWMC", str(r, "GYDWMC"),
                        "GCXM", str(r, "GCXM"), "SBSJ", str(r, "SBSJ")));
            }
            return s.obj("state", "1", "LISTDATA", list);
        });

        // GZL is the record's amount, quantity times unit price.
        s.maintenance("JjxyhMX", p -> {
            JsonObject r = st.find("zgSeasonal", "GUID_OBJ", p.get("jjxyhguid"));
            if (r == null) {
                return s.obj("state", "0", "JJXYH", new JsonArray(), "PIC", new JsonArray());
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"GYDWMC", "LXMC", "SBSJ", "QDZH", "ZDZH", "WZFX", "GCXM", "JLDW", "DJ", "SL"}) {
                row.addProperty(f, str(r, f));
            }
            row.addProperty("GZL", amount(str(r, "SL"), str(r, "DJ")));
            JsonArray jjxyh = new JsonArray();
            jjxyh.add(row);
            JsonArray pics = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("PIC")) {
                pics.add(s.obj("FILEPATH", e.getAsString()));
            }
            return s.obj("state", "1", "JJXYH", jjxyh, "PIC", pics);
        });

        // Attendance: the month's totals and its normal and exceptional days (time1 yyyy-M), one day's
        // totals, the staff of a day and a change of one person's state on a day.
        s.maintenance("MobileKqglRk", p -> {
            String[] month = p.get("time1").split("-");
            int[] totals = new int[6];
            TreeSet<Integer> marked = new TreeSet<>();
            TreeSet<Integer> exceptional = new TreeSet<>();
            for (JsonObject a : unitRecords(st, "zgAttendance", p.get("gydwid"))) {
                int[] day = day(str(a, "KQRQ"));
                if (day[0] == Integer.parseInt(month[0]) && day[1] == Integer.parseInt(month[1])) {
                    int state = Integer.parseInt(str(a, "KQZT"));
                    totals[state]++;
                    marked.add(day[2]);
                    if (state != 1) {
                        exceptional.add(day[2]);
                    }
                }
            }
            JsonArray normal = new JsonArray();
            JsonArray other = new JsonArray();
            for (int d : marked) {
                (exceptional.contains(d) ? other : normal).add(s.obj("RQ", month[0] + "-" + month[1] + "-" + d));
            }
            return s.obj("state", "1", "KQHZ", totals(s, totals), "ZCRQ", normal, "YCRQ", other);
        });

        s.maintenance("MobileKqhzByDay", p -> {
            int[] totals = new int[6];
            for (JsonObject a : unitRecords(st, "zgAttendance", p.get("gydwid"))) {
                if (same(str(a, "KQRQ"), p.get("time1"))) {
                    totals[Integer.parseInt(str(a, "KQZT"))]++;
                }
            }
            return s.obj("state", "1", "KQHZ", totals(s, totals));
        });

        // GUID_OBJ names the staff member and the day, so a change needs no row made beforehand.
        s.maintenance("MobileKqClick", p -> {
            int[] day = day(p.get("time1"));
            String rq = day[0] + "-" + day[1] + "-" + day[2];
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            JsonArray staff = new JsonArray();
            for (JsonObject y : records(st, "zgStaff")) {
                if (units.contains(str(y, "GYDWID"))) {
                    JsonObject mark = mark(st, y, rq);
                    staff.add(s.obj("GUID_OBJ", str(y, "YGID") + "@" + rq, "YGXM", str(y, "YGXM"),
                            "KQZT", mark == null ? "1" : str(mark, "KQZT"), "BZZ", master(st, str(y, "GYDWID"))));
                }
            }
            return s.obj("state", "1", "BZYG", staff);
        });

        s.maintenance("UpdateKqzt", p -> {
            String[] id = p.get("GUID_OBJ").split("@");
            JsonObject y = st.find("zgStaff", "YGID", id[0]);
            String kqzt = p.get("KQZT");
            if (y == null || id.length != 2 || !kqzt.matches("[1-5]")) {
                return s.obj("state", "0", "data", "无此考勤");
            }
            JsonObject mark = mark(st, y, id[1]);
            if (mark == null) {
                mark = s.obj("XM", str(y, "YGXM"), "GYDWID", str(y, "GYDWID"), "KQRQ", id[1]);
                st.list("zgAttendance").add(mark);
            }
            mark.addProperty("KQZT", kqzt);
            return s.obj("state", "1", "data", "考勤成功");
        });

        // Water damage and blockage: the form's lists, then the two reports.
        s.maintenance("MobileShzdRk", p -> s.obj("state", "1",
                "SHLXTREE", s.gson.toJson(st.list("zgWaterDamageTypes")),
                "LXDATA", s.gson.toJson(routes(s, unitAndBelow(st, p.get("gydwid")))),
                "ZDLX", s.gson.toJson(st.list("zgBlockTypes"))));
        s.maintenance("SaveZdbs", p -> report(s, "zgBlockReports", p.get("json")));
        s.maintenance("SaveShbs", p -> report(s, "zgWaterReports", p.get("json")));

    }

    /** The routes of the units, as "code name" with their ids. */
    static JsonArray routes(StandInServer s, Set<String> units) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records(s.store, "zgRoutes")) {
            if (units.contains(str(r, "GYDWID"))) {
                out.add(s.obj("LXMC", str(r, "LXBM") + " " + str(r, "LXJC"), "LXID", str(r, "LXID")));
            }
        }
        return out;
    }

    /** Keeps a report (its photos as addresses) under an id of its own. */
    private static JsonObject report(StandInServer s, String kind, String json) {
        JsonObject in = new JsonParser().parse(json).getAsJsonObject();
        JsonObject record = in.deepCopy();
        record.addProperty("ID", UUID.randomUUID().toString().substring(0, 8));
        record.add("PIC", photos(s.store, in));
        s.store.list(kind).add(record);
        return s.obj("state", "1", "data", "提交成功");
    }

    /** Stores a form's uploaded photos (PIC) as the patrol uploads are kept; their full addresses. */
    static JsonArray photos(Store st, JsonObject in) {
        JsonArray urls = new JsonArray();
        for (JsonElement path : PatrolApi.photos(st, PatrolApi.array(in, "PIC"))) {
            urls.add(PatrolApi.HOST + path.getAsString());
        }
        return urls;
    }

    /** Quantity times unit price ("" when either is no number). */
    private static String amount(String quantity, String price) {
        try {
            return new BigDecimal(quantity).multiply(new BigDecimal(price)).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** A staff member's record of a day, or null. */
    private static JsonObject mark(Store st, JsonObject staff, String rq) {
        for (JsonObject a : records(st, "zgAttendance")) {
            if (str(a, "XM").equals(str(staff, "YGXM")) && str(a, "GYDWID").equals(str(staff, "GYDWID"))
                    && same(str(a, "KQRQ"), rq)) {
                return a;
            }
        }
        return null;
    }

    /** The station master's name of a unit, or "". */
    private static String master(Store st, String gydwid) {
        for (JsonObject y : records(st, "zgStaff")) {
            if (str(y, "GYDWID").equals(gydwid) && "1".equals(str(y, "BZ"))) {
                return str(y, "YGXM");
            }
        }
        return "";
    }

    /** Year, month and day of "yyyy-M-d" (zero padding allowed). */
    private static int[] day(String text) {
        String[] parts = text.trim().split("-");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    private static boolean same(String a, String b) {
        return Arrays.equals(day(a), day(b));
    }

    /** 迟到, 早退, 旷工 (缺勤) and 请假 counts from counts by state. */
    private static JsonArray totals(StandInServer s, int[] byState) {
        JsonArray out = new JsonArray();
        out.add(s.obj("CDSL", byState[4], "ZTSL", byState[3], "KGSL", byState[5], "QJSL", byState[2]));
        return out;
    }
}
