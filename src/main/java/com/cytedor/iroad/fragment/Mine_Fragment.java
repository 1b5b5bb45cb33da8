/*
 * Shows the user's account screen: phone, location, pet name, avatar and app version, plus rows
 * for registration, avatar change, sharing, cache clearing, about and logout. Login state lives in
 * SharedPreferences under "user_id", where an empty value means logged out. init and onResume copy
 * that state into the visibility of unlogin and outLogin, and onClick then reads unlogin's
 * visibility as the login flag. Avatar changes go from ImagePicker through a crop to a base64
 * upload. Sharing fetches an invitation code before opening SharePageShow. The server calls go
 * through OkHttpUtils with AESCallBack and report back on callbacks, so their results land after
 * the method that started them has returned.
 */
package com.cytedor.iroad.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.SharePageShow;
import com.cytedor.iroad.activity.AboutActivity;
import com.cytedor.iroad.activity.initApplication.MyApplication;
import com.cytedor.iroad.activity.initApplication.VersionDataBean;
import com.cytedor.iroad.activity.login.JiHuoActivity;
import com.cytedor.iroad.activity.login.Login;
import com.cytedor.iroad.activity.login.RegisterActivity;
import com.cytedor.iroad.activity.login.RegisterLv2Activity;
import com.cytedor.iroad.share.BottomDialog;
import com.cytedor.iroad.share.Item;
import com.cytedor.iroad.share.OnItemClickListener;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import okhttp3.Call;

public class Mine_Fragment extends Fragment implements View.OnClickListener {
    private static final int REQUEST_TO_SELECT_PICTURE = 20;
    private View view;
    @InjectView(R.id.user_id) TextView user_id;
    @InjectView(R.id.user_loc) TextView user_loc;
    @InjectView(R.id.user_cop) TextView user_cop;
    @InjectView(R.id.user_out)  TextView outLogin;
    @InjectView(R.id.user_reg)  TextView user_stv;
    @InjectView(R.id.mine_version)  TextView mine_version;

    @InjectView(R.id.login_icon) SimpleDraweeView icon;

    @InjectView(R.id.settingpic) LinearLayout setPic;
    @InjectView(R.id.settingreg) LinearLayout userSet;
    @InjectView(R.id.settingshare) LinearLayout share;
    @InjectView(R.id.clearcode)  LinearLayout clearcode;
    @InjectView(R.id.settingcallus)  LinearLayout aboutus;
    @InjectView(R.id.more_tb)  LinearLayout more_tb;
    @InjectView(R.id.tuisong) LinearLayout tuisong;
    @InjectView(R.id.li_code) LinearLayout li_code;
    /**
     * The picker flow only finishes because onActivityResult and onRequestPermissionsResult below
     * forward their results to this same instance.
     */
    ImagePicker imagePicker = new ImagePicker();
    LinearLayout login;
    TextView unlogin;
    private Uri uri;
    private CropImageView cropImageView;
    /**
     * While this is false, each onResume refills the text fields and avatar from
     * SharedPreferences.
     */
    boolean isLodingUser;
    private SimpleDraweeView draweeView;
    private View.OnClickListener listener;
    private boolean tag = false;
    /**
     * Countdown of taps on li_code: six taps show the internal version dialog, and then it resets
     * to 6.
     */
    private int num = 6;
    private String invitationCode;//拿到的分享码
    /**
     * Rebuilt on each tap of the share row, shown only by getActivationState's success path, and
     * closed by either menu handler after an item is picked.
     */
    public BottomDialog abc = null;//分享的对话框
    /**
     * Order matters: the share handlers take indices 0 to 3 for the first menu and 4 and 5 for the
     * second, matching the order initList adds them.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, null);
        // Has to run before getVersion and init, since both use the injected fields, and the
        // getVersion callback writes to mine_version.
        ButterKnife.inject(this, view);

        // Returns at once; the version label is filled in later by the response callback.
        getVersion();
        init();
        return view;
    }

    private void init() {
        initList();
        view.findViewById(R.id.more_tb).setBackgroundColor(Color.parseColor("#5B9CFD"));
        login = (LinearLayout) view.findViewById(R.id.user_item_unlogin);
        unlogin = (TextView) view.findViewById(R.id.unlogin_tv);
        // Only handles the logged-out case. When a user id is stored, both views keep their layout
        // defaults until onResume sets them.
        if(SharedPreferencesUtil.getString(getContext(), "user_id", "").equals("")){
            unlogin.setVisibility(View.VISIBLE);
            outLogin.setVisibility(View.GONE);
        }
        login.setOnClickListener(this);
        setPic.setOnClickListener(this);
        outLogin.setOnClickListener(this);
        userSet.setOnClickListener(this);
        user_stv.setOnClickListener(this);
        share.setOnClickListener(this);
        aboutus.setOnClickListener(this);
        clearcode.setOnClickListener(this);
        tuisong.setOnClickListener(this);

        imagePicker.setTitle("设置头像");
        imagePicker.setCropImage(true);

        // Example: with num at 6, the sixth tap brings it to 0, which shows
        // MyApplication.NAME_Code in a dialog and sets num back to 6. Taps before that only
        // decrement it.
        li_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num--;
                if(num==0){
                    new AlertDialog.Builder(getActivity())
                            .setTitle("内部版本号").setMessage(MyApplication.NAME_Code)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    num=6;
                }
            }
        });
    }

    /**
     * Clearing first keeps the list at exactly six entries when init runs again for a new view, so
     * the fixed indices used when sharing stay valid.
     */
    private void initList() {
        //分享列表
        platforms.clear();
        platforms.add(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
        platforms.add(SHARE_MEDIA.QQ.toSnsPlatform());
        platforms.add(SHARE_MEDIA.QZONE.toSnsPlatform());
        platforms.add(SHARE_MEDIA.SINA.toSnsPlatform());
        platforms.add(SHARE_MEDIA.SMS.toSnsPlatform());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_item_unlogin:
                // unlogin is visible only when logged out, so the login screen opens only for a
                // user without a stored id.
                if (unlogin.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(getContext(), Login.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.settingreg:
                if (unlogin.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(getActivity(), RegisterActivity.class);
                    intent.putExtra("forget", false);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.user_reg:
                // The label is set to "账户安全" by onResume when logged in and to "用户注册" by outLogin.
                // It decides between RegisterActivity (registration, with forget=false) and
                // RegisterLv2Activity.
                if (user_stv.getText().equals("用户注册")) {
                    Intent intent = new Intent(getActivity(), RegisterActivity.class);
                    intent.putExtra("forget", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), RegisterLv2Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.settingpic:
                // Avatar change is ignored unless a user id is stored, because postImage sends
                // that id with the upload.
                if (!SharedPreferencesUtil.getString(getContext(), "user_id", "").equals("")) {
                    //调起相机或图库
                    startCameraOrGallery();
                }
                break;
            case R.id.tuisong:
                // The dialog can't be dismissed by back or outside taps; only its empty positive
                // button closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setTitle("暂不开放");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }
                );
                builder.show();
                break;
            case R.id.settingshare:
                // Two menus are inflated: items of menu_share map by title to platforms 0 to 3,
                // and items of menu_main to platforms 4 and 5. The dialog is not shown here;
                // getActivationState shows it once the server reports the account as activated.
                abc = new BottomDialog(getActivity())
                        .title(R.string.share_title)
                        .orientation(0)
                        .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                            @Override
                            public void click(Item item) {
                                // Every item tap fetches the invitation code anew for the stored
                                // user_id before the share page opens.
                                OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/getInvitationCode.json")
                                        .addParams("user_id", SharedPreferencesUtil.getString(getActivity(), "user_id", ""))
                                        .build()
                                        .execute(new AESCallBack() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Toast.makeText(getContext(),e.toString(),Toast.LENGTH_SHORT).show();
                                            }
                                            @Override
                                            public void onResponse(final String response, int id) {
                                                Log.i("返回分享值:",response);
                                                // A response with error 0 carries the code. The code
                                                // is saved under "invitationCode" and read back, and
                                                // SharePageShow starts only if that stored value is
                                                // non-empty.
                                                if(JSONObject.fromObject(response).getInt("error")==0){
                                                    invitationCode = JSONObject.fromObject(response).getString("code");
                                                    Log.i("返回分享值:",invitationCode);
                                                    SharedPreferencesUtil.saveString(getActivity(),"invitationCode",invitationCode);
                                                    if(!TextUtils.isEmpty(SharedPreferencesUtil.getString(getActivity(),"invitationCode",""))){
                                                        Log.i("返回的值", "没走到？？？");

                                                        Intent intent = new Intent(getActivity(), SharePageShow.class);
                                                        // A title that matches none of the four strings
                                                        // still starts SharePageShow, but with no platform
                                                        // or code extras.
                                                        if (item.getTitle().equals("微信好友")){
                                                            intent.putExtra("platform", platforms.get(0).mPlatform);
                                                            intent.putExtra("invitationCode",invitationCode);
                                                        }
                                                        if (item.getTitle().equals("朋友圈")){
                                                            intent.putExtra("platform", platforms.get(1).mPlatform);
                                                            intent.putExtra("invitationCode",invitationCode);
                                                        }
                                                        if (item.getTitle().equals("QQ好友")){
                                                            intent.putExtra("platform", platforms.get(2).mPlatform);
                                                            intent.putExtra("invitationCode",invitationCode);
                                                        }
                                                        if (item.getTitle().equals("QQ空间")){
                                                            intent.putExtra("platform", platforms.get(3).mPlatform);
                                                            intent.putExtra("invitationCode",invitationCode);
                                                        }
                                                        startActivity(intent);
                                                    }
                                                }else{
                                                    // On a server error the stored code is blanked and
                                                    // the server's msg is shown in a dialog whose button
                                                    // only closes it.
                                                    SharedPreferencesUtil.saveString(getActivity(),"invitationCode","");
                                                    new AlertDialog.Builder(getActivity()).setMessage(JSONObject.fromObject(response).getString("msg"))
                                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                                }
                                                            })
                                                            .create()
                                                            .show();
                                                }
                                            }
                                        });
                                // Closes the menu right after the request is sent, so the sheet is
                                // gone before the response arrives.
                                abc.close();
                            }
                        })
                        .inflateMenu(R.menu.menu_main, new OnItemClickListener() {
                            @Override
                            public void click(Item item) {
                                OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/getInvitationCode.json")
                                        .addParams("user_id", SharedPreferencesUtil.getString(getActivity(), "user_id", ""))
                                        .build()
                                        .execute(new AESCallBack() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Toast.makeText(getContext(),e.toString(),Toast.LENGTH_SHORT).show();
                                            }
                                            @Override
                                            public void onResponse(final String response, int id) {
                                                Log.i("返回分享值:",response);
                                                if(JSONObject.fromObject(response).getInt("error")==0){
                                                    invitationCode = JSONObject.fromObject(response).getString("code");
                                                    Log.i("返回分享值:",invitationCode);
                                                    SharedPreferencesUtil.saveString(getActivity(),"invitationCode",invitationCode);
                                                    // Same flow as the first menu, but an empty stored
                                                    // code starts nothing.
                                                    if(TextUtils.isEmpty(SharedPreferencesUtil.getString(getActivity(),"invitationCode",""))){
                                                    }else{
                                                        Intent intent = new Intent(getActivity(), SharePageShow.class);
                                                        if (item.getTitle().equals("新浪微博")){
                                                            intent.putExtra("platform", platforms.get(4).mPlatform);
                                                            intent.putExtra("invitationCode",invitationCode);
                                                        }
                                                        if (item.getTitle().equals("短信")){
                                                            intent.putExtra("platform", platforms.get(5).mPlatform);
                                                            intent.putExtra("invitationCode",invitationCode);
                                                        }
                                                        startActivity(intent);
                                                    }
                                                }else{
                                                    SharedPreferencesUtil.saveString(getActivity(),"invitationCode","");
                                                    new AlertDialog.Builder(getActivity()).setMessage(JSONObject.fromObject(response).getString("msg"))
                                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                                }
                                                            })
                                                            .create()
                                                            .show();
                                                }
                                            }
                                        });
                                abc.close();
                            }
                        });
                // Must follow the build above, since its success callback calls abc.show() on the
                // dialog just created.
                getActivationState();
                break;
            case R.id.clearcode :
                // The host activity is captured on the UI thread, so the worker thread below posts
                // back through a fixed reference.
                final Activity activity = getActivity();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Waits 3000 ms off the UI thread, then closes the LoadingUtils dialog
                            // and shows the cache toast on the UI thread.
                            Thread.sleep(3000);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingUtils.closeDialogLoad();
                                    Toast.makeText(activity, "缓存清除成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case  R.id.settingcallus:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.user_out:
                outLogin();
                break;
        }
    }

    /**
     * Sends the stored "user_tel". error 0 opens the share sheet. Any other value shows the server
     * msg, and its button opens JiHuoActivity with the same tel. The loading dialog is closed on
     * error, on success and on failure alike.
     */
    private void getActivationState() {
        OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/getActivationState.json")
                .addParams("tel", SharedPreferencesUtil.getString(getActivity(), "user_tel", ""))
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getContext(),e.toString(),Toast.LENGTH_SHORT).show();
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Log.i("返回的值", response);
                        if(JSONObject.fromObject(response).getInt("error")==0){
                            //正常返回
                            abc.show();
                        }else{
                            new AlertDialog.Builder(getActivity()).setMessage(JSONObject.fromObject(response).getString("msg"))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            startActivity(new Intent(getActivity(), JiHuoActivity.class)
                                                    .putExtra("tel", SharedPreferencesUtil.getString(getActivity(), "user_tel", "")));
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }

    /**
     * Only the crop callback does anything, because init turned cropping on. The cropped image is
     * loaded from its Uri and handed to postImage, and a read failure is only printed.
     */
    private void startCameraOrGallery() {
        ImagePicker.Callback callback = new ImagePicker.Callback() {
            // 选择图片回调
            @Override
            public void onPickImage(Uri imageUri) {
            }
            // 剪切图片回调
            @Override
            public void onCropImage(Uri imageUri) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext()
                            .getContentResolver(), imageUri);
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap);
                    postImage(bitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        imagePicker.startChooser(this, callback);
    }

    /**
     * Uploads the image as base64 together with the stored user_id. The returned imgName is saved
     * as "user_icon" and turned into the same getImage.json?imgName= URL that onResume builds, so
     * the new avatar also survives later resumes.
     */
    private void postImage(Bitmap bitmap) {
        //头像修改上传
        Map<String,String> params = new HashMap<>();
        params.put("user_id",SharedPreferencesUtil.getString(getContext(),"user_id",""));
        params.put("base64",ImageUtils.Bitmap2StrByBase64(bitmap));

        OkHttpUtils.post().url(getString(R.string.base_url)+"statistic/user/uploadPortait.json")
                .params(params)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String iconName = JSONObject.fromObject(response).get("imgName").toString();
                        SharedPreferencesUtil.saveString(getContext(), "user_icon", iconName);

                        Log.i("图片地址", getString(R.string.base_url) + "statistic/user/getImage.json?imgName=" + iconName);
                        icon.setImageURI(getString(R.string.base_url) + "statistic/user/getImage.json?imgName=" + iconName);
                        Log.i("图片地址", "走了");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("这里的userid是", SharedPreferencesUtil.getString(getContext(), "user_id", "") + "   user_id");
        // A non-empty stored id means logged in: hide the login prompt, show logout, and relabel
        // the register row so onClick routes it to RegisterLv2Activity.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getString(getContext(), "user_id", ""))) {
            Log.i("图片地址", "走了1");
            unlogin.setVisibility(View.GONE);
            outLogin.setVisibility(View.VISIBLE);
            user_stv.setText("账户安全");
            if (!isLodingUser) {
                user_id.setText(SharedPreferencesUtil.getString(getContext(), "user_tel", ""));
                user_loc.setText(SharedPreferencesUtil.getString(getContext(), "user_loc", ""));
                user_cop.setText(SharedPreferencesUtil.getString(getContext(), "petName", ""));

                // With no stored icon name the placeholder drawable is shown instead of a server
                // URL.
                if(!SharedPreferencesUtil.getString(getContext(), "user_icon", "").equals("")) {
                    icon.setImageURI(getString(R.string.base_url) + "statistic/user/getImage.json?imgName=" + SharedPreferencesUtil.getString(getContext(), "user_icon", ""));
                }else {
                    icon.setImageResource(R.mipmap.unlogin_icon);
                }
            }
        } else {
            // Logged out: restore the prompt, hide logout and show the placeholder avatar.
            Log.i("图片地址", "走了2");
            unlogin.setVisibility(View.VISIBLE);
            outLogin.setVisibility(View.GONE);
            icon.setActualImageResource(R.mipmap.unlogin_icon);
        }
    }


    /**
     * A null intent does nothing, and a negative requestCode starts the activity without expecting
     * a result. Example: requestCode -1 calls startActivity, and 0 calls startActivityForResult.
     */
    public void toActivity(Intent intent, int requestCode, boolean showAnimation) {
        if (intent != null) {
            if (requestCode < 0) {
                startActivity(intent);
            } else {
                startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the picker, which needs the camera or gallery result to go on to
        // its crop step and callback.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    /**
     * Choosing item 0 blanks "user_id", "Is_senior" and "zggkhttpaddress", resets the header to
     * the logged-out look, opens Login and finishes the host activity. Item 1 only closes the
     * list.
     */
    private void outLogin(){
        new AlertDialog.Builder(getActivity())
                .setTitle("退出登陆")
                .setItems(new String[]{"确认退出", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into the items array, so 0 is the first entry.
                        if (which == 0) {
                            SharedPreferencesUtil.saveString(getContext(), "user_id", "");
                            SharedPreferencesUtil.saveString(getContext(), "Is_senior", "");
                            SharedPreferencesUtil.saveString(getContext(), "zggkhttpaddress", "");
                            unlogin.setVisibility(View.VISIBLE);
                            outLogin.setVisibility(View.GONE);
                            user_stv.setText("用户注册");
                            icon.setActualImageResource(R.mipmap.unlogin_icon);
                            Intent intent = new Intent(getActivity(), Login.class);
                            startActivity(intent);
                            getActivity().finish();

                        }
                    }
                })
                .show()
                .getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * Downloads the image named s, stores its name under "user_icon", then redraws the header.
     */
    public void getIcon(final String s){
        // The download only signals that the image exists: the bitmap is not shown here. After the
        // name is stored, onResume is called directly so the avatar is reloaded through its URL
        // path.
        OkHttpUtils.get().url(getString(R.string.base_url) + "statistic/user/getImage.json?imgName=" + s)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getContext(),e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        String base64 = ImageUtils.Bitmap2StrByBase64(response);
                        SharedPreferencesUtil.saveString(getContext(), "user_icon", s);
                        onResume();
                    }
                });
    }
    /*
    获取当前版本号
     */
    private void getVersion(){
        // Fetches the server's version record and stores its log as "version_mark" and
        // app_dataversion as "version_code". The label then reads the stored code, so
        // app_dataversion "2.1" shows as "v2.1". Both paths close the loading dialog.
        OkHttpUtils.get().url(getString(R.string.base_url) + "statistic/user/getVersion.json")
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LoadingUtils.closeDialogLoad();
                        // JsonUtil maps the response body onto VersionDataBean, whose getters
                        // supply the two stored values.
                        VersionDataBean versionDataBean = JsonUtil.json2Bean(response, VersionDataBean.class);
                        Log.i("返回值",response);
                        SharedPreferencesUtil.saveString(getActivity(),"version_mark",versionDataBean.getLog());
                        SharedPreferencesUtil.saveString(getActivity(),"version_code",versionDataBean.getApp_dataversion());
                        mine_version.setText("v"+SharedPreferencesUtil.getString(getActivity(),"version_code",""));
                    }
                });
    }
}
