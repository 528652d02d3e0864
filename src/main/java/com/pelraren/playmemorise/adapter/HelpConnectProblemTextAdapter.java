/*
 * Shows each string of a list as one plain-text row; the connection-problem rows use it for their
 * step lines. onCreateViewHolder does nothing because these rows need no one-time setup.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ItemHelpConnectProblemTextBinding;

import java.util.List;

public class HelpConnectProblemTextAdapter extends BaseMyAdapter<String> {

    public HelpConnectProblemTextAdapter(Context context, List<String> mList) {
        super(context, R.layout.item_help_connect_problem_text, mList);
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemHelpConnectProblemTextBinding binding = ItemHelpConnectProblemTextBinding.bind(holder.itemView);
        // The string is set as is, with no HTML parsing.
        binding.tvTitle.setText(mList.get(position));
    }
}
