/*
 * Click callback receiving the clicked view, its position and that position's item.
 */
package com.pelraren.playmemorise.listener;

import android.view.View;

public interface OnItemClickDataListener<Data> {
    void onItemClick(View view, int position, Data item);
}
