/*
 * Turns touch gestures on the whiteboard into text editing. A tap on empty board opens an editor
 * at that point, a tap on existing text lifts it into the editor, and a long press on text lifts
 * it for dragging. Releasing a drag, or tapping again, commits the editor's text to the draw view.
 * Each hit test converts screen coordinates to page coordinates by subtracting the page's clip
 * offset and dividing by the presenter's scale, and placement reverses that. All state lives on
 * the shared presenter: the last touch point, the drag and tap flags, and the commit position and
 * id.
 */
package com.zalrerex.whiteboard.presenter;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrerex.common.utils.DensityUtils;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CText;
import com.zalrerex.whiteboard.util.MeasureUtil;
import com.zalrerex.whiteboard.util.TouchGestureDetector;

import java.util.List;

final class TextGestureListener extends TouchGestureDetector.OnTouchGestureListener {

    private WhiteBoardTextPresenter presenter;

    TextGestureListener(WhiteBoardTextPresenter presenter){
        this.presenter = presenter;
    }

    /** Where the layers place the page on screen: their clip bounds (none: at 0, 0). */
    private Rect page() {
        Rect page = new Rect();
        presenter.watchView.getClipBounds(page);
        return page;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // The down point gives onMove the start for its first drag delta.
        presenter.downX = e.getX();
        presenter.downY = e.getY();
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        //长按的点在文字区域内，则找到那段文字
        CText touchedText = null;
        //获得点击的点位的文本
        if(presenter.watchView != null && presenter.watchView.getDrawableList() != null && presenter.getScale() != 0){
            // The guard above skips the search when the scale is zero, since each hit test divides
            // by it. The list is walked from its end, so the last matching entry wins.
            List<CDrawable> txts = presenter.watchView.getDrawableList();
            for (int i = txts.size() - 1; i >= 0; i--) {
                CDrawable txt = txts.get(i);
                //类型5为文字
                if (txt.getDrawType() == 5 && txt.isClear) {
                    // Example: at scale 2 with a clip left of 100, a touch at x 300 gives page x
                    // (300 - 100) / 2 = 100, which is then tested against the text's region.
                    if (MeasureUtil.isIncludeInRect(
                            new PointF((e.getX() - page().left) / presenter.getScale(), (e.getY() - page().top) / presenter.getScale()),
                            (txt == null ? new RectF() : ((CText) txt).getTextRegion()))) {
                        touchedText = (CText) txt;
                        // The text leaves the list and the view redraws, so only the editor shows
                        // it while it is edited; a commit hands it back to the draw view.
                        txts.remove(touchedText);
                        presenter.watchView.invalidate();
                        break;
                    }
                }
            }
        }

        //如果找到则弹出操作框
        if (touchedText != null) {
            // moving lets onMove drag the editor and makes onUpOrCancel commit at the dropped
            // position.
            presenter.moving = true;
            presenter.bindText(touchedText);
            // Reverse mapping: page x 100 at scale 2 with a clip left of 100 gives screen x 300.
            presenter.textX = (int) (touchedText.getXcoords() * presenter.getScale()) + page().left;
            presenter.textY = (int) (touchedText.getYcoords() * presenter.getScale()) + page().top;
            if (presenter.editText != null) {
                // The red outline marks the lifted text. API 23 and later draw it as a foreground,
                // older versions replace the background, and onUpOrCancel removes it.
                presenter.editText.setPadding(5, 5, 5, 5);
                GradientDrawable gd = new GradientDrawable();
                gd.setStroke(2, Color.RED);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    presenter.editText.setForeground(gd);
                } else {
                    presenter.editText.setBackground(gd);
                }
            }
        }
        super.onLongPress(e);
    }

    @Override
    public final boolean onMove(MotionEvent e) {
        if (presenter.moving) {
            if (presenter.editText != null) {
                // Deltas are taken from the previous event rather than the first down point,
                // because downX/downY advance on every move; each step drops fractions of a pixel
                // when cast to int.
                int x = (int) (e.getX() - presenter.downX);
                int y = (int) (e.getY() - presenter.downY);
                presenter.downX = e.getX();
                presenter.downY = e.getY();
                presenter.editText.setX(presenter.editText.getX() + x);
                presenter.editText.setY(presenter.editText.getY() + y);
                // The commit position follows the editor, so wherever a drag ends the text is
                // placed where the editor sits.
                presenter.textX = (int) presenter.editText.getX();
                presenter.textY = (int) presenter.editText.getY();
            }
        }
        return false;
    }

    @Override
    public final void onScrollBegin(MotionEvent e) {
        super.onScrollBegin(e);
    }

    @Override
    public final void onScrollEnd(MotionEvent e) {
        presenter.moving = false;
        super.onScrollEnd(e);
    }

    @Override
    public final void onUpOrCancel(MotionEvent event) {
        // The inline editor is detached on every release, but its text stays in the field until a
        // commit below reads and clears it. Whenever a dialog input exists, hideEditor also sets
        // tapFlag to false.
        presenter.hideEditor();
        CText touchedText = null;
        // A drag commits right away, with its outline removed first, and opens no input.
        if (presenter.moving) { //*** 如果是拖动
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                presenter.editText.setForeground(null);
            } else {
                presenter.editText.setBackgroundColor(Color.TRANSPARENT);
            }
            if (presenter.editText != null && presenter.drawView != null) {
                String txt = presenter.editText.getText().toString();
                if (!TextUtils.isEmpty(txt)) {
                    presenter.editText.setText("");
                    presenter.drawView.addText(presenter.context, txt, presenter.textX, presenter.textY, presenter.textId);
                    presenter.textId = "";
                }
            }
        } else {
            //输入框已打开时提交文字
            if (presenter.tapFlag) {
                // This is the second tap while the editor is open: its text is committed, and the
                // toggle below returns tapFlag to false.
                if (presenter.editText != null && presenter.drawView != null) {
                    String txt = presenter.editText.getText().toString();
                    if (!TextUtils.isEmpty(txt)) {
                        presenter.editText.setText("");
                        presenter.drawView.addText(presenter.context, txt, presenter.textX, presenter.textY, presenter.textId);
                        presenter.textId = "";
                    }
                }
            } else {
                // Same hit test as onLongPress, but a found text opens the input instead of
                // starting a drag.
                if (presenter.watchView != null && presenter.watchView.getDrawableList() != null && presenter.getScale() != 0) {
                    List<CDrawable> txts = presenter.watchView.getDrawableList();
                    for (int i = txts.size() - 1; i >= 0; i--) {
                        CDrawable txt = txts.get(i);
                        //类型5为文字
                        if (txt.getDrawType() != 5) continue;
                        if (!txt.isClear) continue;
                        if (MeasureUtil.isIncludeInRect(
                                new PointF((event.getX() - page().left) / presenter.getScale(), (event.getY() - page().top) / presenter.getScale()),
                                (txt == null ? new RectF() : ((CText) txt).getTextRegion()))) {
                            touchedText = (CText) txt;
                            txts.remove(touchedText);
                            presenter.watchView.invalidate();
                            break;
                        }
                    }
                }
                // When nothing is hit, a new editor opens at the raw touch point with the board's
                // text size and colour; textId is left as it is.
                if (touchedText == null) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    if (presenter.boardView != null && presenter.editText != null && presenter.drawView != null) {
                        // px2sp converts the draw view's pixel size, so the editor text matches
                        // what will be drawn.
                        presenter.editText.setTextSize(DensityUtils.px2sp(presenter.context, presenter.drawView.getTextSize()));
                        presenter.editText.setTextColor(presenter.drawView.getColor());
                        FrameLayout.LayoutParams params =
                                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                        presenter.textX = x;
                        presenter.textY = y;
                        presenter.editText.setX(x);
                        presenter.editText.setY(y);
                        presenter.boardView.getFrameLayout().addView(presenter.editText, params);
                        presenter.showInput(presenter.editText.getText().toString());
                        presenter.tapFlag = false;
                    }
                } else if (touchedText != null) {
                    presenter.bindText(touchedText);
                    presenter.textX = (int) (touchedText.getXcoords() * presenter.getScale()) + page().left;
                    presenter.textY = (int) (touchedText.getYcoords() * presenter.getScale()) + page().top;
                    presenter.showInput(presenter.editText.getText().toString());
                    presenter.tapFlag = false;
                }
            }
            // Both opening branches set tapFlag to false, so this toggle leaves it true and the
            // next tap commits; a committing tap flips true to false.
            presenter.tapFlag = !presenter.tapFlag;
        }
        // Every release ends any drag, whichever branch ran.
        presenter.moving = false;
    }
}
