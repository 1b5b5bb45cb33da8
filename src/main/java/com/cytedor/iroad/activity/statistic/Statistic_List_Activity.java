/*
 * Lists the national highway statistics reports for one year and opens the matching screen when a
 * row is tapped. onCreate takes the year from the launching intent, shows either a no-data image
 * or the list container, resets the shared StatisticData region to the national default, and
 * builds 34 titles that start with the year. toActivity then routes by row position: rows 0–4 go
 * to Statistic_2lvMenu with a category id, rows 30–32 go to Statistic_Tab_line, and every other
 * row goes to TableActivity. The order of the titles must stay in step with the cases in
 * toActivity.
 */
package com.cytedor.iroad.activity.statistic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.spAdepter;

import java.util.ArrayList;
import java.util.List;

public class Statistic_List_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used when the intent carries no usable year; it also prefixes every title and is passed to
     * every target screen.
     */
    public String year = "2015";

    /**
     * Titles in display order; a row's index in this list is the position that toActivity switches
     * on, so adding or reordering entries shifts every route after that point.
     */
    List<String> itemName;

    private ImageView iv_nodata_tablist;
    private LinearLayout tab_ll_hide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_statistic__list_);

        // 获取year的值
        String getyear = getIntent().getStringExtra("year");
        // A missing extra and the literal text "null" are treated the same, so the default "2015"
        // is kept in both cases.
        if (getyear != null && !"null".equals(getyear)) {
            year = getyear;
        }

        ListView lv = (ListView) findViewById(R.id.Statistic_List_Activity);
        ImageView statistic_list_back = (ImageView) findViewById(R.id.statistic_list_back);

        iv_nodata_tablist = (ImageView) findViewById( R.id.iv_nodata_tablist );
        tab_ll_hide = (LinearLayout) findViewById( R.id.tab_ll_hide );


        Log.i("year", year);
        // For 2014 and 2013 the no-data image is shown instead of the list container; INVISIBLE
        // hides the container but still keeps its layout space.
        if (year.equals( "2014" ) || year.equals( "2013" )) {
            iv_nodata_tablist.setVisibility( View.VISIBLE );
            tab_ll_hide.setVisibility( View.INVISIBLE );
        } else {
            iv_nodata_tablist.setVisibility( View.INVISIBLE );
            tab_ll_hide.setVisibility( View.VISIBLE );
        }


        //默认值
        StatisticData.ProvinceName = "全国";
        // These static fields are overwritten each time this screen is created, so rows 0–4 always
        // pass the national scope whatever value was left there before.
        StatisticData.regionCode = "000000";

        // This activity's onClick handles the back image.
        statistic_list_back.setOnClickListener(this);
        itemName = new ArrayList<String>();

        itemName.add(year + "年全国公路统计 —— 技术等级");
        itemName.add(year + "年全国公路统计 —— 路面类型");
        itemName.add(year + "年全国公路统计 —— 行政等级");
        itemName.add(year + "年全国公路统计 —— 桥梁分类");
        itemName.add(year + "年全国公路统计 —— 隧道分类");
        itemName.add(year + "年全国公路基本情况统计表 —— 技术等级");
        itemName.add(year + "年全国公路基本情况统计表 —— 路面类型");
        itemName.add(year + "年全国公路基本情况统计表 —— 行政等级");
        itemName.add(year + "年全国公路桥梁基本情况统计表");
        itemName.add(year + "年全国公路四五类桥梁统计表");
        itemName.add(year + "年全国公路隧道、渡口基本情况统计表");
        itemName.add(year + "年全国公路密度及乡镇通达情况统计表");
        itemName.add(year + "年全国建制村通达情况统计表");
        itemName.add(year + "年全国公路基本情况排名（一）");
        itemName.add(year + "年全国公路基本情况排名（二）");
        itemName.add(year + "年全国公路基本情况排名（三）");
        itemName.add(year + "年全国公路基本情况排名（四）");
        itemName.add(year + "年全国公路基本情况结合排名");
        itemName.add(year + "年东部地区公路基本情况排名（一）");
        itemName.add(year + "年东部地区公路基本情况排名（二）");
        itemName.add(year + "年东部地区公路基本情况排名（三）");
        itemName.add(year + "年东部地区公路基本情况排名（四）");
        itemName.add(year + "年中部地区公路基本情况排名（一）");
        itemName.add(year + "年中部地区公路基本情况排名（二）");
        itemName.add(year + "年中部地区公路基本情况排名（三）");
        itemName.add(year + "年中部地区公路基本情况排名（四）");
        itemName.add(year + "年西部地区公路基本情况排名（一）");
        itemName.add(year + "年西部地区公路基本情况排名（二）");
        itemName.add(year + "年西部地区公路基本情况排名（三）");
        itemName.add(year + "年西部地区公路基本情况排名（四）");
        // The last four titles put the year straight before the text with no 年 in between, e.g.
        // "2015全国高速公路里程发展趋势图". Rows 30–32 open line charts, while row 33 falls through to the
        // table default.
        itemName.add(year + "建国以来全国公路里程发展趋势图");
        itemName.add(year + "全国高速公路里程发展趋势图");
        itemName.add(year + "改革开放以来高等级公路里程发展趋势图");
        itemName.add(year + "最近三十年公路里程统计汇总");

        final spAdepter adepter = new spAdepter(itemName, this);
        lv.setAdapter(adepter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row position is used; the id argument is ignored.
                toActivity(position);
            }
        });

    }

    /**
     * Maps a tapped row index to a target activity and copies the year, plus region or title data,
     * into its intent extras.
     */
    private void toActivity(int position) {
        switch (position) {
            case 0: //跳转技术等级菜单
                Intent intent1 = new Intent(this, Statistic_2lvMenu.class);
                // Nameid does not follow row order: rows 0, 1, 2, 3 and 4 send 2, 1, 0, 3 and 5.
                // Every menu row sends fenlei "2".
                intent1.putExtra("Nameid", 2);
                intent1.putExtra("Name", "技术等级");
                // Region code and province name come from StatisticData, which onCreate set to
                // "000000" and "全国".
                intent1.putExtra("regionCode", StatisticData.regionCode);
                intent1.putExtra("provinceName", StatisticData.ProvinceName);
                intent1.putExtra("year", year);
                intent1.putExtra("fenlei", "2");

                startActivity(intent1);
                break;
            case 1: //跳转路面类型弹出菜单
                Intent intent2 = new Intent(this, Statistic_2lvMenu.class);
                intent2.putExtra("Nameid", 1);
                intent2.putExtra("Name", "路面类型");
                intent2.putExtra("regionCode", StatisticData.regionCode);
                intent2.putExtra("provinceName", StatisticData.ProvinceName);
                intent2.putExtra("year", year);
                intent2.putExtra("fenlei", "2");
                startActivity(intent2);
                break;
            case 2: //跳转行政等级弹出菜单
                Intent intent3 = new Intent(this, Statistic_2lvMenu.class);
                intent3.putExtra("Nameid", 0);
                intent3.putExtra("Name", "行政等级");
                intent3.putExtra("regionCode", StatisticData.regionCode);
                intent3.putExtra("provinceName", StatisticData.ProvinceName);
                intent3.putExtra("year", year);
                intent3.putExtra("fenlei", "2");
                startActivity(intent3);
                break;
            case 3://跳转桥梁分类弹出菜单
                Intent intent4 = new Intent(this, Statistic_2lvMenu.class);
                intent4.putExtra("Nameid", 3);
                // Rows 3 and 4 both send the same Name, so the receiving menu can only tell them
                // apart by Nameid (3 or 5).
                intent4.putExtra("Name", "评定等级");
                intent4.putExtra("regionCode", StatisticData.regionCode);
                intent4.putExtra("provinceName", StatisticData.ProvinceName);
                intent4.putExtra("year", year);
                intent4.putExtra("fenlei", "2");
                startActivity(intent4);
                break;
            //隧道分类
            case 4:
                Intent intent5 = new Intent(this, Statistic_2lvMenu.class);
                intent5.putExtra("Nameid", 5);
                intent5.putExtra("Name", "评定等级");
                intent5.putExtra("regionCode", StatisticData.regionCode);
                intent5.putExtra("provinceName", StatisticData.ProvinceName);
                intent5.putExtra("year", year);
                intent5.putExtra("fenlei", "2");
                startActivity(intent5);
                break;
            //全国公路里程折线图
            case 30:
                Intent intent31 = new Intent(this, Statistic_Tab_line.class);
                intent31.putExtra("year", year);
                // For the chart rows the id equals the row position, and the title sent is the
                // row's own text.
                intent31.putExtra("id", 30);
                intent31.putExtra("name", itemName.get(position));
                startActivity(intent31);
                break;
            //高速公路里程折线图
            case 31:
                Intent intent32 = new Intent(this, Statistic_Tab_line.class);
                intent32.putExtra("year", year);
                intent32.putExtra("id", 31);
                intent32.putExtra("name", itemName.get(position));
                startActivity(intent32);
                break;
            //高等级公路里程折线图
            case 32:
                Intent intent33 = new Intent(this, Statistic_Tab_line.class);
                intent33.putExtra("year", year);
                intent33.putExtra("id", 32);
                intent33.putExtra("name", itemName.get(position));
                startActivity(intent33);
                break;
            // Covers rows 5–29 and 33. The tapped title is sent as "title", and the position is
            // sent as a string, e.g. row 12 sends num "12".
            default: //跳转表格页面
                Intent intent = new Intent(this, TableActivity.class);
                intent.putExtra("title", itemName.get(position));
                intent.putExtra("num", position + "");
                intent.putExtra("year", year);
                startActivity(intent);

        }
    }

    @Override
    public void onClick(View v) {
        // The back image is the only view registered with this listener, so any click here closes
        // the screen and returns to the previous one.
        finish();
    }
}
