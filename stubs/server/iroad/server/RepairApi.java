// Part of the back-end stand-in: a disease's life after collection (/MobileService.asmx/...):
// review and dispatch (QueryRwpf, QueryRwpfList, MobileRwpf, MobileBhcz, UpdateBhsfcz,
// UpdateBhCjesp), repair (QueryYhwx, QueryYhwxList, QueryBhmxByWx, MobileYhwx) and acceptance
// (QueryYsjl, QueryYsjlList, QueryBhmxByys, MobileYsjl). Each write moves a zgDiseases record
// through its state BHZT: 2 新病害 -> 3 已派发 (MobileRwpf: the construction unit SGDW, the due
// date YQWCSJ, the dispatch time XFSJ, the dispatching unit JLDW, the stake QDZHPF and plan PFCZFA
// as dispatched, a message to the unit) -> 9 待确认 (MobileYhwx: SGSJ, the stake QDZHWX and items
// SGCZFA as repaired, the photos before/during/after SGQTP/SGZTP/SGHTP, the remark SGBZ, the amount
// ZJE from the items' unit prices DJ) -> 10 待审核 (UpdateBhsfcz) -> 11 已处置 (UpdateBhCjesp, or an
// acceptance that passes: YSSJ, YSDW, YSR, YSJG, YSBZ; one that fails returns it to 3). MobileBhcz
// sets 13 保通观察, 14 集中处置 or 15 纳入大中修. Work orders are kept as zgWorkOrders.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import static iroad.server.EmergencyApi.now;
import static iroad.server.PatrolApi.array;
import static iroad.server.PatrolApi.filePaths;
import static iroad.server.PatrolApi.firstPath;
import static iroad.server.PatrolApi.firstPhoto;
import static iroad.server.PatrolApi.planRow;
import static iroad.server.PatrolApi.project;
import static iroad.server.SeasonalApi.routes;
import static iroad.server.ZgApi.num;
import static iroad.server.ZgApi.records;
import static iroad.server.ZgApi.str;
import static iroad.server.ZgApi.unitAndBelow;
import static iroad.server.ZgApi.unitName;

class RepairApi {
    /** The photo host (R.string.zg_image_host); alone it means "no photo". */
    private static final String HOST = PatrolApi.HOST;
    /** States a disease cannot be dispatched or disposed of in: dispatched, repaired, closed. */
    private static final List<String> BUSY = Arrays.asList("3", "9", "10", "11");

    static void register(StandInServer s) {
        Store st = s.store;

        // The dispatch form's choices: the next work order number, the construction units (a tree,
        // cut one character at each end by the app, so it comes in one more array, and flat), the
        // routes and the disease types, as JSON text.
        s.maintenance("QueryRwpf", p -> {
            String gydwid = p.get("gydwid");
            if (st.find("zgUnits", "GYDWID", gydwid) == null) {
                return s.obj("state", "0", "data", "无此单位");
            }
            JsonArray tree = new JsonArray();
            tree.add(ZgApi.unitTree(s, gydwid));
            JsonArray wrapped = new JsonArray();
            wrapped.add(tree);
            Set<String> below = unitAndBelow(st, gydwid);
            JsonArray units = new JsonArray();
            for (String id : below) {
                units.add(s.obj("GYDWID", id, "GYDWMC", unitName(st, id)));
            }
            return s.obj("state", "1", "RWDH", nextOrder(st), "GYDW", s.gson.toJson(wrapped),
                    "LXDATA", s.gson.toJson(routes(s, below)), "BHLXDATA", s.gson.toJson(types(s)),
                    "GYDWXLK", s.gson.toJson(units));
        });

        // The diseases found by the unit (and the units below it): to handle (listtype 0: new,
        // repaired waiting for confirmation or approval) or handled (1), newest first.
        s.maintenance("QueryRwpfList", p -> {
            boolean pending = !"1".equals(p.get("listtype"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : filtered(st, "GYDW", p)) {
                String bhzt = str(d, "BHZT");
                if (pending == (bhzt.equals("2") || bhzt.equals("9") || bhzt.equals("10"))) {
                    found.add(d);
                }
            }
            found.sort(Comparator.comparing((JsonObject d) -> str(d, "DCSJ")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject d : found) {
                rows.add(s.obj("BHID", str(d, "BHID"), "BHZT", str(d, "BHZT"), "DCSJ", str(d, "DCSJ"), "DCR", str(d, "DCR"),
                        "LXBM", str(d, "LXBM"), "BHMC", str(d, "BHMC"),
                        "SPDWDJ", str(st.find("zgUnits", "GYDWID", str(d, "GYDW")), "DJ")));
            }
            return s.obj("state", "1", "BHLIST", rows);
        });

        // A work order (PFDXX) for the diseases in XCBH, each with the stake and plan as dispatched
        // (empty: as collected).
        s.maintenance("MobileRwpf", p -> {
            JsonObject form = new JsonParser().parse(p.get("json")).getAsJsonObject();
            JsonObject order = array(form, "PFDXX").size() == 0 ? new JsonObject() : array(form, "PFDXX").get(0).getAsJsonObject();
            String sgdw = str(order, "SGDW");
            if (st.find("zgUnits", "GYDWID", sgdw) == null) {
                return s.obj("state", "0", "data", "请选择施工单位");
            }
            List<JsonObject> diseases = new ArrayList<>();
            for (JsonElement e : array(form, "XCBH")) {
                JsonObject d = st.find("zgDiseases", "BHID", str(e.getAsJsonObject(), "GUID_OBJ"));
                if (d == null || BUSY.contains(str(d, "BHZT"))) {
                    return s.obj("state", "0", "data", "病害不能派发");
                }
                diseases.add(d);
            }
            if (diseases.isEmpty()) {
                return s.obj("state", "0", "data", "请选择病害");
            }
            String rwdh = str(order, "GZZLBH").isEmpty() ? nextOrder(st) : str(order, "GZZLBH");
            JsonArray ids = new JsonArray();
            for (int i = 0; i < diseases.size(); i++) {
                JsonObject d = diseases.get(i);
                JsonObject in = array(form, "XCBH").get(i).getAsJsonObject();
                d.addProperty("BHZT", "3");
                d.addProperty("SGDW", sgdw);
                d.addProperty("JLDW", str(order, "JLDW"));
                d.addProperty("PFR", str(order, "PFR"));
                d.addProperty("RWDH", rwdh);
                d.addProperty("XFSJ", time(str(order, "RWXDSJ")));
                d.addProperty("YQWCSJ", time(str(order, "YQWCSJ")));
                d.addProperty("QDZHPF", str(in, "QDZHPF").isEmpty() ? str(d, "QDZH") : str(in, "QDZHPF"));
                if (!str(in, "CZFAMC").isEmpty()) {
                    d.addProperty("CZFAMC", str(in, "CZFAMC"));
                }
                d.add("PFCZFA", in.has("CZFA") && in.get("CZFA").isJsonArray() ? items(st, array(in, "CZFA")) : array(d, "CZFA").deepCopy());
                ids.add(str(d, "BHID"));
                st.list("zgMessages").add(s.obj("GUID_OBJ", "m-" + UUID.randomUUID().toString().substring(0, 8),
                        "JSDW", sgdw, "CREATETIME", now(), "GYDW", unitName(st, str(order, "JLDW")), "TPDZ", "", "SFCK", "1",
                        "TSBT", "维修任务", "TSLX", "3",
                        "TSNR", str(d, "LXBM") + " K" + str(d, "QDZH").replace(".", "+") + " " + str(d, "BHMC") + "待维修"));
            }
            st.list("zgWorkOrders").add(s.obj("RWDH", rwdh, "SGDW", sgdw, "JLDW", str(order, "JLDW"), "PFR", str(order, "PFR"),
                    "CREATOR", str(order, "CREATOR"), "RWXDSJ", time(str(order, "RWXDSJ")), "YQWCSJ", time(str(order, "YQWCSJ")),
                    "BHID", ids));
            return s.obj("state", "1", "data", "派发成功");
        });

        // A disposal other than dispatch for the diseases bhguid (comma-separated).
        s.maintenance("MobileBhcz", p -> {
            String bhzt = p.get("bhzt");
            if (!Arrays.asList("12", "13", "14", "15").contains(bhzt)) {
                return s.obj("state", "0", "data", "无此处置");
            }
            List<JsonObject> diseases = new ArrayList<>();
            for (String id : p.getOrDefault("bhguid", "").split(",")) {
                JsonObject d = st.find("zgDiseases", "BHID", id);
                if (d == null || BUSY.contains(str(d, "BHZT"))) {
                    return s.obj("state", "0", "data", "病害不能处置");
                }
                diseases.add(d);
            }
            for (JsonObject d : diseases) {
                d.addProperty("BHZT", bhzt);
                d.addProperty("CZR", p.get("user"));
            }
            return s.obj("state", "1");
        });

        // The reviewer confirms a repair (SFCZ 0: on to approval) or rejects it (1: repair again).
        s.maintenance("UpdateBhsfcz", p -> step(s, p.get("BHGUID"), "9", "0".equals(p.get("SFCZ")) ? "10" : "3",
                "0".equals(p.get("SFCZ")) ? "确认成功" : "已退回"));
        // The approval of a confirmed repair (SPJG 3: closed) or its rejection (2: back to confirmation).
        s.maintenance("UpdateBhCjesp", p -> {
            Object answer = step(s, p.get("BHGUID"), "10", "3".equals(p.get("SPJG")) ? "11" : "9",
                    "3".equals(p.get("SPJG")) ? "审批通过" : "审批未通过");
            JsonObject d = st.find("zgDiseases", "BHID", p.get("BHGUID"));
            if (d != null && "3".equals(p.get("SPJG")) && str(d, "BHZT").equals("11")) {
                d.addProperty("SPR", p.get("spr"));
            }
            return answer;
        });

        // The repair list's filters and its pending rows; the rows of either list by page.
        s.maintenance("QueryYhwx", p -> s.obj("state", "1", "BHLIST", repairRows(s, p, true, null),
                "BHLXDATA", types(s), "LXDATA", routes(s, unitAndBelow(st, p.get("gydwid")))));
        s.maintenance("QueryYhwxList", p -> s.obj("state", "1", "BHLIST",
                page(repairRows(s, p, !"1".equals(p.get("listtype")), p.get("orderby")), p)));

        s.maintenance("QueryBhmxByWx", p -> {
            JsonObject d = st.find("zgDiseases", "BHID", p.get("bhid"));
            return d == null ? s.obj("state", "0", "data", "无此病害") : wxDetail(s, d);
        });

        // Repair records (a json array of them), each for a disease dispatched to the uploading unit
        // or a unit below it.
        s.maintenance("MobileYhwx", p -> {
            JsonArray list = new JsonParser().parse(p.get("json")).getAsJsonArray();
            List<JsonObject> diseases = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject();
                JsonObject d = st.find("zgDiseases", "BHID", str(in, "BHGUID"));
                if (d == null || !str(d, "BHZT").equals("3")) {
                    return s.obj("state", "0", "data", "病害不在待施工状态");
                }
                if (!unitAndBelow(st, str(in, "SGDW")).contains(str(d, "SGDW"))) {
                    return s.obj("state", "0", "data", "病害未派发给本单位");
                }
                diseases.add(d);
            }
            for (int i = 0; i < diseases.size(); i++) {
                JsonObject d = diseases.get(i);
                JsonObject in = list.get(i).getAsJsonObject();
                d.addProperty("BHZT", "9");
                d.addProperty("SGSJ", now());
                d.addProperty("QDZHWX", str(in, "QDZH"));
                d.addProperty("SGFZR", str(in, "SGFZR"));
                d.addProperty("SGBZ", str(in, "BZ"));
                JsonArray done = items(st, array(in, "CZFA"));
                d.add("SGCZFA", done);
                d.addProperty("ZJE", amount(st, done));
                for (String f : new String[]{"SGQTP", "SGZTP", "SGHTP", "YSSJ", "YSJG", "YSBZ"}) {
                    d.remove(f);
                }
                for (JsonElement e : array(in, "PIC")) {
                    JsonObject pic = e.getAsJsonObject();
                    String path = PatrolApi.photo(st, pic);
                    int stage = str(pic, "WJLX").isEmpty() ? -1 : Integer.parseInt(str(pic, "WJLX"));
                    if (path != null && stage >= 0 && stage < 3) {
                        d.addProperty(new String[]{"SGQTP", "SGZTP", "SGHTP"}[stage], path);
                    }
                }
            }
            return s.obj("state", "1", "data", "上传成功");
        });

        // The acceptance list's filters and its pending rows; the rows of either list by page.
        s.maintenance("QueryYsjl", p -> {
            JsonArray rows = new JsonArray();
            for (JsonObject d : checkRecords(s, p, true, null)) {
                rows.add(s.obj("BHID", str(d, "BHID"), "LXBM", str(d, "LXBM"), "BHZT", str(d, "BHZT"), "BHMC", str(d, "BHMC"),
                        "QDZH", num(d, "QDZH"), "XFSJ", str(d, "XFSJ")));
            }
            return s.obj("state", "1", "BHLIST", rows, "BHLXDATA", types(s), "LXDATA", routes(s, unitAndBelow(st, p.get("gydwid"))));
        });
        s.maintenance("QueryYsjlList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : checkRecords(s, p, !"1".equals(p.get("listtype")), p.get("orderby"))) {
                String after = str(d, "SGHTP").isEmpty() ? firstPath(d) : str(d, "SGHTP");
                rows.add(s.obj("BHID", str(d, "BHID"), "TPDZ", after.isEmpty() ? "" : HOST + after, "LXBM", str(d, "LXBM"),
                        "QDZH", str(d, "QDZH"), "BHMC", str(d, "BHMC"), "XFSJ", str(d, "XFSJ")));
            }
            return s.obj("state", "1", "BHLIST", page(rows, p));
        });

        s.maintenance("QueryBhmxByys", p -> {
            JsonObject d = st.find("zgDiseases", "BHID", p.get("bhid"));
            if (d == null) {
                return s.obj("state", "0", "data", "无此病害");
            }
            boolean repaired = d.has("SGSJ");
            JsonObject row = s.obj("WZFX", str(d, "WZFX"), "BHLX", str(d, "BHMC"), "CZFAMC", str(d, "CZFAMC"),
                    "GYDW", unitName(st, str(d, "GYDW")), "JLDW", d.has("JLDW") ? unitName(st, str(d, "JLDW")) : "",
                    "SGDW", repaired ? unitName(st, str(d, "SGDW")) : "",
                    "QDZH", num(d, "QDZH"), "QDZHPF", num(first(str(d, "QDZHPF"), str(d, "QDZH"))),
                    "QDZHWX", num(first(str(d, "QDZHWX"), str(d, "QDZHPF"), str(d, "QDZH"))),
                    "BZ", str(d, "SGBZ"), "YSBZ", str(d, "YSBZ"));
            JsonArray bhdata = new JsonArray();
            bhdata.add(row);
            return s.obj("state", "1", "SGQTP", HOST + str(d, "SGQTP"), "SGZTP", HOST + str(d, "SGZTP"),
                    "SGHTP", HOST + str(d, "SGHTP"), "CJTP", filePaths(s, d), "BHDATA", bhdata,
                    "SGCZFA", array(d, "SGCZFA"), "PFCZFA", array(d, "PFCZFA"), "CJCZFA", array(d, "CZFA"));
        });

        // An acceptance (sfhg 0: passed, closed; 1: failed, back to repair), with the opinion BZ.
        s.maintenance("MobileYsjl", p -> {
            JsonObject in = new JsonParser().parse(p.get("json")).getAsJsonObject();
            boolean passed = !"1".equals(p.get("sfhg"));
            JsonObject d = st.find("zgDiseases", "BHID", str(in, "BHGUID"));
            if (d == null || !(str(d, "BHZT").equals("9") || str(d, "BHZT").equals("10")) || d.has("YSSJ")) {
                return s.obj("state", "0", "data", "病害不在待验收状态");
            }
            d.addProperty("BHZT", passed ? "11" : "3");
            d.addProperty("YSSJ", now());
            d.addProperty("YSDW", str(in, "YSDW"));
            d.addProperty("YSR", str(in, "YSR"));
            d.addProperty("YSJG", passed ? "0" : "1");
            d.addProperty("YSBZ", p.getOrDefault("BZ", ""));
            return s.obj("state", "1", "data", passed ? "验收成功" : "已退回施工单位");
        });
    }

    /**
     * A dispatched disease as the repair screen shows it (also the offline copy QueryWXBHMX hands
     * out): discovery photos, the disease (its investigation type by name), and the plan as dispatched.
     */
    static JsonObject wxDetail(StandInServer s, JsonObject d) {
        Store st = s.store;
        JsonObject route = st.find("zgRoutes", "LXID", str(d, "LXID"));
        JsonArray data = new JsonArray();
        data.add(s.obj("QDZH", first(str(d, "QDZHPF"), str(d, "QDZH")), "JLDW", unitName(st, first(str(d, "JLDW"), str(d, "GYDW"))),
                "SHBW", str(d, "SHBW"), "WZFX", str(d, "WZFX"), "CZFAMC", str(d, "CZFAMC"),
                "DCLX", str(st.find("zgInvestigationTypes", "VALUE", str(d, "DCLX")), "TEXT"),
                "DCR", str(d, "DCR"), "LXMC", str(route, "LXBM") + " " + str(route, "LXJC"), "DCSJ", str(d, "DCSJ"),
                "BHLX", str(d, "BHMC")));
        return s.obj("state", "1", "CJTP", filePaths(s, d), "BHDATA", data,
                "CZFADATA", d.has("PFCZFA") ? d.get("PFCZFA") : array(d, "CZFA"));
    }

    /** Steps a disease from one state to the next. */
    private static Object step(StandInServer s, String bhid, String from, String to, String done) {
        JsonObject d = s.store.find("zgDiseases", "BHID", bhid);
        if (d == null || !str(d, "BHZT").equals(from)) {
            return s.obj("state", "0", "data", "病害状态已改变");
        }
        d.addProperty("BHZT", to);
        return s.obj("state", "1", "data", done);
    }

    /** The diseases whose unitField is the unit gydwid or below it, on route lxcode, of type bhlx. */
    private static List<JsonObject> filtered(Store st, String unitField, java.util.Map<String, String> p) {
        Set<String> units = unitAndBelow(st, p.get("gydwid"));
        String lxcode = p.getOrDefault("lxcode", "");
        String bhlx = p.getOrDefault("bhlx", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : records(st, "zgDiseases")) {
            if (units.contains(str(d, unitField)) && (lxcode.isEmpty() || lxcode.equals(str(d, "LXID")))
                    && (bhlx.isEmpty() || bhlx.equals(str(d, "BHLXID")))) {
                out.add(d);
            }
        }
        return out;
    }

    /** Dispatched to the unit: still to repair (3) or repaired, in the order asked. */
    private static List<JsonObject> repairRows(StandInServer s, java.util.Map<String, String> p, boolean pending, String orderby) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : filtered(s.store, "SGDW", p)) {
            boolean todo = str(d, "BHZT").equals("3");
            if (pending ? todo : !todo && d.has("SGSJ")) {
                rows.add(s.obj("BHID", str(d, "BHID"), "TPDZ", firstPhoto(d), "LXBM", str(d, "LXBM"),
                        "QDZH", str(d, "QDZH"), "BHLX", str(d, "BHMC"), "YQWCSJ", str(d, "YQWCSJ"), "GYDWID", str(d, "SGDW"),
                        "GYDWMC", unitName(s.store, str(d, "SGDW")), "DCSJ", str(d, "DCSJ")));
            }
        }
        rows.sort(order(orderby == null ? "YQWCSJ DESC,BHLX DESC,QDZH DESC,LXBM DESC" : orderby));
        return rows;
    }

    /** Found by the unit and repaired: waiting for acceptance (9, 10) or accepted, in the order asked. */
    private static List<JsonObject> checkRecords(StandInServer s, java.util.Map<String, String> p, boolean pending, String orderby) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : filtered(s.store, "GYDW", p)) {
            boolean waiting = (str(d, "BHZT").equals("9") || str(d, "BHZT").equals("10")) && !d.has("YSSJ");
            if (pending ? waiting : d.has("YSSJ")) {
                out.add(d);
            }
        }
        out.sort(order(orderby == null ? "XFSJ DESC,BHMC DESC,QDZH DESC,LXBM DESC" : orderby));
        return out;
    }

    /** A sort clause such as "XFSJ DESC,BHMC DESC,QDZH DESC" over the rows' fields (numbers by value). */
    private static Comparator<JsonObject> order(String orderby) {
        Comparator<JsonObject> all = (a, b) -> 0;
        for (String part : orderby.split(",")) {
            String[] words = part.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            Comparator<JsonObject> one = (a, b) -> compare(str(a, words[0]), str(b, words[0]));
            all = all.thenComparing(words.length > 1 && words[1].equalsIgnoreCase("DESC") ? one.reversed() : one);
        }
        return all;
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static List<JsonObject> page(List<JsonObject> all, java.util.Map<String, String> p) {
        int size = p.getOrDefault("pageSize", "").isEmpty() ? 100 : Integer.parseInt(p.get("pageSize"));
        int from = (p.getOrDefault("pageIndex", "").isEmpty() ? 0 : Integer.parseInt(p.get("pageIndex")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Every disease type of the dictionary. */
    private static JsonArray types(StandInServer s) {
        JsonArray out = new JsonArray();
        for (JsonObject group : records(s.store, "zgDiseaseTypes")) {
            for (JsonElement e : array(group, "BHLX")) {
                out.add(s.obj("BHLXID", str(e.getAsJsonObject(), "BHLXID"), "BHLX", str(e.getAsJsonObject(), "BHLX")));
            }
        }
        return out;
    }

    /** Plan rows (GCXM, DW, GCXMID, JSGS, SL, HD) for the items the app sent (GCXMID, JSGS, HD). */
    private static JsonArray items(Store st, JsonArray sent) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject in = e.getAsJsonObject();
            JsonObject row = planRow(st, in);
            row.addProperty("HD", in.has("HD") && !in.get("HD").isJsonNull() ? str(in, "HD") : null);
            rows.add(row);
        }
        return rows;
    }

    /** The items' quantities at their unit prices, in yuan. */
    private static String amount(Store st, JsonArray rows) {
        double sum = 0;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String sl = str(row, "SL");
            String dj = str(project(st, str(row, "GCXMID")), "DJ");
            sum += sl.isEmpty() || dj.isEmpty() ? 0 : Double.parseDouble(sl) * Double.parseDouble(dj);
        }
        return String.format(Locale.ROOT, "%.2f", sum);
    }

    /** The next work order number: RW, today, and a running number of the day. */
    private static String nextOrder(Store st) {
        String prefix = "RW" + LocalDate.now().toString().replace("-", "");
        int n = 1;
        for (JsonObject o : records(st, "zgWorkOrders")) {
            if (str(o, "RWDH").startsWith(prefix)) {
                n++;
            }
        }
        return prefix + String.format("%03d", n);
    }

    /**
     * The app's times as the service writes them: "yyyy/MM/dd HH:mm:ss" or the due date glued to a
     * time of day ("yyyy-MM-ddHH:mm:ss") become "yyyy-MM-ddTHH:mm:ss".
     */
    private static String time(String t) {
        t = t.trim().replace('/', '-').replace(' ', 'T');
        return t.length() > 10 && t.charAt(10) != 'T' ? t.substring(0, 10) + "T" + t.substring(10) : t;
    }

    private static String first(String... values) {
        for (String v : values) {
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }
}
