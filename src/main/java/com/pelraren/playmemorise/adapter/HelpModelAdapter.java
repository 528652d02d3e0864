/*
 * Shows each entry as a title and a body text, both set as plain strings on every bind.
 * onCreateViewHolder is empty because the rows need no one-time setup. Each position maps directly
 * to one ContentDTO in the list.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpModelBean;
import com.pelraren.playmemorise.databinding.ItemHelpModelBinding;

import java.util.List;

/**
 * 折腾检查指南
 */
public class HelpModelAdapter extends BaseMyAdapter<HelpModelBean.ContentDTO> {

    public HelpModelAdapter(Context context, List<HelpModelBean.ContentDTO> mList) {
        super(context, R.layout.item_help_model, mList);
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemHelpModelBinding binding = ItemHelpModelBinding.bind(holder.itemView);
        HelpModelBean.ContentDTO item = mList.get(position);
        binding.tvTitle.setText(item.getTitle());
        // The content is set without HTML parsing or visibility handling, so null or empty content
        // leaves an empty text view in place.
        binding.tvContent.setText(item.getContent());
    }
}
