/*
 * Contract for one list row that supplies its layout, binds and sets up its views, then fills them
 * from one item.
 */
package com.cytedor.iroad.adapter.statistics.base;

import android.support.annotation.LayoutRes;
import android.view.View;

public interface AdapterItem<T> {

    @LayoutRes
    int getLayoutResId();


    void bindViews(View root);


    void setViews();


    void handleData(T model, int position);

}
