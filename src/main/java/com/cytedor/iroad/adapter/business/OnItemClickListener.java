package com.cytedor.iroad.adapter.business;

public interface OnItemClickListener {

    /**
     * Gets only the adapter position of the clicked item.
     */
    void onItemClick(int position);
}
