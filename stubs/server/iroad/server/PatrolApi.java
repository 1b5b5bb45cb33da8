// Part of the back-end stand-in: patrol logs and diseases (/MobileService.asmx/MobileXcrz,
// QueryRzListByTime, QueryRzMX, MobileUpdatebh, QueryBhList, QueryBhmx, QueryCzfaByBhlx,
// QueryZHByJwd) and the statistics service's log of business actions
// (statistic/user/setBusinessLog.json). Logs are kept as zgPatrolLogs, diseases as zgDiseases
// (GYDW = the finding unit's id, LXID/LXBM the route, BHLXID/BHMC the type's id and name, BHZT "2"
// when new, PIC the photo paths), photos as zgPhotos, served under /UploadFiles/photo?name=...
// Stakes are StakeApi's: the nearest of the routes asked for (StakeApi.nearest).
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static iroad.server.EmergencyApi.iso;
import static iroad.server.ZgApi.records;
import static iroad.server.ZgApi.str;
import static iroad.server.ZgApi.unitAndBelow;
import static iroad.server.ZgApi.unitName;

class PatrolApi {
    /** Relative photo paths hang off this host (R.string.zg_image_host). */
    static final String HOST = "http://127.0.0.1:" + StandInServer.PORT;
    static final String PHOTO_PATH = "/UploadFiles/photo";

    static void register(StandInServer s) {
        Store st = s.store;

        // A patrol log (XCRZ) and the diseases found on it (XCBH).
        s.maintenance("MobileXcrz", p -> {
            JsonObject data = new JsonParser().parse(p.get("json")).getAsJsonObject();
            for (JsonElement e : array(data, "XCRZ")) {
                JsonObject in = e.getAsJsonObject();
                String rzid = "rz-" + UUID.randomUUID().toString().substring(0, 8);
                JsonObject log = new JsonObject();
                log.addProperty("RZID", rzid);
                log.addProperty("GYDW", str(in, "GYDW"));
                log.addProperty("LXID", str(in, "XCLD"));
                log.addProperty("XCSJ", iso(str(in, "XCSJ")));
                for (String f : new String[]{"LDMC", "XCNR", "DCLX", "CZWT", "CLJL", "CLYQ", "XCXZ", "XCQKJL", "TQ", "XCR", "CREATOR"}) {
                    log.addProperty(f, str(in, f));
                }
                log.add("PIC", photos(st, array(in, "PIC")));
                st.list("zgPatrolLogs").add(log);
                for (JsonElement b : array(data, "XCBH")) {
                    JsonObject bh = b.getAsJsonObject();
                    JsonObject d = disease(st, bh, str(in, "XCLD"), str(bh, "BHMC"), str(bh, "GYDW"));
                    d.addProperty("RZID", rzid);
                    d.addProperty("SHBW", str(bh, "Aswitch"));
                    d.addProperty("BZ", str(bh, "BZ"));
                    st.list("zgDiseases").add(d);
                }
            }
            return s.obj("state", "1", "data", "上传成功");
        });

        // The unit's (and the units below it) logs of a month (time yyyy-MM), newest first, by page.
        s.maintenance("QueryRzListByTime", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject log : records(st, "zgPatrolLogs")) {
                if (units.contains(str(log, "GYDW")) && str(log, "XCSJ").startsWith(p.get("time"))) {
                    found.add(log);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> str(o, "XCSJ")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject log : page(found, p.get("pageIndex"), p.get("pageSize"))) {
                rows.add(s.obj("RZID", str(log, "RZID"), "XCSJ", str(log, "XCSJ"), "GYDW", unitName(st, str(log, "GYDW"))));
            }
            return s.obj("state", rows.size() == 0 ? "0" : "1", "RZDATA", rows);
        });

        s.maintenance("QueryRzMX", p -> {
            JsonObject log = st.find("zgPatrolLogs", "RZID", p.get("rzid"));
            if (log == null) {
                return s.obj("state", "0", "data", "无此日志");
            }
            JsonArray detail = new JsonArray();
            detail.add(logDetail(s, log));
            // The two spellings of the detail key, as the app's beans may name it.
            return s.obj("state", "1", "PIC", filePaths(s, log), "xcrzMx", detail, "XcrzMx", detail);
        });

        // With rzid: the log's diseases, photos and detail. Otherwise the unit's diseases found in a
        // month (DCSJ yyyy-MM, a trailing "-" allowed), newest first, by page.
        s.maintenance("QueryBhList", p -> {
            String rzid = p.get("rzid");
            if (rzid != null && !rzid.isEmpty()) {
                JsonObject log = st.find("zgPatrolLogs", "RZID", rzid);
                JsonArray list = new JsonArray();
                for (JsonObject d : records(st, "zgDiseases")) {
                    if (rzid.equals(str(d, "RZID"))) {
                        list.add(s.obj("BHID", str(d, "BHID"), "BHZT", str(d, "BHZT"), "GYDW", unitName(st, str(d, "GYDW")),
                                "SHBW", str(d, "SHBW"), "DCLX", str(d, "DCLX"), "BHMC", str(d, "BHMC"), "LXBM", str(d, "LXBM"),
                                "QDZH", str(d, "QDZH"), "DCSJ", str(d, "DCSJ"), "SFJL", str(d, "SFJL"), "TPDZ", firstPhoto(d)));
                    }
                }
                JsonArray detail = new JsonArray();
                if (log != null) {
                    detail.add(logDetail(s, log));
                }
                return s.obj("state", log == null ? "0" : "1", "BHLIST", list, "PIC", log == null ? new JsonArray() : filePaths(s, log),
                        "xcrzMx", detail, "XcrzMx", detail);
            }
            String month = p.getOrDefault("DCSJ", "").replaceAll("-+$", "");
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : records(st, "zgDiseases")) {
                if (units.contains(str(d, "GYDW")) && str(d, "DCSJ").startsWith(month)) {
                    found.add(d);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> str(o, "DCSJ")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject d : page(found, p.get("pageIndex"), p.get("pageSize"))) {
                rows.add(s.obj("BHID", str(d, "BHID"), "DCSJ", str(d, "DCSJ"), "TPDZ", firstPhoto(d), "LXBM", str(d, "LXBM"),
                        "BHMC", str(d, "BHMC"), "QDZH", str(d, "QDZH")));
            }
            return s.obj("state", rows.size() == 0 ? "0" : "1", "BHLIST", rows);
        });

        // New diseases found without a log (the app sends an array of them).
        s.maintenance("MobileUpdatebh", p -> {
            JsonArray list = new JsonParser().parse(p.get("json")).getAsJsonArray();
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject();
                JsonObject d = disease(st, in, str(in, "LXCODE"), str(in, "BHMC"), str(in, "GYDW"));
                d.addProperty("SHBW", str(in, "SHBW"));
                d.addProperty("FXDW", str(in, "FXDW"));
                d.addProperty("CREATOR", str(in, "CREATOR"));
                st.list("zgDiseases").add(d);
            }
            return s.obj("state", "1", "data", "上传成功");
        });

        // One disease with its plan (CZFADATA), the type's plans to choose from (CZFATREE, array
        // text), photos and what dispatch and repair added (SGDW as the unit's name).
        s.maintenance("QueryBhmx", p -> {
            JsonObject d = st.find("zgDiseases", "BHID", p.get("bhid"));
            if (d == null) {
                return s.obj("state", "0", "data", "无此病害");
            }
            JsonObject route = st.find("zgRoutes", "LXID", str(d, "LXID"));
            JsonObject row = new JsonObject();
            for (String f : new String[]{"DCLX", "WZFX", "BHMC", "QDZH", "DCR", "CZFAMC", "BHLXID", "BHZT", "SHBW", "DCSJ",
                    "YQWCSJ", "ZJE", "YGSL", "TJQDZH", "BH"}) {
                row.addProperty(f, str(d, f));
            }
            row.addProperty("LXMC", str(route, "LXBM") + " " + str(route, "LXJC"));
            row.addProperty("SGDW", d.has("SGDW") ? unitName(st, str(d, "SGDW")) : "");
            row.addProperty("PICPATH", HOST + firstPath(d));
            JsonArray bhdata = new JsonArray();
            bhdata.add(row);
            return s.obj("state", "1", "CZFATREE", s.gson.toJson(plans(st, str(d, "BHLXID"))),
                    "TPDZ", filePaths(s, d), "CZFADATA", d.has("CZFA") ? d.get("CZFA") : new JsonArray(), "BHDATA", bhdata);
        });

        // The plans of a disease type. The app cuts one character off each end of this text (the
        // quotes its JSON parser once kept), so the array comes in one more array.
        s.maintenance("QueryCzfaByBhlx", p -> {
            JsonArray wrapped = new JsonArray();
            wrapped.add(plans(st, p.get("BHLXID")));
            return s.obj("state", "1", "BHLXDATA", s.gson.toJson(wrapped));
        });

        // The stake at a position (jd, wd): on the route lxcode, or on the nearest route of the unit
        // gydwid (and the units below it) when no route is named. GPS (a list) and BHLXDATA (text)
        // carry the same stake for the two kinds of reader.
        s.maintenance("QueryZHByJwd", p -> {
            double lon = Double.parseDouble(p.get("jd"));
            double lat = Double.parseDouble(p.get("wd"));
            String lxcode = p.get("lxcode");
            boolean named = lxcode != null && !lxcode.isEmpty();
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            String[] at = StakeApi.nearest(st, lon, lat,
                    r -> named ? lxcode.equals(str(r, "LXID")) : units.contains(str(r, "GYDWID")));
            JsonArray gps = new JsonArray();
            if (at == null) {
                return s.obj("state", named ? "1" : "0", "GPS", gps, "BHLXDATA", "");
            }
            gps.add(s.obj("QDZH", at[1], "LXID", at[0]));
            return s.obj("state", "1", "GPS", gps, "BHLXDATA", at[1]);
        });

        s.other(PHOTO_PATH, p -> {
            JsonObject photo = st.find("zgPhotos", "name", p.get("name"));
            return photo == null ? "no such photo" : Base64.getDecoder().decode(str(photo, "data"));
        });

        // The statistics service's log of business actions (the password is not kept).
        s.statistics("statistic/user/setBusinessLog.json", p -> {
            JsonObject entry = s.obj("typeName", p.get("typeName"), "paramsData", p.get("paramsData"),
                    "userName", p.get("userName"), "regionName", p.get("regionName"), "gps", p.get("gps"));
            st.list("businessLogs").add(entry);
            return s.obj("error", 0, "msg", "保存成功");
        });
    }

    /** A new disease (BHZT "2") from the fields both uploads share. */
    private static JsonObject disease(Store st, JsonObject in, String lxid, String bhlxid, String gydw) {
        JsonObject route = st.find("zgRoutes", "LXID", lxid);
        JsonObject d = new JsonObject();
        d.addProperty("BHID", "bh-" + UUID.randomUUID().toString().substring(0, 8));
        d.addProperty("GYDW", gydw);
        d.addProperty("LXID", lxid);
        d.addProperty("LXBM", str(route, "LXBM"));
        d.addProperty("QDZH", str(in, "QDZH"));
        d.addProperty("WZFX", str(in, "WZFX"));
        d.addProperty("BHLXID", bhlxid);
        d.addProperty("BHMC", typeName(st, bhlxid));
        d.addProperty("SFJL", str(in, "SFJL"));
        d.addProperty("DCLX", str(in, "DCLX"));
        d.addProperty("DCR", str(in, "DCR"));
        d.addProperty("DCSJ", iso(str(in, "DCSJ")));
        d.addProperty("CZFAMC", str(in, "CZFAMC"));
        d.addProperty("BHZT", "2");
        JsonArray plan = new JsonArray();
        for (JsonElement e : array(in, "CZFA")) {
            plan.add(planRow(st, e.getAsJsonObject()));
        }
        d.add("CZFA", plan);
        d.add("PIC", photos(st, array(in, "PIC")));
        return d;
    }

    /** A plan row (GCXM, DW, GCXMID, JSGS, SL, HD null) for an item the app sent (GCXMID, JSGS). */
    static JsonObject planRow(Store st, JsonObject item) {
        JsonObject project = project(st, str(item, "GCXMID"));
        JsonObject row = new JsonObject();
        row.addProperty("GCXM", str(project, "XMMC"));
        row.addProperty("DW", str(project, "JLDW"));
        row.addProperty("GCXMID", str(item, "GCXMID"));
        row.addProperty("JSGS", str(item, "JSGS"));
        row.addProperty("SL", quantity(str(item, "JSGS")));
        row.add("HD", null);
        return row;
    }

    /** Stores the uploaded photos (either spelling of the fields) and returns their paths. */
    static JsonArray photos(Store st, JsonArray pics) {
        JsonArray paths = new JsonArray();
        for (JsonElement e : pics) {
            String path = photo(st, e.getAsJsonObject());
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** Stores one uploaded photo (either spelling of the field) and returns its path, or null for none. */
    static String photo(Store st, JsonObject pic) {
        String data = pic.has("PicDataBlob") ? str(pic, "PicDataBlob") : str(pic, "picDataBlob");
        if (data.isEmpty()) {
            return null;
        }
        String name = UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        JsonObject photo = new JsonObject();
        photo.addProperty("name", name);
        photo.addProperty("data", data.replaceAll("\\s", ""));
        st.list("zgPhotos").add(photo);
        return PHOTO_PATH + "?name=" + name;
    }

    /** The record's photos (PIC paths) as FILEPATH rows of full addresses. */
    static JsonArray filePaths(StandInServer s, JsonObject record) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(record, "PIC")) {
            out.add(s.obj("FILEPATH", HOST + e.getAsString()));
        }
        return out;
    }

    /** The record's first photo path, or "". */
    static String firstPath(JsonObject record) {
        JsonArray pics = array(record, "PIC");
        return pics.size() == 0 ? "" : pics.get(0).getAsString();
    }

    /** The record's first photo as a full address, or "". */
    static String firstPhoto(JsonObject record) {
        String path = firstPath(record);
        return path.isEmpty() ? "" : HOST + path;
    }

    private static JsonObject logDetail(StandInServer s, JsonObject log) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"XCR", "LDMC", "XCSJ", "TQ", "XCXZ", "XCQKJL", "CZWT", "CLYQ", "CLJL", "XCNR"}) {
            row.addProperty(f, str(log, f));
        }
        if (str(log, "LDMC").isEmpty()) {
            JsonObject route = s.store.find("zgRoutes", "LXID", str(log, "LXID"));
            row.addProperty("LDMC", str(route, "LXBM") + " " + str(route, "QDZH") + "-" + str(route, "ZDZH"));
        }
        return row;
    }

    /** The disposal plans (CZFA) of a disease type in the dictionary. */
    private static JsonArray plans(Store st, String bhlxid) {
        for (JsonObject group : records(st, "zgDiseaseTypes")) {
            for (JsonElement e : array(group, "BHLX")) {
                JsonObject type = e.getAsJsonObject();
                if (str(type, "BHLXID").equals(bhlxid)) {
                    return array(type, "CZFA");
                }
            }
        }
        return new JsonArray();
    }

    private static String typeName(Store st, String bhlxid) {
        for (JsonObject group : records(st, "zgDiseaseTypes")) {
            for (JsonElement e : array(group, "BHLX")) {
                if (str(e.getAsJsonObject(), "BHLXID").equals(bhlxid)) {
                    return str(e.getAsJsonObject(), "BHLX");
                }
            }
        }
        return "";
    }

    /** A works item (GCXM) of the disease-type dictionary by its XMID, or null. */
    static JsonObject project(Store st, String xmid) {
        for (JsonObject group : records(st, "zgDiseaseTypes")) {
            for (JsonElement t : array(group, "BHLX")) {
                for (JsonElement c : array(t.getAsJsonObject(), "CZFA")) {
                    for (JsonElement g : array(c.getAsJsonObject(), "GCXM")) {
                        if (str(g.getAsJsonObject(), "XMID").equals(xmid)) {
                            return g.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The quantity a formula such as "2*3" or "(1.5+2)*4" gives, or "" when it is no formula. */
    static String quantity(String formula) {
        try {
            double[] v = new Formula(formula.replace(" ", "")).evaluate();
            return v == null ? "" : (v[0] == Math.rint(v[0]) ? String.valueOf((long) v[0]) : String.valueOf(v[0]));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** + - * / and brackets over numbers. */
    private static class Formula {
        private final String text;
        private int at;

        Formula(String text) {
            this.text = text;
        }

        double[] evaluate() {
            double v = expr();
            return at == text.length() ? new double[]{v} : null;
        }

        private double expr() {
            double v = product();
            while (at < text.length() && (text.charAt(at) == '+' || text.charAt(at) == '-')) {
                v = text.charAt(at++) == '+' ? v + product() : v - product();
            }
            return v;
        }

        private double product() {
            double v = factor();
            while (at < text.length() && (text.charAt(at) == '*' || text.charAt(at) == '/')) {
                v = text.charAt(at++) == '*' ? v * factor() : v / factor();
            }
            return v;
        }

        private double factor() {
            if (text.charAt(at) == '(') {
                at++;
                double v = expr();
                at++;
                return v;
            }
            int start = at;
            while (at < text.length() && (Character.isDigit(text.charAt(at)) || text.charAt(at) == '.')) {
                at++;
            }
            return Double.parseDouble(text.substring(start, at));
        }
    }

    private static List<JsonObject> page(List<JsonObject> all, String pageIndex, String pageSize) {
        int size = pageSize == null ? 100 : Integer.parseInt(pageSize);
        int from = (pageIndex == null ? 0 : Integer.parseInt(pageIndex) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** The field's array, or an empty one when the object or the array is missing. */
    static JsonArray array(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }
}
