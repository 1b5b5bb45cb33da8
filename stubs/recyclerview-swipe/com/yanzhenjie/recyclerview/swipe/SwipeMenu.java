// Stand-in for the yanzhenjie SwipeRecyclerView 1.0.x SwipeMenu (the served 1.1.4 has another API):
// the menu items of one side of a row.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
