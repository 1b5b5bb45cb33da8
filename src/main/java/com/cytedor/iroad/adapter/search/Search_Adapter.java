package com.cytedor.iroad.adapter.search;

import android.content.Context;

import com.cytedor.iroad.adapter.LiveOnlineDetailsAdapter;

import java.util.ArrayList;

/**
 * The search history; each entry is "regionCode+keyword" (SearchActivity.saveHistroy).
 */
public class Search_Adapter extends LiveOnlineDetailsAdapter {

    public Search_Adapter(Context context, ArrayList<String> mData) {
        super(mData, context);
    }

    /** The keyword of an entry. */
    public String getKeyword(int position) {
        String entry = mData.get(position);
        return entry.substring(entry.indexOf('+') + 1);
    }

    /** The region code the entry was searched in. */
    public String getRegionCode(int position) {
        String entry = mData.get(position);
        return entry.indexOf('+') < 0 ? "000000" : entry.substring(0, entry.indexOf('+'));
    }

    @Override
    protected String text(int position) {
        return getKeyword(position);
    }
}
