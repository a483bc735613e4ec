/*
 * Stand-in for the data binding mapper of a live-class UI library that the app's own mapper lists
 * among its dependencies; that library is not part of this build. It maps none of this app's
 * layouts and knows no binding variables.
 */
package com.baijiayun.live.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null for every layout, where a generated mapper returns a binding for each of its own
        // library's layouts.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
