/*
 * Drives a whiteboard view: it sizes an image layer and three fabric layers (watch, draw and
 * image) inside a scroll container, loads page backgrounds and keeps drawings in step between the
 * layers, a DrawDataCacher keyed by page index and DrawWhiteboardCore, which receives the changes
 * that are sent. loadPage sets the page index and type, then either starts an image load whose
 * PageImageLoadListener later calls fitToSize and restorePageData, or fits a solid-color page at
 * once. fitToSize depends on the base and view sizes that LayoutRunnable sets, so scheduleLayout
 * has to run once the view has a size. Adding, erasing, undoing and redoing update the cache and
 * the core only while editable is true.
 */
package com.zalrerex.whiteboard.presenter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.zalrerex.common.utils.HandlerUtils;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CDrawableGroup;
import com.zalrerex.whiteboard.listener.OnLoadImageErrorListener;
import com.zalrerex.whiteboard.listener.OnPageChangeListener;
import com.zalrerex.whiteboard.listener.OnPageLayoutListener;
import com.zalrerex.whiteboard.listener.OnRedoableEditListener;
import com.zalrerex.whiteboard.listener.OnUndoableEditListener;
import com.zalrerex.whiteboard.listener.OnWhiteboardOperateListener;
import com.zalrerex.whiteboard.listener.OnWhiteboardPageFrameListener;
import com.zalrerex.whiteboard.model.DrawDataCacher;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.presenter.draw.DrawWhiteboardCore;
import com.zalrerex.whiteboard.presenter.draw.UndoRedoHandler;
import com.zalrerex.whiteboard.presenter.watch.ImageLoader;
import com.zalrerex.whiteboard.view.DrawFabricView;
import com.zalrerex.whiteboard.view.FabricView;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 白板用户事件处理类
 */
public final class WhiteBoardPresenter {
    private Context context;

    /**
     * Package-visible so that LayoutRunnable and PageImageLoadListener can read and set it
     * directly.
     */
    ImageView imageView;
    /**
     * First child of the whiteboard view; its size becomes viewWidth and viewHeight, and its
     * scrollY carries the vertical offset in pixels.
     */
    View scrollView;
    /**
     * Holds the committed drawings together with their undo and redo lists.
     */
    private FabricView watchFabricView;
    /**
     * Top layer; drawables finished here reach addDrawable through the listener set in the
     * constructor, and its draw type 5 makes handleTouchEvent ignore taps.
     */
    private DrawFabricView drawFabricView;
    /**
     * Holds the page's images, refilled from the cache's image data.
     */
    private FabricView imageFabricView;

    private WhiteBoardView whiteBoardView;

    private DrawWhiteboardCore core;
    private DrawDataCacher drawDataCacher;

    //ppt缩放比例
    private float scaleRatio = 1.0f;
    /**
     * Page content size in source pixels: the bitmap size for image pages, or the base or view
     * size for pages with no image.
     */
    int imageWidth = 0;
    int imageHeight = 0;
    /**
     * Scroll container size in pixels, refreshed by LayoutRunnable.
     */
    int viewWidth = 0;
    int viewHeight = 0;
    /**
     * A 4:3 frame fitted to the container height; fitToSize sizes the layers from it.
     */
    int baseWidth;
    int baseHeight;

    /**
     * -1 before the first loadPage and after destroy, and fitToSize does nothing while it is -1; 1
     * marks a whiteboard page and 2 an image page.
     */
    int pageType = -1;
    /**
     * Set by fitToSize for image pages taller than 4:3; scrollUp, scrollDown and scrollToY do
     * nothing while it is false.
     */
    boolean scrollable;
    /**
     * Vertical offset in page units; setScrollOffset multiplies it by scaleRatio to get pixels.
     */
    float scrollY = 0f;
    private int pageIndex = -1;
    /**
     * True while a page image is loading; items added to a page during that time are cached but
     * not shown.
     */
    AtomicBoolean loading = new AtomicBoolean(false);
    private boolean editable = false;
    /**
     * Largest finger movement, in pixels, for an up event to still count as a tap; the constructor
     * replaces it with the system's scaled slop.
     */
    private static float touchSlop = 8;
    private float touchDownX = 0.0f;
    private float touchDownY = 0.0f;

    /**
     * 页面变化监听器
     * 当显示区域或页面布局发生变化的时候会回调
     */
    private OnWhiteboardPageFrameListener pageFrameListener;
    private OnPageLayoutListener pageLayoutListener;

    Drawable background = null;
    Target loadTarget = null;

    /**
     * 文本相关处理
     */
    private WhiteBoardTextPresenter gestureHandler;
    /**
     * Reports whether undo and redo are available after each change.
     */
    private UndoRedoHandler undoRedoHandler;

    /**
     * Set by fitToSize when a wide image page has a nonzero scrollY; the offset is then applied
     * inside the layers instead of to the container.
     */
    private boolean keepScroll = false;

    /**
     * Takes all views from the given whiteboard view, so the view must already contain its layers
     * and a first child; editing starts disabled until setEditable turns it on.
     */
    public WhiteBoardPresenter(boolean editable, WhiteBoardView whiteBoardView) {
        this.context = whiteBoardView.getContext();
        this.whiteBoardView = whiteBoardView;
        this.imageView = whiteBoardView.getImageView();
        this.watchFabricView = whiteBoardView.getWatchFabricView();
        this.drawFabricView = whiteBoardView.getDrawFabricView();
        this.imageFabricView = whiteBoardView.getImageFabricView();
        scrollView = whiteBoardView.getChildAt(0);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.editable = false;

        drawDataCacher = new DrawDataCacher();
        gestureHandler = new WhiteBoardTextPresenter(this);
        core = new DrawWhiteboardCore(context, this, drawDataCacher);
        undoRedoHandler = new UndoRedoHandler();
        // What the user draws on the top layer, such as a committed text, joins the page here.
        drawFabricView.setOnDrawListener(new DrawFabricView.OnDrawListener() {
            @Override
            public void onDraw(CDrawable drawable) {
                addDrawable(drawable);
            }
        });
    }

    /**
     * With the flag set, all three layers are wiped and the watch layer (with undo and redo) and
     * the image layer are refilled from the cache for the given page. The loading flag is cleared
     * in every case, so items added to the current page are shown directly from then on.
     */
    void restorePageData(boolean clearDrawViews, final int pageIndex) {
        if (clearDrawViews) {
            clearDrawViews();
        }
        loading.set(false);

        if (drawDataCacher == null) return;
        if (clearDrawViews) {
            List<CDrawable> drawableList = drawDataCacher.getWhiteboardDrawData(pageIndex);
            List<CDrawable> undoList = drawDataCacher.getUndoWhiteboardDrawData(pageIndex);
            List<CDrawable> redoList = drawDataCacher.getRedoWhiteboardDrawData(pageIndex);
            // Undo and redo status is refreshed only when there are drawings; otherwise
            // clearDrawViews has already reported both as unavailable.
            if (drawableList != null && !drawableList.isEmpty()) {
                watchFabricView.setDrawables(drawableList, undoList, redoList);

                if (undoRedoHandler != null) {
                    undoRedoHandler.updateUndoStatus(watchFabricView.getUndoListSize() > 0);
                    undoRedoHandler.updateRedoStatus(watchFabricView.getRedoListSize() > 0);
                }
            }

            List<CDrawable> imageList = drawDataCacher.getWhiteboardImageData(pageIndex);
            if (imageList != null && !imageList.isEmpty()) {
                imageFabricView.setFabricViewData(imageList);
            }
        }
    }

    /**
     * Each call posts a new LayoutRunnable that runs 100 ms later on the main handler.
     */
    public final void scheduleLayout() {
        HandlerUtils.getMainHandler().postDelayed(new LayoutRunnable(this), 100);
    }

    /**
     * The offset is stored in page units and the pixel value is posted; for example y = 50 with
     * scaleRatio 1.2 targets pixel 60. x is passed along unchanged.
     */
    public final void setScrollOffset(float x, final float y) {
        scrollY = y;
        final int ny = (int) (y * scaleRatio);
        // Nothing is posted when the container is already at the target pixel offset.
        if (scrollView.getScrollY() == ny) {
            return;
        }
        HandlerUtils.getMainHandler().postDelayed(new ScrollRunnable(this, x, ny), 100);
    }

    public final void addWhiteBoard(int index) {
        core.addWhiteBoard(index);
    }

    /**
     * Sets scaleRatio, the factor from page units to pixels, sizes the image layer and the three
     * fabric layers, and also stores the size and ratio in WBConfig. It needs pageType from
     * loadPage and the base and view sizes from LayoutRunnable; a zero size or pageType -1 changes
     * nothing. It ends by reporting the page's on-screen frame and its layout to the listeners.
     */
    public final void fitToSize(int width, int height) {
        if (width == 0 || height == 0 || pageType == -1) {
            return;
        }

        // Translation and scroll mode are reset on every fit; the branches below set them again
        // where they apply.
        WBConfig.translate_x = 0;
        WBConfig.translate_y = 0;
        scrollable = false;
        keepScroll = false;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        lp.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams textLp = (FrameLayout.LayoutParams) watchFabricView.getLayoutParams();
        textLp.gravity = Gravity.CENTER;

        //如果是白板
        float tmpWidth = baseWidth, tmpHeight = baseHeight;
        if (pageType == 1) {
            // A whiteboard page is 800 units wide: a container 900 pixels high gives a base width
            // of 1200 and a ratio of 1.5.
            scaleRatio = tmpWidth / 800.0f;
        } else {
            // A page taller than 4:3 is fitted to the base width minus 2.5% of the view width,
            // top-aligned and scrollable. Example: a 1000×2000 image with base width 800 and view
            // width 1200 gives 770, ratio 0.77 and height 1540.
            if (width * 3 / 4 < height) {
                scrollable = true;
                tmpWidth -= viewWidth * 0.025f;

                lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                textLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

                scaleRatio = tmpWidth / width;
                tmpHeight = scaleRatio * height;
            } else {
                //当宽度小于最小宽度时
                if (baseWidth < viewWidth) {
                    // pageHeight is the page's height at base width, and cScale is the stretch
                    // that fills the view width; if the stretched page would overflow the view
                    // height, the frame is scaled by viewHeight / pageHeight instead. Example:
                    // view 1600×600, base 800×600, image 1600×900 give pageHeight 450, cScale 2
                    // and 900 > 600, so a scale of 1.33 yields 1067×800.
                    float pageHeight = (float) baseWidth / width * height;
                    float cScale = (float) viewWidth / baseWidth;
                    if (cScale * pageHeight > viewHeight) {
                        float scale = viewHeight / pageHeight;
                        tmpHeight = baseHeight * scale;
                        tmpWidth = baseWidth * scale;
                    } else {
                        tmpHeight *= cScale;
                        tmpWidth = viewWidth;
                    }
                }

                // The ratio that maps the image width to the 800-unit width a whiteboard page
                // uses.
                WBConfig.cmdPPTRatio = 800.0f / width;
                scaleRatio = tmpWidth / width;
                // A nonzero offset on a wide page is kept and applied inside the layers in the
                // keepScroll branch below.
                if (scrollY != 0) {
                    keepScroll = true;
                }
            }
        }

        int roundWidth = Math.round(tmpWidth);
        int roundHeight = Math.round(tmpHeight);

        Rect rect = new Rect();
        // Whiteboard layers are unclipped and centered in the view. Image layers are clipped to
        // the scaled image, centered inside the layer, and the reported frame is that image area
        // centered in the view and clamped at 0 when larger.
        if (pageType == 1) {
            drawFabricView.setClipBounds(null);
            watchFabricView.setClipBounds(null);
            imageFabricView.setClipBounds(null);
            rect.left = (viewWidth - roundWidth) / 2;
            rect.top = (viewHeight - roundHeight) / 2;
            rect.right = rect.left + roundWidth;
            rect.bottom = rect.top + roundHeight;
        } else {
            Rect clipRect = new Rect();
            final float clipWidth = width * scaleRatio;
            final float clipHeight = height * scaleRatio;
            // In the 1600×900 example the layer is 1067×800 and the clip 1067×600, so the clip
            // starts 0 pixels in from the left and 100 pixels down.
            clipRect.left = (int) ((roundWidth - clipWidth) * 0.5f);
            clipRect.right = clipRect.left + (int) clipWidth;
            clipRect.top = (int) ((roundHeight - clipHeight) * 0.5f);
            clipRect.bottom = clipRect.top + (int) clipHeight;

            drawFabricView.setClipBounds(clipRect);
            watchFabricView.setClipBounds(clipRect);
            imageFabricView.setClipBounds(clipRect);

            rect.left = Math.max((viewWidth - (int) clipWidth) / 2, 0);
            rect.top = Math.max((viewHeight - (int) clipHeight) / 2, 0);
            rect.right = rect.left + (int) clipWidth;
            rect.bottom = rect.top + (int) clipHeight;
        }

        WBConfig.fabricViewWidth = roundWidth;
        WBConfig.fabricViewHeight = roundHeight;
        WBConfig.cmdDrawRatio = scaleRatio;
        lp.width = roundWidth;
        lp.height = roundHeight;
        imageView.setLayoutParams(lp);

        textLp.width = roundWidth;
        textLp.height = roundHeight;
        watchFabricView.setLayoutParams(textLp);

        // The same params object is given to all three fabric layers, so they share one size and
        // gravity.
        drawFabricView.setLayoutParams(textLp);
        imageFabricView.setLayoutParams(textLp);

        watchFabricView.setScaleRatio(scaleRatio);
        drawFabricView.setScaleRatio(scaleRatio);
        imageFabricView.setScaleRatio(scaleRatio);

        // With keepScroll the content moves inside each layer and the container goes back to the
        // top; otherwise the layers are reset and the container is scrolled to scrollY through
        // setScrollOffset.
        if (keepScroll) {
            watchFabricView.setScrollY((int) (scrollY * scaleRatio));
            drawFabricView.setScrollY((int) (scrollY * scaleRatio));
            imageFabricView.setScrollY((int) (scrollY * scaleRatio));
            scrollView.setScrollY(0);
        } else {
            int wScrollY = watchFabricView.getScrollY();
            if (wScrollY != 0) {
                watchFabricView.setScrollY(0);
            }

            wScrollY = drawFabricView.getScrollY();
            if (wScrollY != 0) {
                drawFabricView.setScrollY(0);
            }

            wScrollY = imageFabricView.getScrollY();
            if (wScrollY != 0) {
                imageFabricView.setScrollY(0);
            }

            setScrollOffset(0, scrollY);
        }

        if (pageFrameListener != null) {
            pageFrameListener.onWhiteboardPageFrame(rect);
        }
        if (pageLayoutListener != null) {
            pageLayoutListener.onPageLayout((int) scrollY, scrollable, roundWidth, roundHeight, viewWidth, viewHeight);
        }
    }

    /**
     * 添加一张图片到某一页
     */
    public final void addImageToPage(int pageIndex, CDrawable bean) {
        // The image is cached when editing or while a load is pending, and drawn only if it
        // belongs to the current page and no load is running; during a load it stays in the cache,
        // where restorePageData can pick it up.
        if (drawDataCacher != null && (editable || loading.get())) {
            drawDataCacher.addImageData(pageIndex, bean);
        }
        if (this.pageIndex == pageIndex && !loading.get()) {
            imageFabricView.showDrawable(bean);
        }
    }

    /**
     * 跳转到某页面
     *
     * @param pageId 页面索引值
     * @param url    页面地址
     */
    public final void loadPage(final int pageId, final String url, final int bgColor, final float scrollY, final WhiteBoardView.OnGotoPageListener gotoPageListener) {
        if (imageView == null) {
            return;
        }

        // The layers are cleared and refilled from the cache when moving to a different page, and
        // on every call when the board is not editable.
        final boolean isToNewPage;
        if (pageIndex != pageId || !editable) {
            isToNewPage = true;
        } else {
            isToNewPage = false;
        }

        pageIndex = pageId;
        //清除缓存数据
        if (!editable) {
            // Without edit rights the page's cached drawings are dropped before the page loads.
            drawDataCacher.clearPageDrawData(pageId);
        }

        // Indexes above WHITEBOARD_PID are whiteboard pages (type 1); all others are image pages
        // (type 2).
        pageType = pageIndex > WBConfig.WHITEBOARD_PID ? 1 : 2;

        //清除之前正在加载的图片
        if (!TextUtils.isEmpty(url) && pageType != 1) {
            // Only image pages with a url are loaded; cancelling the previous target leaves a
            // single request pending.
            loading.set(true);
            if (loadTarget != null) {
                ImageLoader.cancel(context, loadTarget);
                loadTarget = null;
            }

            ImageLoader.load(context, url, WBConfig.hostGroup, new PageImageLoadListener(this, scrollY, isToNewPage, pageId, gotoPageListener));
        } else {
            // Whiteboard pages and pages without a url are shown at once in the given color and
            // fitted to the base size, then restored and reported right away.
            loading.set(false);

            imageHeight = viewHeight;
            imageWidth = viewWidth;
            imageView.setImageDrawable(new ColorDrawable(bgColor));
            fitToSize(baseWidth, baseHeight);

            restorePageData(isToNewPage, pageId);
            if (gotoPageListener != null) {
                gotoPageListener.success(pageType == 2);
            }
        }
    }

    public final void addPages(int index, List<PageBean> pageList) {
        core.addPageDatas(index, pageList);
    }

    public final void addWhiteBoard(int index, boolean setWhiteboardVisibility) {
        core.addWhiteBoard(index, setWhiteboardVisibility);
    }

    public final void eraseInRect(RectF rectF) {
        if (watchFabricView == null) {
            return;
        }

        // Drawings inside the rectangle are removed from the watch layer as one group; the group
        // becomes a single undo step, each of its drawables is cached as draw data, and the group
        // is sent to the core.
        CDrawableGroup group = watchFabricView.erase(rectF);
        if (null != group && drawDataCacher != null && editable) {
            drawDataCacher.addUndoDrawData(pageIndex, group);
            List<CDrawable> list = group.getDrawablesList();
            for (CDrawable drawable : list) {
                drawDataCacher.addDrawData(pageIndex, drawable);
            }

            core.sendDrawData(pageIndex, group);

            if (undoRedoHandler != null) {
                undoRedoHandler.updateUndoStatus(watchFabricView.getUndoListSize() > 0);
                undoRedoHandler.updateRedoStatus(watchFabricView.getRedoListSize() > 0);
            }
        }
    }

    public final void setBackground(Drawable drawable) {
        background = drawable;
    }

    public final void addDrawable(CDrawable drawable) {
        if (watchFabricView == null) {
            return;
        }

        // Only local edits are taken: a drawable is shown, cached as draw data and as an undo
        // step, then sent; redo status is left unchanged.
        if (null == drawable || drawDataCacher == null || !editable) {
            return;
        }
        watchFabricView.addDrawable(drawable);

        drawDataCacher.addDrawData(pageIndex, drawable);
        drawDataCacher.addUndoDrawData(pageIndex, drawable);
        core.sendDrawData(pageIndex, drawable);

        if (undoRedoHandler != null) {
            undoRedoHandler.updateUndoStatus(watchFabricView.getUndoListSize() > 0);
        }
    }


    public final void setOnLoadImageErrorListener(OnLoadImageErrorListener listener) {
        core.setOnLoadImageErrorListener(listener);
    }

    public final void setOnPageChangeListener(OnPageChangeListener listener) {
        if (core != null) {
            core.setOnPageChangeListener(listener);
        }
    }

    public final void setOnPageLayoutListener(OnPageLayoutListener listener) {
        pageLayoutListener = listener;
    }

    /**
     * 设置重做事件监听器
     */
    public final void setOnRedoableEditListener(OnRedoableEditListener listener) {
        if (undoRedoHandler != null) {
            undoRedoHandler.setOnRedoableEditListener(listener);
        }
    }

    /**
     * 设置撤销事件监听器
     */
    public final void setOnUndoableEditListener(OnUndoableEditListener listener) {
        if (undoRedoHandler != null) {
            undoRedoHandler.setOnUndoableEditListener(listener);
        }
    }

    /**
     * 设置操作事件监听器
     */
    public final void setOnOperateListener(OnWhiteboardOperateListener listener) {
        core.setOnOperateListener(listener);
    }

    /**
     * 设置页面位置布局监听
     */
    public final void setOnPageFrameListener(OnWhiteboardPageFrameListener listener) {
        pageFrameListener = listener;
    }

    /**
     * 添加一张新图片到当前页
     */
    public final void addImageToCurrentPage(String url, boolean isRemote) {
        core.addImageToCurrentPage(url, isRemote);
    }

    /**
     * 恢复当前页图形数据
     */
    public final void restoreDrawables(List<CDrawable> drawableList,
                                       List<CDrawable> undoList,
                                       List<CDrawable> redoList) {
        // drawableList must not be null, while undoList and redoList may be. The watch layer is
        // refilled when there are drawings or redo entries, so a page whose drawings were all
        // undone keeps its redo history.
        drawFabricView.clear();
        watchFabricView.clear();
        if (drawableList.size() > 0 || (redoList != null && redoList.size() > 0)) {
            watchFabricView.setDrawables(drawableList, undoList, redoList);
        }

        if (undoRedoHandler != null) {
            undoRedoHandler.updateUndoStatus(watchFabricView.getUndoListSize() > 0);
            undoRedoHandler.updateRedoStatus(watchFabricView.getRedoListSize() > 0);
        }
    }

    /**
     * 添加多页
     *
     * @param updateCurrentPage 是否跳转到最新页数
     */
    public final void addPageDatas(List<PageBean> list, boolean updateCurrentPage, boolean setWhiteboardVisibility) {
        core.addPageDatas(list, updateCurrentPage, setWhiteboardVisibility);
    }

    /**
     * 设置白板是否可编辑
     */
    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    public final void recoverPageData(Object... objs) {
        core.recoverPageData(objs);
    }

    /**
     * 跳转到某一页
     */
    public final boolean gotoPage(int pId, int pIndex, float ratioPI) {
        return core.gotoPage(pId, pIndex, ratioPI);
    }

    /**
     * true:表示消费掉事件
     */
    public final boolean handleTouchEvent(MotionEvent event) {
        // Only down and up are inspected. A down with edge flags is passed on; on an up, unless
        // the draw type is 5, the text editor is hidden, and if the finger moved no more than
        // touchSlop on each axis the tap requests focus, clicks the view and its parent and is
        // consumed.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (event.getEdgeFlags() != 0) {
                return false;
            }

            touchDownX = event.getX();
            touchDownY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            float slopX = Math.abs(touchDownX - event.getX());
            float slopY = Math.abs(touchDownY - event.getY());

            if (drawFabricView.getDrawType() == 5) {
                return false;
            }

            //点击事件
            cancelGesture();
            if (whiteBoardView.isClickable() && slopX <= touchSlop && slopY <= touchSlop) {
                if (whiteBoardView.isFocusable() && whiteBoardView.isFocusableInTouchMode() && !whiteBoardView.isFocused()) {
                    whiteBoardView.requestFocus();
                }

                whiteBoardView.performClick();

                ViewGroup parent = (ViewGroup) whiteBoardView.getParent();
                if (parent != null) {
                    parent.performClick();
                }
                return true;
            }
        }

        return false;
    }

    public final float getScaleRatio() {
        return scaleRatio;
    }

    public final void addDrawableToPage(int pageIndex, CDrawable drawable) {
        // Uses the same rule as addImageToPage, for drawings on the watch layer.
        if (drawDataCacher != null && (editable || loading.get())) {
            drawDataCacher.addDrawData(pageIndex, drawable);
        }

        if (this.pageIndex == pageIndex && !loading.get()) {
            watchFabricView.showDrawable(drawable);
        }
    }

    /**
     * 开始监听画笔操作数据
     */
    public final void startOperateListening(boolean cache) {
        core.startCallOperateListener(cache);
    }

    /**
     * 跳转到某一页
     *
     * @param pageIndex 页面索引值
     */
    public final boolean gotoPage(int pageIndex) {
        return core.gotoPage(pageIndex, -1);
    }

    /**
     * 处理手势事件
     */
    public final boolean handleGesture(MotionEvent event) {
        if (gestureHandler == null) {
            return false;
        }

        return gestureHandler.handleTouch(event);
    }

    /**
     * 获取指定页信息
     */
    public final PageBean getPage(int pageIndex) {
        return core.getPageInfo(pageIndex);
    }

    /**
     * 开始监听画笔操作数据
     */
    public final void startOperateListening() {
        core.startCallOperateListener();
    }

    /**
     * 清除当前页画笔数据
     * 清除背景图片数据
     */
    public final void clearPage(boolean clearAllPage) {
        // Clears all three layers and the current page's cached drawings and images; with the flag
        // set the clear is also sent through the core, and undo and redo are reported unavailable.
        imageFabricView.clear();

        watchFabricView.clear();
        drawFabricView.clear();

        if (drawDataCacher != null) {
            drawDataCacher.clearPageDrawData(pageIndex);
            drawDataCacher.clearPageImageData(pageIndex);
        }

        if (clearAllPage) {
            core.sendClearPage(pageIndex);
        }

        if (undoRedoHandler != null) {
            undoRedoHandler.updateUndoStatus(false);
            undoRedoHandler.updateRedoStatus(false);
        }
    }

    /**
     * 停止监听画笔操作数据
     */
    public final void stopOperateListening() {
        core.stopCallOperateListener();
    }

    /**
     * 触发Y滚动改变
     */
    public final void scrollToY(int y) {
        if (!scrollable) {
            return;
        }

        if (core != null) {
            core.yScrollTo(y);
        }
    }

    /**
     * 获取当前页的索引值
     */
    public final int getCurrentPageIndex() {
        return core.getCurrentPageIndex();
    }

    /**
     * 清除某页图形数据
     */
    public final void clearPageDrawables(int pageIndex) {
        // The cache is cleared for any page, but the shown drawings only for the current page with
        // no load pending.
        if (drawDataCacher != null) {
            drawDataCacher.clearPageDrawData(pageIndex);
        }

        if (this.pageIndex == pageIndex && !loading.get()) {
            CDrawableGroup group = null;
            List<CDrawable> drawableList = watchFabricView.getDrawableList();
            if (!drawableList.isEmpty()) {
                // The drawings are copied into a hidden group before the layer is cleared, so the
                // copy can still be sent afterward.
                group = new CDrawableGroup(new ArrayList<>(drawableList));
                group.setIsShow(false);
            }

            watchFabricView.clear();
            if (group != null) {
                core.sendDrawData(pageIndex, group);
            }

        }
    }

    /**
     * 获取总页数
     */
    public final int getTotalPage() {
        return core.getTotalPage();
    }

    /**
     * 页面是否有图形数据
     */
    public final boolean hasPageDrawData(int pageIndex) {
        return drawDataCacher != null && drawDataCacher.hasPageDrawData(pageIndex);
    }

    /**
     * 跳转到上一页
     */
    public final boolean prePage() {
        return core.prePage();
    }

    /**
     * 跳转到下一页
     */
    public final boolean nextPage() {
        return core.nextPage();
    }

    /**
     * 获取页面信息数据列表
     */
    public final List<PageBean> getPageInfoList() {
        return core.getPageInfoList();
    }

    /**
     * 获取当前页面信息
     */
    public final PageBean getCurrentPageInfo() {
        return core.getCurrentPageInfo();
    }

    public final WhiteBoardView getWhiteBoardView() {
        return whiteBoardView;
    }

    /**
     * 向上滚动
     */
    public final void scrollUp() {
        if (!scrollable) {
            return;
        }

        // Steps of 100 page units, stopping at 0.
        float sY = scrollY - 100;
        if (sY <= 0) {
            sY = 0;
        }

        setScrollOffset(0, sY);
        core.yScrollTo(sY);
    }

    /**
     * 向下滚动
     */
    public final void scrollDown() {
        if (!scrollable) {
            return;
        }

        float sY = scrollY + 100;
        // Offsets are in page units: the scroll is capped where the page's bottom meets the view's.
        float maxY = imageHeight - viewHeight / scaleRatio;
        // Example: imageHeight 2000, viewHeight 600 and scaleRatio 0.77 cap the offset at about
        // 2000 - 779 = 1221.
        if (sY >= maxY) {
            sY = maxY;
        }

        setScrollOffset(0, sY);
        core.yScrollTo(sY);
    }

    /**
     * 清除当前页画笔数据
     */
    public final void clearCurrentPageDrawables() {
        clearPageDrawables(pageIndex);
    }

    /**
     * 当前页是否有图形数据
     */
    public final boolean hasCurrentPageDrawData() {
        return hasPageDrawData(pageIndex);
    }

    /**
     * 是否有图片数据
     */
    public final boolean hasAnyImageData() {
        return hasImageData();
    }

    /**
     * 是否有图片数据
     */
    public final boolean hasImageData() {
        return imageFabricView.getDrawDataSize() > 0;
    }

    public final void undo() {
        if (watchFabricView == null) {
            return;
        }

        // The drawable the layer undid leaves the cache's undo list and draw data and joins its
        // redo list before it is sent.
        CDrawable drawable = watchFabricView.undo();
        if (drawable != null && drawDataCacher != null && editable) {
            //更新数据
            drawDataCacher.removeUndoDrawData(pageIndex, drawable);
            drawDataCacher.addRedoDrawData(pageIndex, drawable);
            drawDataCacher.removeDrawData(pageIndex, drawable);
            core.sendDrawData(pageIndex, drawable);

            if (undoRedoHandler != null) {
                undoRedoHandler.updateUndoStatus(watchFabricView.getUndoListSize() > 0);
                undoRedoHandler.updateRedoStatus(watchFabricView.getRedoListSize() > 0);
            }
        }
    }

    public final void redo() {
        if (watchFabricView == null) {
            return;
        }

        // The reverse of undo: the drawable returns to the undo list and draw data and leaves the
        // redo list.
        CDrawable drawable = watchFabricView.redo();
        if (drawable != null && drawDataCacher != null && editable) {
            //更新数据
            drawDataCacher.addUndoDrawData(pageIndex, drawable);
            drawDataCacher.removeRedoDrawData(pageIndex, drawable);
            drawDataCacher.addDrawData(pageIndex, drawable);
            core.sendDrawData(pageIndex, drawable);

            if (undoRedoHandler != null) {
                undoRedoHandler.updateUndoStatus(watchFabricView.getUndoListSize() > 0);
                undoRedoHandler.updateRedoStatus(watchFabricView.getRedoListSize() > 0);
            }
        }
    }

    /**
     * Only the views are cleared; cached data is kept, which restorePageData relies on when it
     * refills the layers.
     */
    public final void clearDrawViews() {
        imageFabricView.clear();
        watchFabricView.clear();
        drawFabricView.clear();

        if (undoRedoHandler != null) {
            undoRedoHandler.updateUndoStatus(false);
            undoRedoHandler.updateRedoStatus(false);
        }
    }

    public final void clearAll() {
        // The whole cache is emptied first; clearPage(false) then clears the views and sends
        // nothing through the core.
        if (drawDataCacher != null) {
            drawDataCacher.clear();
        }

        clearPage(false);
    }

    public final void release() {
        // Unlike destroy, this keeps the listeners, pageType and context, so the board can load
        // pages again.
        if (loadTarget != null) {
            ImageLoader.cancel(context, loadTarget);
            loadTarget = null;
        }

        clearAll();

        // The board is used again after release, so core is only cleared and keeps its context;
        // destroy releases it.
        if (core != null) {
            core.clear();
        }

        imageWidth = imageHeight = 0;

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // The params are changed in place without being reapplied.
        lp.width = lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        if (undoRedoHandler != null) {
            undoRedoHandler.reset();
        }
    }

    /**
     * Also releases the text handler and core; pageType -1 makes fitToSize do nothing until the
     * next loadPage.
     */
    public final void destroy() {
        if (loadTarget != null) {
            ImageLoader.cancel(context, loadTarget);
            loadTarget = null;
        }

        if (gestureHandler != null) {
            gestureHandler.release();
        }

        pageFrameListener = null;
        pageLayoutListener = null;
        clearAll();

        if (core != null) {
            core.release();
        }

        imageWidth = imageHeight = 0;
        pageType = -1;

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        if (undoRedoHandler != null) {
            undoRedoHandler.release();
        }

        context = null;
    }

    /**
     * Called on each up event that handleTouchEvent processes, so an open text editor closes
     * before a tap is handled.
     */
    public final void cancelGesture() {
        if (gestureHandler != null) {
            gestureHandler.hideEditor();
        }
    }
}
