/*
 * Shows details of a road picked on the map in a full-width popup that drops down below a given
 * view. One layout holds two panels: a general panel filled from a MapLongClickEntety by setEntety
 * and setGeneralChangeData, and a KPI panel filled from a MapDrawLineWithKPI by setKpiEntety
 * followed by setKPIChangeData. Those setters and isKPI switch which panel is VISIBLE. The
 * constructor inflates the layout, binds the views through ButterKnife and measures the full
 * height. One click listener then serves the close, return, road-name and detail views; it reads
 * the "isback" preference and shared StatisticData fields, posts String events on EventBus and
 * starts other activities.
 */
package com.cytedor.iroad.custom.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleRoad;
import com.cytedor.iroad.bean.MapDrawLineWithKPI;
import com.cytedor.iroad.bean.MapLongClickEntety;
import com.cytedor.iroad.utils.DisplayUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class GeneralRoadDetailsPopup extends PopupWindow {

    /**
     * Set by setEntety and null until then; the detail click reads the road number, year and
     * region code from it.
     */
    private MapLongClickEntety entety;
    /**
     * Called by return and close clicks when the isback preference is "1" or "4", so it must be
     * set before those clicks can happen.
     */
    private OnPopupDisMissListener onPopupDisMissListener;
    private Context mContext;
    @InjectView(R.id.roadDetailPopup_close)
    ImageView Close;
    @InjectView(R.id.roadDetailPopup_return)
    ImageView Return;
    @InjectView(R.id.roadDetailPopup_mile)
    TextView general_mail;
    @InjectView(R.id.roadDetailPopup_afterBy)
    TextView general_afterBy;
    @InjectView(R.id.roadDetailPopup_startPNO)
    TextView general_startPNO;
    @InjectView(R.id.roadDetailPopup_endPNO)
    TextView general_endPNO;
    @InjectView(R.id.roadDetailPopup_where)
    TextView general_City;
    @InjectView(R.id.roadDetailPopup_work)
    TextView general_work;
    @InjectView(R.id.roadDetailPopup_iconT)
    TextView general_iconT;
    @InjectView(R.id.roadDetailPopup_iconSubT)
    TextView general_iconSubT;
    @InjectView(R.id.roadDetailPopup_Jname)
    TextView general_Jname;
    @InjectView(R.id.roadDetailPopup_icon)
    ImageView general_icon;
    @InjectView(R.id.roadDetailPopup_roadNumber)
    TextView general_roadNumber;
    @InjectView(R.id.roadDetailPopup_where2)
    TextView KPI_City;
    @InjectView(R.id.roadDetailPopup_thisPNO)
    TextView KPI_year;
    @InjectView(R.id.roadDetailPopup_roadType)
    TextView KPI_TYPE;
    @InjectView(R.id.roadDetailPopup_roadWidth)
    TextView KPI_width;
    @InjectView(R.id.roadDetailPopup_trafficV)
    TextView KPI_traffic;
    @InjectView(R.id.roadDetailPopup_year)
    TextView KPI_year_Velus;
    @InjectView(R.id.roadDetailPopup_yearForVelus)
    TextView KPI_PNO;
    @InjectView(R.id.roadDetailPopupWithKPI)
    LinearLayout KPI;
    @InjectView(R.id.roadDetailPopup)
    LinearLayout general;
    @InjectView(R.id.roadDetailPopup_rl)
    LinearLayout detail;
    @InjectView(R.id.roadDetailPopup_title)
    LinearLayout titleBar;
    @InjectView(R.id.roadDetail)
    RelativeLayout popupFGroup;
    @InjectView(R.id.PQI)
    TextView pqi;
    @InjectView(R.id.PCI)
    TextView pci;
    @InjectView(R.id.RQI)
    TextView rqi;
    @InjectView(R.id.RDI)
    TextView rdi;
    @InjectView(R.id.SRI)
    TextView sri;
    @InjectView(R.id.PSSI)
    TextView pssi;
    @InjectView(R.id.moreiv)
    ImageView moreiv;

    /**
     * Shared by the close, return, road-name and detail views; it tells them apart by view id.
     */
    View.OnClickListener listener;
    /**
     * Anchor for show(); the popup drops down beneath it.
     */
    private View view;
    private MapDrawLineWithKPI kpiEntety;
    /**
     * True while the popup has its full measured height and false while it is collapsed to the
     * title bar. Close and return reset it to true along with the height.
     */
    private boolean isShow = true;
    /**
     * Natural height of the whole content, measured once in the constructor and used to expand the
     * popup again after a collapse.
     */
    int DetailHight;//细节高度
    public MapLongClickEntety getEntety() {
        return entety;
    }

    public MapDrawLineWithKPI getKpiEntety() {
        return kpiEntety;
    }

    /**
     * Only stores the values; the KPI texts change when setKPIChangeData is called next.
     */
    public void setKpiEntety(MapDrawLineWithKPI kpiEntety, int positions) {
        this.kpiEntety = kpiEntety;
        this.positions = positions;

    }
    public void setKpiEntety(MapDrawLineWithKPI kpiEntety, int positions,String _regionCode) {
        this.kpiEntety = kpiEntety;
        this.positions = positions;

    }
    /**
     * A value of 2 makes the detail click take the road number and year from entety. Any other
     * value takes the number from the first road of kpiEntety.
     */
    int positions;
    /**
     * Fills the general panel from the first point of the first group. Entety's list and that
     * group's list must therefore be non-empty, and the views must already be bound by the
     * constructor.
     */
    public void setEntety(MapLongClickEntety entety, int positions) {
        this.entety = entety;
        this.positions = positions;
        general_mail.setText("里程：　　" + entety.getCountMile() + "公里");//总里程
        // The city list's toString gives "[A, B]"; stripping the brackets leaves "A, B".
        general_afterBy.setText("途径：　　"+entety.getAfterCityList().toString().replace("[","").replace("]",""));//途径
        // Pile numbers have "." replaced with "+", so "12.300" is shown as "12+300". A null start
        // or end number throws NullPointerException here.
        general_startPNO.setText("起点桩号：" + entety.getStartPNO().replace(".","+"));
        general_endPNO.setText("终点桩号：" + entety.getEndPNO().replace(".","+"));
        // A city code that is null, or the text "null" in any letter case, leaves the position
        // label empty after its prefix.
        if (entety.getList().get(0).getList().get(0).getCityCode()!=null&&!entety.getList().get(0).getList().get(0).getCityCode().toUpperCase().equals("NULL")){
            general_City.setText("当前位置："+entety.getList().get(0).getList().get(0).getCityCode());
        }else{
            general_City.setText("当前位置：");
        }
        general_work.setText("管养单位：" + entety.getList().get(0).getList().get(0).getResponsibleCode());
        general_roadNumber.setText(entety.getRoadNumber());
        general_Jname.setText(entety.getRoadJName());

        // Grades outside these five cases leave the icon, title texts and number colour as the
        // previous call set them. A null grade makes the string switch throw NullPointerException.
        switch (entety.getRoadGrade()){
            case "国高":
                general_icon.setImageResource(R.mipmap.icon_guogao);
                general_iconT.setText("国家高速");
                general_iconT.setTextColor(Color.WHITE);
                general_iconSubT.setText(entety.getRoadJName());
                general_roadNumber.setTextColor(Color.WHITE);
                break;
            case "国道":
                general_icon.setImageResource(R.mipmap.icon_guodao);
                general_iconT.setText("");
                general_iconSubT.setText("");
                general_iconT.setTextColor(Color.WHITE);
                general_roadNumber.setTextColor(Color.WHITE);
                break;
            case "省高":
                general_icon.setImageResource(R.mipmap.icon_shenggao);
                general_iconT.setText(entety.getProvinceAbbrName());
                general_iconT.setTextColor(Color.parseColor("#000000"));
                general_roadNumber.setTextColor(Color.parseColor("#fafafa"));
                general_iconSubT.setText(entety.getRoadJName());
                break;
            case "省道":
                general_roadNumber.setTextColor(Color.parseColor("#000000"));
                general_icon.setImageResource(R.mipmap.icon_shengdao);
                general_iconT.setText("");
                general_iconSubT.setText("");
                break;
            case "县道":
                general_roadNumber.setTextColor(Color.parseColor("#000000"));
                general_icon.setImageResource(R.mipmap.icon_xiandao);
                general_iconT.setText("");
                general_iconSubT.setText("");
                break;
        }
    }

    public void setOnPopupDisMissListener(OnPopupDisMissListener onPopupDisMissListener) {
        this.onPopupDisMissListener = onPopupDisMissListener;
    }

    public GeneralRoadDetailsPopup(Context context, View view) {
        mContext = context;
        this.view = view;
        // Inflated without a parent, so the layout root's own size attributes are not applied; the
        // width and height are set on the popup below instead.
        View roadDetailView = LayoutInflater.from(context).inflate(R.layout.roaddetailpopup, null);
        ButterKnife.inject(this,roadDetailView);
        setContentView(roadDetailView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_popupdetails));
        // The starting height is 222 dp converted to pixels for the current screen density.
        // Collapsing and restoring later replace it.
        setHeight(DisplayUtil.dip2px(mContext,222));
        // Taps outside the popup do not close it, and it does not take focus. It goes away through
        // dismiss() calls such as those in the click listener.
        this.setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
        //获取布局的高度
        getContentView().measure(0,0);
        DetailHight =getContentView().getMeasuredHeight();
        // Must follow injection, since it attaches the listener to bound views.
        setClick();
    }
    
    private void setClick(){
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.roadDetailPopup_return:
                        // The isback preference decides how return exits. "1" and "4" notify
                        // onPopupDisMissListener and post their own value on EventBus; any other
                        // or absent value skips the listener and posts "2".
                        if (SharedPreferencesUtil.getString(mContext,"isback","").equals("1")){
                            StatisticData.selecRoadAssetMent="";
                            dismiss();
                            onPopupDisMissListener.disMis();
                            // The height is restored after dismiss so the next show() opens at
                            // full size, matching isShow = true.
                            setHeight(DetailHight);
                            isShow = true;
                            // Subscribers to String events on the default EventBus receive "1"
                            // here.
                            EventBus.getDefault().post(new String("1"));
                        }else if(SharedPreferencesUtil.getString(mContext,"isback","").equals("4")){
                            StatisticData.selecRoadAssetMent="";
                            dismiss();
                            onPopupDisMissListener.disMis();
                            setHeight(DetailHight);
                            isShow = true;
                            EventBus.getDefault().post(new String("4"));
                        }else{
                            StatisticData.selecRoadAssetMent="";
                            dismiss();
                            setHeight(DetailHight);
                            isShow = true;
                            EventBus.getDefault().post(new String("2"));
                        }
                        break;
                    // Close differs from return. For "1" it posts no event. For any value other
                    // than "1" or "4" it leaves the popup showing, sets StatisticData.isback to
                    // "2" and starts MainActivity with isEasy = "no".
                    case R.id.roadDetailPopup_close:
                        if (SharedPreferencesUtil.getString(mContext,"isback","").equals("1")){
                            StatisticData.selecRoadAssetMent="";
                            dismiss();
                            onPopupDisMissListener.disMis();
                            setHeight(DetailHight);
                            isShow = true;
                        }else if(SharedPreferencesUtil.getString(mContext,"isback","").equals("4")){
                            StatisticData.selecRoadAssetMent="";
                            dismiss();
                            onPopupDisMissListener.disMis();
                            setHeight(DetailHight);
                            isShow = true;
                            EventBus.getDefault().post(new String("4"));
                        }else{
                            StatisticData.selecRoadAssetMent="";
                            StatisticData.isback="2";
                            Intent intent = new Intent(mContext,MainActivity.class);
                            intent.putExtra("isEasy","no");
                            mContext.startActivity(intent);

                        }

                        break;
                    // Tapping the road name toggles between collapsed and full height. A new
                    // height on a showing PopupWindow only applies on its next show or update, so
                    // each branch dismisses, resizes and shows again. The collapsed height is the
                    // title bar's current laid-out height.
                    case R.id.roadDetailPopup_Jname:
                        if(isShow){
                            isShow =false;
                            dismiss();
                            setHeight(titleBar.getHeight());
                            show();
                        }else{
                            isShow = true;
                            dismiss();
                            setHeight(DetailHight);
                            show();
                        }

                        break;
                    case R.id.roadDetailPopup_rl:
                        Intent intentSigleRoad = new Intent(mContext, ReportActivity_sigleRoad.class);
                        // With positions 2, the number and year come from entety, the year under
                        // the key "yser". Otherwise only the number is added, taken from the first
                        // road of kpiEntety, and only if that list is non-empty.
                        if (positions==2){
                            Log.i("positions",""+positions);
                            if (entety!=null){
                                Log.i("roadNumber",entety.getRoadNumber());
                                intentSigleRoad.putExtra("roadNumber", entety.getRoadNumber());
                                intentSigleRoad.putExtra("yser", entety.getYear());
                            }
                        }else{
                            Log.i("positions",""+positions);
                            if (kpiEntety!=null&&kpiEntety.getList().size()!=0){
                                Log.i("roadNumber",kpiEntety.getList().get(0).getRoadNumber());
                                intentSigleRoad.putExtra("roadNumber", kpiEntety.getList().get(0).getRoadNumber());
                            }
                        }
                        // The region code comes from entety whenever it is set, even when
                        // positions picked kpiEntety for the number.
                        if (entety!=null){
                            intentSigleRoad.putExtra("regionCode",entety.getRegionCode());
                        }else if (kpiEntety!=null){
                            intentSigleRoad.putExtra("regionCode",kpiEntety.getRegionCode());
                        }

                        intentSigleRoad.putExtra("iswhich", "one");
                        StatisticData.isback="1";
                        mContext.startActivity(intentSigleRoad);


                        break;
                }
            }
        };
        // Only these four views react to clicks; the other bound views have no listener.
        Close.setOnClickListener(listener);
        Return.setOnClickListener(listener);
        general_Jname.setOnClickListener(listener);
        detail.setOnClickListener(listener);
    }

    /**
     * Switches to the general panel, hiding the KPI panel and more icon, if it is gone. It then
     * updates only the position and maintenance-unit texts, from point i of group positions of
     * entety. The parameter positions shadows the field and indexes the group; entety must be set
     * and both indexes must be in range.
     */
    public void setGeneralChangeData(int i, int positions) {
        if (general.getVisibility() == View.GONE) {
            general.setVisibility(View.VISIBLE);
            KPI.setVisibility(View.GONE);
            moreiv.setVisibility(View.GONE);
        }
        if (entety.getList().get(positions).getList().get(i).getCityCode()!=null&&!entety.getList().get(positions).getList().get(i).getCityCode().toUpperCase().equals("NULL")){
            general_City.setText("当前位置："+entety.getList().get(positions).getList().get(i).getCityCode());
        }else{
            general_City.setText("当前位置：");
        }
        general_work.setText("管养单位：" + entety.getList().get(positions).getList().get(i).getResponsibleCode());
    }

    /**
     * Switches to the KPI panel, then fills it from the first road of `kpiEntety`: segment `o` of
     * group `tag`, as one point is drawn a segment. If the list is null or empty, the
     * panel is switched but the texts keep their old values.
     */
    public void setKPIChangeData(int tag, int o) {
        if (KPI.getVisibility() == View.GONE) {
            KPI.setVisibility(View.VISIBLE);
            general.setVisibility(View.GONE);
            moreiv.setVisibility(View.VISIBLE);
        }
        if (kpiEntety != null && kpiEntety.getList() != null && kpiEntety.getList().size() > 0) {
            general_roadNumber.setText(kpiEntety.getList().get(0).getRoadNumber());
            general_Jname.setText(kpiEntety.getList().get(0).getRoadJName());
            KPI_City.setText("当前位置：" + kpiEntety.getList().get(0).getList().get(tag).get(o).getCityName());
            // The up/down value is appended straight after the pile number with no separator, e.g.
            // right after "12+300".
            KPI_PNO.setText("当前桩号：" + kpiEntety.getList().get(0).getList().get(tag).get(o).getStartPointPNO().replace(".","+")+kpiEntety.getList().get(0).getList().get(tag).get(o).getUpordown());
            KPI_TYPE.setText("路面类型：" + kpiEntety.getList().get(0).getList().get(tag).get(o).getRoadPType());//路面类型
            KPI_width.setText("路面宽度：" + kpiEntety.getList().get(0).getList().get(tag).get(o).getEffectiveWidth()+"m");//路面宽度
            KPI_traffic.setText("日交通量：" + kpiEntety.getList().get(0).getList().get(tag).get(o).getAADT()+"辆");//日交通量
            KPI_year.setText("修建年份：" + kpiEntety.getList().get(0).getList().get(tag).get(o).getModifyYear());//修建年份
            KPI_year_Velus.setText("数据时间：" + kpiEntety.getList().get(0).getList().get(tag).get(o).getSaveYear());//数据时间

            // Each index label is joined to its value with no space, so a PQI of 85.2 shows as
            // "PQI85.2".
            pqi.setText("PQI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getPqi_value());
            pci.setText("PCI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getPci_value());
            rqi.setText("RQI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getRqi_value());
            rdi.setText("RDI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getRdi_value());
            sri.setText("SRI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getSri_value());
            pssi.setText("PSSI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getPssi_value());

        }
    }

    /**
     * Drops down under the anchor view at whatever height was last set, full or collapsed.
     */
    public void show() {
        this.showAsDropDown(view);
    }

    /**
     * True shows the KPI panel and more icon; false shows the general panel. Each branch acts only
     * when the panel to show is GONE, so a panel left INVISIBLE is not changed.
     */
    public void isKPI(boolean is) {
        if (is) {
            if (KPI.getVisibility() == View.GONE) {
                KPI.setVisibility(View.VISIBLE);
                general.setVisibility(View.GONE);
                moreiv.setVisibility(View.VISIBLE);
            }
        } else {
            if (general.getVisibility() == View.GONE) {
                general.setVisibility(View.VISIBLE);
                KPI.setVisibility(View.GONE);
                moreiv.setVisibility(View.GONE);
            }
        }
    }
}
