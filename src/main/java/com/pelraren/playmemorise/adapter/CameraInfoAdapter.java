/*
 * Lists plain strings, one title per row. A tap reports the string and its bind-time position to
 * the click listener.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ItemAutoSearchBinding;

import java.util.List;

public class CameraInfoAdapter extends BaseMyAdapter<String> {

    public CameraInfoAdapter(Context mContext, List<String> datas) {
        super(mContext, R.layout.item_auto_search, datas);
    }


    /**
     * 设置数据列表，逐项通知插入
     *
     * @param list 数据集合
     */
    @Override
    public void setList(List<String> list) {
        // 先清空，后添加刷新
        mList.clear();
        // The view is refreshed while the list is empty, and each new row is then announced on its
        // own. For example, 3 strings send inserts at 0, 1 and 2.
        notifyDataSetChanged();
        if (null != list && !list.isEmpty()) {
            // 相当于复制
            mList.addAll(list);
        }
        for (int i = 0; i < mList.size(); i++) {
            notifyItemInserted(i);
        }
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ItemAutoSearchBinding binding = ItemAutoSearchBinding.bind(holder.itemView);
        final String ssid = mList.get(position);
        binding.tvTitle.setText(ssid);
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickDataListener) {
                onItemClickDataListener.onItemClick(v, position, ssid);
            }
        });
    }
}
