package com.cytedor.iroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytedor.iroad.activity.AboutActivity;
import com.cytedor.iroad.activity.LocSelectActivity;
import com.cytedor.iroad.activity.More.CeshiLoginActivity;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.login.ForgetPwdActivity;
import com.cytedor.iroad.activity.login.JiHuoActivity;
import com.cytedor.iroad.activity.login.Login;
import com.cytedor.iroad.activity.login.RegisterActivity;
import com.cytedor.iroad.activity.login.RegisterLv2Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/** The Mine tab's account screens (registration, password, profile, portrait, share, about, logout). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        // the SMS-code and profile screens read the IMEI; the map tab (first shown) asks for the location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Destroyed, so that their fragments leave the EventBus and their location clients stop. */
    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    @Test
    public void aNewPhoneRegistersWithTheSmsCodeAndThenLogsIn() throws Exception {
        Login start = StandIn.open(Login.class, null);
        start.findViewById(R.id.user_login_register).performClick();
        RegisterActivity register = StandIn.open(RegisterActivity.class, StandIn.started(start));
        String code = smsCode(register, "13900000004");
        Widgets.type(register, R.id.et_getpwd_register, code);
        register.findViewById(R.id.bt_next_register).performClick();

        RegisterLv2Activity details = StandIn.open(RegisterLv2Activity.class, StandIn.started(register));
        details.findViewById(R.id.reginster_loc).performClick();
        Intent pick = StandIn.started(details);
        LocSelectActivity region = StandIn.open(LocSelectActivity.class, pick);
        ListView provinces = region.findViewById(R.id.loc_select_list);
        for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
            if ("山东省".equals(provinces.getAdapter().getItem(i))) {
                provinces.performItemClick(null, i, i);
            }
        }
        shadowOf(details).receiveResult(pick, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        assertEquals("山东省", ((TextView) details.findViewById(R.id.reginster_loc)).getText().toString());
        Widgets.type(details, R.id.reginster_pwd, "zhao123");
        Widgets.type(details, R.id.reginster_petName, "赵工");
        Widgets.type(details, R.id.invitationcode, "000000");
        details.findViewById(R.id.reginster_okpost).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("邀请码不存在", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        Widgets.type(details, R.id.invitationcode, ""); // a cleared code is sent no more
        details.findViewById(R.id.reginster_okpost).performClick();
        Login login = StandIn.open(Login.class, StandIn.started(details));
        login.findViewById(R.id.user_login_enter).performClick();
        StandIn.until(login::isFinishing);
        assertEquals("13900000004", prefs.getString("user_tel", ""));
        assertEquals("赵工", prefs.getString("petName", ""));
        assertEquals("370000", prefs.getString("regionCode", ""));
    }

    @Test
    public void registrationRefusesAKnownPhoneAndAWrongCode() throws Exception {
        RegisterActivity register = StandIn.open(RegisterActivity.class, new Intent().putExtra("forget", false));
        Widgets.type(register, R.id.et_phone_register, "13800000001");
        register.findViewById(R.id.tv_getpwd_time_register).performClick();
        assertEquals(Login.class.getName(), StandIn.started(register).getComponent().getClassName());
        assertEquals("此账号已注册!", ShadowToast.getTextOfLatestToast());

        register = StandIn.open(RegisterActivity.class, new Intent().putExtra("forget", false));
        String code = smsCode(register, "13900000005");
        Widgets.type(register, R.id.et_getpwd_register, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.bt_next_register).performClick();
        StandIn.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void theMoreTabsLoginAsksForAnEmptyPhoneWithoutBlockingTheScreen() throws Exception {
        CeshiLoginActivity login = StandIn.open(CeshiLoginActivity.class, null);
        login.findViewById(R.id.login_ceshi).performClick();
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aResetPasswordIsTheOneThatLogsIn() throws Exception {
        Login start = StandIn.open(Login.class, null);
        start.findViewById(R.id.user_login_forget).performClick();
        RegisterActivity reset = StandIn.open(RegisterActivity.class, StandIn.started(start));
        Widgets.type(reset, R.id.et_getpwd_register, smsCode(reset, "13800000002"));
        reset.findViewById(R.id.bt_next_register).performClick();

        ForgetPwdActivity forget = StandIn.open(ForgetPwdActivity.class, StandIn.started(reset));
        Widgets.type(forget, R.id.forgetPwd1, "li2024x");
        Widgets.type(forget, R.id.forgetPwd2, "li2024x");
        forget.findViewById(R.id.bt_okPost_forget).performClick();
        StandIn.until(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        AppLogin.submit(StandIn.open(Login.class, null), "13800000002", "123456");
        StandIn.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login("13800000002", "li2024x");
        assertEquals("8", prefs.getString("user_id", ""));
    }

    @Test
    public void aProfileChangeShowsAtTheNextLogin() throws Exception {
        MainActivity main = mineTab(login("13800000003", "123456"));
        TextView security = main.findViewById(R.id.user_reg);
        assertEquals("账户安全", security.getText().toString());
        security.performClick();
        RegisterLv2Activity profile = StandIn.open(RegisterLv2Activity.class, StandIn.started(main));
        assertEquals("王工", ((EditText) profile.findViewById(R.id.reginster_petName)).getText().toString());
        assertEquals("桥隧科", ((TextView) profile.findViewById(R.id.reginster_loc)).getText().toString());
        Widgets.type(profile, R.id.reginster_petName, "王总工");
        Widgets.type(profile, R.id.reginster_pwd, "wang888");
        profile.findViewById(R.id.reginster_okpost).performClick();
        assertEquals(Login.class.getName(), StandIn.started(profile).getComponent().getClassName());
        assertEquals("", prefs.getString("user_id", ""));

        main = mineTab(login("13800000003", "wang888"));
        assertEquals("王总工", ((TextView) main.findViewById(R.id.user_cop)).getText().toString());
    }

    @Test
    public void aPickedPortraitIsUploadedAndServedBack() throws Exception {
        MainActivity main = mineTab(login("13800000001", "123456"));
        String before = prefs.getString("user_icon", "");
        main.findViewById(R.id.settingpic).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选择
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        File picked = new File(main.getCacheDir(), "picked.png");
        BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        Graphics red = image.getGraphics();
        red.setColor(Color.RED);
        red.fillRect(0, 0, 30, 20);
        ImageIO.write(image, "png", picked);
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        StandIn.until(() -> !prefs.getString("user_icon", "").equals(before));

        // the picture as the device decodes it (Robolectric's decoder gives its own size)
        Bitmap decoded = MediaStore.Images.Media.getBitmap(main.getContentResolver(), Uri.fromFile(picked));
        String url = main.getString(R.string.base_url) + "statistic/user/getImage.json?imgName=" + prefs.getString("user_icon", "");
        try (InputStream in = new URL(url).openStream()) {
            BufferedImage served = ImageIO.read(in);
            assertEquals(decoded.getWidth(), served.getWidth());
            assertEquals(decoded.getHeight(), served.getHeight());
        }
    }

    @Test
    public void theInvitationCodeOfAnActivatedUserReachesTheSharePage() throws Exception {
        MainActivity main = mineTab(login("13800000001", "123456"));
        main.findViewById(R.id.settingshare).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_weixin) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_weixin).performClick();
        Intent page = StandIn.started(main);
        assertEquals(SHARE_MEDIA.WEIXIN, page.getSerializableExtra("platform"));
        assertEquals("654321", page.getStringExtra("invitationCode"));
        SharePageShow show = StandIn.open(SharePageShow.class, page);
        assertEquals("654321", ((TextView) show.findViewById(R.id.share_code)).getText().toString());
    }

    @Test
    public void sharingWaitsForActivationByAnInvitationCode() throws Exception {
        prefs.edit().putString("user_id", "8").putString("user_tel", "13800000002").commit();
        MainActivity main = mineTab(StandIn.open(MainActivity.class, null));
        main.findViewById(R.id.settingshare).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("未激活"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 确定
        JiHuoActivity activate = StandIn.open(JiHuoActivity.class, StandIn.started(main));
        assertEquals("13800000002", activate.getIntent().getStringExtra("tel"));
        Widgets.type(activate, R.id.input_box_code, "654321");
        activate.findViewById(R.id.btenter).performClick();
        StandIn.until(activate::isFinishing);
        main.findViewById(R.id.settingshare).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.share_sms) != null);
    }

    @Test
    public void theVersionComesFromTheServerAndTheAboutPageOpens() throws Exception {
        MainActivity main = mineTab(StandIn.open(MainActivity.class, null));
        TextView version = main.findViewById(R.id.mine_version);
        StandIn.until(() -> "v2.1.0".equals(version.getText().toString()));
        assertEquals("2.1.0", prefs.getString("version_code", ""));
        main.findViewById(R.id.settingcallus).performClick();
        AboutActivity about = StandIn.open(AboutActivity.class, StandIn.started(main));
        about.findViewById(R.id.sigleRoad_Remove).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        MainActivity main = mineTab(login("13800000001", "123456"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_out).getVisibility());
        main.findViewById(R.id.user_out).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0); // 确认退出
        assertEquals("", prefs.getString("user_id", "x"));
        assertEquals("", prefs.getString("Is_senior", "x"));
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Logs in through the Login screen and opens the MainActivity it starts. */
    private static MainActivity login(String tel, String pwd) throws Exception {
        return StandIn.open(MainActivity.class, AppLogin.as(tel, pwd));
    }

    private static MainActivity mineTab(MainActivity main) {
        main.findViewById(R.id.main_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Types the phone number, asks for the SMS code and returns the code the stand-in "sent". */
    private static String smsCode(RegisterActivity register, String tel) throws Exception {
        Widgets.type(register, R.id.et_phone_register, tel);
        register.findViewById(R.id.tv_getpwd_time_register).performClick();
        StandIn.until(() -> StandIn.smsCode(tel) != null);
        return StandIn.smsCode(tel);
    }
}
