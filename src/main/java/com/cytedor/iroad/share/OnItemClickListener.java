/*
 * Callback interface through which a caller receives the Item that was clicked.
 */
package com.cytedor.iroad.share;

public interface OnItemClickListener {
    void click(Item item);
}
