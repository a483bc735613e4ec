/*
 * Static helper that focuses an EditText and asks the input method manager to show the soft
 * keyboard for it.
 */
package com.dravirix.dravirix_educate.talkfunui.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    /**
     * Focuses the field and shows the soft keyboard for it.
     */
    public static void openKeyboard(EditText editText, Context context) {
        // Focus comes first, since showSoftInput acts on the view that holds focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
