package com.cytedor.iroad.adapter.statistics.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Holder of one list row: finds the row's views by id once and keeps them.
 */
public class AbsViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    public AbsViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
