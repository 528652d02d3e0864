/*
 * Generic RecyclerView adapter base that inflates one fixed layout resource for every row and
 * keeps the rows in the list handed to its constructor. setList and clearData change that list in
 * place and redraw everything, while addData appends and reports only the inserted range.
 * Subclasses fill rows in onBindViewHolder and may touch each freshly inflated view through the
 * abstract onCreateViewHolder(View) hook. The click listener is set by the caller and read by
 * subclasses when a row is clicked.
 */
package com.belbeto.videolibray.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.videolibray.listener.OnItemClickDataListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMyAdapter<T> extends RecyclerView.Adapter<DefaultViewHolder> {
    protected final Context mContext;
    private final int mResourceLayoutID;
    /**
     * Held by reference, so setList, clearData and addData also change the caller's list, which
     * must therefore be mutable.
     */
    protected final List<T> mList;
    protected OnItemClickDataListener<T> onItemClickDataListener;

    public void setOnItemClickDataListener(OnItemClickDataListener<T> onItemClickDataListener) {
        this.onItemClickDataListener = onItemClickDataListener;
    }

    public BaseMyAdapter(Context context, int layoutId, List<T> list) {
        mContext = context;
        mResourceLayoutID = layoutId;
        mList = list;
    }

    /**
     * A null or empty argument still clears the rows, so it empties the adapter.
     */
    public void setList(List<T> list) {
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<T> subList) {
        if (mList != null && subList != null && !subList.isEmpty()) {
            int postionStart = mList.size();
            mList.addAll(subList);
            notifyItemRangeInserted(postionStart, subList.size());
        }
    }

    public List<T> getList() {
        return mList;
    }

    public List<T> getData() {
        return mList == null ? new ArrayList<>() : mList;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mResourceLayoutID, parent, false);
        // Runs before the view is wrapped, so a subclass can set up child views once per inflated
        // row instead of on every bind.
        onCreateViewHolder(view); //为绑定控件提供地方
        return new DefaultViewHolder(view);
    }

    /**
     * Package-private, so only subclasses in this package can implement it and be concrete.
     */
    abstract void onCreateViewHolder(View itemView);

    /**
     * Empty by default; subclasses do all the binding here.
     */
    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

}
