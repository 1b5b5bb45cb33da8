/*
 * Click listener receiving the clicked View and its int position in onItemClick.
 */
package com.cytedor.iroad.callback;

import android.view.View;

public interface MyBarClickChangeMap {
    void onItemClick(View v, int position);
}
