/*
 * Click listener receiving only the clicked View through onItemClick.
 */
package com.cytedor.iroad.callback;

import android.view.View;

public interface MyItemClickListener {
    public void onItemClick(View view);
}
