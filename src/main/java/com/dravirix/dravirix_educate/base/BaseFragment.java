/*
 * Gives each fragment the same frame as the screens: onCreate obtains the view model, onCreateView
 * puts the binding of setContent() into fragment_base hidden behind its loading view, and the
 * first onResume after each onCreateView calls loadData. mLoaded ties loading to the view:
 * onDestroyView clears it, so a recreated view loads again, while resuming an existing view does
 * not. Subscriptions and the dialog end with the fragment in onDestroy, not with its view.
 */
package com.dravirix.dravirix_educate.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.data.room.User;
import com.dravirix.dravirix_educate.databinding.FragmentBaseBinding;
import com.dravirix.dravirix_educate.utils.ClassUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the fragments: binds the layout of setContent() into fragment_base (with a loading view
 * until showContentView), creates the view model named by VM and calls loadData once the view is
 * up, after onActivityCreated, again for each new view.
 */
public abstract class BaseFragment<VM extends AndroidViewModel, SV extends ViewDataBinding> extends Fragment {

    protected VM viewModel;
    protected SV bindingView;
    protected Dialog dialog;
    private FragmentBaseBinding mBaseBinding;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * True once loadData has run for the current view.
     */
    private boolean mLoaded;

    public abstract int setContent();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<VM> viewModelClass = ClassUtil.getViewModel(this);
        if (viewModelClass != null) {
            // Scoped to the fragment, so it is not the host activity's view model and it survives
            // the view being destroyed and recreated.
            viewModel = new ViewModelProvider(this).get(viewModelClass);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        // The content was inflated without a parent and lost its root's layout parameters, so they
        // are set here to fill the container.
        bindingView.getRoot().setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindingView.getRoot().setVisibility(View.GONE);
        mBaseBinding.flBaseContainer.addView(bindingView.getRoot());

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.base_loading));
        dialog = progressDialog;
        return mBaseBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps a return to this fragment from another screen from loading the data again.
        if (!mLoaded) {
            mLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoaded = false;
    }

    /** Loads the fragment's data; called once the view exists. */
    protected void loadData() {
    }

    protected void showContentView() {
        mBaseBinding.llBaseLoading.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    protected int getColor(int resId) {
        return ContextCompat.getColor(requireContext(), resId);
    }

    protected boolean isUserLogin(User user) {
        return BaseActivity.isLogin(user);
    }

    public void addSubscription(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
