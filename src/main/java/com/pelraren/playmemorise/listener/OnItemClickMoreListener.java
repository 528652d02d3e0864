/*
 * Click callback with the same view, position and item arguments as the data listener.
 */
package com.pelraren.playmemorise.listener;

import android.view.View;

public interface OnItemClickMoreListener<Data> {
    void onItemClick(View view, int position, Data item);
}
