/*
 * Shows a list of strings with a single selected row, tracked by index. Tapping a row makes it the
 * selected one, redraws every row and then notifies the item click listener with that row's
 * position and text.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ItemSelectWifiBinding;

import java.util.List;

/**
 * @className SelectWifiAdapter
 * @description 选择wifi 的adapter
 */
public class SelectWifiAdapter extends BaseMyAdapter<String> {
    /**
     * Starts at 0, so the first row is highlighted until something else is chosen;
     * setSelectedIndex does no range check.
     */
    private int selectedIndex = 0;

    public SelectWifiAdapter(Context context,List<String> lists) {
        super(context,R.layout.item_select_wifi, lists);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ItemSelectWifiBinding binding = ItemSelectWifiBinding.bind(holder.itemView);
        final String title = mList.get(position);
        binding.tvTitle.setText(title);
        binding.tvTitle.setSelected(position == selectedIndex);
        // Hides the divider under the last row only: with 4 items, the row at position 3 has none.
        binding.viewBottomDivide.setVisibility(position == getItemCount()-1 ? View.GONE:View.VISIBLE);

        holder.itemView.setOnClickListener(view -> {
            // Uses the position captured at bind time, and setSelectedIndex redraws all rows so
            // the old highlight is cleared.
            setSelectedIndex(position);
            if(onItemClickDataListener != null){
                onItemClickDataListener.onItemClick(view, position, title);
            }
        });
    }

    @Override
    void onCreateViewHolder(View itemView) {

    }
}
