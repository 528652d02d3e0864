/*
 * Lists help problems, each with a title and a nested list of its own child entries shown through
 * HelpConnectProblemChildAdapter.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpConnectProblemBean;
import com.pelraren.playmemorise.databinding.ItemHelpConnectProblemBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

/**
 * @describe 帮助连接：问题列表
 */
public class HelpConnectProblemAdapter extends BaseMyAdapter<HelpConnectProblemBean.ContentListDTO> {

    public HelpConnectProblemAdapter(Context mContext, List<HelpConnectProblemBean.ContentListDTO> datas) {
        super(mContext, R.layout.item_help_connect_problem, datas);
    }

    @Override
    void onCreateViewHolder(View view) {
        // Runs once per inflated row. The nested list therefore gets one layout manager and one
        // spacing decoration, however often the row is rebound.
        ItemHelpConnectProblemBinding binding = ItemHelpConnectProblemBinding.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20)));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemHelpConnectProblemBinding binding = ItemHelpConnectProblemBinding.bind(holder.itemView);
        HelpConnectProblemBean.ContentListDTO bean = mList.get(position);
        binding.tvTitle.setText(bean.getTitle());
        // A new child adapter built from the bean's list is set on each bind, replacing the one
        // from the row's previous item.
        binding.recyclerView.setAdapter(new HelpConnectProblemChildAdapter(mContext, bean.getList()));
    }
}
