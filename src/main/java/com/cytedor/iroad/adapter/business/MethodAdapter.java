/*
 * Shows XmBean items, each with a name, an editable formula field, a quantity, a unit and a speech
 * button, and tracks formula edits. map holds the current formula for each position, joined to the
 * item's gcxmid with '|'. It starts from the beans, and each edit that differs from the bean's
 * original formula overwrites that position's entry and sets isChange. setGsMap and setEdtextMap
 * supply override texts that binding applies over the bean formula. States "3", "9" and "10" lock
 * the field, and speech-button taps go to a MyBarClickChangeMap callback with the position.
 */
package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.XmBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class MethodAdapter extends RecyclerView.Adapter<MethodAdapter.MyViewHolder> implements View.OnClickListener {
    private ArrayList<XmBean> list;
    private final LayoutInflater from;
    private Context context;
    private int edtextId;
    private String edtext;
    /**
     * Keyed by row position. For example, a bean with formula "a*b" and gcxmid "7" starts as
     * "a*b|7".
     */
    private HashMap<Integer, String> map = new HashMap<>();

    private boolean isGai = false;
    private HashMap<Integer, String> StringHashMap;
    private HashMap<Integer, String> EdtextMap;

    private boolean isChange;
    private String state = "";

    public boolean getChange() {
        return isChange;
    }

    /**
     * state must be non-null because bind calls state.equals on it. The other constructor leaves
     * it as "", which counts as editable.
     */
    public MethodAdapter(Context context, ArrayList<XmBean> methlist, String state) {
        this.context = context;
        this.list = methlist;
        this.state = state;
        this.from = LayoutInflater.from(context);
        for (int i = 0; i < methlist.size(); i++) {
            map.put(i, methlist.get(i).getJsgs() + "|" + list.get(i).getGcxmid());
        }
    }

    public MethodAdapter(Context context, ArrayList<XmBean> methlist) {
        this.context = context;
        this.list = methlist;
        this.from = LayoutInflater.from(context);
        for (int i = 0; i < methlist.size(); i++) {
            map.put(i, methlist.get(i).getJsgs() + "|" + list.get(i).getGcxmid());
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = from.inflate(R.layout.buss_methods, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final XmBean xmBean = list.get(position);
        holder.bussMethodsTv.setText(xmBean.getGcxm());
        holder.bussMethodsTv.setSelected(true);
        holder.bussMethodsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, list.get(position).getGcxm(), Toast.LENGTH_SHORT).show();
            }
        });
        // The old watcher is removed before setText. Otherwise the recycled row's old watcher
        // would fire with its captured position and write this row's text into the wrong map
        // entry.
        if (holder.watcher != null) {
            holder.bussMethodsTextview.removeTextChangedListener(holder.watcher);
        }
        holder.bussMethodsTextview.setText(xmBean.getJsgs());
        holder.tv_method_result.setText(xmBean.getSl());
        holder.tvMethodUnit.setText(xmBean.getDw());
        if (EdtextMap != null) {
            Log.e("EdtextMap", "dsdsdsdsdsdsdsd");
            // When an override map is set but has no entry for this position, get returns null and
            // the field is set from that null.
            String s = EdtextMap.get(position);
            holder.bussMethodsTextview.setText(s);
        }
        // Applied after EdtextMap, so StringHashMap wins wherever both maps are set.
        if (StringHashMap != null) {

            Log.e("StringHashMap", "dsdsdsdsdsdsdsd");
            String s = StringHashMap.get(position);
            holder.bussMethodsTextview.setText(s);
        }
        if (state.equals("3") || state.equals("9") || state.equals("10")) {
            holder.bussMethodsTextview.setFocusable(false);
            holder.bussMethodsTextview.setEnabled(false);
            holder.ivSpeek.setClickable(false);
        } else {
            holder.bussMethodsTextview.setFocusable(true);
            holder.bussMethodsTextview.setEnabled(true);
            holder.ivSpeek.setClickable(true);
        }
        holder.ivSpeek.setOnClickListener(this);
        holder.ivSpeek.setTag(position);
        // The new watcher is added only after every setText above, so binding itself never records
        // a change. The watcher is kept on the holder so the next bind can remove it.
        holder.bussMethodsTextview.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("afterTextChanged", "=======" + position);
                // Text equal to the bean's original formula is not written back. Reverting an edit
                // therefore leaves the last differing entry in map, and isChange stays true.
                if (!holder.bussMethodsTextview.getText().toString().equals(list.get(position).getJsgs())) {
                    Log.e("afterTextChanged", "=======" + holder.bussMethodsTextview.getText().toString() );
                    isChange = true;
                    map.put(position, holder.bussMethodsTextview.getText().toString() + "|" + list.get(position).getGcxmid());
                }

            }
        });
        // This runs after the state check, so while isGai is false the field is made focusable
        // again even in states 3, 9 and 10, though it stays disabled.
        if (isGai == false) {
            holder.bussMethodsTextview.setFocusable(true);
        } else {
            holder.bussMethodsTextview.setFocusable(false);
        }

    }

    public HashMap<Integer, String> getMap() {
        // Returns the live map, so later edits keep showing up in the caller's reference.
        return map;
    }

    public void setisGai() {
        // Only flips the flag without refreshing, so it affects rows from their next bind on.
        isGai = !isGai;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.buss_methods_tv)
        TextView bussMethodsTv;
        @InjectView(R.id.buss_methods_textview)
        EditText bussMethodsTextview;
        @InjectView(R.id.iv_speek)
        ImageView ivSpeek;
        @InjectView(R.id.tv_method_unit)
        TextView tvMethodUnit;
        @InjectView(R.id.tv_method_result)
        TextView tv_method_result;
        @InjectView(R.id.buss_ll_method)
        LinearLayout bussLlMethod;
        @InjectView(R.id.ll_brackground)
        LinearLayout llBrackground;
        TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public void setOnClick(MyBarClickChangeMap myBarClickChangeMap) {
        this.myBarClickChangeMap = myBarClickChangeMap;
    }

    private MyBarClickChangeMap myBarClickChangeMap;

    @Override
    public void onClick(View v) {
        if (myBarClickChangeMap != null) {

            // The position comes from the tag set on ivSpeek during bind.
            myBarClickChangeMap.onItemClick(v, (int) v.getTag());

        }
    }

    public void setEdtext(int position, String str) {
        edtextId = position;
        edtext = str;
    }

    public void clear() {
        edtextId = 0;
        edtext = "";
    }

    public void setmap(HashMap<Integer, String> amap) {
        // Keeps the caller's map instance, so later edits write into it directly. No rebind is
        // triggered.
        this.map = amap;
    }

    public void setGsMap(HashMap<Integer, String> Map) {
        this.StringHashMap = Map;
        // Rebinds every row so the new override texts replace whatever the fields currently show.
        notifyDataSetChanged();
    }

    public void setEdtextMap(HashMap<Integer, String> Map) {
        this.EdtextMap = Map;
        notifyDataSetChanged();
    }
}
