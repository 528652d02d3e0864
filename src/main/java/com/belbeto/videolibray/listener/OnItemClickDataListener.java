package com.belbeto.videolibray.listener;

import android.view.View;

/**
 * @description 带数据的recyclerview Item点击监听器
 */
public interface OnItemClickDataListener<Data> {
    
    /**
     * Item点击事件回调
     */
    void onItemClick(View view, int position, Data data);

}
