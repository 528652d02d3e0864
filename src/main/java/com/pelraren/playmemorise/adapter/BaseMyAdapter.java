/*
 * Gives single-layout RecyclerView adapters a shared list, context and click listener. It inflates
 * one layout per row, passes the new view to the subclass hook, and wraps it in a
 * DefaultViewHolder. Subclasses bind rows by reading mList at the given position. setList,
 * clearData and addData change that list and send the matching change notifications.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.playmemorise.listener.OnItemClickDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用单类型适配器封装
 * <p>
 * 子类提供布局，并在 onCreateViewHolder(View) 与 onBindViewHolder 中完成初始化和绑定。
 * 设置数据时会把新数据复制到当前列表中，而不是直接持有传入的集合。
 */

public abstract class BaseMyAdapter<T> extends RecyclerView.Adapter<DefaultViewHolder> {

    /**
     * Protected so subclasses can call it from their own row click handlers. It may be null, so
     * each caller checks it first.
     */
    protected OnItemClickDataListener<T> onItemClickDataListener;

    public void setOnItemClickDataListener(OnItemClickDataListener<T> onItemClickDataListener) {
        this.onItemClickDataListener = onItemClickDataListener;
    }

    protected final Context mContext;

    private final int mResourceLayoutID; // 布局

    protected final List<T> mList; // 集合


    //父类构造方法通过构造方法传递一些参数
    public BaseMyAdapter(Context mContext, int resourceLayoutID,
                         List<T> datas) {
        this.mContext = mContext;
        this.mResourceLayoutID = resourceLayoutID;
        // The caller's list object itself is kept, not a copy. Later setList, clearData and
        // addData calls therefore change that caller's list too.
        this.mList = datas;
    }

    /**
     * 设置数据列表
     */
    public void setList(List<T> list) {
        // The list is cleared before the copy. Passing the adapter's own list from getList
        // therefore leaves it empty. A null or empty argument also ends with no rows.
        mList.clear();

        if (null != list && !list.isEmpty()) {
            // 相当于复制
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空所有数据
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加数据列表
     */
    public void addData(List<T> list) {
        if (null != mList && null != list && !list.isEmpty()) {
            // Inserted rows start at the old size. For example, 5 items plus 3 new ones notify
            // positions 5 to 7.
            int start = mList.size();
            mList.addAll(list);
            // 局部刷新,方法的参数说明:从start开始插入 ,最终总共插入了list.size个子项
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * 获取当前数据列表
     *
     * @return List<T>
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * 获取当前数据列表
     *
     * @return List<T>
     */
    public List<T> getData() {
        return mList == null ? new ArrayList<>() : mList;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mResourceLayoutID, parent, false);
        // The subclass hook runs once per inflated row, before any binding, so it suits one-time
        // view setup.
        onCreateViewHolder(view);
        return new DefaultViewHolder(view);
    }

    /**
     * @param view 创建ViewHolder
     */
    abstract void onCreateViewHolder(View view);

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

}
