/*
 * Builds the home screen binding: a static table maps each of the 18 view ids to a slot,
 * mapBindings fills a 19-slot array by walking the root's tree, and the constructor casts each
 * slot into the matching base field. The layout declares no variables, so setVariable rejects
 * every id and a rebind only clears the dirty flag.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.R;
import com.zhpan.bannerview.BannerViewPager;
import me.jingbin.library.ByRecyclerView;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Keys are view ids and values are slot indices 1 to 18; slot 0 is reserved for the root,
     * which is why mapBindings is asked for 19 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_category_name, 1);
        sViewsWithIds.put(R.id.iv_person, 2);
        sViewsWithIds.put(R.id.banner_view, 3);
        sViewsWithIds.put(R.id.rl_open, 4);
        sViewsWithIds.put(R.id.rl_free, 5);
        sViewsWithIds.put(R.id.rl_recommend, 6);
        sViewsWithIds.put(R.id.rl_itembank, 7);
        sViewsWithIds.put(R.id.rl_title_open, 8);
        sViewsWithIds.put(R.id.tv_more_open, 9);
        sViewsWithIds.put(R.id.rv_open, 10);
        sViewsWithIds.put(R.id.rl_title_free, 11);
        sViewsWithIds.put(R.id.tv_more_free, 12);
        sViewsWithIds.put(R.id.rv_free, 13);
        sViewsWithIds.put(R.id.rl_title_recommend, 14);
        sViewsWithIds.put(R.id.tv_more_recommend, 15);
        sViewsWithIds.put(R.id.rv_recommend, 16);
        sViewsWithIds.put(R.id.iv_search, 17);
        sViewsWithIds.put(R.id.tv_teacher, 18);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table: for example R.id.iv_search was put at 17, so
        // bindings[17] becomes ivSearch. Changing an index in only one place gives a
        // ClassCastException or the wrong view in a field.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[14]
            , (ByRecyclerView) bindings[13]
            , (ByRecyclerView) bindings[10]
            , (ByRecyclerView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
