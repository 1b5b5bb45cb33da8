// Part of the back-end stand-in: road administration (路政, /MobileService_Lzgl.asmx/...): the event
// types (QuerySJByKey), new events (MobileSaveLz), the review lists (QueryRwpf_LZ, QueryRwpfList_LZ),
// the review itself (MobileRwpf_LZ), one event (QueryLzsjmx) and its handling flag (UpdateSjsfcz).
// Events are kept as zgRoadEvents: LZID, GYDW unit id, LXCODE route id, QDZH "km.metres", DCSJ
// "yyyy-MM-ddTHH:mm:ss", SJZT the review state code (1 new, 2 by the 中队长, 3 by the 大队长, 4 by
// the 安保人员; the lists show it as text), SGDW the unit it was given to, PIC photo addresses.
// Types are zgRoadEventTypes (F03). QueryRwpf_LZ's three lists go as JSON text inside strings.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static iroad.server.ZgApi.records;
import static iroad.server.ZgApi.str;
import static iroad.server.ZgApi.unitAndBelow;
import static iroad.server.ZgApi.unitName;

class RoadAdminApi {
    private static final String[] STATES = {"", "新事件", "中队长已审核", "大队长已审核", "已处置"};

    static void register(StandInServer s) {
        Store st = s.store;

        s.maintenance("QuerySJByKey", p -> {
            String key = p.getOrDefault("key", "");
            JsonArray types = new JsonArray();
            for (JsonObject t : records(st, "zgRoadEventTypes")) {
                if (str(t, "F03").contains(key)) {
                    types.add(t);
                }
            }
            return s.obj("state", "1", "LXDATA", types);
        });

        s.maintenance("MobileSaveLz", p -> {
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject event = in.deepCopy();
                event.addProperty("LZID", "lz-" + UUID.randomUUID().toString().substring(0, 8));
                event.addProperty("DCSJ", EmergencyApi.iso(str(in, "DCSJ")));
                event.addProperty("SJZT", "1");
                event.add("PIC", SeasonalApi.photos(st, in));
                st.list("zgRoadEvents").add(event);
            }
            return s.obj("state", "1", "data", "上传成功");
        });

        s.maintenance("QueryRwpf_LZ", p -> {
            Set<String> units = unitAndBelow(st, p.get("gydwid"));
            JsonArray types = new JsonArray();
            for (JsonObject t : records(st, "zgRoadEventTypes")) {
                types.add(s.obj("SJLX", str(t, "F03")));
            }
            return s.obj("state", "1", "LXDATA", s.gson.toJson(SeasonalApi.routes(s, units)),
                    "SJLXDATA", s.gson.toJson(types), "SJLIST", s.gson.toJson(rows(s, events(st, p))));
        });

        s.maintenance("QueryRwpfList_LZ", p -> s.obj("state", "1", "LZLIST", rows(s, events(st, p))));

        s.maintenance("MobileRwpf_LZ", p -> {
            JsonObject in = new JsonParser().parse(p.get("json")).getAsJsonObject();
            List<String> ids = Arrays.asList(str(in, "GUID_OBJ").split(","));
            for (JsonObject event : records(st, "zgRoadEvents")) {
                if (ids.contains(str(event, "LZID"))) {
                    event.addProperty("SJZT", str(in, "SJZT"));
                    event.addProperty("SGDW", str(in, "SGDW"));
                    event.addProperty("YQWCSJ", str(in, "YQWCSJ"));
                    event.addProperty("PFR", str(in, "PFR"));
                }
            }
            return s.obj("state", "1", "data", "审核成功");
        });

        s.maintenance("QueryLzsjmx", p -> {
            JsonObject event = st.find("zgRoadEvents", "LZID", p.get("sjid"));
            JsonArray data = new JsonArray();
            if (event != null) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"QDZH", "DCSJ", "DCR", "WZFX", "SJLX", "SJSM", "LXCODE", "YQWCSJ"}) {
                    row.addProperty(f, str(event, f));
                }
                List<String> pics = new ArrayList<>();
                for (JsonElement e : event.getAsJsonArray("PIC")) {
                    pics.add(e.getAsString());
                }
                row.addProperty("PICPATH", String.join(",", pics));
                row.addProperty("SGDW", unitName(st, str(event, "SGDW")));
                data.add(row);
            }
            return s.obj("state", event != null ? "1" : "0", "LZDATA", data);
        });

        s.maintenance("UpdateSjsfcz", p -> {
            JsonObject event = st.find("zgRoadEvents", "LZID", p.get("SJGUID"));
            if (event == null) {
                return s.obj("state", "0");
            }
            event.addProperty("SFCZ", p.get("SFCZ"));
            return s.obj("state", "1");
        });
    }

    /** The events of the unit gydwid and below (all without one), of route lxcode, type sjlx and days starttime..endtime when given. */
    private static List<JsonObject> events(Store st, Map<String, String> p) {
        Set<String> units = p.get("gydwid") == null ? null : unitAndBelow(st, p.get("gydwid"));
        String lxcode = p.getOrDefault("lxcode", "");
        String sjlx = p.getOrDefault("sjlx", "");
        String start = p.getOrDefault("starttime", "");
        String end = p.getOrDefault("endtime", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : records(st, "zgRoadEvents")) {
            String day = str(e, "DCSJ").substring(0, 10);
            if ((units == null || units.contains(str(e, "GYDW"))) && (lxcode.isEmpty() || lxcode.equals(str(e, "LXCODE")))
                    && (sjlx.isEmpty() || sjlx.equals(str(e, "SJLX")))
                    && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
                out.add(e);
            }
        }
        out.sort((a, b) -> str(b, "DCSJ").compareTo(str(a, "DCSJ")));
        return out;
    }

    private static JsonArray rows(StandInServer s, List<JsonObject> events) {
        JsonArray out = new JsonArray();
        for (JsonObject e : events) {
            out.add(s.obj("LZID", str(e, "LZID"), "SJZT", STATES[Integer.parseInt(str(e, "SJZT"))], "DCSJ", str(e, "DCSJ"),
                    "SJLX", str(e, "SJLX"), "LXBM", str(s.store.find("zgRoutes", "LXID", str(e, "LXCODE")), "LXBM")));
        }
        return out;
    }
}
