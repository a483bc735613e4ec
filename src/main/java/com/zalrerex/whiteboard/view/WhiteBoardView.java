/*
 * Builds the whiteboard's view tree. The outer frame holds one inner frame that fills it. The
 * inner frame stacks the page image, two plain FabricView layers and the DrawFabricView, each
 * filling the frame. The EditText is created here but is not added to any parent; callers get it
 * and every layer through the getters.
 */
package com.zalrerex.whiteboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The whiteboard: a frame (its first child, which scrolls) holding the page image, the image,
 * watch and draw layers, and the text editor when it is open.
 */
public class WhiteBoardView extends FrameLayout {
    /**
     * The inner frame, and the only direct child added here, so it is child 0 of this view.
     */
    private final FrameLayout frameLayout;
    private final ImageView imageView;
    private final FabricView imageFabricView;
    private final FabricView watchFabricView;
    private final DrawFabricView drawFabricView;
    private final EditText editText;

    public WhiteBoardView(Context context) {
        this(context, null);
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameLayout = new FrameLayout(context);
        addView(frameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageFabricView = new FabricView(context);
        watchFabricView = new FabricView(context);
        drawFabricView = new DrawFabricView(context);
        // A FrameLayout draws its children in the order they were added and sends touches to the
        // last one first. So the image is at the bottom and the draw layer sits on top, where the
        // local user's touches land before the other layers see them.
        for (View view : new View[]{imageView, imageFabricView, watchFabricView, drawFabricView}) {
            frameLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The background is made transparent so that the layers under the editor stay visible when
        // a caller places it over the board.
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public FabricView getImageFabricView() {
        return imageFabricView;
    }

    public FabricView getWatchFabricView() {
        return watchFabricView;
    }

    public DrawFabricView getDrawFabricView() {
        return drawFabricView;
    }

    public EditText getEditText() {
        return editText;
    }

    public interface OnGotoPageListener {
        void success(Object... object);

        void failure(String errorCode, String errorDesc);

        void onLoadItemFail(String errorCode, String errorDesc);
    }
}
