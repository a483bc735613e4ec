/*
 * Commits the text held in the presenter's inline editor when the input dialog's backdrop is
 * tapped. It hides the dialog layout and the inline editor, hands any non-empty text to the draw
 * view at the stored position and id, and then dismisses the dialog.
 */
package com.zalrerex.whiteboard.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

final class DialogClickListener implements View.OnClickListener {

    private WhiteBoardTextPresenter presenter;
    private FrameLayout layout;
    private Dialog dialog;

    DialogClickListener(WhiteBoardTextPresenter presenter, FrameLayout layout, Dialog dialog){
        this.presenter = presenter;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        layout.setVisibility(View.GONE);
        presenter.hideEditor();
        if (presenter.editText != null && presenter.drawView != null) {
            String texts = presenter.editText.getText().toString();
            if (!TextUtils.isEmpty(texts)) {
                presenter.editText.setText("");
                presenter.drawView.addText(presenter.context, texts, presenter.textX, presenter.textY, presenter.textId);
                // Clearing the id keeps a later commit from carrying this text's id.
                presenter.textId = "";
            }
        }
        dialog.dismiss();
    }
}
