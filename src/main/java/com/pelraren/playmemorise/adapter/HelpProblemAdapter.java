/*
 * Lists check-guide sections, each with a title over a nested list of strings. The nested list
 * gets its layout manager and 20dp spacing once at view creation. On each bind it receives a new
 * HelpProblemChildAdapter built from the section's content list.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpProblemBean;
import com.pelraren.playmemorise.databinding.ItemHelpProblemBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

/**
 * 折腾检查指南
 */
public class HelpProblemAdapter extends BaseMyAdapter<HelpProblemBean.ContentDTO> {

    public HelpProblemAdapter(Context context, List<HelpProblemBean.ContentDTO> mList) {
        super(context, R.layout.item_help_problem, mList);
    }


    @Override
    void onCreateViewHolder(View view) {
        ItemHelpProblemBinding binding = ItemHelpProblemBinding.bind(view);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Item decorations stack, so the spacing is added once here rather than on every rebind.
        binding.rvContent.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20f)));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemHelpProblemBinding binding = ItemHelpProblemBinding.bind(holder.itemView);
        HelpProblemBean.ContentDTO item = mList.get(position);
        binding.tvTitle.setText(item.getTitle());
        // The two-argument constructor leaves isHideDot false, so every line in this list shows
        // its dot.
        binding.rvContent.setAdapter(new HelpProblemChildAdapter(mContext, item.getContent()));
    }
}
