package com.elroro.listeners;

/**
 * A tap on the item at the given position of a list.
 */
public interface OnItemClickListener {

    void onItemClick(int pos);
}
