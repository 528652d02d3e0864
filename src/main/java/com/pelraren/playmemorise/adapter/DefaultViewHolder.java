/*
 * Wraps a row view with no extra fields. Adapters rebuild their view bindings from itemView when
 * binding.
 */
package com.pelraren.playmemorise.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用的 ViewHolder
 *
 */

public class DefaultViewHolder extends RecyclerView.ViewHolder {

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

}
