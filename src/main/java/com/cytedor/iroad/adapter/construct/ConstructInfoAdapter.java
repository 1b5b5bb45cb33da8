/*
 * Lists the work items of one construction record in ListView rows of item_zg_con, showing name,
 * quantity, unit, a depth field and a formula field. While positionhealt is "0" the depth field is
 * editable and each edit is stored in depthmap by position. Formula changes that differ from the
 * bean are stored in map as "formula|id" and set isChange. Callers read the results through
 * getGsMap, getDepthMap and getChange. getView ignores convertView and inflates a new row with new
 * listeners on every call.
 */
package com.cytedor.iroad.adapter.construct;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Construct.Con_XmBean;

import java.util.ArrayList;
import java.util.HashMap;

public class ConstructInfoAdapter extends BaseAdapter {

    private final ArrayList<Con_XmBean> list;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Starts with one "JSGS|id" entry per position; for example formula a*b with id 7 gives
     * "a*b|7", and an edited formula replaces that entry.
     */
    private HashMap<Integer,String> map=new HashMap<>();
    /**
     * Holds typed depth text by position; when a row is rebound, an entry here takes precedence
     * over the bean's HD, so edits survive scrolling.
     */
    private HashMap<Integer,String> depthmap=new HashMap<>();
    private boolean isChange;
    /**
     * Compared with "0" in getView, so it must not be null.
     */
    private String positionhealt;
    private conMyadapter conMyadapter;

    public ConstructInfoAdapter(Context context, ArrayList<Con_XmBean> list,String positionhealt) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.positionhealt=positionhealt;
        for (int i = 0; i < list.size(); i++) {
            map.put(i,list.get(i).getJSGS()+"|"+list.get(i).getId());
        }
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * No item object or stable id is provided; callers work from the list they passed in.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public HashMap<Integer,String> getGsMap(){
        return map;
    }

    public HashMap<Integer,String> getDepthMap(){
        return depthmap;
    }


    /**
     * Becomes true on the first formula edit that differs from the bean, and nothing here sets it
     * back to false.
     */
    public boolean getChange() {
        return isChange;
    }
    @Override
    public View getView (int position , View convertView, ViewGroup parent){
        View view;
        // Because a fresh view is inflated on each call, no watcher from an earlier row is ever
        // attached to these EditTexts.
        view = LayoutInflater.from(context).inflate(R.layout.item_zg_con,null);
        final MyViewHolder holder = new MyViewHolder(view);

        holder.tv_item_breakdown.setText(list.get(position).getGCXM());
        holder.tv_item_breakdown.setSelected(true);
        holder.tv_item_breakdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name shows it in full in a toast.
                Toast.makeText(context, list.get(position).getGCXM(), Toast.LENGTH_SHORT).show();
            }
        });

        // Empty, null or the literal text "null" all show a blank quantity; HD below follows the
        // same rule.
        if (!TextUtils.isEmpty(list.get(position).getSL())){
            if ("null".equals(list.get(position).getSL())) {
                holder.tv_item_number.setText("");
            }else {
                holder.tv_item_number.setText(list.get(position).getSL());
            }
        }else {
            holder.tv_item_number.setText("");
        }


        holder.tv_item_unit.setText(list.get(position).getDW());

        if (!TextUtils.isEmpty(list.get(position).getHD())){
            if ("null".equals(list.get(position).getHD())) {
                holder.et_number.setText("");
            }else {
                Log.i("ConstructInfoAdapter", "HD: " + list.get(position).getHD());
                holder.et_number.setText(list.get(position).getHD());
            }
        }else {
            holder.et_number.setText("");
        }
        // Applied after HD so that the depth the user typed replaces the stored value.
        if (depthmap.containsKey(position)) {
            holder.et_number.setText(depthmap.get(position));
        }
        Log.i("ConstructInfoAdapter", "JSGS: " + list.get(position).getJSGS());
        holder.et_formula.setText(list.get(position).getJSGS());

        // Only state "0" lets the depth field take focus; the formula field is never focusable in
        // either branch, so its text changes only through code.
        if (positionhealt.equals("0")){
            holder.et_formula.setFocusable(false);
            holder.et_formula.setFocusableInTouchMode(false);

            holder.et_number.setFocusable(true);
            holder.et_number.setFocusableInTouchMode(true);

            holder.et_formula.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a formula that differs from the bean is recorded; changing it back
                    // neither restores the earlier entry nor clears isChange.
                    if (!holder.et_formula.getText().toString().equals(list.get(position).getJSGS())){
                        Log.e("afterTextChanged","======="+holder.et_formula.getText().toString());
                        isChange=true;
                        //存放改变id的模型 方便替换
                        map.put(position,holder.et_formula.getText().toString()+"|"+list.get(position).getId());
                    }
                }
            });
            // The watcher is added after setText, so binding the row does not write to depthmap by
            // itself.
            holder.et_number.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A depth entry is written on every change, so typing the original value back
                    // keeps the original.
                    Log.i("afterTextChanged","======="+holder.et_number.getText().toString());
                    depthmap.put(position,holder.et_number.getText().toString());
                }
            });
        }else {
            // Any other state makes both fields read-only and adds no watchers, so map and
            // depthmap keep their built contents.
            holder.et_formula.setFocusable(false);
            holder.et_formula.setFocusableInTouchMode(false);

            holder.et_number.setFocusable(false);
            holder.et_number.setFocusableInTouchMode(false);
        }


        return view;
    }

    class MyViewHolder{
        TextView tv_item_breakdown;
        TextView tv_item_number;
        TextView tv_item_unit;
        EditText et_formula;
        EditText et_number;

        public MyViewHolder(View view){
            tv_item_breakdown = view.findViewById(R.id.tv_item_breakdown);
            tv_item_number = view.findViewById(R.id.tv_item_number);
            tv_item_unit = view.findViewById(R.id.tv_item_unit);
            et_formula = view.findViewById(R.id.et_formula);
            et_number = view.findViewById(R.id.et_number);
        }
    }

}
