/*
 * Builds the More screen: it inflates fragment_more, tints its title bar and wires two round image
 * buttons. The document button opens More_Doc_Activity only when Userutils reports a non-empty
 * user id and otherwise shows a login toast, while the group button always opens
 * CeshiLoginActivity.
 */
package com.cytedor.iroad.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.More.CeshiLoginActivity;
import com.cytedor.iroad.activity.More.More_Doc_Activity;
import com.cytedor.iroad.custom.BitmapShaderImageView;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;

import okhttp3.OkHttpClient;

public class More_Fragment extends Fragment  {

    private String user_id;

    private View view;
    private BitmapShaderImageView mIvGroup;
    private BitmapShaderImageView mIvDoc;
    private String tel_phone;
    private String pass_word;
    private OkHttpClient okHttpClient;
    private String msg;

    private boolean isAuto;
    /**
     * Read when the fragment object is built, and read again on each document click so a later
     * login is seen.
     */
    private String userId = Userutils.getUser_id();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; init reads from the stored view, so it must be assigned
        // first.
        view = inflater.inflate(R.layout.fragment_more, null);
        init();
        return view;
    }

    private void init() {

        View tv_title = view.findViewById(R.id.more_tb);
        // The colour is set in code on the more_tb view each time the view is created.
        tv_title.setBackgroundColor(Color.parseColor("#5B9CFD"));
        mIvDoc = (BitmapShaderImageView) view.findViewById(R.id.more_iv_doc);
        mIvDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                userId = Userutils.getUser_id();
                // TextUtils.isEmpty treats null and an empty string alike, so a user id that was
                // never set also counts as logged out.
                if (TextUtils.isEmpty(userId)) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(getActivity(), More_Doc_Activity.class));
                }
            }
        });
        mIvGroup = (BitmapShaderImageView) view.findViewById(R.id.more_imageview_group);

        mIvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.getString(getContext(), "user_id", null);
                // Opens the login screen on every click, whatever the saved user id.
                startActivity(new Intent(getActivity(), CeshiLoginActivity.class));
            }
        });

    }

}
