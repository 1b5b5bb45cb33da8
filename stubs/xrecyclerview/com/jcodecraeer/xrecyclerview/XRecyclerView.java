// Stand-in for the XRecyclerView library's XRecyclerView (not served by Maven Central): a RecyclerView that
// keeps a LoadingListener, calls onRefresh on refresh() or on a pull down at the top of the list, and calls
// onLoadMore once when the list is scrolled to its last item (until loadMoreComplete() or setNoMore(true)).
// The arrow image and progress styles are taken but not kept: no header or footer views are drawn.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float downY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && isAtLastItem()) {
                    startLoadMore();
                }
            }
        });
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setArrowImageView(int resId) {
    }

    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    /** Starts a refresh: the no-more state is cleared and the listener's onRefresh is called. */
    public void refresh() {
        refreshing = true;
        noMore = false;
        loadingMore = false;
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float pullDistance = ev.getY() - downY;
            float threshold = 64 * getResources().getDisplayMetrics().density;
            if (pullRefreshEnabled && !refreshing && pullDistance > threshold && !canScrollVertically(-1)) {
                refresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtLastItem() {
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || adapter.getItemCount() == 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        return last >= adapter.getItemCount() - 1;
    }

    private void startLoadMore() {
        if (loadingListener == null || loadingMore || noMore || refreshing) {
            return;
        }
        loadingMore = true;
        loadingListener.onLoadMore();
    }
}
