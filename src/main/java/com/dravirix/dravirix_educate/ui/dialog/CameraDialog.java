package com.dravirix.dravirix_educate.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks where a new picture comes from: taking a photo or picking one; either choice closes the
 * dialog and goes to the listener, the cancel row only closes it.
 */
public class CameraDialog extends Dialog {

    public CameraDialog(Context context, TakePhotoListener listener) {
        super(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addRow(rows, "拍照", listener::didTakePhoto);
        addRow(rows, "从相册选择", listener::didSelectPhoto);
        // The cancel row gets an empty action, so it only closes the dialog.
        addRow(rows, "取消", () -> { });
        setContentView(rows);
    }

    private void addRow(LinearLayout rows, String text, Runnable action) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        // 16 dp in pixels, for example 32 px at density 2.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(v -> {
            // The dialog closes before the action runs, so a listener that opens the camera or the
            // gallery finds it already gone.
            dismiss();
            action.run();
        });
        rows.addView(row);
    }

    public interface TakePhotoListener {
        void didTakePhoto();

        void didSelectPhoto();
    }
}
