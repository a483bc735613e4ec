/*
 * Parses an image drawable's description and loads its image through ImageLoader, using the mirror
 * hosts from WBConfig. The CBitmap is built and handed to the listener only once the image has
 * arrived. draw paints the bitmap through the stored matrix, and intersects tests a rectangle
 * against the image's mapped bounds.
 */
package com.zalrerex.whiteboard.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.presenter.watch.ImageLoader;

/**
 * An image on the whiteboard, placed by an affine matrix in page units.
 */
public class CBitmap extends CDrawable {
    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();

    private CBitmap(String id, Bitmap bitmap, float[] values) {
        super(id, 6, new Paint(Paint.FILTER_BITMAP_FLAG));
        this.bitmap = bitmap;
        // Reorders a,b,c,d,tx,ty into Android's row-major 3x3 form, so a point maps to (a*x + c*y
        // + tx, b*x + d*y + ty). Example: 2,0,0,2,10,20 scales by two and shifts by (10,20).
        matrix.setValues(new float[]{values[0], values[2], values[4], values[1], values[3], values[5], 0, 0, 1});
    }

    /**
     * Loads the image of {@code extraInfo}, "id|address|...|...|a,b,c,d,tx,ty" (the matrix that
     * places it), and hands the image to the listener.
     */
    public static void create(Context context, String extraInfo, final CreateImageListener listener) {
        String[] fields = extraInfo.split("\\|");
        final String id = fields[0];
        // Needs at least five fields and six numbers in the fifth; otherwise this throws before
        // any load starts.
        String[] matrix = fields[4].split(",");
        final float[] values = new float[6];
        for (int i = 0; i < values.length; i++) {
            values[i] = Float.parseFloat(matrix[i]);
        }
        ImageLoader.load(context, fields[1], WBConfig.hostGroup, new ImageLoader.OnImageLoaderListener() {
            @Override
            public void onLoadSuccess(Bitmap resource) {
                listener.success(new CBitmap(id, resource, values));
            }

            // A failed address is ignored here, because ImageLoader goes on to the next candidate.
            @Override
            public void onLoadItemFail(String url, String message) {
            }

            @Override
            public void onLoadFail(String url, String message, Drawable errorDrawable) {
                listener.failed(id, message, url);
            }

            @Override
            public void onLoad(Target target) {
            }
        });
    }

    @Override
    public boolean intersects(RectF rect) {
        // A rotated or skewed image is tested by the axis-aligned box around its mapped corners.
        // With the example matrix, a 100x50 image gives (10,20)-(210,120).
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        return RectF.intersects(rect, bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public interface CreateImageListener {
        void success(CBitmap bitmap);

        void failed(String cbitmapId, String error, String extra);
    }
}
