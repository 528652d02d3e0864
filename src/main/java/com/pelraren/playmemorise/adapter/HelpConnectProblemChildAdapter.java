/*
 * Binds each connection-problem entry into a row with a title, an optional step section and an
 * optional demo section. The nested lists get their layout managers and 20dp spacing in
 * onCreateViewHolder. onBindViewHolder attaches new child adapters on each bind:
 * HelpConnectProblemTextAdapter for step lines and HelpConnectStepImageAdapter for demo image
 * keys. Every optional part is set to GONE when its data is null or empty, and set back to VISIBLE
 * otherwise. This matters because a recycled row can still carry the previous item's visibility.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpConnectProblemBean;
import com.pelraren.playmemorise.databinding.ItemHelpConnectProblemChildBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

/**
 * 问题文字
 */
public class HelpConnectProblemChildAdapter extends BaseMyAdapter<HelpConnectProblemBean.ListDTO> {

    public HelpConnectProblemChildAdapter(Context context, List<HelpConnectProblemBean.ListDTO> mList) {
        super(context, R.layout.item_help_connect_problem_child, mList);
    }

    @Override
    void onCreateViewHolder(View view) {
        ItemHelpConnectProblemChildBinding binding = ItemHelpConnectProblemChildBinding.bind(view);
        // addItemDecoration adds to a list rather than replacing what is there. This one-time
        // setup therefore sits with view creation, because running it on every bind of a recycled
        // row would stack the 20dp gaps.
        binding.rvStep.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvStep.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20f)));
        binding.rvDemo.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvDemo.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20f)));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemHelpConnectProblemChildBinding binding = ItemHelpConnectProblemChildBinding.bind(holder.itemView);
        HelpConnectProblemBean.ListDTO item = mList.get(position);
        binding.tvTitle.setText(item.getTitle());

        //第一步
        bindNullableTextView(binding.tvStepTitle, item.getStepTitle());

        // CollectionUtils.isEmpty treats a null list the same as an empty one, so either case just
        // hides the step list.
        if (CollectionUtils.isEmpty(item.getStepTextList())) {
            binding.rvStep.setVisibility(View.GONE);
        } else {
            binding.rvStep.setVisibility(View.VISIBLE);
            // A new adapter replaces whatever the recycled row showed before, so old step lines
            // never leak into this item.
            binding.rvStep.setAdapter(new HelpConnectProblemTextAdapter(mContext, item.getStepTextList()));
        }


        // The tip is set as plain text, unlike the titles, which go through HTML parsing.
        if (TextUtils.isEmpty(item.getStepTip())) {
            binding.layoutStepTip.setVisibility(View.GONE);
        } else {
            binding.layoutStepTip.setVisibility(View.VISIBLE);
            binding.tvStepTip.setText(item.getStepTip());
        }


        //示范图
        bindNullableTextView(binding.tvDemoTitle, item.getDemoTitle());

        bindNullableTextView(binding.tvDemoDesc, item.getDemoDesc());

        if (CollectionUtils.isEmpty(item.getDemoImageList())) {
            binding.rvDemo.setVisibility(View.GONE);
        } else {
            binding.rvDemo.setVisibility(View.VISIBLE);
            binding.rvDemo.setAdapter(new HelpConnectStepImageAdapter(mContext, item.getDemoImageList()));
        }
    }

    /**
     * Hides the view for null or empty content. Otherwise it renders the content as HTML in legacy
     * mode, so markup inside the strings is interpreted rather than shown literally. Both branches
     * set visibility explicitly because views are reused across items.
     */
    private void bindNullableTextView(TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        }
    }


}
