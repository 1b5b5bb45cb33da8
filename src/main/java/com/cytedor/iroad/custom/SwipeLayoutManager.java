/*
 * Eagerly created singleton that holds at most one SwipeLayout reference, which callers set, read
 * and clear through getInstance.
 */
package com.cytedor.iroad.custom;

import com.daimajia.swipe.SwipeLayout;

public class SwipeLayoutManager {
    private SwipeLayout swipeLayout;
    private static SwipeLayoutManager manager = new SwipeLayoutManager();
    private SwipeLayoutManager(){

    }

    public static SwipeLayoutManager getInstance(){
        return manager;
    }

    public void setSwipeLayout(SwipeLayout swipeLayout){
        this.swipeLayout = swipeLayout;
    }

    public SwipeLayout getSwipeLayout(){
        return swipeLayout;
    }

    /**
     * Later getSwipeLayout calls return null until a layout is set again.
     */
    public void clearSwipeLayout(){
        swipeLayout = null;
    }
}
