/*
 * Renders each content entry of a connection step as a rich-text title, with an optional image
 * list drawn by HelpConnectStepImageAdapter. The image list's layout manager and 20dp spacing are
 * set once per created view. Each bind decides whether the list shows and attaches a new image
 * adapter.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpConnectNewBean;
import com.pelraren.playmemorise.databinding.ItemHelpConnectStepChildBinding;
import com.pelraren.playmemorise.util.AppUtils;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

/**
 * 连接遇到的问题
 */
public class HelpConnectStepChildAdapter extends BaseMyAdapter<HelpConnectNewBean.ContentDTO.StepListDTO.ContentListDTO> {

    public HelpConnectStepChildAdapter(Context context, List<HelpConnectNewBean.ContentDTO.StepListDTO.ContentListDTO> mList) {
        super(context, R.layout.item_help_connect_step_child, mList);
    }

    @Override
    void onCreateViewHolder(View view) {
        ItemHelpConnectStepChildBinding binding = ItemHelpConnectStepChildBinding.bind(view);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Decorations accumulate, so they are added only while the view is being set up, not on
        // each rebind.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20f)));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemHelpConnectStepChildBinding binding = ItemHelpConnectStepChildBinding.bind(holder.itemView);
        HelpConnectNewBean.ContentDTO.StepListDTO.ContentListDTO item = mList.get(position);

        // The title goes through AppUtils.buildHelpRichText instead of being set raw.
        binding.tvTitle.setText(AppUtils.buildHelpRichText(item.getTitle()));

        // Both null and an empty list hide the images. The visible branch sets VISIBLE explicitly,
        // so a row recycled from an imageless entry shows its images again.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setAdapter(new HelpConnectStepImageAdapter(mContext, item.getImages()));
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
