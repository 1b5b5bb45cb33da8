// Stand-in for the yanzhenjie SwipeRecyclerView 1.0.x OnSwipeMenuItemClickListener (the served 1.1.4 has
// another API): told which menu item of which row was clicked.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    /**
     * @param direction -1 for the right-hand menu, 1 for the left-hand menu
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
