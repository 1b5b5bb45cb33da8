/*
 * Shows statistic rows whose layout depends on a type string chosen with setType: two of the four
 * types share one layout with name, grade and mile, a third adds span, structure and tech grade
 * fields, and the fourth uses name, span, tech grade and mile. The view holder reads the same type
 * field to decide which view IDs to look up, so the type must be set before the first row is drawn
 * and should stay fixed while rows are recycled. Each row reads the generic item fields of its
 * entity in a fixed order per type.
 */
package com.cytedor.iroad.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.BaseStatisticEntety;

import java.util.List;

/**
 * 基础
 */

public class ListAdapter_BaseStatistic extends BaseAdapter {

    /**
     * Rows to show; must not be null, since getCount calls size on it directly.
     */
    List<BaseStatisticEntety> mData;
    Context context;
    /**
     * Set only through setType, not by the constructor, so it stays null until then.
     */
    String type;

    public ListAdapter_BaseStatistic(List<BaseStatisticEntety> mdata, Context context) {
        this.mData = mdata;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Rows are not exposed through the adapter: every position gives null here and 0 from
     * getItemId.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHodler hodler;
        // A switch on a String throws NullPointerException when type is null, so setType must run
        // first. A string matching none of the four labels skips every branch and returns the
        // incoming view unchanged, which is null when no view was offered for reuse.
        switch (type){
            case "路线":
                if (view==null){
                    // Inflating with the parent and false applies the parent's layout parameters
                    // without attaching the row; the list attaches it itself.
                    view= LayoutInflater.from(context).inflate(R.layout.item_hight_road,viewGroup,false);
                    hodler=new ViewHodler(view);
                    view.setTag(hodler);
                }else {
                    hodler= (ViewHodler) view.getTag();
                }
                // For these two types item1 to item3 fill name, grade and mile in that order.
                hodler.name.setText(mData.get(i).getItem1());
                hodler.grade.setText(mData.get(i).getItem2());
                hodler.mile.setText(mData.get(i).getItem3());
                break;
            case "服务区":
                if (view==null){
                    view= LayoutInflater.from(context).inflate(R.layout.item_hight_road,viewGroup,false);
                    hodler=new ViewHodler(view);
                    view.setTag(hodler);
                }else {
                    hodler= (ViewHodler) view.getTag();
                }
                hodler.name.setText(mData.get(i).getItem1());
                hodler.grade.setText(mData.get(i).getItem2());
                hodler.mile.setText(mData.get(i).getItem3());
                break;
            case "桥梁":
                if (view==null){
                    // Bridge rows take five values: item1 name, item2 span, item3 structure, item4
                    // tech grade, item5 mile.
                    view= LayoutInflater.from(context).inflate(R.layout.item_hight_brigde,viewGroup,false);
                    hodler=new ViewHodler(view);
                    view.setTag(hodler);
                }else {
                    hodler= (ViewHodler) view.getTag();
                }
                hodler.name.setText(mData.get(i).getItem1());
                hodler.spanC.setText(mData.get(i).getItem2());
                hodler.structure.setText(mData.get(i).getItem3());
                hodler.techGradCode.setText(mData.get(i).getItem4());
                hodler.mile.setText(mData.get(i).getItem5());
                break;
            case "隧道":
                if (view==null){
                    // Tunnel rows take four values into name, span, the tech grade field and the
                    // mile field, each bound by the holder to the view ID chosen for this type.
                    view= LayoutInflater.from(context).inflate(R.layout.item_hight_tunnel,viewGroup,false);
                    hodler=new ViewHodler(view);
                    view.setTag(hodler);
                }else {
                    hodler= (ViewHodler) view.getTag();
                }
                hodler.name.setText(mData.get(i).getItem1());
                hodler.spanC.setText(mData.get(i).getItem2());
                hodler.techGradCode.setText(mData.get(i).getItem3());
                hodler.mile.setText(mData.get(i).getItem4());
                break;
        }




        return view;
    }
    /**
     * Caches the row's text views; only the fields belonging to the current type are looked up,
     * and the rest stay null.
     */
    class ViewHodler{
        TextView name;
        TextView structure;
        TextView spanC;
        TextView techGradCode;
        TextView grade;
        TextView mile;

        public ViewHodler(View view) {
            // Reads the adapter's type at construction, so a holder matches its layout only while
            // type is unchanged since the view was inflated.
            switch (type){
                case "路线":
                    name= (TextView) view.findViewById(R.id.item_hight_roadname);
                    grade= (TextView) view.findViewById(R.id.item_hight_roadgrade);
                    mile= (TextView) view.findViewById(R.id.item_hight_roadmile);
                    break;
                case "服务区":
                    name= (TextView) view.findViewById(R.id.item_hight_roadname);
                    grade= (TextView) view.findViewById(R.id.item_hight_roadgrade);
                    mile= (TextView) view.findViewById(R.id.item_hight_roadmile);
                    break;
                case "桥梁":
                    name= (TextView) view.findViewById(R.id.item_hight_brigdename);
                    spanC= (TextView) view.findViewById(R.id.item_hight_brigdespanC);
                    mile= (TextView) view.findViewById(R.id.item_hight_brigdeLength);
                    structure= (TextView) view.findViewById(R.id.item_hight_brigdestructure);
                    techGradCode= (TextView) view.findViewById(R.id.item_hight_brigdetechGradCode);
                    break;
                case "隧道":
                    name= (TextView) view.findViewById(R.id.item_hight_tunnelname);
                    spanC= (TextView) view.findViewById(R.id.item_hight_tunnelspanC);
                    mile= (TextView) view.findViewById(R.id.item_hight_tunneltechGradCode);
                    techGradCode= (TextView) view.findViewById(R.id.item_hight_tunnelLength);
                    break;
            }

        }
    }

    /**
     * Call before the list shows any row; changing it later leaves recycled rows with holders
     * bound for the old layout.
     */
    public void setType(String type) {
        this.type = type;
    }
}
