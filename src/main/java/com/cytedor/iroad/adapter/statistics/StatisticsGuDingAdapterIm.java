/*
 * Shows statistics categories as rows, each with an icon and a name taken from a TypeBean list,
 * and turns a tap on a row into an Intent that opens a second-level statistics screen. The row's
 * name picks the destination activity and, for Statistic_2lvMenu, a numeric "Nameid". For two of
 * the names, the icon resource splits that choice further. Every Intent that is launched carries
 * the region code from the fragment instance, plus the province name and year from static fields
 * of Statistics_Fragment, so those values must be set before any tap. Two categories first require
 * a non-empty user id from Userutils, and the road-condition category also rewrites
 * StatisticData's static province and region fields from saved preferences.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.statistic.Statistic_2lvKPI;
import com.cytedor.iroad.activity.statistic.Statistic_2lvMenu;
import com.cytedor.iroad.activity.statistic.Statistic_ServiecType;
import com.cytedor.iroad.bean.statistic.TypeBean;
import com.cytedor.iroad.fragment.Statistics_Fragment;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;

import java.util.ArrayList;

class StatisticsGuDingAdapterIm extends RecyclerView.Adapter<StatisticsGuDingAdapterIm.MyViewHolder> {



    private Context context;

    private Statistics_Fragment fragment;

    private ArrayList<TypeBean> item;

    private final LayoutInflater from;

    /**
     * Stores the list reference as given, so getItemCount and every click read whatever the
     * caller's list holds at that moment.
     */
    public StatisticsGuDingAdapterIm(Context context ,Statistics_Fragment fragment, ArrayList<TypeBean> item) {
        this.context = context;
        this.fragment = fragment;
        this.item = item;
        // Builds the inflater once from the context and reuses it for every row that
        // onCreateViewHolder creates.
        from = LayoutInflater.from(context);
    }

    @Override
    public StatisticsGuDingAdapterIm.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the row take its layout params from the
        // parent without being added to it, since RecyclerView adds the row itself.
        View inflate = from.inflate(R.layout.item_title, parent, false);
        return new StatisticsGuDingAdapterIm.MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(StatisticsGuDingAdapterIm.MyViewHolder holder, final int position) {

        // getIconRes() is both the row image and, in the click handler, the way to tell apart two rows
        // that share a name. Changing a row's icon therefore changes where it leads.
        holder.item_title_iv.setImageResource(item.get(position).getIconRes());
        holder.item_title_tv.setText(item.get(position).getName());

        holder.itemView.setTag(position);
        // A new listener is set on every bind, so a recycled row always holds the listener for the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("position",""+position);
                // One Intent is created per tap, but only the branches that reach startActivity
                // fill it in. The login-toast and no-op paths simply drop it.
                Intent intent = new Intent();
                String name = item.get(position).getName();
                switch (name) {
                    case "跨径分类":

                        // The classificationmodels icon sends Nameid 3 and any other icon sends
                        // Nameid 5. The same name therefore opens Statistic_2lvMenu with two
                        // different ids.
                        if (item.get(position).getIconRes() == R.mipmap.classificationmodels) {
                            Log.e("type","桥梁");
                            intent.putExtra("Name", name);
                            intent.putExtra("Nameid", 3);
                            intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                            intent.putExtra("regionCode", fragment.regionCode);
                            intent.putExtra("year", Statistics_Fragment.selectorYear);
                            // Every Statistic_2lvMenu launch in this switch sets "fenlei" to "1".
                            // The KPI and service-type launches do not set it, nor do they set
                            // Name or Nameid.
                            intent.putExtra("fenlei", "1");
                            intent.setClass(context, Statistic_2lvMenu.class);
                            context.startActivity(intent);
                        } else {
                            Log.e("type","隧道");
                            intent.putExtra("Name", name);
                            intent.putExtra("Nameid", 5);
                            intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                            intent.putExtra("regionCode", fragment.regionCode);
                            intent.putExtra("year", Statistics_Fragment.selectorYear);
                            intent.putExtra("fenlei", "1");
                            intent.setClass(context, Statistic_2lvMenu.class);
                            context.startActivity(intent);

                        }

                        break;
                    // This category is matched so that its row is displayed, but a tap on it does
                    // nothing.
                    case "结构类型(暂不公开)":
                        break;
                    case "路面类型":
                        // Nameid values are fixed per name. This one sends 1; the others are 2 for
                        // 技术等级, 13 for 星级, 0 for 行政等级, and 3/5 or 11/12 for the icon-split names.
                        intent.putExtra("Name", name);
                        intent.putExtra("Nameid", 1);
                        intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                        intent.putExtra("regionCode", fragment.regionCode);
                        intent.putExtra("year", Statistics_Fragment.selectorYear);
                        intent.putExtra("fenlei", "1");
                        intent.setClass(context, Statistic_2lvMenu.class);
                        context.startActivity(intent);
                        break;
                    case "技术等级":
                        intent.putExtra("Name", name);
                        intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                        intent.putExtra("Nameid", 2);
                        intent.putExtra("regionCode", fragment.regionCode);
                        intent.putExtra("year", Statistics_Fragment.selectorYear);
                        intent.putExtra("fenlei","1");
                        intent.setClass(context, Statistic_2lvMenu.class);
                        context.startActivity(intent);
                        break;
                    case "评定等级":
                        // An empty user id counts as not logged in. The user gets a short toast
                        // and no screen opens.
                        if (TextUtils.isEmpty(Userutils.getUser_id())) {
                            Toast.makeText(context, "暂未登陆,请先登录!", Toast.LENGTH_SHORT).show();
                        } else {
                            // The rating icon selects Nameid 11 and any other icon selects 12, the
                            // same icon-based split used for span classification.
                            if (item.get(position).getIconRes() == R.mipmap.rating) {
                                Log.e("type","桥梁");
                                intent.putExtra("Name", name);
                                intent.putExtra("Nameid", 11);
                                intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                                intent.putExtra("regionCode", fragment.regionCode);
                                intent.putExtra("year", Statistics_Fragment.selectorYear);
                                intent.putExtra("fenlei","1");
                                intent.setClass(context, Statistic_2lvMenu.class);
                                context.startActivity(intent);
                            } else {
                                Log.e("type","隧道");
                                intent.putExtra("Name", name);
                                intent.putExtra("Nameid", 12);
                                intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                                intent.putExtra("regionCode", fragment.regionCode);
                                intent.putExtra("year", Statistics_Fragment.selectorYear);
                                intent.putExtra("fenlei","1");
                                intent.setClass(context, Statistic_2lvMenu.class);
                                context.startActivity(intent);

                            }
                        }
                        break;
                    case "星级":
                        intent.putExtra("Name", name);
                        intent.putExtra("Nameid", 13);
                        intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                        intent.putExtra("regionCode", fragment.regionCode);
                        intent.putExtra("year", Statistics_Fragment.selectorYear);
                        intent.putExtra("fenlei","1");
                        intent.setClass(context, Statistic_2lvMenu.class);
                        context.startActivity(intent);
                        break;
                    case "路况指标":

                        // This branch also stops at the login toast when the user id is empty.
                        if (TextUtils.isEmpty(Userutils.getUser_id())) {
                            Toast.makeText(context, "暂未登陆,请先登录!", Toast.LENGTH_SHORT).show();
                        } else {
                            // A saved "provincename" that is empty or equals the nationwide label
                            // both map to the nationwide state, with region "000000". Any other
                            // value copies both the name and its "provincename_code" into
                            // StatisticData's static fields, which other code can read.
                            if (SharedPreferencesUtil.getlocation(context, "provincename", "").equals("全国") || SharedPreferencesUtil.getlocation(context, "provincename", "").equals("")) {
                                StatisticData.ProvinceName = "全国";
                                StatisticData.regionCode = "000000";
                            } else {
                                StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(context, "provincename", "");
                                StatisticData.regionCode = SharedPreferencesUtil.getlocation(context, "provincename_code", "");
                            }
                            Log.e("StatisticData",StatisticData.regionCode);

                            // The preference-derived region only decides whether the KPI screen
                            // may open. The Intent itself still carries fragment.regionCode, not
                            // StatisticData.regionCode.
                            if (StatisticData.regionCode.equals("000000")) {
                                Toast.makeText(context, "全国状态下不能查询", Toast.LENGTH_SHORT).show();
                            } else {
                                intent.putExtra("regionCode", fragment.regionCode);
                                intent.putExtra("year", Statistics_Fragment.selectorYear);
                                intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                                intent.setClass(context, Statistic_2lvKPI.class);
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case "行政等级":

                        intent.putExtra("Name", name);
                        intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                        intent.putExtra("Nameid", 0);
                        intent.putExtra("regionCode", fragment.regionCode);
                        intent.putExtra("year", Statistics_Fragment.selectorYear);
                        intent.putExtra("fenlei","1");
                        intent.setClass(context, Statistic_2lvMenu.class);
                        context.startActivity(intent);
                        break;
                    case "服务类型":
                        // The service-type screen receives only the region, year and province
                        // extras.
                        intent.putExtra("regionCode", fragment.regionCode);
                        intent.putExtra("year", Statistics_Fragment.selectorYear);
                        intent.putExtra("provinceName", Statistics_Fragment.provinceName);
                        intent.setClass(context, Statistic_ServiecType.class);
                        context.startActivity(intent);
                        break;
                    // Any name not listed above is ignored on tap.
                    default:
                        break;

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the current size of the list passed in at construction.
        return item.size();
    }

    /**
     * Caches the icon and title views found once per inflated item_title row, so binding does not
     * call findViewById again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        private ImageView item_title_iv;

        private TextView item_title_tv;

        public MyViewHolder(View itemView) {
            super(itemView);

            item_title_iv = (ImageView) itemView.findViewById(R.id.item_title_iv);
            item_title_tv = (TextView) itemView.findViewById(R.id.item_title_tv);

        }
    }

}
