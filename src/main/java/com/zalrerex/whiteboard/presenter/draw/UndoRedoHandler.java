/*
 * Remembers the last undo and redo states it reported, and calls a listener only when a state
 * changes.
 */
package com.zalrerex.whiteboard.presenter.draw;

import com.zalrerex.whiteboard.listener.OnRedoableEditListener;
import com.zalrerex.whiteboard.listener.OnUndoableEditListener;

/**
 * Tells the undo and redo listeners when undo or redo becomes possible or impossible.
 */
public class UndoRedoHandler {
    private OnUndoableEditListener undoListener;
    private OnRedoableEditListener redoListener;
    private boolean undoable;
    private boolean redoable;

    public void setOnUndoableEditListener(OnUndoableEditListener listener) {
        undoListener = listener;
    }

    public void setOnRedoableEditListener(OnRedoableEditListener listener) {
        redoListener = listener;
    }

    public void updateUndoStatus(boolean undoable) {
        // Both states start false, so a first update with false notifies nothing, and a listener
        // set later hears nothing until the next change.
        if (this.undoable == undoable) {
            return;
        }
        this.undoable = undoable;
        if (undoListener != null) {
            undoListener.onUndoableEdit(undoable);
        }
    }

    public void updateRedoStatus(boolean redoable) {
        if (this.redoable == redoable) {
            return;
        }
        this.redoable = redoable;
        if (redoListener != null) {
            redoListener.onRedoableEdit(redoable);
        }
    }

    public void reset() {
        updateUndoStatus(false);
        updateRedoStatus(false);
    }

    public void release() {
        // The listeners are dropped before reset, so the states go back to false without anyone
        // being told.
        undoListener = null;
        redoListener = null;
        reset();
    }
}
