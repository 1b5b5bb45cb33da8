// Part of the back-end stand-in: the bridge web pages (桥梁管理 list, 桥梁扫码 inspection) that the
// app shows in a WebView, and the engineering reports (/SC/GcbbStatisticsInfo, /SC/GcjdDetail),
// computed from the engProjects records of seed.json and their monthly progress reports (the money
// figures and the 2018 additions LMXZ18/TZXZ18 as text, like the running totals). The pages reach
// the app through its JavaScript interface "android".
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

import static iroad.server.ZgApi.num;
import static iroad.server.ZgApi.records;
import static iroad.server.ZgApi.str;

class WebApi {

    static void register(StandInServer s) {
        Store st = s.store;

        // Without a unit the page asks the app for the user's unit and loads itself with it.
        s.other("/iroad-view/page/桥梁管理-列表.html", p -> {
            StringBuilder rows = new StringBuilder();
            if (p.containsKey("gydwid")) {
                Set<String> units = ZgApi.unitAndBelow(st, p.get("gydwid"));
                for (JsonObject b : records(st, "zgBridges")) {
                    if (units.contains(str(b, "GYDWID"))) {
                        rows.append(row(str(b, "F05"), str(b, "ZXZH"), str(b, "CD"), str(b, "JSDJ"),
                                ZgApi.unitName(st, str(b, "GYDWID"))));
                    }
                }
            }
            return page("桥梁管理",
                    "<script>if (location.search.indexOf('gydwid=') < 0 && window.android) {"
                    + " location.replace(location.pathname + '?gydwid=' + encodeURIComponent(android.getZGGKuser_id())); }</script>"
                    + "<table border=\"1\">" + row("桥梁名称", "中心桩号", "桥长(m)", "技术等级", "管养单位") + rows + "</table>");
        });

        // ?gydwid=<unit id>|<unit name>|<user> opens it; ?result=<scanned bridge code> shows that bridge.
        s.other("/BridgeSweepCode/BridgeSweepCode.html", p -> {
            String scan = "<button onclick=\"android.getPhotoBase()\">扫码</button>";
            if (!p.containsKey("result")) {
                String[] who = p.getOrDefault("gydwid", "").split("\\|", -1);
                return page("桥梁扫码", "<p>管养单位：" + esc(who.length > 1 ? who[1] : "") + "</p><p>巡查人："
                        + esc(who.length > 2 ? who[2] : "") + "</p>" + scan);
            }
            JsonObject b = st.find("zgBridges", "F01", p.get("result"));
            String body = b == null ? "<p>未找到编号为 " + esc(p.get("result")) + " 的桥梁</p>"
                    : "<table border=\"1\">" + row("桥梁名称", str(b, "F05")) + row("中心桩号", str(b, "ZXZH"))
                    + row("桥长(m)", str(b, "CD")) + row("技术等级", str(b, "JSDJ"))
                    + row("管养单位", ZgApi.unitName(st, str(b, "GYDWID"))) + "</table>";
            return page("桥梁巡查", body + "<p>巡查人：<span id=\"ren\"></span></p>"
                    + "<script>document.getElementById('ren').textContent = android.getZGGKuser_ren();</script>"
                    + scan + "<button onclick=\"android.closeWebView()\">关闭</button>");
        });

        // The unit's projects at the report date: this month's and the running totals up to it.
        s.other("/SC/GcbbStatisticsInfo", p -> {
            int month = month(p.get("reportDate"));
            JsonArray data = new JsonArray();
            for (JsonObject project : records(st, "engProjects")) {
                if (!str(project, "GYDWID").equals(p.get("gydwid"))) {
                    continue;
                }
                JsonObject r = s.obj("ROWNUM", data.size() + 1, "CID", str(project, "CID"), "CNAME", str(project, "CNAME"),
                        "XMID", str(project, "XMID"), "XMMC", str(project, "XMMC"), "JSXZ", str(project, "JSXZ"), "JSLB", str(project, "JSLB"),
                        "XMLB", str(project, "XMLB"), "BZQK", str(project, "BZQK"), "KGN", str(project, "KGN"), "WGN", str(project, "WGN"),
                        "JSZT", str(project, "JSZT"), "GKPFH", str(project, "GKPFH"), "CBSJPFH", str(project, "CBSJPFH"), "SGTSJPSH", str(project, "SGTSJPSH"),
                        "SGXK", str(project, "SGXK"), "JZSM", str(project, "JZSM"), "LMXZ18", str(project, "LMXZ18"), "TZXZ18", str(project, "TZXZ18"),
                        "KGLC", (int) num(project, "KGLC"), "WKGLC", (int) (num(project, "JSGM") - num(project, "KGLC")),
                        "DLL", sum(project, "LJ", month, month), "DLM", sum(project, "LM", month, month), "DTZ", String.valueOf(sum(project, "TZ", month, month)),
                        "LJLJ", sum(project, "LJ", 0, month), "LJLM", sum(project, "LM", 0, month), "LJTZ", String.valueOf(sum(project, "TZ", 0, month)),
                        "LM17", sum(project, "LM", 201701, Math.min(month, 201712)), "TZ17", sum(project, "TZ", 201701, Math.min(month, 201712)),
                        "LM18", sum(project, "LM", 201801, Math.min(month, 201812)), "TZ18", sum(project, "TZ", 201801, Math.min(month, 201812)));
                for (String k : new String[]{"JSGM", "YIJI", "ERJI", "SANJI", "SIJI", "TDQ", "SUIDAO", "ZTZ"}) {
                    r.addProperty(k, (int) num(project, k));
                }
                data.add(r);
            }
            return s.obj("STATE", "1", "DATA", data);
        });

        // One project at the report date (Projectdetails; XMBH, DWMC, XMMC as ModelSelect reads them).
        s.other("/SC/GcjdDetail", p -> {
            int month = month(p.get("reportDate"));
            JsonArray data = new JsonArray();
            JsonObject project = st.find("engProjects", "XMID", p.get("xmid"));
            if (project != null) {
                JsonObject r = s.obj("XMBH", str(project, "XMID"), "XMMC", str(project, "XMMC"), "DWMC", str(project, "GYDW_NAME"),
                        "XM_NAME", str(project, "XMMC"), "GYDW_ID", str(project, "GYDWID"), "GYDW_NAME", str(project, "GYDW_NAME"),
                        "STARTYEAR", str(project, "KGN"), "ENDYEAR", str(project, "WGN"),
                        "REPORT_MON", String.format("%d-%02d", month / 100, month % 100),
                        "JSXZ", str(project, "JSXZ"), "JSLB", str(project, "JSLB"), "XMLB", str(project, "XMLB"), "BUZHU", str(project, "BZQK"),
                        "YKGLC", (int) num(project, "KGLC"), "WKGLC", (int) (num(project, "JSGM") - num(project, "KGLC")),
                        "MONLJ", sum(project, "LJ", month, month), "MONLM", sum(project, "LM", month, month), "MONTZ", String.valueOf(sum(project, "TZ", month, month)),
                        "SUMLJ", String.valueOf(sum(project, "LJ", 0, month)), "SUMLM", String.valueOf(sum(project, "LM", 0, month)),
                        "SUMTZ", String.valueOf(sum(project, "TZ", 0, month)));
                for (String k : new String[]{"JSGM", "YIJI", "ERJI", "SANJI", "SIJI", "TDQ", "SUIDAO", "ZTZ"}) {
                    r.addProperty(k, (int) num(project, k));
                }
                data.add(r);
            }
            return s.obj("STATE", "1", "DATA", data);
        });
    }

    /** "2018/4/26" or "2018/04/01" as 201804. */
    private static int month(String reportDate) {
        String[] ymd = reportDate.split("/");
        return Integer.parseInt(ymd[0]) * 100 + Integer.parseInt(ymd[1]);
    }

    /** One figure of a project's monthly reports (MON "yyyy-MM"), added up over the months from..to. */
    private static int sum(JsonObject project, String field, int from, int to) {
        int total = 0;
        for (JsonElement e : project.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            int m = Integer.parseInt(str(r, "MON").replace("-", ""));
            if (m >= from && m <= to) {
                total += num(r, field);
            }
        }
        return total;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static String row(String... cells) {
        StringBuilder tr = new StringBuilder("<tr>");
        for (String c : cells) {
            tr.append("<td>").append(esc(c)).append("</td>");
        }
        return tr.append("</tr>").toString();
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
