/*
 * Shows an error dialog built by CeShiDialog from a custom layout at four fifths of the screen
 * width, whose text names the province and one of two permission errors chosen by type.
 */
package com.cytedor.iroad.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytedor.iroad.R;

public class DialogUtils {
    private static CeShiDialog dialog;

    public static void showError(int type,Context context,String provinceName) {

        // The context must be an Activity, because the cast is needed to reach its window manager.
        Activity ac = (Activity) context;
        WindowManager wm = ac.getWindowManager();
        Display display = wm.getDefaultDisplay();    //用于获取屏幕宽度
        // The width divides before multiplying, in integers: a 1080 px wide display gives 1080 / 5
        // * 4 = 864 px.
        dialog = new CeShiDialog.Builder(context)
                .cancelTouchout(false)
                .view(R.layout.error_dialog)     //自定义布局
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)  //高度自适应
                .widthpx(display.getWidth() / 5 * 4)             //屏幕宽度的4/5
                .style(R.style.Dialog)                        //设置dialog的样式
                .addViewOnclick(R.id.tv_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This reads the static field when clicked, so it dismisses whichever
                        // dialog was built last.
                        dialog.dismiss();
                    }
                })
                .build();


        TextView tv_error=(TextView) dialog.findViewById(R.id.tv_error);
        // A type other than 1 or 2 leaves the text from the layout unchanged.
        if(type==1){
            tv_error.setText("您没有权限查看"+provinceName+"的评定数据");
        }else if(type==2){
            tv_error.setText("您在越级查看,您没有权限查看\r\n"+provinceName+"的评定数据");
        }

        dialog.show();

    }
}
