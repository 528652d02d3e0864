/*
 * Tracks a drag over a RecyclerView once startDragSelection has been called, and reports changes
 * to an OnDragSelectListener. While active it intercepts the gesture, so RecyclerView stops
 * handling it itself. Each move onto a new item goes through moveTo, which compares the old
 * anchor-to-end range with the new one and reports each item whose membership changed. ACTION_UP
 * or ACTION_CANCEL clears active and reports the last position.
 */
package com.pelraren.playmemorise.drag;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-select over a RecyclerView: after startDragSelection(position) (from a long press), moving
 * the finger over items reports the growing or shrinking range to the listener until the finger
 * lifts.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnDragSelectListener {
        void onSelectionStarted(int start);

        void onSelectionFinished(int end);

        /** The items from start to end entered (true) or left (false) the dragged range. */
        void onSelectChange(int start, int end, boolean isSelected);
    }

    private OnDragSelectListener selectListener;
    private boolean active;
    /**
     * start is the anchor set by startDragSelection and stays fixed during the drag; end follows
     * the finger, and the range runs from the lower of the two to the higher.
     */
    private int start = RecyclerView.NO_POSITION;
    private int end = RecyclerView.NO_POSITION;

    public DragSelectTouchListener withSelectListener(OnDragSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void startDragSelection(int position) {
        active = true;
        start = position;
        end = position;
        if (selectListener != null) {
            selectListener.onSelectionStarted(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Nothing is intercepted before startDragSelection, or when the adapter is missing or
        // empty, which leaves normal scrolling and clicks to RecyclerView.
        boolean intercept = active && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        if (intercept) {
            // RecyclerView hands the event that it intercepts on to no one: a lift here ends the drag.
            onTouchEvent(rv, e);
        }
        return intercept;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!active) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int position = rv.getChildAdapterPosition(child);
                    // Skips moves over a gap between items, positions RecyclerView cannot map, and
                    // moves that stay on the same item, so the listener only hears real changes.
                    if (position != RecyclerView.NO_POSITION && position != end) {
                        moveTo(position);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                active = false;
                if (selectListener != null) {
                    selectListener.onSelectionFinished(end);
                }
                break;
            default:
                break;
        }
    }

    private void moveTo(int position) {
        // Example: start 3, end 5, finger reaches 2. The old range is 3..5 and the new one 2..3;
        // the loop runs 2..5 and reports 2 as entering and 4 and 5 as leaving, while 3 is in both
        // and is not reported.
        int oldFrom = Math.min(start, end), oldTo = Math.max(start, end);
        int newFrom = Math.min(start, position), newTo = Math.max(start, position);
        // end is updated before the listener check, so the range stays right even with no listener
        // set.
        end = position;
        if (selectListener == null) {
            return;
        }
        for (int i = Math.min(oldFrom, newFrom); i <= Math.max(oldTo, newTo); i++) {
            boolean wasIn = i >= oldFrom && i <= oldTo;
            boolean isIn = i >= newFrom && i <= newTo;
            if (wasIn != isIn) {
                selectListener.onSelectChange(i, i, isIn);
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
