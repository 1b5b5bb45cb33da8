// Part of the back-end stand-in: the statistics service's user endpoints (statistic/user/...).
package iroad.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class UserApi {

    static void register(StandInServer s) {
        s.a("statistic/user/login.json", p -> {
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
    }
}
