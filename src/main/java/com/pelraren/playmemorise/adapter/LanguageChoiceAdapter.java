/*
 * Lists languages by name, highlights each row whose bean reports selected, and passes a tapped
 * row's position and bean to the item click listener. The adapter never changes the selection
 * itself, so the caller must update the beans and refresh the list.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.LanguageBean;
import com.pelraren.playmemorise.databinding.ItemLanguageChoiceBinding;

import java.util.List;

public class LanguageChoiceAdapter extends BaseMyAdapter<LanguageBean> {

    public LanguageChoiceAdapter(Context context, List<LanguageBean> datas) {
        super(context, R.layout.item_language_choice, datas);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ItemLanguageChoiceBinding binding = ItemLanguageChoiceBinding.bind(holder.itemView);
        final LanguageBean bean = mList.get(position);
        binding.tvName.setText(bean.getName());
        // The highlight comes from the root view's selected state, which the row layout presumably
        // styles.
        binding.getRoot().setSelected(bean.isSelected());
        binding.getRoot().setOnClickListener(view -> {
            if(onItemClickDataListener != null){
                // Uses the holder's current position at click time together with the bean captured
                // at bind.
                onItemClickDataListener.onItemClick(view, holder.getBindingAdapterPosition(), bean);
            }
        });
    }

    @Override
    void onCreateViewHolder(View itemView) {

    }
}
