/*
 * Keeps the whiteboard's ordered list of pages, gives each page a numeric pid and moves the
 * display between pages and their sub pages. Adding pages, whiteboards or recovered data assigns
 * pids from two static counters, one for illustrations and one for ordinary pages, and then
 * usually calls gotoPage. gotoPage, nextPage and prePage all end in loadPage, which asks the
 * presenter to show the page. The presenter's success callback then restores that pid's cached
 * drawables, notifies the page-change listener and, while callingOperate is set, reports the page
 * and its drawables to the operate listener. The sets imagePids and operatedPids make sure an
 * illustration's image is inserted once and a page's drawables are reported once.
 */
package com.zalrerex.whiteboard.presenter.draw;

import android.content.Context;
import android.graphics.Color;

import androidx.collection.SparseArrayCompat;

import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.drawable.CBitmap;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.listener.OnLoadImageErrorListener;
import com.zalrerex.whiteboard.listener.OnPageChangeListener;
import com.zalrerex.whiteboard.listener.OnWhiteboardOperateListener;
import com.zalrerex.whiteboard.model.DrawDataCacher;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.model.PageDetailsBean;
import com.zalrerex.whiteboard.presenter.WhiteBoardPresenter;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DrawWhiteboardCore {

    private Context context;
    /**
     * Static, so every instance shares this counter; illustration and added whiteboard pids count
     * up from 10002, and clear() resets it to that start.
     */
    private static int nextIllustrationPid = 10002;
    /**
     * Static counter for non-illustration page pids; it starts at 1 and is reset to 1 by clear()
     * and by PPT loads.
     */
    private static int nextPagePid = 1;
    WhiteBoardPresenter renderer;

    /**
     * Holds draw, undo, redo and image data per pid; loadPage and
     * callCurrentPageDrawableOperateListener read it by pid.
     */
    DrawDataCacher dataCacher;

    //画板背景色
    private int backgroundColor = Color.parseColor("#024e5c");
    //各页面的Y轴滚动位置
    private SparseArrayCompat<Float> pageRatios;

    //当前页码
    private int currentPageIndex = 0;
    //当前子页码
    int currentSubPageIndex = 0;
    //当前页数据
    List<CDrawable> drawData;

    /**
     * Set by loadPage from the cached draw data of the loaded pid and passed on to the operate
     * listener in gotoPage reports.
     */
    boolean hasDrawData = false;
    /**
     * Scroll position of the shown page; loadPage reads it from pageRatios (0 when none is stored)
     * and yScrollTo overwrites it.
     */
    float scrollY = 0;


    OnPageChangeListener pageChangeListener;

    //图片加载错误监听
    OnLoadImageErrorListener loadImageErrorListener;

    //是否调用画板操作回调
    volatile boolean callingOperate = false;
    //PPT列表
    private List<Integer> pptPids;
    //已操作过的页面
    Set<Integer> operatedPids = new HashSet<>();
    //已插入页图的页面
    Set<Integer> imagePids = new HashSet<>();


    /**
     * currentUrl and currentPid are set by loadPage before the presenter call and read again
     * inside its callbacks.
     */
    String currentUrl;
    int currentPid;
    private List<PageBean> pages;
    OnWhiteboardOperateListener operateListener;

    /**
     * True when the current bean has more than one sub page; nextPage and prePage then step sub
     * pages before changing bean.
     */
    private boolean multiPage;

    public DrawWhiteboardCore(Context context, WhiteBoardPresenter renderer, DrawDataCacher dataCacher) {
        this.context = context;
        this.renderer = renderer;
        this.dataCacher = dataCacher;
        pageRatios = new SparseArrayCompat<>();
        pages = new ArrayList<>();
        pptPids = new ArrayList<>();
    }

    /**
     * Returns null only for a null or empty list; otherwise it relies on currentPageIndex being
     * inside the list.
     */
    private PageBean getCurrentPage() {
        if (pages == null || pages.size() == 0 ) {
            return null;
        }

        return pages.get(currentPageIndex);
    }

    /**
     * skipRefresh is true for sub page steps, which share the pid already loaded, so the cached
     * drawables are not restored again.
     */
    private void loadPage(final PageBean data, final int subPageIndex, final boolean skipRefresh){
        if(data == null){
            return;
        }
        int bgColor = data.getColor();
        currentUrl = data.getUrl(subPageIndex);
        currentPid = data.getPid();

        // Scroll positions are keyed by pid, so a page keeps its position even after its index
        // shifts.
        scrollY =pageRatios.get(currentPid) == null?0:pageRatios.get(currentPid);
        renderer.loadPage(currentPid,currentUrl, bgColor, scrollY, new WhiteBoardView.OnGotoPageListener() {
            @Override
            public void success(Object... object) {

                // Reloads the pid's draw data and gives the presenter the draw, undo and redo
                // lists together so undo history follows the page.
                if(!skipRefresh){
                    drawData = dataCacher.getWhiteboardDrawData(currentPid);
                    hasDrawData = drawData.size() > 0;
                    List<CDrawable> redoWhiteboardDrawData = dataCacher.getRedoWhiteboardDrawData(currentPid);
                    List<CDrawable> undoWhiteboardDrawData = dataCacher.getUndoWhiteboardDrawData(currentPid);
                    renderer.restoreDrawables(drawData,undoWhiteboardDrawData,redoWhiteboardDrawData);
                }


                if (pageChangeListener != null && object.length > 0) {
                    // The presenter passes whether the page is a PPT page as the first callback
                    // argument.
                    boolean isPPT = (boolean) object[0];
                    pageChangeListener.onPageChange(new PageDetailsBean(isPPT, getCurrentPageIndex(), getTotalPage()));
                }

                if (callingOperate && operateListener != null && data != null) {
                    operateListener.gotoPage(data,currentSubPageIndex,hasDrawData,scrollY, WBConfig.cmdPPTRatio);
                }

                // An illustration page gets its image inserted only the first time its pid loads;
                // later visits find the pid in imagePids.
                if (data.isIllustration() && !imagePids.contains(data.getPid())) {
                    //插图
                    addImageToCurrentPage(currentUrl,data.getFill());
                    imagePids.add(data.getPid());
                } else if (callingOperate && !operatedPids.contains(currentPid)) {
                    callCurrentPageDrawableOperateListener(currentPid);
                }

                if(callingOperate){
                    operatedPids.add(currentPid);
                }
            }

            @Override
            public void failure(String errorCode, String errorDesc) {
                if(loadImageErrorListener != null){
                    loadImageErrorListener.error(currentPid,subPageIndex,errorCode,errorDesc);
                }
            }

            @Override
            public void onLoadItemFail(String errorCode, String errorDesc) {

            }
        });
    }

    /**
     * 页码变化时更新当前页码索引，如存在ppt则在插入位置加一
     *
     * @param pages
     * @param isPPT
     */
    private void updateCurrentIndex(List<PageBean> pages, boolean isPPT) {
        // For an empty list the new page goes to index 0.
        if (pages.size() == 0) {
            currentPageIndex = 0;
            return;
        }

        // For PPT uploads the whiteboard goes before the first page whose pid is below
        // WHITEBOARD_PID; if that page is at index 2, the whiteboard is inserted at 2. With no
        // such page, or when not PPT, it goes right after the current page.
        if (isPPT) {
            boolean isUpdateIndex = false;
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getPid() < WBConfig.WHITEBOARD_PID) {
                    currentPageIndex = i;
                    isUpdateIndex = true;
                    break;
                }
            }
            if (!isUpdateIndex) {
                currentPageIndex++;
            }
        } else {
            currentPageIndex++;
        }
    }

    /**
     * 删除pptPids尾部不为ppt的pid
     */
    private void trimPptPids() {
        // Keeps the leading run of pids above WHITEBOARD_PID and drops everything from the first
        // pid at or below it; null entries are skipped.
        if (pptPids == null) {
            return;
        }
        Iterator<Integer> iterator = pptPids.iterator();
        List<Integer> newPptPids = new ArrayList<>();
        while (iterator.hasNext()) {
            Integer pid = iterator.next();
            if (pid == null) {
                continue;
            }
            if (pid <= WBConfig.WHITEBOARD_PID) {
                break;
            }
            newPptPids.add(pid);
        }
        pptPids = newPptPids;
    }

    public void addImageToCurrentPage(String currentImagePath, boolean fill){
        // Assumes the page list is not empty.
        final PageBean page = getCurrentPage();
        // The post-increment consumes one DRAW_ID per call, so each inserted image gets its own
        // id.
        String extraInfo = String.format("%s|%s|001|1|1,0,0,1,-2,-2",WBConfig.DRAW_ID ++,currentImagePath);
        CBitmap.create(context, extraInfo, new CBitmap.CreateImageListener() {
            @Override
            public void success(CBitmap bitmap) {
                bitmap.setUndo(true);
                // This runs asynchronously; the image goes to the page that asked for it, which may
                // no longer be the current one.
                int bgColor = page.getColor();
                bitmap.setExtraData("autofill=" + fill + ", bgColor=" + bgColor);
                if (page.getPid() == getCurrentPid()) {
                    renderer.addDrawable(bitmap);
                } else {
                    // For a page that is no longer shown, the bitmap is added to that page by pid
                    // and also reported to the operate listener.
                    renderer.addDrawableToPage(page.getPid(), bitmap);
                    sendDrawData(page.getPid(), bitmap);
                }
            }

            @Override
            public void failed(String cbitmapId, String error, String extra) {

            }
        });
    }

    public void addPageDatas(int index,List<PageBean> data){
        if(data == null){
            return;
        }
        if(pages == null){
            pages = new ArrayList<>();
        }
        // Each incoming page gets a fresh pid from the matching counter, overwriting any pid it
        // already had.
        int size = data.size();
        for(int i =0;i<size;i++){
             PageBean pageBean = data.get(i);
             int nextPid;

             if(pageBean.isIllustration()){
                 nextPid = nextIllustrationPid;
                 nextIllustrationPid++;
             }else{
                 nextPid = nextPagePid;
                 nextPagePid++;
             }

             pageBean.setPid(nextPid);
        }


    // The insert index is clamped to the list: with 3 pages, 7 becomes 3 (append) and -2 becomes
    // 0.
    if(index > pages.size()){
        index = pages.size();
    }else if(index<0){
        index=0;
    }
        pages.addAll(index,data);

        // The first inserted page becomes current and is loaded straight away.
        currentPageIndex = index;
        gotoPage(currentPageIndex,0);
    }

    public void addPageDatas(List<PageBean> data, boolean isPPT){
        addPageDatas(data, isPPT,true);
    }

    /**
     *
     * @param data
     * @param isPPT
     * @param deleteNotPPT 是否直接清理非PPT数据
     */
    public void addPageDatas(List<PageBean> data, boolean isPPT, boolean deleteNotPPT){
        if(data == null){
            return;
        }
        // A PPT load restarts page numbering at pid 1 and drops either all pages or only the pages
        // after the leading run.
        if (isPPT) {
            currentPageIndex = 0;
            currentSubPageIndex = 0;

            nextPagePid = 1;

            if (deleteNotPPT) {
                pages.clear();
                pptPids.clear();
                dataCacher.clear();
            } else {

                // Keeps the leading pages with pids above WHITEBOARD_PID and drops everything from
                // the first page at or below it, matching trimPptPids.
                if(pages != null){
                    Iterator<PageBean> iterator = pages.iterator();
                    List<PageBean> newList = new ArrayList<>();
                    while(iterator.hasNext()){
                        PageBean next = iterator.next();
                        if(next == null){
                            continue;
                        }

                        if(next.getPid() <= WBConfig.WHITEBOARD_PID){
                            break;
                        }
                        newList.add(next);
                    }
                    pages = newList;
                }

                trimPptPids();

                dataCacher.clearPpt();
            }
            pageRatios.clear();

            hasDrawData = false;
            multiPage = false;
            // The listener is told to clear PPT content and receives the next illustration pid and
            // the board background colour.
            if(callingOperate && operateListener != null){
                operateListener.clearPPT(nextIllustrationPid,backgroundColor);
            }
        }

        if(pages == null){
            pages = new ArrayList<>();
        }

        // The index is taken before the append, so it points at the first newly added page, which
        // gotoPage then shows.
        currentPageIndex = pages.size();

        int size = data.size();
        for(int i =0;i<size;i++){
            PageBean pageBean = data.get(i);
            int nextPid;

            if(pageBean.isIllustration()){
                nextPid = nextIllustrationPid;
                nextIllustrationPid++;
            }else{
                nextPid = nextPagePid;
                nextPagePid++;
            }

            pageBean.setPid(nextPid);
        }
        pages.addAll(data);

        gotoPage(currentPageIndex, 0);
    }


    /**
     * 添加白板到当前页的后面
     *
     * @param backgroundColor 背景色
     */
    public void addWhiteBoard(int backgroundColor) {
        addWhiteBoard(backgroundColor, false);
    }

    /**
     * 增加白板并跳转到该白板
     *
     * @param backgroundColor
     * @param isPPT           ppt上传白板插入ppt尾部的下一页
     */
    public void addWhiteBoard(int backgroundColor, boolean isPPT) {
        // The colour is also stored as the board background that clearPPT reports later.
        this.backgroundColor = backgroundColor;

        PageBean pageBean = new PageBean(null, null, null, backgroundColor);
        // Added whiteboards draw their pids from the illustration counter, not from the page
        // counter.
        pageBean.setPid(nextIllustrationPid++);

        multiPage = false;
        if (pages == null) {
            pages = new ArrayList<>();
        }

        // updateCurrentIndex picks the insert position, and the new page becomes current at that
        // same index.
        updateCurrentIndex(pages, isPPT);
        pages.add(currentPageIndex, pageBean);

        gotoPage(currentPageIndex, 0);
    }


    /**
     * Sends the pid's image drawables first and its draw drawables after, one addDrawData call
     * each, so images reach the listener before strokes.
     */
    public void callCurrentPageDrawableOperateListener(int pid) {
        if (callingOperate && operateListener != null) {
            List<CDrawable> imageData ;
            List<CDrawable> drawData ;

            List<CDrawable> drawables = new ArrayList<>();

            imageData = dataCacher.getWhiteboardImageData(pid);
            if (imageData != null && !imageData.isEmpty()) {
                drawables.addAll(imageData);
            }
            drawData = dataCacher.getWhiteboardDrawData(pid);
            if (drawData != null && !drawData.isEmpty()) {
                drawables.addAll(drawData);
            }
            if (!drawables.isEmpty()) {
                for (CDrawable d : drawables) {
                    operateListener.addDrawData(pid, d);
                }
            }
        }
    }

    public void clear(){
        currentPageIndex = 0;
        currentSubPageIndex = 0;
        // Both pid counters restart, so pids handed out after this may match pids from before the
        // clear.
        nextIllustrationPid = 10002;
        nextPagePid = 1;

        pages.clear();
        dataCacher.clear();
        pptPids.clear();
        pageRatios.clear();
        // Pids are handed out again from the start, so no page has its image inserted yet.
        imagePids.clear();

        hasDrawData = false;
        multiPage = false;
    }

    /**
     * 获取当前页索引
     *
     * @return
     */
    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    /**
     * Desc: 获取当前页页码信息
     *
     * @return
     */
    public PageBean getCurrentPageInfo() {
        return getPageInfo(currentPageIndex);
    }

    /**
     * Returns -1 when there are no pages, so callers such as yScrollTo can store data under -1.
     */
    public int getCurrentPid(){
        if(getCurrentPage() == null){
            return -1;
        }

        return getCurrentPage().getPid();
    }
    /**
     * Desc: 获取页码信息
     *
     * @param index 页码索引
     * @return
     */
    public PageBean getPageInfo(int index) {
        if (pages == null) {
            return null;
        }
        // Only a null list is handled; the index must already be valid.
        return pages.get(index);
    }

    /**
     * 获取页码列表
     *
     * @return
     */
    public List<PageBean> getPageInfoList() {
        return pages;
    }

    /**
     * 获取总页数
     *
     * @return
     */
    public int getTotalPage() {
        if (pages != null) {
            return pages.size();
        }
        return 0;
    }



    /**
     * 更新白板当前显示的页面
     *
     * @param index    页码的索引，从0开始
     * @param subIndex 当存在子页面时，指定页面指数
     */
    public boolean gotoPage(int index, int subIndex) {

        // Fails for an empty list or an index past the end; the current page stays unchanged.
        if (pages == null || pages.isEmpty() || index > pages.size() - 1) {
            return false;
        }

        // A subIndex of -1 means the last sub page: for a bean with 3 sub pages it becomes 2.
        if (subIndex == -1) {
            PageBean pageBean = pages.get(index);
            subIndex = pageBean.getSubPageSize() - 1;
        }
        this.currentPageIndex = index;
        this.currentSubPageIndex = subIndex;

        PageBean bean = pages.get(index);

        if(bean == null){
            return false;
        }

        // A multi-page bean's sub pages share one pid; nextPage and prePage step through them
        // without reloading draw data, but going to a bean always loads that pid's data.
        multiPage = bean.getSubPageSize() > 1;

        loadPage(bean,subIndex,false);
        return true;

    }

    /**
     * Looks up the page by pid and uses index 0 when no page has that pid; yRatio is not read.
     */
    public boolean gotoPage(int pid, int subIndex, float yRatio) {
        int index = 0;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getPid() == pid) {
                index = i;
                break;
            }
        }
        // Turns a 1-based sub page number into the 0-based index, so 0 becomes -1 and opens the
        // last sub page.
        subIndex = subIndex - 1;
        return gotoPage(index, subIndex);

    }

    /**
     * 白板显示下一页
     */
    public boolean nextPage() {
        // Inside a multi-page bean it steps the sub page without reloading draw data; at the last
        // sub page it moves to the next bean's first sub page.
        if (multiPage && currentSubPageIndex < pages.get(currentPageIndex).getSubPageSize() - 1) {
            currentSubPageIndex++;

            loadPage(pages.get(currentPageIndex),currentSubPageIndex,true);
            return true;
        } else if (currentPageIndex < pages.size() - 1) {
            currentPageIndex++;
           return gotoPage(currentPageIndex,0);
        }
        return false;
    }

    /**
     * 白板显示上一页
     */
    public boolean prePage() {
        // Going back past the first sub page of a bean opens the previous bean at its last sub
        // page, so stepping back keeps its order.
        if (multiPage && currentSubPageIndex > 0) {
            currentSubPageIndex--;
            loadPage(pages.get(currentPageIndex),currentSubPageIndex,true);
            return true;
        } else if (currentPageIndex > 0) {
            currentPageIndex--;
            int index = pages.get(currentPageIndex).getSubPageSize() - 1;
            return gotoPage(currentPageIndex, index);
        }
        return false;
    }

    /**
     * 以参数数组中的字段排列顺序为准
     *
     * @param args 0=pages,1=pageRatios,2=nextPid
     */
    @SuppressWarnings("unchecked")
    public void recoverPageData(Object... args) {
        // Expects exactly the pages list, the pid-to-ratio map and the last illustration pid, in
        // that order; anything else is ignored.
        if (args == null || args.length != 3) {
            return;
        }

        // Points at the first recovered page, which is appended below, but the page is not loaded
        // here.
        currentPageIndex = pages.size();

        List<PageBean> recoveredPages = (List<PageBean>) args[0];
        Map<Integer, Float> recoveredRatios = (Map<Integer, Float>) args[1];
        int lastIllustrationPid = (int) args[2];

        // Pid numbering restarts after the recovered maximum: for lastIllustrationPid = 10005 the
        // next illustration gets 10006, and -1 (nothing recorded) resets to the 10002 start used
        // by clear().
        nextIllustrationPid = lastIllustrationPid == -1 ? 10002 : lastIllustrationPid + 1;

        int size =  recoveredPages.size();
        for(int i =0;i<size;i++){
            PageBean pageBean = recoveredPages.get(i);
            int nextPid;

            if(pageBean.isIllustration()){
                nextPid = nextIllustrationPid;
                nextIllustrationPid++;
            }else if(pageBean.getPid() > WBConfig.WHITEBOARD_PID){
                continue;
            }else{
                nextPid = nextPagePid;
                nextPagePid++;
            }

            pageBean.setPid(nextPid);
        }
        // Recovered scroll ratios are merged into pageRatios, replacing any entry with the same
        // pid.
        if (pageRatios != null && recoveredRatios != null && !recoveredRatios.isEmpty()) {
            for(Map.Entry<Integer, Float> entry:recoveredRatios.entrySet()){
                pageRatios.put(entry.getKey(),entry.getValue());
            }
        }
        pages.addAll(recoveredPages);
    }

    /**
     * 回收资源
     */
    public void release() {
        //重置static nextPid
       clear();
        // Also resets the shared static pid counters through clear().
        context = null;
    }

    /////////////////////内部方法 start/////////////////////

    /**
     * 通知操作监听器清除指定页面
     */
    public void sendClearPage(int pid){
        if(callingOperate && operateListener!= null){
            operateListener.clearPage(pid);
        }
    }

    public void sendDrawData(int pid, CDrawable drawableObj){
        if (callingOperate && operateListener != null) {
            operateListener.addDrawData(pid,drawableObj);
        }
    }
    /////////////////////内部方法 end///////////////////////

    /////////////////////对外回调 start/////////////////////

    /**
     * 设置图片加载错误的监听
     * @param listener
     */
    public void setOnLoadImageErrorListener(OnLoadImageErrorListener listener) {
        this.loadImageErrorListener = listener;
    }


    /**
     * 设置操作监听器
     *
     * @param listener
     */
    public void setOnOperateListener(OnWhiteboardOperateListener listener) {
        this.operateListener = listener;
    }


    public void setStartCallFlag(boolean flag) {
    }

    /**
     * Starts reporting and also sends the current page at once.
     */
    public void startCallOperateListener() {
        startCallOperateListener(true);
    }

    /**
     * @param loopPPTPages 是否循环调用 ppt 页面的绘制
     */
    public void startCallOperateListener(boolean loopPPTPages) {
        // The flag is set even without a listener, so pages loaded later are reported once one is
        // set.
        callingOperate = true;
        if(operateListener == null){
            return;
        }
        if (!loopPPTPages) {
            return;
        }
        // Forgets which pages were already reported, so each page is sent again when it is next
        // shown.
        operatedPids.clear();
        PageBean page = getCurrentPage();
        if(page == null){
            return;
        }
        operateListener.gotoPage(page, currentSubPageIndex, hasDrawData, scrollY, WBConfig.cmdPPTRatio);

        callCurrentPageDrawableOperateListener(page.getPid());
        // Marks the current page as sent, so its next load in loadPage does not report its
        // drawables twice.
        operatedPids.add(page.getPid());
    }

    /**
     * 停止调用画板操作回调
     */
    public void stopCallOperateListener() {
        // Clearing operatedPids means a later start reports every page again.
        callingOperate = false;
        operatedPids.clear();
    }

    /**
     * 跳转到指定Y轴位置
     *
     * @param position
     */
    public void yScrollTo(float position) {
        scrollY = position;

        // Stores the position under the current pid, so loadPage brings it back when the page is
        // shown again.
        pageRatios.put(getCurrentPid(), scrollY);
        if (callingOperate && operateListener != null) {
            operateListener.gotoPage(getCurrentPage(), currentSubPageIndex, hasDrawData, scrollY, WBConfig.cmdPPTRatio);
        }
    }


    /**
     * 页码变化监听器
     *
     * @param listener
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }
}
