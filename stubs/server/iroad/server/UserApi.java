// Part of the back-end stand-in: the statistics service's user endpoints (statistic/user/...):
// login, registration and password reset with SMS codes (printed on the console: there is no SMS
// service here), the profile, the portrait, activation by invitation code, the app version.
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Random;

class UserApi {
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        s.statistics("statistic/user/login.json", p -> {
            JsonObject user = s.store.find("users", "tel_phone", p.get("userName"));
            if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
                return s.obj("msg", "用户名或密码错误");
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            JsonArray list = new JsonArray();
            list.add(shown);
            return s.obj("msg", "登录成功", "list", list);
        });

        // 注册: the code for a new number; "已注册" for a known one
        s.statistics("statistic/user/registerItem1.json", p -> {
            if (s.store.find("users", "tel_phone", p.get("tel")) != null) {
                return s.obj("msg", "已注册");
            }
            sendCode(s, p.get("tel"));
            return s.obj("msg", "1");
        });
        // 忘记密码: "0" unknown number, "1" code sent
        s.statistics("statistic/user/searchTelCode1.json", p -> {
            if (s.store.find("users", "tel_phone", p.get("tel")) == null) {
                return s.obj("msg", "0");
            }
            sendCode(s, p.get("tel"));
            return s.obj("msg", "1");
        });
        s.statistics("statistic/user/checkTelCode.json", p ->
                s.obj("msg", codeMatches(s, p.get("tel"), p.get("code")) ? "验证码正确" : "验证码错误"));

        s.statistics("statistic/user/registerItem2.json", p -> {
            String tel = p.get("tel");
            if (!codeMatches(s, tel, p.get("code"))) {
                return s.obj("error", 1, "msg", "验证码错误");
            }
            if (s.store.find("users", "tel_phone", tel) != null) {
                return s.obj("error", 1, "msg", "此手机号已注册");
            }
            JsonObject inviter = null;
            if (p.get("invitationCode") != null) {
                inviter = s.store.find("users", "invitationCode", p.get("invitationCode"));
                if (inviter == null) {
                    return s.obj("error", 1, "msg", "邀请码不存在");
                }
            }
            int id = 0;
            for (JsonElement e : s.store.list("users")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject user = s.obj("id", id + 1, "tel_phone", tel, "password", p.get("pwd"),
                    "yname", p.get("yname"), "regionname", p.get("regionName"), "email", p.get("email"),
                    "regionCode", p.get("regionCode"), "activated", inviter != null);
            s.store.list("users").add(user);
            s.store.list("smsCodes").remove(s.store.find("smsCodes", "tel", tel));
            return s.obj("error", 0, "msg", "注册成功");
        });
        s.statistics("statistic/user/searchTelCode2.json", p -> {
            JsonObject user = s.store.find("users", "tel_phone", p.get("tel"));
            if (user == null || !codeMatches(s, p.get("tel"), p.get("code")) || p.get("pwd") == null) {
                return s.obj("msg", "1");
            }
            user.addProperty("password", p.get("pwd"));
            s.store.list("smsCodes").remove(s.store.find("smsCodes", "tel", p.get("tel")));
            return s.obj("msg", "0");
        });
        s.statistics("statistic/user/updatePersonal.json", p -> {
            JsonObject user = s.store.find("users", "id", p.get("user_id"));
            if (user == null) {
                return s.obj("msg", "1");
            }
            user.addProperty("email", p.get("email"));
            user.addProperty("yname", p.get("yname"));
            user.addProperty("regionname", p.get("regionName"));
            user.addProperty("password", p.get("pwd"));
            return s.obj("msg", "0");
        });

        // 头像: stored as sent (Base64 JPEG), served raw by getImage.json
        s.statistics("statistic/user/uploadPortait.json", p -> {
            JsonObject user = s.store.find("users", "id", p.get("user_id"));
            if (user == null || p.get("base64") == null) {
                return s.obj("error", 1, "msg", "上传失败");
            }
            String name = "u" + p.get("user_id") + "_" + System.currentTimeMillis() + ".jpg";
            s.store.list("portraits").add(s.obj("imgName", name, "data", p.get("base64")));
            user.addProperty("img_name", name);
            return s.obj("imgName", name);
        });
        s.statistics("statistic/user/getImage.json", p -> {
            JsonObject portrait = s.store.find("portraits", "imgName", p.get("imgName"));
            if (portrait == null) {
                throw new IllegalArgumentException("no portrait " + p.get("imgName"));
            }
            return Base64.getMimeDecoder().decode(portrait.get("data").getAsString());
        });

        // 邀请码: a user's own code (made on first ask), and activating an account with another's
        s.statistics("statistic/user/getInvitationCode.json", p -> {
            JsonObject user = s.store.find("users", "id", p.get("user_id"));
            if (user == null) {
                return s.obj("error", 1, "msg", "请先登录");
            }
            if (!user.has("invitationCode")) {
                String code;
                do {
                    code = sixDigits();
                } while (s.store.find("users", "invitationCode", code) != null);
                user.addProperty("invitationCode", code);
            }
            return s.obj("error", 0, "code", user.get("invitationCode").getAsString());
        });
        s.statistics("statistic/user/activationInvitationCode.json", p -> {
            JsonObject user = s.store.find("users", "tel_phone", p.get("tel"));
            JsonObject inviter = s.store.find("users", "invitationCode", p.get("code"));
            if (user == null || inviter == null || inviter == user) {
                return s.obj("error", 1, "msg", "邀请码无效");
            }
            user.addProperty("activated", true);
            return s.obj("error", 0, "msg", "激活成功");
        });
        s.statistics("statistic/user/getActivationState.json", p -> {
            JsonObject user = s.store.find("users", "tel_phone", p.get("tel"));
            if (user != null && user.has("activated") && user.get("activated").getAsBoolean()) {
                return s.obj("error", 0, "msg", "已激活");
            }
            return s.obj("error", 1, "msg", "账号未激活，请先用邀请码激活");
        });

        s.statistics("statistic/user/getVersion.json", p -> {
            JsonArray versions = s.store.list("versions");
            return versions.get(versions.size() - 1);
        });
    }

    /** A new code for the number, kept until it is used and "sent" by printing it. */
    private static void sendCode(StandInServer s, String tel) {
        JsonObject sent = s.store.find("smsCodes", "tel", tel);
        if (sent == null) {
            sent = s.obj("tel", tel);
            s.store.list("smsCodes").add(sent);
        }
        sent.addProperty("code", sixDigits());
        System.out.println("[stand-in] SMS to " + tel + ": 验证码 " + sent.get("code").getAsString());
    }

    private static boolean codeMatches(StandInServer s, String tel, String code) {
        JsonObject sent = s.store.find("smsCodes", "tel", tel);
        return sent != null && sent.get("code").getAsString().equals(code);
    }

    private static String sixDigits() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }
}
