/*
 * Drives a three-row RecyclerView. Row 0 is a head with a two-page image ViewPager and four
 * clickable layouts, row 1 is a bar of four selectable tabs, and row 2 holds a nested vertical
 * list built by StatisticsGuDingAdapter. Clicks on the head layouts and on the tabs all pass
 * through one shared listener to the MyItemClickListener given to setOnItemClick, and page changes
 * send the page index to the fragment through setYear. The host steers the screen afterwards with
 * setViewpager, setLLTextview, set and clear, which act on holders and views kept in fields during
 * creation and binding. So set needs the NOR row to have been created first.
 */
package com.cytedor.iroad.adapter.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.search.Search_Hight_Activity;
import com.cytedor.iroad.activity.statistic.Statistic_List_Activity;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.callback.MyItemClickListener;
import com.cytedor.iroad.fragment.Statistics_Fragment;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row view types: getItemViewType maps position 0 to HEAD, position 1 to GUDING and every
     * later position to NOR.
     */
    private static final int HEAD = 0;
    private static final int GUDING = 1;
    private static final int NOR = 2;
    private View inflate;
    private Context context;
    private LayoutInflater from;
    private TextView textView;
    private LinearLayout ll_add;
    private HeadViewHolder headViewHolder;
    /**
     * The length of this array (2) is the pager's page count, and page i shows mImgIds[i].
     */
    private int[] mImgIds = new int[]{R.mipmap.statistical2015, R.mipmap.statistical2016};
    // 图片资源的集合
    private List<ImageView> mImageViews = new ArrayList<>();
    private ArrayList<Integer> objects;
    /**
     * GudingViewHolder fills this in path, bridge, tunnel, service order, and setLLTextview pairs
     * index i here with index i of textViews.
     */
    private ArrayList<LinearLayout> objects1 = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    /**
     * Index of the selected tab, 0 until setLLTextview is called; it is applied again each time
     * the GUDING row binds.
     */
    private int LLTextview;
    private Statistics_Fragment fragment;
    MyBarClickChangeMap myBarClickChangeMap = new MyBarClickChangeMap() {
        @Override
        public void onItemClick(View view, int data) {

        }
    };
    private MyItemClickListener myItemClickListener;


    /**
     * Shared by the four head layouts and the four tabs. The host listener gets only the clicked
     * view, so it must tell the eight sources apart from that view.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that arrive before setOnItemClick has been called are dropped.
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(v);
            }
        }
    };
    private NorViewHolder norViewHolder;
    /**
     * Snapshot of the nested list's first four children, taken at its first scroll event and read
     * through getChildAt.
     */
    private final ArrayList<View> views;
    private View childAt0;
    private View childAt1;
    private View childAt2;
    private View childAt3;

    public StatisticsAdapter(Context context, Statistics_Fragment statistics_fragment) {
        this.context = context;
        this.fragment = statistics_fragment;
        from = LayoutInflater.from(context);
        views = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD) {
            View inflate = from.inflate(R.layout.item_statisics_head, parent, false);
            holder = new HeadViewHolder(inflate);

        } else if (viewType == GUDING) {
            View inflate = from.inflate(R.layout.item_statistics_guding1, parent, false);
            holder = new GudingViewHolder(inflate);

        } else {
            // Inflated with its parent (not attached), so the root layout params of the item layout are
            // applied. ll_add keeps the container of the most recently created NOR row, and set()
            // and clear() act on it.
            inflate = from.inflate(R.layout.item_statistics_listview, parent, false);
            ll_add = (LinearLayout) inflate.findViewById(R.id.ll_add);
            holder = new NorViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case HEAD:


                headViewHolder = (HeadViewHolder) holder;

                // Each bind of the head row builds a new pager adapter and new listeners.
                initviewpager(headViewHolder);
                headViewHolder.Statistics_iv_supper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,Search_Hight_Activity.class));
                    }
                });

                headViewHolder.ll1.setOnClickListener(listener);
                headViewHolder.ll2.setOnClickListener(listener);
                headViewHolder.ll3.setOnClickListener(listener);
                headViewHolder.ll4.setOnClickListener(listener);


                break;
            case GUDING:
                GudingViewHolder gudingViewHolder = (GudingViewHolder) holder;

                gudingViewHolder.ll_statistics_path2.setOnClickListener(listener);
                gudingViewHolder.ll_statistics_bridge2.setOnClickListener(listener);
                gudingViewHolder.ll_statistics_tunnel2.setOnClickListener(listener);
                gudingViewHolder.ll_statistics_service2.setOnClickListener(listener);
                // The tab last chosen with setLLTextview (the first by default) is selected with
                // white text.
                setLLTextview(LLTextview);

                break;
            case NOR:

                norViewHolder = (NorViewHolder) holder;

                // Each bind creates a new layout manager and inner adapter, so the scroll listener
                // below reads the children of this bind's manager.
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

                norViewHolder.item_list_rlv.setLayoutManager(linearLayoutManager);

                StatisticsGuDingAdapter statisticsGuDingAdapter = new StatisticsGuDingAdapter(context,fragment);

                norViewHolder.item_list_rlv.setAdapter(statisticsGuDingAdapter);
                // setOnScrollListener keeps a single listener, so it replaces the one set by an
                // earlier bind instead of adding another.
                norViewHolder.item_list_rlv.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        Log.e("dy",dy+"=====");
                        // getChildAt returns null when fewer children are attached, so views can
                        // hold null entries if fewer than four rows are laid out.
                        childAt0 = linearLayoutManager.getChildAt(0);
                        childAt1 = linearLayoutManager.getChildAt(1);
                        childAt2 = linearLayoutManager.getChildAt(2);
                        childAt3 = linearLayoutManager.getChildAt(3);


                        // The list is filled once, so indices 0 to 3 keep the children
                        // captured at the first scroll event.
                        if (views.isEmpty()) {
                            views.add(childAt0);
                            views.add(childAt1);
                            views.add(childAt2);
                            views.add(childAt3);
                        }
                    }
                });



                break;
        }
    }
    /**
     * Returns snapshot child i (0 to 3). Before the nested list's first scroll, views is empty and
     * this throws IndexOutOfBoundsException.
     */
    public View getChildAt(int i){
        return views.get(i);
    }
    /**
     * Puts one empty TextView into ll_add as a spacer, full width (-1 is MATCH_PARENT) and i
     * pixels tall; for example, set(300) leaves a blank strip 300 px high. ll_add is null until
     * the NOR row is created.
     */
    public void set(int i){

        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(-1,i);

        textView = new TextView(context);
        textView.setLayoutParams(vlp);


        // Removing everything first means repeated calls never stack spacers: only the latest
        // height remains.
        ll_add.removeAllViews();
        ll_add.addView(textView);

    }
    /**
     * Removes only the spacer made by the latest set, and does nothing before set has run or
     * before the NOR row exists.
     */
    public void clear(){
        if (ll_add!=null&&textView!=null) {
            ll_add.removeView(textView);
        }
    }


    @Override
    public int getItemCount() {
        // The row count is fixed at three: head, tab bar and nested list.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int Type;
        if (position == 0) {
            Type = HEAD;

        } else if (position == 1) {
            Type = GUDING;
        } else {
            Type = NOR;
        }
        return Type;
    }

    /**
     * Does nothing until the head row is bound (a new tab resumes before its list is laid out;
     * the head row then opens on its own page). Valid pages are 0 and 1.
     */
    public void setViewpager(int i){
        if (headViewHolder != null) {
            headViewHolder.viewPager.setCurrentItem(i);
        }
    }

    /**
     * Holds the pager, its dot indicator, the image that opens Search_Hight_Activity, and the four
     * head layouts that feed the shared listener.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        private final ViewPager viewPager;
        private final CircleIndicator indicator;
        private final ImageView Statistics_iv_supper;
        private final LinearLayout ll1;
        private final LinearLayout ll2;
        private final LinearLayout ll3;
        private final LinearLayout ll4;

        public HeadViewHolder(View itemView) {
            super(itemView);

            viewPager = (ViewPager) itemView.findViewById(R.id.Statistics_vp);
            indicator = (CircleIndicator) itemView.findViewById(R.id.indicator);
            Statistics_iv_supper = (ImageView) itemView.findViewById(R.id.Statistics_iv_supper);


            ll1 = (LinearLayout) itemView.findViewById(R.id.ll1);
            ll2 = (LinearLayout) itemView.findViewById(R.id.ll2);
            ll3 = (LinearLayout) itemView.findViewById(R.id.ll3);
            ll4 = (LinearLayout) itemView.findViewById(R.id.ll4);




        }


    }
    private void initviewpager(HeadViewHolder headViewHolder) {
        initData();
        // The pages are the prebuilt ImageViews themselves, so isViewFromObject can compare by
        // identity.
        headViewHolder.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // The page's click listener is set again each time the page is instantiated, so it
                // always captures the current position.
                container.addView(mImageViews.get(position));
                ImageView v = mImageViews.get(position);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, Statistic_List_Activity.class);
                        // Page 1 sends "2016" and any other page sends "2015".
                        intent.putExtra("year",position==1?"2016":"2015");

                        context.startActivity(intent);
                    }
                });
                return v;//返回与当前View有关的对象
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the same ImageView instance lets instantiateItem add it back when the
                // page returns.
                container.removeView(mImageViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;//当返回的对象和当前view一样时才显示当前view
            }

            @Override
            public int getCount() {
                return mImgIds.length;
            }
        });
        // The head opens on the second image. This runs before the page-change listener is set, so
        // this first move does not call fragment.setYear, and the indicator attached next starts
        // on page 1 as well.
        headViewHolder.viewPager.setCurrentItem(1);
        headViewHolder.indicator.setViewPager(headViewHolder.viewPager);
        headViewHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positionj, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int positionj) {
                Log.i("哪一个",positionj+"");
                // Passes the raw page index (0 or 1), not a year value.
                fragment.setYear(positionj);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one FIT_XY ImageView per mImgIds entry in array order.
     */
    private void initData() {
        objects = new ArrayList<>();
        objects.add(R.mipmap.image_2015);
        objects.add(R.mipmap.image_2016);

        for (int mImgId : mImgIds) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(mImgId);
            mImageViews.add(imageView);
        }
    }

    class NorViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView item_list_rlv;

        public NorViewHolder(View itemView) {
            super(itemView);

            item_list_rlv = (RecyclerView) itemView.findViewById(R.id.item_list_rlv);

        }
    }

    /**
     * Binds the four tab layouts and their labels, and at construction registers them in objects1
     * and textViews; setLLTextview works only on what is registered there.
     */
    class GudingViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_statistics_path2;
        private LinearLayout ll_statistics_bridge2;
        private LinearLayout ll_statistics_tunnel2;
        private LinearLayout ll_statistics_service2;
        private TextView tv_statistics_path2, tv_statistics_bridge2, tv_statistics_tunnel2, tv_statistics_service2;

        public GudingViewHolder(View itemView) {
            super(itemView);
            ll_statistics_path2 = (LinearLayout) itemView.findViewById(R.id.ll_statistics_path2);
            ll_statistics_bridge2 = (LinearLayout) itemView.findViewById(R.id.ll_statistics_bridge2);
            ll_statistics_tunnel2 = (LinearLayout) itemView.findViewById(R.id.ll_statistics_tunnel2);
            ll_statistics_service2 = (LinearLayout) itemView.findViewById(R.id.ll_statistics_service2);


            tv_statistics_path2 = (TextView) itemView.findViewById(R.id.tv_statistics_path2);
            tv_statistics_bridge2 = (TextView) itemView.findViewById(R.id.tv_statistics_bridge2);
            tv_statistics_tunnel2 = (TextView) itemView.findViewById(R.id.tv_statistics_tunnel2);
            tv_statistics_service2 = (TextView) itemView.findViewById(R.id.tv_statistics_service2);
            objects1.add(ll_statistics_path2);
            objects1.add(ll_statistics_bridge2);
            objects1.add(ll_statistics_tunnel2);
            objects1.add(ll_statistics_service2);

            textViews.add(tv_statistics_path2);
            textViews.add(tv_statistics_bridge2);
            textViews.add(tv_statistics_tunnel2);
            textViews.add(tv_statistics_service2);

        }
    }

    /**
     * Selects the layout at index ints and makes its label white, while every other tab is
     * deselected with black text; for example, setLLTextview(2) selects the tunnel tab. An index
     * outside 0 to 3 leaves all tabs deselected. Before the GUDING row exists the lists are empty,
     * so only the index is stored and it is applied when the row binds.
     */
    public void setLLTextview(int ints) {
        LLTextview = ints;
        for (int i = 0; i < objects1.size(); i++) {
            if (i == ints) {
                objects1.get(i).setSelected(true);
                textViews.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                objects1.get(i).setSelected(false);
                textViews.get(i).setTextColor(Color.parseColor("#000000"));
            }

        }

    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {

        this.myItemClickListener = myItemClickListener;
    }
}
