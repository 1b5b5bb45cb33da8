package com.cytedor.iroad.activity.Business;

import android.content.Context;

import com.cytedor.iroad.adapter.PopuAdapter;

import java.util.List;

/**
 * Popup list of "VALUE&TEXT" entries (the patrol natures); each row shows the TEXT after the "&".
 */
public class Popu2Adapter extends PopuAdapter {

    public Popu2Adapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected String text(String item) {
        return item.substring(item.indexOf("&") + 1);
    }
}
