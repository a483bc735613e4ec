/*
 * Holds four independent pid-keyed maps of lists (drawn shapes, undo, redo, images), which the
 * whiteboard code reads and edits in place. Lists are created on first request and handed out
 * live, so a change made through a returned list changes the cache. Replacing by id relies on
 * CDrawable.equals, which compares ids only. Data can be cleared per page, for the document pages
 * only, or all at once.
 */
package com.zalrerex.whiteboard.model;

import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.drawable.CDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each page's drawables, undo and redo stacks and images, by pid. A drawable added again
 * under the same id replaces the earlier one.
 */
public class DrawDataCacher {
    private final Map<Integer, List<CDrawable>> drawData = new HashMap<>();
    private final Map<Integer, List<CDrawable>> undoData = new HashMap<>();
    private final Map<Integer, List<CDrawable>> redoData = new HashMap<>();
    private final Map<Integer, List<CDrawable>> imageData = new HashMap<>();

    /**
     * Creates and stores an empty list on a miss, so even a read leaves an entry for the pid.
     */
    private static List<CDrawable> get(Map<Integer, List<CDrawable>> data, int pid) {
        List<CDrawable> list = data.get(pid);
        if (list == null) {
            list = new ArrayList<>();
            data.put(pid, list);
        }
        return list;
    }

    private static void put(Map<Integer, List<CDrawable>> data, int pid, CDrawable drawable) {
        List<CDrawable> list = get(data, pid);
        // Removing first moves a re-added drawable to the end: adding ids A, B, then A again
        // leaves B, A, holding the newer A.
        list.remove(drawable);
        list.add(drawable);
    }

    public List<CDrawable> getWhiteboardDrawData(int pid) {
        return get(drawData, pid);
    }

    public List<CDrawable> getUndoWhiteboardDrawData(int pid) {
        return get(undoData, pid);
    }

    public List<CDrawable> getRedoWhiteboardDrawData(int pid) {
        return get(redoData, pid);
    }

    public List<CDrawable> getWhiteboardImageData(int pid) {
        return get(imageData, pid);
    }

    public void addDrawData(int pid, CDrawable drawable) {
        put(drawData, pid, drawable);
    }

    public void addUndoDrawData(int pid, CDrawable drawable) {
        put(undoData, pid, drawable);
    }

    public void addRedoDrawData(int pid, CDrawable drawable) {
        put(redoData, pid, drawable);
    }

    public void addImageData(int pid, CDrawable drawable) {
        put(imageData, pid, drawable);
    }

    public void removeDrawData(int pid, CDrawable drawable) {
        get(drawData, pid).remove(drawable);
    }

    public void removeUndoDrawData(int pid, CDrawable drawable) {
        get(undoData, pid).remove(drawable);
    }

    public void removeRedoDrawData(int pid, CDrawable drawable) {
        get(redoData, pid).remove(drawable);
    }

    public boolean hasPageDrawData(int pid) {
        // Reads the map directly, so this check does not create an empty list.
        List<CDrawable> list = drawData.get(pid);
        return list != null && !list.isEmpty();
    }

    /** Drops the page's drawables with their undo and redo stacks. */
    public void clearPageDrawData(int pid) {
        // Image data is kept here; clearPageImageData drops it separately.
        drawData.remove(pid);
        undoData.remove(pid);
        redoData.remove(pid);
    }

    public void clearPageImageData(int pid) {
        imageData.remove(pid);
    }

    /** Drops the data of the document pages and keeps the whiteboards'. */
    public void clearPpt() {
        for (Map<Integer, List<CDrawable>> data : Arrays.asList(drawData, undoData, redoData, imageData)) {
            // The bound is inclusive, so pid 10000 itself counts as a document page and is
            // dropped.
            data.keySet().removeIf(pid -> pid <= WBConfig.WHITEBOARD_PID);
        }
    }

    public void clear() {
        drawData.clear();
        undoData.clear();
        redoData.clear();
        imageData.clear();
    }
}
