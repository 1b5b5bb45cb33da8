/*
 * Callback that passes a TextView to defultSelected for the implementer to handle.
 */
package com.cytedor.iroad.callback;

import android.widget.TextView;

public interface ItemDefultSelected {
    void defultSelected(TextView btn);
}
