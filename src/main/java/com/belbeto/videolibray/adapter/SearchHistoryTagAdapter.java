/*
 * Shows search-history strings as tags in a flow layout, one TextView inflated per entry. setList
 * replaces the entries and notifies the layout to redraw.
 */
package com.belbeto.videolibray.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.camera.playme.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryTagAdapter extends TagAdapter<String> {

    private final List<String> mList;

    public SearchHistoryTagAdapter(List<String> datas) {
        super(datas);
        // Keeps the same list reference that was handed to TagAdapter's constructor, so changing
        // it in place changes what the layout shows.
        mList = datas;
    }

    public void setList(List<String> list) {
        // Clears and refills the shared list. A null or empty input leaves no tags, and
        // notifyDataChanged then redraws the flow layout.
        mList.clear();
        if (null != list && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataChanged();
    }

    public List<String> getData() {
        return mList;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The item_search_history root view must be a TextView, because the cast fails for any
        // other view type.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        view.setText(s);
        return view;
    }
}
