/*
 * Binds each work item into an item_zg_con row of a RecyclerView, with an editable formula field
 * whose text is tracked by position. map starts with one "JSGS|id" entry per item and is rewritten
 * on every edit to that row. isChange turns true once an edit differs from the bean. Each holder
 * keeps its own watcher, so a recycled row removes the old watcher before it is rebound.
 */
package com.cytedor.iroad.adapter.construct;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Construct.Con_XmBean;

import java.util.ArrayList;
import java.util.HashMap;

public class conMyadapter extends RecyclerView.Adapter<conMyadapter.MyView> {
    private final ArrayList<Con_XmBean> list;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Read by callers through getGs; values keep the form "formula|id".
     */
    private HashMap<Integer,String> map=new HashMap<>();

    private boolean isChange;

    public conMyadapter(Context context, ArrayList<Con_XmBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);

        for (int i = 0; i < list.size(); i++) {
            map.put(i,list.get(i).getJSGS()+"|"+list.get(i).getId());

        }

    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_zg_con, parent, false);
        return new MyView(inflate);
    }
    public boolean getIsChange() {
        return isChange;
    }
    @Override
    public void onBindViewHolder(final MyView holder, final int position) {
        holder.tv_item_breakdown.setText(list.get(position).getGCXM());
        // Removing the previous watcher first keeps the setText below from writing the new row's
        // text into map under the old row's position.
        if (holder.watcher != null) {
            holder.et_formula.removeTextChangedListener(holder.watcher);
        }
        holder.et_formula.setText(list.get(position).getJSGS());
        holder.tv_item_number.setText(list.get(position).getSL());
        holder.tv_item_unit.setText(list.get(position).getDW());

        // Attached after setText, so binding alone records nothing; position is fixed at bind
        // time.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!holder.et_formula.getText().toString().equals(list.get(position).getJSGS())){
                    isChange=true;
                }
                // Written on every edit, unlike isChange, so after an edit map holds the current
                // text even when it equals the original.
                map.put(position,holder.et_formula.getText().toString()+"|"+list.get(position).getId());
            }
        };
        holder.et_formula.addTextChangedListener(holder.watcher);
    }

    public HashMap<Integer,String> getGs() {
        return map;
    }



    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyView extends RecyclerView.ViewHolder{
        private final TextView tv_item_breakdown;
        private final TextView tv_item_number;
        private final TextView tv_item_unit;
        private final EditText et_formula;
        /**
         * The watcher last attached to et_formula, kept so the next bind can remove it.
         */
        private TextWatcher watcher;

        public MyView(View itemView) {
            super(itemView);
            tv_item_breakdown = itemView.findViewById(R.id.tv_item_breakdown);
            tv_item_number = itemView.findViewById(R.id.tv_item_number);
            tv_item_unit = itemView.findViewById(R.id.tv_item_unit);
            et_formula = itemView.findViewById(R.id.et_formula);
        }
    }
}
