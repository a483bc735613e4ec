/*
 * Told whether redo is possible; UndoRedoHandler calls it only on change.
 */
package com.zalrerex.whiteboard.listener;

public interface OnRedoableEditListener {
    void onRedoableEdit(boolean redoable);
}
