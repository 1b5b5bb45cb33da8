package com.cytedor.iroad.adapter.report;

import android.content.Context;

import com.cytedor.iroad.adapter.LiveOnlineDetailsAdapter;

import java.util.List;

/**
 * One text row per entry ("所属路线 :  G104 …") for the bridge and tunnel report tabs.
 */
public class ListAdapter_BridgeBaseList extends LiveOnlineDetailsAdapter {

    public ListAdapter_BridgeBaseList(Context context, List<String> mData) {
        super(mData, context);
    }
}
