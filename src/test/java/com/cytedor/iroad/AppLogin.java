package com.cytedor.iroad;

import android.content.Intent;

import com.cytedor.iroad.activity.login.Login;

/**
 * Test helper for the app's own account: logs in through the real activity.login.Login screen
 * (ZgLogin does the same for the maintenance system's login).
 */
public final class AppLogin {

    private AppLogin() {
    }

    /** Types the phone number and password and submits. */
    public static void submit(Login login, String tel, String pwd) {
        Widgets.type(login, R.id.user_login_tel, tel);
        Widgets.type(login, R.id.user_login_pwd, pwd);
        login.findViewById(R.id.user_login_enter).performClick();
    }

    /** Logs in on a Login screen the test keeps (StandIn.open) and returns the intent it then starts. */
    public static Intent as(String tel, String pwd) throws Exception {
        Login login = StandIn.open(Login.class, null);
        submit(login, tel, pwd);
        return StandIn.started(login);
    }
}
