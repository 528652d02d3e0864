package com.pelraren.playmemorise.drag;

import java.util.HashSet;

/**
 * Turns the dragged range of a DragSelectTouchListener into selection updates. In ToggleAndUndo
 * mode each item in the range flips from the state it had when the drag began, and an item that
 * leaves the range gets that state back.
 */
public class DragSelectionProcessor implements DragSelectTouchListener.OnDragSelectListener {

    public enum Mode {
        ToggleAndUndo
    }

    public interface ISelectionHandler {
        HashSet<Integer> getSelection();

        boolean isSelected(int index);

        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }

    private final ISelectionHandler selectionHandler;
    private Mode mode = Mode.ToggleAndUndo;
    private HashSet<Integer> originalSelection;

    public DragSelectionProcessor(ISelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    public DragSelectionProcessor withMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void onSelectionStarted(int start) {
        originalSelection = new HashSet<>(selectionHandler.getSelection());
        selectionHandler.updateSelection(start, start, !selectionHandler.isSelected(start), true);
    }

    @Override
    public void onSelectionFinished(int end) {
        originalSelection = null;
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        for (int i = start; i <= end; i++) {
            boolean wasSelected = originalSelection != null && originalSelection.contains(i);
            selectionHandler.updateSelection(i, i, isSelected != wasSelected, false);
        }
    }
}
