// Stand-in for the yanzhenjie SwipeRecyclerView 1.0.x Closeable (the served 1.1.4 has another API):
// a row whose menu can be closed; handed to OnSwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
