/*
 * Drives a WhiteBoardPresenter bound to a WhiteBoardView inside a Robolectric activity, with page
 * and image URLs pointing at a local ImageServer on the port it reports. setUp wires every
 * presenter listener into lists: page changes, undo/redo availability and operate-listener calls.
 * The tests then compare those lists against the sequences they expect. Asynchronous work such as
 * image loading, layout and scroll animation is advanced by idling the main looper, either for a
 * fixed time or inside waitFor's polling loop. tearDown resets the static WBConfig.hostGroup and
 * Glide so that nothing carries over between tests.
 */
package com.zalrerex.whiteboard.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.drawable.CBitmap;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CText;
import com.zalrerex.whiteboard.listener.OnWhiteboardOperateListener;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.model.PageDetailsBean;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.live.ImageServer;

/**
 * The mdpi qualifier means density 1, so the 640x480dp screen is 640x480 pixels. This matches the
 * bitmap drawn in loadsPagesAndGoesToAPage and the clip rectangle checked there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h480dp-mdpi")
public class WhiteBoardPresenterTest {
    private ImageServer server;
    private WhiteBoardView board;
    private WhiteBoardPresenter presenter;
    /**
     * Every PageDetailsBean passed to the page-change listener, in order. Tests wait on its size
     * to know that a page switch has finished.
     */
    private final List<PageDetailsBean> pageChanges = new ArrayList<>();
    /**
     * Undo/redo availability as strings such as "undo true", appended each time the presenter
     * reports a change.
     */
    private final List<String> edits = new ArrayList<>();
    /**
     * A mixed log of operate-listener calls. It holds scrollY floats from gotoPage, CDrawable
     * objects from addDrawData and "clear <pid>" strings from clearPage.
     */
    private final List<Object> operations = new ArrayList<>();
    /**
     * The hasDrawData flag of each gotoPage report, in the same order as the scrollY entries in
     * operations.
     */
    private final List<Boolean> reportedDrawData = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ImageServer(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        board = new WhiteBoardView(activity);
        activity.setContentView(board);
        presenter = new WhiteBoardPresenter(true, board);
        presenter.setEditable(true);
        presenter.setOnPageChangeListener(pageChanges::add);
        presenter.setOnUndoableEditListener(undoable -> edits.add("undo " + undoable));
        presenter.setOnRedoableEditListener(redoable -> edits.add("redo " + redoable));
        presenter.setOnOperateListener(new OnWhiteboardOperateListener() {
            @Override
            public void gotoPage(PageBean page, int subPageIndex, boolean hasDrawData, float scrollY, float pptRatio) {
                operations.add(scrollY);
                reportedDrawData.add(hasDrawData);
            }

            @Override
            public void clearPPT(int nextPid, int backgroundColor) {
            }

            @Override
            public void addDrawData(int pid, CDrawable drawable) {
                operations.add(drawable);
            }

            @Override
            public void clearPage(int pid) {
                operations.add("clear " + pid);
            }
        });
        // Runs what setup posted to the main looper before scheduleLayout. The 150 ms of looper
        // time after it lets the scheduled layout complete, so tests start on a measured board.
        shadowOf(getMainLooper()).idle();
        presenter.scheduleLayout();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    @After
    public void tearDown() {
        presenter.destroy();
        server.stop();
        // hostGroup is static and set by loadsPagesAndGoesToAPage; clearing it keeps that mirror
        // list out of later tests.
        WBConfig.hostGroup = null;
        // Resets Glide's singleton so the next test does not reuse this test's engine and caches
        // after the server has stopped.
        Glide.tearDown();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + path;
    }

    private PageBean page(String path) {
        return new PageBean(url(path), null, null, Color.WHITE);
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round. Background
     * loads therefore get roughly 5 s of real time to post their results. The final assertTrue
     * fails the test if the condition never held.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The default Paint's colour is black, which is why the pixel check in
     * loadsPagesAndGoesToAPage expects Color.BLACK. Points are flat x,y pairs.
     */
    private static CDrawable stroke(float... points) {
        return new CDrawable(null, 1, new Paint(), points);
    }

    private List<CDrawable> shown() {
        return board.getWatchFabricView().getDrawableList();
    }

    /**
     * Sends DOWN and then UP at the same point, 50 ms apart and with no move between them, through
     * the presenter's gesture path.
     */
    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        presenter.handleGesture(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        presenter.handleGesture(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loadsPagesAndGoesToAPage() throws Exception {
        // The page's own host is the group's second mirror; the first one is down.
        WBConfig.hostGroup = Collections.singletonList(Arrays.asList("127.0.0.1:1", "127.0.0.1:" + server.getPort()));
        List<Object> frames = new ArrayList<>();
        presenter.setOnPageFrameListener(frames::add);

        presenter.addPageDatas(Arrays.asList(page("/300x450/a.png"), page("/300x200/b.png")), true, true);
        // Waiting for the first page change ensures the first page is shown before gotoPage(1) is
        // called.
        waitFor(() -> pageChanges.size() == 1);
        assertTrue(presenter.gotoPage(1));
        waitFor(() -> pageChanges.size() == 2);

        PageDetailsBean details = pageChanges.get(1);
        assertTrue(details.isPPT());
        assertEquals(1, details.getCurrentPageIndex());
        assertEquals(2, details.getTotalPage());
        // The second page's bitmap is 300 pixels wide, so the image view now holds page 1 rather
        // than the 300x450 first page.
        assertEquals(300, ((BitmapDrawable) board.getImageView().getDrawable()).getBitmap().getWidth());
        assertFalse(frames.isEmpty());
        // The wide page's clip is in the layer's own coordinates, whatever place the tall page left it at.
        assertEquals(new Rect(0, 26, 640, 452), board.getDrawFabricView().getClipBounds());
        // The 300x200 page shows at 640x427 from y 26 of the board, so its point (110, 70) is at (234, 175).
        presenter.addDrawableToPage(presenter.getCurrentPageInfo().getPid(), stroke(105, 65, 115, 65, 115, 75, 105, 75));
        Bitmap screen = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(screen));
        // The scale is 640/300 ≈ 2.133. That gives x = 110 × 2.133 ≈ 234.7 and y = 26 + 70 × 2.133
        // ≈ 175.3, both truncated to the pixel checked, which lies inside the 10x10 square drawn
        // around (110, 70).
        assertEquals(Color.BLACK, screen.getPixel(234, 175));
    }

    @Test
    public void drawsAStrokeThenUndoesAndRedoesIt() {
        presenter.addWhiteBoard(Color.WHITE);
        CDrawable stroke = stroke(10, 10, 50, 50);

        presenter.addDrawable(stroke);
        assertEquals(Collections.singletonList(stroke), shown());
        presenter.undo();
        assertTrue(shown().isEmpty());
        presenter.redo();

        assertEquals(Collections.singletonList(stroke), shown());
        // Each action reports every availability it changed. Adding gives "undo true"; undo gives
        // "undo false" then "redo true"; redo gives "undo true" then "redo false".
        assertEquals(Arrays.asList("undo true", "undo false", "redo true", "undo true", "redo false"), edits);
        assertTrue(presenter.hasCurrentPageDrawData());
    }

    @Test
    public void erasesTheShapesInARectangle() {
        presenter.addWhiteBoard(Color.WHITE);
        CDrawable near = stroke(10, 10, 15, 15);
        CDrawable far = stroke(300, 300, 320, 320);
        presenter.addDrawable(near);
        presenter.addDrawable(far);

        // Only near lies inside the 20x20 rectangle; far starts at (300, 300).
        presenter.eraseInRect(new RectF(0, 0, 20, 20));
        assertEquals(Collections.singletonList(far), shown());
        presenter.undo();

        // Undoing the erase brings the erased stroke back alongside far.
        assertEquals(2, shown().size());
    }

    @Test
    public void clearsAPageAndThenAllPages() {
        presenter.addWhiteBoard(Color.WHITE);
        int first = presenter.getCurrentPageInfo().getPid();
        presenter.addDrawable(stroke(1, 1, 5, 5));
        presenter.addWhiteBoard(Color.BLACK);
        int second = presenter.getCurrentPageInfo().getPid();
        presenter.addDrawable(stroke(1, 1, 5, 5));
        // Listening starts after both strokes are added, so operations records only what follows.
        presenter.startOperateListening(false);

        // Clears only the current (second) page; the first page keeps its stroke until clearAll.
        presenter.clearPage(true);
        assertTrue(shown().isEmpty());
        assertFalse(presenter.hasPageDrawData(second));
        assertTrue(presenter.hasPageDrawData(first));
        assertEquals(Collections.singletonList("clear " + second), operations);
        presenter.clearAll();

        assertFalse(presenter.hasPageDrawData(first));
    }

    @Test
    public void reportsStrokesWhileListeningAndNotAfter() {
        presenter.addWhiteBoard(Color.WHITE);
        CDrawable stroke = stroke(1, 1, 5, 5);

        presenter.startOperateListening(false);
        presenter.addDrawable(stroke);
        presenter.stopOperateListening();
        presenter.addDrawable(stroke(2, 2, 6, 6));

        // Only the stroke added while listening reaches addDrawData; the one added after
        // stopOperateListening is not reported.
        assertEquals(Collections.singletonList(stroke), operations);
    }

    @Test
    public void addsAnImageToTheCurrentPageOnce() throws Exception {
        presenter.addWhiteBoard(Color.WHITE);
        presenter.startOperateListening(false);

        presenter.addImageToCurrentPage(url("/80x60/i.png"), false);
        waitFor(() -> !shown().isEmpty());
        assertTrue(shown().get(0) instanceof CBitmap);
        // The loaded CBitmap is reported through addDrawData, so the operation log equals the
        // shown list.
        assertEquals(shown(), operations);
        presenter.addWhiteBoard(Color.BLACK);
        presenter.gotoPage(0);

        // Going back to page 0 shows the image exactly once, so returning to the page does not add
        // it again.
        assertEquals(1, shown().size());
        assertFalse(presenter.hasImageData());
    }

    @Test
    public void anIllustrationGetsItsImageWhenLeftWhileLoadingAndAfterARelease() throws Exception {
        presenter.addPageDatas(Collections.singletonList(new PageBean(url("/80x60/i.png"), null, false, Color.WHITE)), false, true);
        int illustration = presenter.getCurrentPageInfo().getPid();
        presenter.addWhiteBoard(Color.BLACK);
        // The page is left while its image is still loading. The wait ends once the image lands on
        // either page. The next assertion requires that it went to the illustration page and not
        // onto the black board now showing.
        waitFor(() -> !shown().isEmpty() || presenter.hasPageDrawData(illustration));
        assertTrue(shown().isEmpty());
        presenter.gotoPage(0);
        assertTrue(shown().get(0) instanceof CBitmap);

        // After release, adding a page again must still load and show its image.
        presenter.release();
        presenter.addPageDatas(Collections.singletonList(new PageBean(url("/80x60/j.png"), null, false, Color.WHITE)), false, true);
        waitFor(() -> !shown().isEmpty());
    }

    @Test
    public void scrollsATallPageDownAndUp() throws Exception {
        presenter.addPageDatas(Collections.singletonList(page("/400x1200/t.png")), true, true);
        waitFor(() -> pageChanges.size() == 1);
        presenter.startOperateListening(false);
        // The container's scrollY is in view pixels, while the presenter reports scrollY in page
        // units. That is why the first check multiplies 100 by the scale ratio, whereas operations
        // holds 100f and 0f.
        ViewGroup container = (ViewGroup) board.getChildAt(0);

        presenter.scrollDown();
        // 150 ms of looper time lets the scroll settle before scrollY is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals((int) (100 * presenter.getScaleRatio()), container.getScrollY());
        presenter.scrollUp();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));

        assertEquals(0, container.getScrollY());
        assertEquals(Arrays.asList(100f, 0f), operations);
    }

    @Test
    public void goingToAPageWithSubPagesReportsItsOwnDrawData() throws Exception {
        PageBean subPages = new PageBean(null, Arrays.asList(url("/300x200/b1.png"), url("/300x200/b2.png")), null, Color.WHITE);
        presenter.addPageDatas(Arrays.asList(page("/300x200/a.png"), subPages), true, true);
        waitFor(() -> pageChanges.size() == 1);
        presenter.startOperateListening(false);
        presenter.addDrawable(stroke(1, 1, 5, 5));
        presenter.gotoPage(1);
        waitFor(() -> pageChanges.size() == 2);
        presenter.gotoPage(0);
        waitFor(() -> pageChanges.size() == 3);
        presenter.gotoPage(1);
        waitFor(() -> pageChanges.size() == 4);

        // Each gotoPage report carries the target page's own flag. Page 1, with sub-pages, has no
        // strokes, and page 0 has the one drawn earlier, giving false, true, false. The first
        // showing of page 0 happened before listening began and is not logged.
        assertEquals(Arrays.asList(false, true, false), reportedDrawData);
    }

    @Test
    public void entersATextThroughTheGesturePath() {
        presenter.addWhiteBoard(Color.WHITE);

        tap(120, 90);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The content view's first child is the text layout. Its first child is the EditText, and
        // a click on the layout commits the typed text.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText("hello");
        layout.performClick();

        CText text = (CText) shown().get(0);
        assertEquals("hello", text.getText());
        // The text's x is stored in page units: the tap x of 120 divided by the scale ratio,
        // within half a unit.
        assertEquals(120 / presenter.getScaleRatio(), text.getXcoords(), 0.5f);
        assertEquals(Collections.singletonList("undo true"), edits);
    }

    @Test
    public void expandUrlsGivesTheMirrorAddresses() {
        List<List<String>> hosts = Arrays.asList(Collections.singletonList("c.com"), Arrays.asList("a.com", "b.com"));

        // b.com belongs to the second host group, so the URL is expanded once per host of that
        // group, in group order, and the c.com group is unused. With true, a .png URL also yields
        // a .jpeg variant listed ahead of it. A URL with no extension yields one address per host.
        assertEquals(Arrays.asList("http://a.com/doc/p.jpeg?v=1", "http://a.com/doc/p.png?v=1",
                        "http://b.com/doc/p.jpeg?v=1", "http://b.com/doc/p.png?v=1"),
                WhiteBoardTextPresenter.expandUrls("http://b.com/doc/p.png?v=1", hosts, true));
        assertEquals(Arrays.asList("http://a.com/doc/p", "http://b.com/doc/p"),
                WhiteBoardTextPresenter.expandUrls("http://b.com/doc/p", hosts, true));
    }
}
