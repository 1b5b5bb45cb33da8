/*
 * Shows one day's attendance list for the user's unit and lets the user set a status for a listed
 * person. onCreate reads the server base URL and takes the day from the launching intent. It then
 * loads that day's list by POST into mList, which backs a three-column grid adapter. Tapping a
 * grid item records its position and opens a dialog with five status buttons; each button posts
 * its code (1 to 5) for that person's GUID_OBJ and, on success, reloads the day. The previous and
 * next arrows shift the selected date by one day across month and year ends, then reload through
 * the request-counting path.
 */
package com.cytedor.iroad.activity.calendar;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.initApplication.MyApplication;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.utils.AnimationUtil;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.FastBlurUtility;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class AttendanceDesActivity extends AppCompatActivity {

    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.left)
    TextView left;
    @InjectView(R.id.year)
    TextView year;
    @InjectView(R.id.right)
    TextView right;
    @InjectView(R.id.rlv)
    RecyclerView rlv;
    @InjectView(R.id.tv_ren)
    TextView tvRen;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;
    @InjectView(R.id.ll_show1)
    LinearLayout llShow1;
    @InjectView(R.id.tv_1)
    TextView tv1;
    @InjectView(R.id.tv_2)
    TextView tv2;
    @InjectView(R.id.tv_3)
    TextView tv3;
    @InjectView(R.id.tv_4)
    TextView tv4;
    @InjectView(R.id.tv_5)
    TextView tv5;
    @InjectView(R.id.ll_show2)
    LinearLayout llShow2;
    /**
     * Assigned only on API 21 and above, where onCreate uses it to colour the status bar.
     */
    private Window window;
    /**
     * Built once in initView, shown on each item tap and dismissed after each status reply.
     */
    private CeShiDialog dialog;
    /**
     * Server prefix read from preferences in onCreate and prepended to both endpoint paths.
     */
    private String baseUrl;
    /**
     * GUID_OBJ of the person whose status is being sent; overwritten at the start of each
     * submitData.
     */
    private String guid_obj;
    /**
     * List from the latest accepted previous/next-day reply. It stays null until such a reply
     * arrives, and submitData picks its source list by that null check.
     */
    private ArrayList<AttendanceBean.BZYGBean> bzyg;
    /**
     * Currently selected day, with the month numbered as it comes from the intent and as it is
     * sent in time1. All three are 0 when the extras are absent.
     */
    private int selYear;
    private int selMonth;
    private int selDay;
    /**
     * Year and month on either side of the selected month, recomputed by computeDate after each
     * date shift.
     */
    private int leftYear;
    private int leftMonth;
    private int leftDay;
    private int rightYear;
    private int rightMonth;
    private int rightDay;
    /**
     * Backs the grid. It is passed to PeopleAdapter once, then mutated in place (clear, addAll)
     * and followed by notifyDataSetChanged, so the list object itself is never replaced.
     */
    private ArrayList<AttendanceBean.BZYGBean> mList = new ArrayList<>();
    private PeopleAdapter adapter;
    /**
     * Counts day reloads; only the reply to the latest one is applied.
     */
    private int dayRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature below must come before setContentView, since Android rejects window
        // feature requests once content has been added.
        super.onCreate(savedInstanceState);
        //去掉标题栏
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The app draws the status bar in a fixed colour. The translucent flags are cleared
            // first because setStatusBarColor only takes effect with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the bar not translucent.
            window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#5B9CFE"));
        }
        // The layout must be set before ButterKnife.inject, since the injector looks up required
        // views in it.
        setContentView(R.layout.activity_attendance_des);
        ButterKnife.inject(this);

        // baseUrl has to be read before getData, which builds its URL from it.
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        // Order matters: initView sets the date fields and creates the adapter, getData then uses
        // both, and initListener attaches to that adapter.
        initView();
        getData();
        initListener();
        // The labels use ideographic spaces for alignment and show the stored user's name and unit
        // name.
        tvRen.setText("考勤人:　"+Userutils.getZGGKuser_ren());
        tvUnit.setText("单　位:　"+Userutils.getZGGKuser_yhdwmc());
    }

    private void initView() {
        // Missing extras default to 0, which gives a displayed date of 0-0-0 and a first request
        // with that date.
        int yearI = getIntent().getIntExtra("yearI", 0);
        int monthI = getIntent().getIntExtra("monthI", 0);
        int dayI = getIntent().getIntExtra("dayI", 0);
        selYear = yearI;
        selMonth = monthI;
        selDay = dayI;
        // The date text is not zero-padded: 2024, 3, 5 shows as 2024-3-5, the same format the
        // requests send as time1.
        year.setText(selYear + "-" + selMonth + "-" + selDay);
        // Three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlv.setLayoutManager(gridLayoutManager);
        adapter = new PeopleAdapter(AttendanceDesActivity.this, mList);
        rlv.setAdapter(adapter);
        // The inline status bar starts hidden; item taps open the dialog instead.
        llShow2.setVisibility(View.GONE);
        // The dialog's five buttons are found in the attenddialog layout, not in the activity.
        // Each maps to the same status code as the activity's own tv_1 to tv_5 handlers in
        // onClick.
        CeShiDialog.Builder builder = new CeShiDialog.Builder(this);
        dialog = builder
                .cancelTouchout(true)
                .view(R.layout.attenddialog)
                .heightpx(-1)
                .widthpx(-1)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.tv_1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData(1);
                    }
                })
                .addViewOnclick(R.id.tv_2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData(2);
                    }
                })
                .addViewOnclick(R.id.tv_3, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData(3);
                    }
                })
                .addViewOnclick(R.id.tv_4, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData(4);
                    }
                })
                .addViewOnclick(R.id.tv_5, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData(5);
                    }
                })
                .build();
    }

    /**
     * Reload used by the previous/next arrows. Each call takes a new number from dayRequest, and a
     * reply whose number is no longer the latest is dropped, so fast tapping ends on the last
     * chosen day. Example: taps issue 4 then 5; if reply 4 arrives after reply 5, then 4 != 5 and
     * it is ignored. Network errors are toasted whatever their age.
     */
    private void getIdData() {
        final int request = ++dayRequest;
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_MobileKqClick))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .addParams("time1", selYear+"-"+selMonth+"-"+selDay)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AttendanceDesActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logged before the staleness check, so stale replies still appear in the
                        // log.
                        Logger.e("123456789", response);
                        if (request != dayRequest) {
                            return;
                        }
                        // A state of "1" marks success. Any other value only toasts and leaves the
                        // current list on screen.
                        AttendanceBean attendanceBean = JsonUtil.json2Bean(response, AttendanceBean.class);
                        if (attendanceBean.getState().equals("1")) {
                            // The reply list is also kept in bzyg, so later submissions index into
                            // it with the tapped position.
                            bzyg = attendanceBean.getBZYG();
                            mList.clear();
                            mList.addAll(bzyg);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(AttendanceDesActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Initial load, and the reload after a successful status change, for the selected day. The
     * list is emptied and the grid refreshed before the request, so the grid is blank while
     * waiting and stays blank if the request fails. Unlike getIdData, it ignores dayRequest and
     * leaves the field bzyg alone; the local bzyg below shadows it.
     */
    private void getData() {
        mList.clear();
        adapter.notifyDataSetChanged();
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_MobileKqClick))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .addParams("time1", selYear+"-"+selMonth+"-"+selDay)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AttendanceDesActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("123456789", response);
                        AttendanceBean attendanceBean = JsonUtil.json2Bean(response, AttendanceBean.class);
                        if (attendanceBean.getState().equals("1")) {
                            ArrayList<AttendanceBean.BZYGBean> bzyg = attendanceBean.getBZYG();
                            mList.clear();
                            mList.addAll(bzyg);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(AttendanceDesActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Grid position of the last tapped item; 0 until a tap occurs.
     */
    private int tag;

    /**
     * Must run after initView, because it registers on the adapter created there.
     */
    private void initListener() {
        adapter.setOnItemClick(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                // A blurred capture of the current screen becomes the dialog background; it is
                // taken before show is called.
                Bitmap blurBackgroundDrawer = FastBlurUtility.getBlurBackgroundDrawer(AttendanceDesActivity.this);
                dialog.getWindow().setBackgroundDrawable(new BitmapDrawable(MyApplication.getContext().getResources(), blurBackgroundDrawer));
                dialog.show();
                // The tapped position is stored for submitData to use when a status button is
                // pressed.
                tag = position;
            }
        });
    }

    /**
     * Sends status kqzt (1 to 5) for the person at position tag. The GUID is read from bzyg once
     * any previous/next-day reply has been applied, otherwise from mList. On state "1" it toasts
     * and reloads through getData; any other state toasts failure. Either reply dismisses the
     * dialog, while a network error leaves it open.
     */
    private void submitData(int kqzt) {
        if (bzyg != null) {
            guid_obj = bzyg.get(tag).getGUID_OBJ();
            Logger.e("1234567890", "上下一天" + guid_obj);
        } else {
            guid_obj = mList.get(tag).getGUID_OBJ();
            Logger.e("1234567890", "当前" + guid_obj);
        }
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_UpdateKqzt))
                .addParams("GUID_OBJ", guid_obj)
                .addParams("KQZT", kqzt + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AttendanceDesActivity.this, "网络出现问题", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("123456712346789", response);
                        // This reply is parsed as a generic JSON object, and only its state key is
                        // read.
                        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(response);
                        String state = jsonObject.getString("state");
                        if (state.equals("1")) {
                            Toast.makeText(AttendanceDesActivity.this, "考勤成功", Toast.LENGTH_SHORT).show();
                            getData();
                        } else {
                            Toast.makeText(AttendanceDesActivity.this, "考勤失败", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Handles the back and arrow taps and the inline status bar's five buttons. An arrow first
     * moves the selected date by a day and only then calls getIdData, so the request carries the
     * new date. The status buttons hide llShow2, attach an animation to it and submit codes 1 to 5
     * for the last tapped item.
     */
    @OnClick({R.id.tv_back, R.id.left, R.id.right, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.left:
                setLeftDate();
                getIdData();
                break;
            case R.id.right:
                setRightDate();
                getIdData();
                break;
            case R.id.tv_1:
                llShow2.setVisibility(View.GONE);
                llShow2.setAnimation(AnimationUtil.moveToViewBottom());
                submitData(1);
                break;
            case R.id.tv_2:
                llShow2.setVisibility(View.GONE);
                llShow2.setAnimation(AnimationUtil.moveToViewBottom());
                submitData(2);
                break;
            case R.id.tv_3:
                llShow2.setVisibility(View.GONE);
                llShow2.setAnimation(AnimationUtil.moveToViewBottom());
                submitData(3);
                break;
            case R.id.tv_4:
                llShow2.setVisibility(View.GONE);
                llShow2.setAnimation(AnimationUtil.moveToViewBottom());
                submitData(4);
                break;
            case R.id.tv_5:
                llShow2.setVisibility(View.GONE);
                llShow2.setAnimation(AnimationUtil.moveToViewBottom());
                submitData(5);
                break;

        }
    }

    /**
     * Moves the selected date back one day. The four branches, chosen by the current month's
     * length, all do the same thing: day 1 rolls back to the last day of the previous month
     * (January goes to December of the prior year), and any other day is decremented. Example:
     * 2024-3-1 gives month 2, which is 29 days long in 2024, so the result is 2024-2-29; 2025-1-1
     * gives 2024-12-31. A month outside 1..12 makes getMonthDays return -1, no branch matches, and
     * the date is stored back unchanged.
     */
    private void setLeftDate() {
        int year = selYear;
        int month = selMonth;
        int day = selDay;
        int days = getMonthDays(year, month);
        Logger.e("123456789", selYear + "=" + selMonth + "=" + selDay + "==" + days);
        if (days == 31) {
            if (day == 1) {
                if (month == 1) {
                    year = selYear - 1;
                    month = 12;
                    // The last day of the target month is found by matching its length against 31,
                    // 30, 29 and 28 in turn.
                    if (getMonthDays(year, month) == 31) {
                        day = 31;
                    } else if (getMonthDays(year, month) == 30) {
                        day = 30;
                    } else if (getMonthDays(year, month) == 29) {
                        day = 29;
                    } else if (getMonthDays(year, month) == 28) {
                        day = 28;
                    }
                } else {
                    month = month - 1;
                    if (getMonthDays(year, month) == 31) {
                        day = 31;
                    } else if (getMonthDays(year, month) == 30) {
                        day = 30;
                    } else if (getMonthDays(year, month) == 29) {
                        day = 29;
                    } else if (getMonthDays(year, month) == 28) {
                        day = 28;
                    }

                }
                // Returns early so the decrement after this block is not applied to the newly
                // chosen day.
                setSelectDate(year, month, day);
                computeDate();
                return;
            }
            day = day - 1;
        } else if (days == 30) {
            if (day == 1) {
                if (month == 1) {
                    year = selYear - 1;
                    month = 12;
                    if (getMonthDays(year, month) == 31) {
                        day = 31;
                    } else if (getMonthDays(year, month) == 30) {
                        day = 30;
                    } else if (getMonthDays(year, month) == 29) {
                        day = 29;
                    } else if (getMonthDays(year, month) == 28) {
                        day = 28;
                    }
                } else {
                    month = month - 1;
                    if (getMonthDays(year, month) == 31) {
                        day = 31;
                    } else if (getMonthDays(year, month) == 30) {
                        day = 30;
                    } else if (getMonthDays(year, month) == 29) {
                        day = 29;
                    } else if (getMonthDays(year, month) == 28) {
                        day = 28;
                    }

                }
                setSelectDate(year, month, day);
                computeDate();
                return;
            }
            day = day - 1;
        } else if (days == 29) {
            if (day == 1) {
                if (month == 1) {
                    year = selYear - 1;
                    month = 12;
                    if (getMonthDays(year, month) == 31) {
                        day = 31;
                    } else if (getMonthDays(year, month) == 30) {
                        day = 30;
                    } else if (getMonthDays(year, month) == 29) {
                        day = 29;
                    } else if (getMonthDays(year, month) == 28) {
                        day = 28;
                    }
                } else {
                    month = month - 1;
                    if (getMonthDays(year, month) == 31) {
                        day = 31;
                    } else if (getMonthDays(year, month) == 30) {
                        day = 30;
                    } else if (getMonthDays(year, month) == 29) {
                        day = 29;
                    } else if (getMonthDays(year, month) == 28) {
                        day = 28;
                    }

                }
                setSelectDate(year, month, day);
                computeDate();
                return;
            }
            day = day - 1;
        } else if (days == 28) {
            if (day == 1) {
                if (month == 1) {
                    year = selYear - 1;
                    month = 12;
                    if (getMonthDays(year, month) == 31) {
                        day = 31;
                    } else if (getMonthDays(year, month) == 30) {
                        day = 30;
                    } else if (getMonthDays(year, month) == 29) {
                        day = 29;
                    } else if (getMonthDays(year, month) == 28) {
                        day = 28;
                    }
                } else {
                    month = month - 1;
                    if (getMonthDays(year, month) == 31) {
                        day = 31;
                    } else if (getMonthDays(year, month) == 30) {
                        day = 30;
                    } else if (getMonthDays(year, month) == 29) {
                        day = 29;
                    } else if (getMonthDays(year, month) == 28) {
                        day = 28;
                    }

                }
                setSelectDate(year, month, day);
                computeDate();
                return;
            }
            day = day - 1;
        }
        setSelectDate(year, month, day);
        computeDate();
    }

    /**
     * Moves the selected date forward one day. The last day of a month rolls to day 1 of the next
     * month, and 31 December to 1 January of the next year, e.g. 2023-12-31 becomes 2024-1-1 and
     * 2023-2-28 becomes 2023-3-1. Any other day is incremented. As in setLeftDate, a month outside
     * 1..12 leaves the date unchanged.
     */
    private void setRightDate() {
        int year = selYear;
        int month = selMonth;
        int day = selDay;
        int days = getMonthDays(year, month);
        Logger.e("123456789", selYear + "=" + selMonth + "=" + selDay + "==" + days);
        if (days == 31) {
            if (day == 31) {
                if (month == 12) {
                    year = selYear + 1;
                    month = 1;
                    day = 1;
                } else {
                    month = month + 1;
                    day = 1;
                }
                // Returns early so the increment after this block does not turn the new day 1 into
                // 2.
                setSelectDate(year, month, day);
                computeDate();
                return;
            }
            day = day + 1;
        } else if (days == 30) {
            if (day == 30) {
                if (month == 12) {
                    year = selYear + 1;
                    month = 1;
                    day = 1;
                } else {
                    month = month + 1;
                    day = 1;
                }
                setSelectDate(year, month, day);
                computeDate();
                return;
            }
            day = day + 1;
        } else if (days == 29) {
            if (day == 29) {
                if (month == 12) {
                    year = selYear + 1;
                    month = 1;
                    day = 1;
                } else {
                    month = month + 1;
                    day = 1;
                }
                setSelectDate(year, month, day);
                computeDate();
                return;
            }
            day = day + 1;
        } else if (days == 28) {
            if (day == 28) {
                if (month == 12) {
                    year = selYear + 1;
                    month = 1;
                    day = 1;
                } else {
                    month = month + 1;
                    day = 1;
                }
                setSelectDate(year, month, day);
                computeDate();
                return;
            }
            day = day + 1;
        }
        setSelectDate(year, month, day);
        computeDate();
    }

    /**
     * Returns the length of a month numbered 1 to 12, or -1 for any other number, such as the 0
     * that results from missing intent extras.
     */
    public int getMonthDays(int year, int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                // && binds tighter than ||, so this is the Gregorian rule: divisible by 4 and not
                // by 100, or divisible by 400. 2024 and 2000 give 29; 1900 and 2023 give 28.
                days = ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) ? 29 : 28;// 判断是否为闰年
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            default:
                days = -1;
        }
        return days;
    }

    /**
     * Only stores the date; each caller follows it with computeDate to refresh the neighbour
     * fields and the header text.
     */
    private void setSelectDate(int year, int month, int day) {
        selYear = year;
        selMonth = month;
        selDay = day;
    }

    /**
     * Derives the neighbour year and month, wrapping when selMonth is 0 or 11. For example, 0
     * gives a left month of 11 in the previous year, and 11 gives a right month of 0 in the next
     * year. It then shows the selected date in the header as year-month-day.
     */
    private void computeDate() {
        if (selMonth == 0) {
            leftYear = selYear - 1;
            leftMonth = 11;
            rightYear = selYear;
            rightMonth = selMonth + 1;
        } else if (selMonth == 11) {
            leftYear = selYear;
            leftMonth = selMonth - 1;
            rightYear = selYear + 1;
            rightMonth = 0;
        } else {
            leftYear = selYear;
            leftMonth = selMonth - 1;
            rightYear = selYear;
            rightMonth = selMonth + 1;
        }
        year.setText(selYear + "-" + selMonth + "-" + selDay);
    }
}
