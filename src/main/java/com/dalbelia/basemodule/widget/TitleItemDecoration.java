/*
 * Draws grouped section headers for a linear RecyclerView whose items supply a CategoryBean tag,
 * plus a header pinned at the top that the next group pushes up. getItemOffsets reserves
 * titleHeight pixels above each item that starts a group, onDraw paints the tag band into those
 * gaps, and onDrawOver paints the pinned band over the items. All three read lists by layout
 * position, so lists must stay in step with the adapter.
 */
package com.dalbelia.basemodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * context
     */
    private final Context context;
    /**
     * 分类标签的高
     */
    private final int titleHeight;
    /**
     * 类别标签背景颜色
     */
    private final int bgColor;
    /**
     * 左部文字颜色
     */
    private final int textColor;
    /**
     * 中间数据集合
     */
    private List<? extends CategoryBean> lists;
    /**
     * 左部文字画笔
     */
    private final Paint paint;
    /**
     * 文字坐标*/
    private final Rect rectBounds;

    public TitleItemDecoration(Context context, List<? extends CategoryBean> lists) {
        this.context = context;
        this.lists = lists;
        //初始化
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        final int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        bgColor = Color.parseColor("#FFF5F5F5");
        textColor = Color.parseColor("#FF666666");

        rectBounds = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(textSize);
    }

    /**
     * Call this whenever the adapter's data is replaced; the decoration reads items by position
     * and does not observe the adapter.
     */
    public void setList(List<? extends CategoryBean> lists) {
        this.lists = lists;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //判断是否需要添加索引标签，是否是分组的第一个位置
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A negative position leaves the zero offsets set by super.
        if (position > -1) {
            // Position 0 always opens a group, even when its tag is null.
            if (position == 0) {
                outRect.set(0, titleHeight, 0, 0);
            } else {
                // A null tag gets no gap, and a tag equal to the previous one stays in that group;
                // tags A, A, B give gaps above positions 0 and 2.
                if (lists.get(position).getTag() != null && !lists.get(position).getTag().equals(lists.get(position - 1).getTag())) {
                    outRect.set(0, titleHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (!canDraw(c, parent, state)) {
            return;
        }

        final int left = parent.getPaddingLeft();//标签距离左边距的距离
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Only attached children are visited, and the same group test as getItemOffsets picks
        // them, so each band lands in a reserved gap.
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int position = layoutParams.getViewLayoutPosition();
            //索引标签的绘制要求：
            if (position > -1) {
                //1.第1个位置需要绘制标签
                if (position == 0) {
                    drawRectAndText(c, left, right, view, layoutParams, position);
                } else {
                    //2.非第1个位置,只要与上一个位置列表的tag不一致，就需要绘制标签
                    if (lists.get(position).getTag() != null && !lists.get(position).getTag().equals(lists.get(position - 1).getTag())) {
                        drawRectAndText(c, left, right, view, layoutParams, position);
                    }
                }
            }
        }
    }

    private void drawRectAndText(Canvas c, int left, int right, View child, RecyclerView.LayoutParams layoutParams, int position) {
//        绘制索引标签的背景矩形区域
        paint.setColor(bgColor);
        // The band covers the titleHeight pixels just above the item's top margin, which is the
        // gap from getItemOffsets; it is painted even when the tag is null.
        c.drawRect(left, child.getTop() - layoutParams.topMargin - titleHeight,
                right, child.getTop() - layoutParams.topMargin,
                paint);
        if (lists.get(position).getTag() == null) return;
//        绘制索引标签的文字
        paint.setColor(textColor);
        paint.getTextBounds(lists.get(position).getTag(), 0, lists.get(position).getTag().length(), rectBounds);
        // drawText takes a baseline, so putting it half the text height below the band's middle
        // centers the text: with titleHeight 72 and text height 30, the baseline is 21 px above
        // the item's top.
        c.drawText(lists.get(position).getTag(), child.getPaddingLeft(),
                child.getTop() - layoutParams.topMargin - (titleHeight / 2f - rectBounds.height() / 2f), paint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!canDraw(c, parent, state)) {
            return;
        }
        // The cast needs a LinearLayoutManager or subclass; any other manager throws
        // ClassCastException here.
        LinearLayoutManager layout = (LinearLayoutManager) parent.getLayoutManager();
        if (layout == null) return;
        final int position = layout.findFirstVisibleItemPosition();
        //判断是否有一组正在位于顶部
        final RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null)
            return;
        // A null tag at the first visible item means no pinned header.
        if (lists.get(position).getTag() == null) return;
        final View child = holder.itemView;
        //绘制浮动标签
        paint.setColor(bgColor);
        int translateXY = 0;
        //满足该种情况，则表示这一组的最后一个item的bottom位置低于浮动标签的高度
        if (position + 1 < lists.size()) {
            if (!lists.get(position).getTag().equals(lists.get(position + 1).getTag())) {
                translateXY = Math.min(child.getBottom() - titleHeight, 0);
            }
        }
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop() + translateXY, parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight + translateXY, paint);

        paint.setColor(textColor);
        paint.getTextBounds(lists.get(position).getTag(), 0, lists.get(position).getTag().length(), rectBounds);
        c.drawText(lists.get(position).getTag(), child.getPaddingLeft(),
                parent.getPaddingTop() + titleHeight - (titleHeight / 2f - rectBounds.height() / 2f) + translateXY, paint);
    }

    private boolean canDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //adapter没有数据则不绘制
        if (parent.getAdapter() != null) {
            // A BaseQuickAdapter is also checked on its data list, so an empty list skips drawing
            // even when getItemCount() is nonzero.
            if (parent.getAdapter() instanceof BaseQuickAdapter) {
                if (((BaseQuickAdapter<?, ?>)parent.getAdapter()).getData().size()==0){
                    return false;
                }
            }
            if (parent.getAdapter().getItemCount() == 0)
                return false;
        }
        return true;
    }

    /**
     * Items in lists extend this to expose their group tag; tags are compared with equals, so
     * equal strings share a group.
     */
    public abstract static class CategoryBean {
        public abstract String getTag();
    }
}
