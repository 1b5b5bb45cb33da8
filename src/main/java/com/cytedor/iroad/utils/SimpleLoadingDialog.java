/*
 * Wraps a ProgressDialog whose content is replaced by an inflated custom layout holding a rotating
 * image and a title text. The constructor creates the dialog and inflates the layout once. show
 * starts the rotation and installs the layout, and does nothing when the context is a finishing
 * Activity. setMessage writes to the inflated view, so it works before or after show.
 */
package com.cytedor.iroad.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;

public class SimpleLoadingDialog {
    Context context_;
    ProgressDialog pd_;
    View dialog;

    public SimpleLoadingDialog(Context context) {
        pd_ = new ProgressDialog(context, R.style.alert_dialog);
        context_ = context;
        initView();
    }

    private void initView() {
        // Inflating once here lets setMessage and show work on the same view.
        dialog = LayoutInflater.from(context_).inflate(R.layout.alert_dialog,null);
    }

    public void show() {
        if(context_ instanceof Activity){
            if(((Activity)context_).isFinishing()){
                return;
            }
        }
        ImageView img=(ImageView) dialog.findViewById(R.id.circle);
        Animation operatingAnim = AnimationUtils.loadAnimation(context_, R.anim.rotate_animation);
        img.startAnimation(operatingAnim);
        // setContentView comes after show because the dialog builds its own layout when it is
        // first shown, which would replace a view set earlier.
        pd_.show();
        pd_.setContentView(dialog);
    }

    public void setCancelable(boolean flag){
        pd_.setCancelable(flag);
    }
    public void dismiss() {
        // Skips dismiss while the Activity is finishing only when the dialog is not showing.
        if(context_ instanceof Activity){
            if(((Activity)context_).isFinishing() && !pd_.isShowing()){
                return;
            }
        }
        pd_.dismiss();
    }

    public void setMessage(String mess){
        TextView mTitleText=(TextView) dialog.findViewById(R.id.title_text_diag);
        mTitleText.setText(mess);
    }

    public boolean isShowing() {
        return pd_.isShowing();
    }

    public Context getContext(){
        return context_;
    }
}
