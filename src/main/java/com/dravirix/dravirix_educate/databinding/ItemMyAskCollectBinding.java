/*
 * Declares the binding for the item_my_ask_collect layout: seven of its views as final public
 * fields, the bound AskBean in mAsk, and static factories. The factories either inflate the layout
 * or attach to a view already inflated from it. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated variants, which call ViewDataBinding
 * with the layout id. setAsk is abstract, so storing the bean and filling the views is left to a
 * subclass, while getAsk only reads the field.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.AskBean;

public abstract class ItemMyAskCollectBinding extends ViewDataBinding {
    @NonNull
    public final CardView cv;
    @NonNull
    public final TextView tvCollectNum;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvTitle;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vLine;
    /**
     * Set by the subclass's setAsk and returned unchanged by getAsk; both annotate it as nullable.
     */
    @Bindable
    protected AskBean mAsk;

    /**
     * Assigns the seven views in the order the subclass passes them; _localFieldCount is forwarded
     * to ViewDataBinding.
     */
    protected ItemMyAskCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cv, TextView tvCollectNum, TextView tvCourseName, TextView tvDate, TextView tvText,
        TextView tvTitle, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.tvCollectNum = tvCollectNum;
        this.tvCourseName = tvCourseName;
        this.tvDate = tvDate;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    public abstract void setAsk(@Nullable AskBean ask);

    @Nullable
    public AskBean getAsk() {
        return mAsk;
    }

    @NonNull
    public static ItemMyAskCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyAskCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyAskCollectBinding>inflateInternal(inflater, R.layout.item_my_ask_collect, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyAskCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyAskCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the returned view attached to nothing.
        return ViewDataBinding.<ItemMyAskCollectBinding>inflateInternal(inflater, R.layout.item_my_ask_collect, null, false, component);
    }
    @NonNull
    public static ItemMyAskCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyAskCollectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMyAskCollectBinding)bind(component, view, R.layout.item_my_ask_collect);
    }
}
