package com.cytedor.iroad.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around one layout, set up with its Builder: size in px or dp, style, whether a touch
 * outside closes it, and click listeners on views of the layout. The layout is in place as soon as
 * build() returns, so callers can look up its views before show().
 */
public class CeShiDialog extends Dialog {

    private CeShiDialog(Builder builder) {
        super(builder.context, builder.style);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = builder.width;
        params.height = builder.height;
        window.setAttributes(params);
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private int style;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean cancelTouchout;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflates the layout; call it before addViewOnclick.
         */
        public Builder view(int layout) {
            view = LayoutInflater.from(context).inflate(layout, null);
            return this;
        }

        public Builder heightpx(int px) {
            height = px;
            return this;
        }

        public Builder widthpx(int px) {
            width = px;
            return this;
        }

        public Builder heightdp(int dp) {
            height = DensityUtils.dp2px(context, dp);
            return this;
        }

        public Builder widthdp(int dp) {
            width = DensityUtils.dp2px(context, dp);
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder cancelTouchout(boolean cancel) {
            cancelTouchout = cancel;
            return this;
        }

        public Builder addViewOnclick(int id, View.OnClickListener listener) {
            view.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public Builder addViewLongOnclick(int id, View.OnLongClickListener listener) {
            view.findViewById(id).setOnLongClickListener(listener);
            return this;
        }

        public CeShiDialog build() {
            return new CeShiDialog(this);
        }
    }
}
