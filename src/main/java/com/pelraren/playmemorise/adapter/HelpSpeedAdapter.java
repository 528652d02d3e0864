/*
 * Builds each slow-transfer help entry with a multi-coloured title, a tip, a step list, an
 * optional demo list and a notice. Title segments are joined into one spannable, and each segment
 * that has a colour gets a foreground span. Step and demo lines both use HelpProblemChildAdapter;
 * step lines keep their dots and demo lines hide them. The last row hides its bottom divider.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpSpeedBean;
import com.pelraren.playmemorise.databinding.ItemHelpSpeedBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

/**
 * 传输速度慢
 */
public class HelpSpeedAdapter extends BaseMyAdapter<HelpSpeedBean.ListDTO> {

    public HelpSpeedAdapter(Context context, List<HelpSpeedBean.ListDTO> mList) {
        super(context, R.layout.item_help_speed, mList);
    }


    @Override
    void onCreateViewHolder(View view) {
        ItemHelpSpeedBinding binding = ItemHelpSpeedBinding.bind(view);

        binding.rvStep.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvStep.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20f)));
        binding.rvDemo.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvDemo.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20f)));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemHelpSpeedBinding binding = ItemHelpSpeedBinding.bind(holder.itemView);
        HelpSpeedBean.ListDTO item = mList.get(position);
        List<HelpSpeedBean.TitleDTO> titleList = item.getTitle();

        // For example, the segments "Speed " with no colour and "slow" with a colour give a
        // builder of length 6, then 10. The span then covers 10-4=6 to 10, which is exactly
        // "slow".
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (HelpSpeedBean.TitleDTO title : titleList) {
            if (TextUtils.isEmpty(title.getColor())) {
                ssb.append(title.getText());
            } else {
                ssb.append(title.getText());
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // parse, which stops the bind.
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(title.getColor())), ssb.length() - title.getText().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        binding.tvTitle.setText(ssb);

        binding.tvTip.setText(item.getTips());
        binding.tvStepTitle.setText(item.getStepTitle());

        // The false flag keeps the dot on each step line.
        binding.rvStep.setAdapter(new HelpProblemChildAdapter(mContext, item.getStepData(), false));

        // The demo title and list are shown only when both a non-empty title and non-empty data
        // exist; otherwise both views are hidden together.
        if (TextUtils.isEmpty(item.getDemoTitle()) || item.getDemoData() == null || item.getDemoData().isEmpty()) {
            binding.tvDemoTitle.setVisibility(View.GONE);
            binding.rvDemo.setVisibility(View.GONE);
        } else {
            binding.tvDemoTitle.setVisibility(View.VISIBLE);
            binding.rvDemo.setVisibility(View.VISIBLE);
            binding.tvDemoTitle.setText(item.getDemoTitle());
            binding.rvDemo.setAdapter(new HelpProblemChildAdapter(mContext, item.getDemoData(), true));
        }

        binding.tvNotice.setText(item.getNotice());

        // Only the final position hides the divider. With 3 items, position 2 hides it while
        // positions 0 and 1 show it.
        binding.viewBottomDivide.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
    }


}
