/*
 * Told whether undo is possible; UndoRedoHandler calls it only on change.
 */
package com.zalrerex.whiteboard.listener;

public interface OnUndoableEditListener {
    void onUndoableEdit(boolean undoable);
}
