/*
 * Holds the four child views of a moreso_base_layout row for a RecyclerView, looked up once in the
 * constructor so that binding code can reuse them without searching the tree again.
 */
package com.cytedor.iroad.activity.engineering;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;

/*  加载item布局 */
public class MoreSoViewHodel extends RecyclerView.ViewHolder {
    public LinearLayout lin;
    public ImageView delete, gather1;
    public TextView textView;



    /**
     * The view must come from a layout with these ids; if an id is missing, findViewById returns
     * null for that field.
     */
    public MoreSoViewHodel(View view) {
        super(view);
        lin = (LinearLayout) view.findViewById(R.id.more_so_bean_item);
        textView = (TextView) view.findViewById(R.id.more_so_base_search1);
        delete = (ImageView) view.findViewById(R.id.more_so_base_delete);
        gather1 = (ImageView) view.findViewById(R.id.more_so_base_selected_gather1);
    }
}
