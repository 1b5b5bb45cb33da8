/*
 * Extends ListView with a pull-down header that starts a refresh, and a footer that appears and
 * starts loading more when scrolling stops at the end. Both views are inflated once in the
 * constructor, measured, and hidden by a negative padding equal to their height. Touch moves drive
 * the three-value state in CURRENTSTATE, and switchOption redraws the header text, arrow and
 * progress bar whenever it changes. Callers register an OnRefreshListener, and once regresh or
 * loadmore is done they call finish, which hides whichever view is showing and re-arms the list
 * for the next pull or load.
 */
package com.cytedor.iroad.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉 PULL_DOWN 没有到刷新条件
 * 下拉 RELEASE_REFRESH 到刷新条件，松开刷新
 * 正在刷新 REGFRESHING
 * 刷新结束 PULL_DOWN
 */
public class PullToReFreshListView extends ListView implements AbsListView.OnScrollListener{
    private View headerView;
    private RotateAnimation up;
    private RotateAnimation down;
    private ImageView mArrow;
    private ProgressBar mPb;
    private TextView mText;
    private TextView mTime;
    public static final int  PULL_DOWN=1;
    public static final int  RELEASE_REFRESH=2;
    public static final int  REGFRESHING=3;
    /**
     * This list's own refresh state.
     */
    public int CURRENTSTATE=PULL_DOWN;
    /**
     * Natural header height from measure(0,0); hiding the header sets its top padding to minus
     * this value, and the pull offset is measured against it.
     */
    private int headermeasuredHeight;
    private int footermeasuredHeight;
    private View  footerview;
    /**
     * Y of the last ACTION_DOWN, used as the origin for the pull distance on each later
     * ACTION_MOVE.
     */
    private   int downY;
    public    OnRefreshListener  onRefreshListener;
    /**
     * True from the moment the footer is shown until finish, so repeated idle scroll events at the
     * bottom cannot start a second load.
     */
    private boolean isLoadMore;
    public boolean showRefresh=true, showLoad=true;

    public PullToReFreshListView(Context context) {
        this(context,null);
    }

    public PullToReFreshListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PullToReFreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // addHeader must run before getTime, because getTime writes to mTime, which addHeader
        // looks up in the inflated header.
        addHeader();
        getTime();
        addFooter();
        setOnScrollListener(this);
    }
    private void addFooter() {
        footerview = View.inflate(getContext(), R.layout.footer_item, null);//填充View
        // Zero measure specs mean UNSPECIFIED, giving the footer its natural height before it has
        // been laid out.
        footerview.measure(0,0);//测量宽高
        footermeasuredHeight = footerview.getMeasuredHeight();
        footerview.setPadding(0, 0,0, -footermeasuredHeight);
        addFooterView(footerview);
    }
    private void getTime() {
        Date data = new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = sdf.format(data);
        mTime.setText("最后刷时间:"+format);
    }

    private void addHeader() {
        headerView = View.inflate(getContext(), R.layout.header_item, null);
        mArrow = (ImageView) headerView.findViewById(R.id.arrow);
        mPb = (ProgressBar) headerView.findViewById(R.id.pb);
        mText = (TextView) headerView.findViewById(R.id.text);
        mTime = (TextView) headerView.findViewById(R.id.listview_tv_time);

        headerView.measure(0,0);//控件没有高宽去的时候测量一下高宽
        headermeasuredHeight = headerView.getMeasuredHeight();
        // A top padding of minus the full height pushes the header above the top of the list until
        // the user pulls it down.
        headerView.setPadding(0, -headermeasuredHeight, 0, 0);
        addHeaderView(headerView);

        //箭头旋转动画
        initAnimation();

    }

    private void initAnimation() {
        // Rotates about the arrow's centre; fillAfter keeps the final angle, so after up the arrow
        // stays flipped, and down turns it on to -360, which looks the same as the start.
        up = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        up.setDuration(500);
        up.setFillAfter(true);

        down = new RotateAnimation(-180, -360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        down.setDuration(500);
        down.setFillAfter(true);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean isDown = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getY();
                int distance = moveY - downY;
                // Only a downward pull while the first row is visible and no refresh is running
                // moves the header.
                if (distance>0 && getFirstVisiblePosition()==0 && CURRENTSTATE!=REGFRESHING){//列表在顶部时才进行处理
                    // Example: header height 120 and a finger moved 150 down give padding 30, so
                    // the header is fully shown with 30 to spare; a move of 80 gives -40, still
                    // partly hidden.
                    int paddiingtop = distance-headermeasuredHeight;
                    headerView.setPadding(0, paddiingtop, 0, 0);
                    if (paddiingtop>0 && CURRENTSTATE==PULL_DOWN){//从PULL_DOWN状态转向RELEASE_REFRESH
                        CURRENTSTATE=RELEASE_REFRESH;
                        switchOption();
                    }
                    if (paddiingtop<0 && CURRENTSTATE==RELEASE_REFRESH){//从RELEASE_REFRESH变为PULL_DOWN状态
                        CURRENTSTATE=PULL_DOWN;
                        switchOption();
                    }
                    // Returning true without calling super consumes the move, so the list does not
                    // scroll while the header is being pulled.
                    return isDown;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (CURRENTSTATE==RELEASE_REFRESH && !showRefresh){
                    CURRENTSTATE=PULL_DOWN;
                    switchOption();
                }
                if (CURRENTSTATE==RELEASE_REFRESH){//处于松开刷新状态
                    //设置一个正在刷新的状态
                    CURRENTSTATE=REGFRESHING;
                    // Zero padding keeps the header fully visible while the refresh runs.
                    headerView.setPadding(0, 0, 0, 0);
                    switchOption(); //更新一下控件的状态

                    // With showRefresh off, this branch is not reached, so the state never becomes
                    // REGFRESHING.
                    if (onRefreshListener!=null && showRefresh){//当处于正在刷新状态才去调用回调方法
                        onRefreshListener.regresh();
                    }
                }
                // Covers a release before the threshold and the reset just above; either way the
                // header slides back out of sight.
                if (CURRENTSTATE==PULL_DOWN) {
                    headerView.setPadding(0, -headermeasuredHeight, 0, 0);
                }
                break;
        }

        // Down, up and moves that are not pulls still reach ListView, so normal scrolling and item
        // clicks keep working.
        return super.onTouchEvent(ev);

    }

    /**
     * With false, the header can still be pulled and shows its texts, but release always snaps it
     * back without calling regresh.
     */
    public void setOnRefresh(boolean show){
        showRefresh = show;
    }
    /**
     * With false, onScrollStateChanged never shows the footer or calls loadmore.
     */
    public void setOnLoad(boolean show){
        showLoad = show;
    }

    /**
     * Matches the header views to CURRENTSTATE; it is called only when the state changes, so each
     * arrow animation starts once per transition.
     */
    private void switchOption() {
        switch (CURRENTSTATE) {
            case PULL_DOWN:
                mText.setText("下拉刷新");
                mArrow.startAnimation(down);
                break;
            case RELEASE_REFRESH:
                mText.setText("松开刷新");
                mArrow.startAnimation(up);
                break;
            case REGFRESHING:
                mText.setText("正在刷新");
                mArrow.clearAnimation();
                mArrow.setVisibility(GONE);
                mPb.setVisibility(VISIBLE);
                break;
            default:
        }
    }

    /**
     * Resets the header only if a refresh is running and the footer only if a load is active, and
     * does nothing otherwise; the time label is renewed only after a refresh.
     */
    public void finish(){
        if (CURRENTSTATE==REGFRESHING){
            CURRENTSTATE=PULL_DOWN;
            mText.setText("下拉刷新");
            mPb.setVisibility(GONE);
            mArrow.setVisibility(VISIBLE);
            headerView.setPadding(0, -headermeasuredHeight, 0, 0);//将下拉刷新控件遁隐
            getTime();
        }
        if (isLoadMore){
            footerview.setPadding(0, 0, 0, -footermeasuredHeight);
            isLoadMore=false;
        }


    }
    /**
     * ListView counts the header and footer rows, so getCount()-1 is the footer's position; seeing
     * it while idle means the user has scrolled to the end.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //判断当前是否已经到最后一个条目，且滚动已停止，即该出现加载框
        if ((scrollState==OnScrollListener.SCROLL_STATE_IDLE
                &&getLastVisiblePosition()==getCount()-1&&!isLoadMore&&showLoad)){
            isLoadMore = true;//进行数据加载的操作
            footerview.setPadding(0, 0, 0, 0);//当前加载状态显示
            // Scrolling to the footer keeps the newly shown loading view on screen.
            setSelection(getCount()-1);//移动到当前最新的一个数据
            if (onRefreshListener!=null && showLoad){
                onRefreshListener.loadmore();
            }
        }
    }

    /**
     * Left empty: loading is decided only when scrolling stops, not during it.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void  setOnRefreshListener(OnRefreshListener onRefreshListener){
        this.onRefreshListener=onRefreshListener;
    }
    /**
     * regresh follows a release past the threshold and loadmore follows reaching the end; the list
     * stays in that mode until finish is called.
     */
    public interface OnRefreshListener{
        public void regresh();
        public void loadmore();
    }
}
