// Part of the back-end stand-in: the statistics service's questions and answers (statistic/qa/...)
// and the pictures sent with them (served by MapApi's statistic/roadDise/getImage.json).
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

class QaApi {
    private static final int PAGE = 10;

    static void register(StandInServer s) {
        // 问题列表: newest first, 10 a page, filtered by keyword; replycount counted from the answers
        s.statistics("statistic/qa/searchList.json", p -> {
            String keyword = p.get("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.store.list("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (keyword == null || keyword.isEmpty() || q.get("txt").getAsString().contains(keyword)) {
                    found.add(0, q);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject q : page(found, p.get("pageNO"))) {
                JsonObject shown = q.deepCopy();
                JsonObject asker = writer(s, q);
                if (asker != null) { // the app sends rname "回复人": the asker is its user_id
                    shown.addProperty("rname", ZgApi.str(asker, "yname"));
                }
                shown.addProperty("replycount", answersOf(s, q.get("id").getAsString()).size());
                shown.addProperty("isExpert", expert(s, q));
                list.add(shown);
            }
            return s.obj("pageCount", (found.size() + PAGE - 1) / PAGE, "list", list);
        });
        // 一个问题的回答: oldest first, 10 a page
        s.statistics("statistic/qa/searchReplyData.json", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : page(answersOf(s, p.get("release_id")), p.get("pageNO"))) {
                JsonObject user = writer(s, a);
                JsonObject shown = a.deepCopy();
                shown.addProperty("user_name", ZgApi.str(user, "yname"));
                shown.addProperty("is_expert", expert(s, a));
                list.add(shown);
            }
            return s.obj("list", list);
        });
        s.statistics("statistic/qa/insertDB.json", p -> {
            int id = 0;
            for (JsonElement e : s.store.list("questions")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            id++;
            s.store.list("questions").add(s.obj("id", id, "user_id", p.get("user_id"), "rname", p.get("rname"),
                    "txt", p.get("txt"), "demark", p.get("demark"), "rdate", now(),
                    "imgname", images(s, "q" + id, p.get("imgname"))));
            return s.obj("error", 0, "msg", "提交成功");
        });
        s.statistics("statistic/qa/replyData.json", p -> {
            if (s.store.find("questions", "id", p.get("release_id")) == null) {
                return s.obj("error", 1, "msg", "问题不存在");
            }
            String name = "a" + p.get("release_id") + "_" + (s.store.list("answers").size() + 1);
            s.store.list("answers").add(s.obj("release_id", p.get("release_id"), "user_id", p.get("user_id"),
                    "txt", p.get("txt"), "rdate", now(), "imgname", images(s, name, p.get("imgname"))));
            return s.obj("error", 0, "msg", "提交成功");
        });
    }

    /** A picture sent with a question or an answer (name + ".jpg"), or null: MapApi serves it. */
    static byte[] image(StandInServer s, String name) {
        JsonObject image = s.store.find("images", "name", name);
        return image == null ? null : Base64.getMimeDecoder().decode(image.get("data").getAsString());
    }

    private static List<JsonObject> answersOf(StandInServer s, String releaseId) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonElement e : s.store.list("answers")) {
            if (e.getAsJsonObject().get("release_id").getAsString().equals(releaseId)) {
                answers.add(e.getAsJsonObject());
            }
        }
        return answers;
    }

    private static List<JsonObject> page(List<JsonObject> all, String pageNO) {
        int from = (pageNO == null ? 0 : Integer.parseInt(pageNO) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<JsonObject>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    /** The user who wrote a question or an answer (its field user_id), or null. */
    private static JsonObject writer(StandInServer s, JsonObject written) {
        JsonElement id = written.get("user_id");
        return id == null || id.isJsonNull() ? null : s.store.find("users", "id", id.getAsString());
    }

    /** "是" when the writer is one of the experts. */
    private static String expert(StandInServer s, JsonObject written) {
        JsonObject user = writer(s, written);
        return user != null && user.has("is_expert") ? user.get("is_expert").getAsString() : "否";
    }

    /** Keeps the Base64 pictures sent as "a|b" under names prefix_1, prefix_2; gives "prefix_1|prefix_2". */
    private static String images(StandInServer s, String prefix, String sent) {
        if (sent == null || sent.isEmpty()) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        String[] parts = sent.split("\\|");
        for (int i = 0; i < parts.length; i++) {
            String name = prefix + "_" + (i + 1);
            s.store.list("images").add(s.obj("name", name + ".jpg", "data", parts[i]));
            names.append(i == 0 ? "" : "|").append(name);
        }
        return names.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
