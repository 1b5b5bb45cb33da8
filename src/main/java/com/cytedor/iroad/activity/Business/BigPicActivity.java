/*
 * Full-screen image viewer: the caller passes an image location in the "path" extra, Glide loads
 * it into the single ImageView, and tapping that image closes the screen. The view field is filled
 * by ButterKnife, so it is usable only after inject.
 */
package com.cytedor.iroad.activity.Business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;

public class BigPicActivity extends AppCompatActivity {
    @InjectView(R.id.big_iv)
    ImageView big_iv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_imageview);
        // Must follow setContentView, because the injector looks big_iv up in the content just
        // set.
        ButterKnife.inject(this);
        //取出图片的路径
        String path = getIntent().getStringExtra("path");
        Log.i("TAG", "这里的路径是多少" + path);
        // With no "path" extra, nothing is loaded and the view shows whatever the layout gives it.
        if (path != null) {
            Log.i("走了吗这里", "走了");
            Log.i("TAG", "path是" + path);
            // The placeholder shows while loading, the error image replaces it on failure, and
            // centerCrop fills the view by cropping the overflowing edges.
            Glide.with(BigPicActivity.this).load(path)
                    .placeholder(R.mipmap.imageloading)//占位图
                    .error(R.mipmap.zhanweiminimage)//加载错误时显示的图片
                    .centerCrop()
                    .into(big_iv);
        }
    }

    @OnClick(R.id.big_iv)
    public void onClick(View view) {
        // Only big_iv is wired to this handler, so any tap on the image ends the activity.
        switch (view.getId()) {
            case R.id.big_iv:
                finish();
                break;
        }
    }
}
