/*
 * Shows one string per row next to a dot image. The dot is hidden only when the three-argument
 * constructor receives true; the two-argument constructor keeps the default false. The flag is
 * fixed for the adapter's lifetime and applies to every row.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ItemHelpProblemChildBinding;

import java.util.List;

/**
 * 问题文字
 */
public class HelpProblemChildAdapter extends BaseMyAdapter<String> {
    //是否隐藏点
    private boolean isHideDot;

    public HelpProblemChildAdapter(Context context, List<String> mList) {
        super(context, R.layout.item_help_problem_child, mList);
    }

    /**
     * Used where the same row layout is needed without the leading dot, such as the demo lines in
     * HelpSpeedAdapter.
     */
    public HelpProblemChildAdapter(Context context, List<String> mList, boolean isHideDot) {
        super(context, R.layout.item_help_problem_child, mList);
        this.isHideDot = isHideDot;
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemHelpProblemChildBinding binding = ItemHelpProblemChildBinding.bind(holder.itemView);
        String item = mList.get(position);
        binding.tvContent.setText(item);

        // Both branches set visibility explicitly, so a recycled view never keeps a stale dot
        // state.
        if (isHideDot) {
            binding.ivDot.setVisibility(View.GONE);
        } else {
            binding.ivDot.setVisibility(View.VISIBLE);
        }
    }
}
