/*
 * Long-click callback for a view and position, returning a boolean result to the caller.
 */
package com.pelraren.playmemorise.listener;

import android.view.View;

public interface OnItemLongClickDataListener {

    boolean onItemLongClick(View view, int position);
}
