/*
 * A bare holder that caches no child views. Adapters bind to itemView again through view-binding
 * classes on each bind.
 */
package com.belbeto.videolibray.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultViewHolder extends RecyclerView.ViewHolder {
    public DefaultViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
