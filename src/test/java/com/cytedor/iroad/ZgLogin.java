package com.cytedor.iroad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cytedor.iroad.activity.Business.Login;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Test helper for the business jobs: logs in to the maintenance (zg) system through the real
 * activity.Business.Login screen, so the prefs are set as the app sets them.
 */
public final class ZgLogin {

    private ZgLogin() {
    }

    /** The Login screen with the stand-in chosen from its server list. */
    public static Login openWithServer() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        Spinner servers = login.findViewById(R.id.tv_http);
        StandIn.until(() -> servers.getAdapter() != null && servers.getAdapter().getCount() > 0);
        servers.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView chosen = login.findViewById(R.id.tv_httpid);
        StandIn.until(() -> chosen.getText().length() > 0);
        return login;
    }

    /** Types the user and password and submits. */
    public static void submit(Login login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_id_et)).setText(user);
        ((EditText) login.findViewById(R.id.login_pw_et)).setText(password);
        login.findViewById(R.id.login_enter).performClick();
    }

    /** Logs in as a seeded zg user and returns the intent that starts BusinessActivity. */
    public static Intent as(String user, String password) throws Exception {
        Login login = openWithServer();
        submit(login, user, password);
        StandIn.until(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }
}
