/*
 * A callback for a click on a view at a list position; the implementing class decides what the
 * click does.
 */
package com.cytedor.iroad.activity.engineering;

import android.view.View;

public interface MyBarClickChangeMap {
    void onItemClick(View view, int position);

}
