// Stand-in for the yanzhenjie SwipeRecyclerView 1.0.x SwipeMenuAdapter (the served 1.1.4 has another API):
// the subclass makes each row's content view; when the SwipeMenuRecyclerView has a menu creator, the
// content is put in a horizontal row between the left and right menu items, which stay shown beside it
// (there is no swiping), and a click on an item calls the recycler view's OnSwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int LEFT_DIRECTION = 1;
    private static final int RIGHT_DIRECTION = -1;

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (!(parent instanceof SwipeMenuRecyclerView) || ((SwipeMenuRecyclerView) parent).menuCreator == null) {
            return onCompatCreateViewHolder(content, viewType);
        }
        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        recyclerView.menuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
        if (leftMenu.items.isEmpty() && rightMenu.items.isEmpty()) {
            return onCompatCreateViewHolder(content, viewType);
        }

        MenuRow row = new MenuRow(parent.getContext());
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        int contentHeight = contentParams != null ? contentParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        View[] leftViews = addItems(row, leftMenu);
        row.addView(content, new LinearLayout.LayoutParams(0, contentHeight, 1f));
        View[] rightViews = addItems(row, rightMenu);

        VH holder = onCompatCreateViewHolder(row, viewType);
        listen(recyclerView, holder, row, leftViews, LEFT_DIRECTION);
        listen(recyclerView, holder, row, rightViews, RIGHT_DIRECTION);
        return holder;
    }

    private static View[] addItems(LinearLayout row, SwipeMenu menu) {
        View[] views = new View[menu.items.size()];
        for (int i = 0; i < views.length; i++) {
            views[i] = menu.items.get(i).createView();
            row.addView(views[i]);
        }
        return views;
    }

    private static void listen(final SwipeMenuRecyclerView recyclerView, final RecyclerView.ViewHolder holder,
                               final Closeable row, View[] views, final int direction) {
        for (int i = 0; i < views.length; i++) {
            final int menuPosition = i;
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (recyclerView.menuItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        recyclerView.menuItemClickListener.onItemClick(row, adapterPosition, menuPosition, direction);
                    }
                }
            });
        }
    }

    /** The row that holds the content and the menu items; its menus are always open, so closing does nothing. */
    private static class MenuRow extends LinearLayout implements Closeable {
        MenuRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        @Override
        public void smoothCloseMenu() {
        }
    }
}
