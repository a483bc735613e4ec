/*
 * Copies every change in the dialog's input field into the presenter's inline editor, which is the
 * field the commit code reads. The cursor is kept at the end of the copied text. showInput
 * attaches this watcher to each new dialog input.
 */
package com.zalrerex.whiteboard.presenter;

import android.text.Editable;
import android.text.TextWatcher;

final class EditTextWatcher implements TextWatcher {

    private WhiteBoardTextPresenter presenter;

    EditTextWatcher(WhiteBoardTextPresenter presenter){
        this.presenter = presenter;
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (presenter.editText != null) {
            presenter.editText.setText(s);
            presenter.editText.setSelection(s.length());
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
