/*
 * Lists connection steps, each as a title over a nested list of content entries rendered by
 * HelpConnectStepChildAdapter. The nested list's layout manager and 20dp spacing are set once per
 * created view. Each bind swaps in a new child adapter built from the item's content list.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpConnectNewBean;
import com.pelraren.playmemorise.databinding.ItemHelpConnectStepBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

/**
 * 连接遇到的问题
 */
public class HelpConnectStepAdapter extends BaseMyAdapter<HelpConnectNewBean.ContentDTO.StepListDTO> {

    public HelpConnectStepAdapter(Context context, List<HelpConnectNewBean.ContentDTO.StepListDTO> mList) {
        super(context, R.layout.item_help_connect_step, mList);
    }

    @Override
    void onCreateViewHolder(View view) {
        ItemHelpConnectStepBinding binding = ItemHelpConnectStepBinding.bind(view);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This is done at creation rather than at bind, because each addItemDecoration call adds
        // another spacing decoration instead of replacing the last one.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20f)));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemHelpConnectStepBinding binding = ItemHelpConnectStepBinding.bind(holder.itemView);
        HelpConnectNewBean.ContentDTO.StepListDTO item = mList.get(position);
        binding.tvTitle.setText(item.getTitle());
        // The nested list is never hidden here; a new child adapter replaces whatever the recycled
        // row held.
        binding.recyclerView.setAdapter(new HelpConnectStepChildAdapter(mContext, item.getContentList()));
    }
}
