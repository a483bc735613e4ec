/*
 * Handles the delayed message that showInput posts 100 ms after showing the input dialog. Once the
 * dialog is up, it makes the dialog's field focusable, focuses it and asks the input method to
 * show the keyboard.
 */
package com.zalrerex.whiteboard.presenter;

import android.os.Handler;
import android.os.Message;

final class MessageCallback implements Handler.Callback {

    private WhiteBoardTextPresenter presenter;

    MessageCallback(WhiteBoardTextPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (presenter.dialogInput != null && presenter.inputMethodManager != null) {
                    presenter.dialogInput.setFocusable(true);
                    presenter.dialogInput.setFocusableInTouchMode(true);
                    presenter.dialogInput.requestFocus();
                    presenter.inputMethodManager.showSoftInput(presenter.dialogInput, 0);
                }
                break;
        }
        // Returning false lets the handler's own handleMessage run as well.
        return false;
    }
}
