// Stand-in for the yanzhenjie SwipeRecyclerView 1.0.x SwipeMenuCreator (the served 1.1.4 has another API):
// fills the left and right menus of a row of the given view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
