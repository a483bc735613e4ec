/*
 * Wraps each screen in a shared frame: setContentView inflates activity_base, puts the screen's
 * own binding into its container hidden behind the loading view, wires the back button, prepares a
 * loading dialog and obtains the view model. Subclasses must call setContentView before
 * showContentView or any title-bar helper other than setTitle, because those read mBaseBinding,
 * which is null until then. RxJava subscriptions registered through addSubscription live until
 * onDestroy, which disposes them and closes a dialog still on screen.
 */
package com.dravirix.dravirix_educate.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.app.App;
import com.dravirix.dravirix_educate.data.room.User;
import com.dravirix.dravirix_educate.databinding.ActivityBaseBinding;
import com.dravirix.dravirix_educate.utils.ClassUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the screens: setContentView binds the screen's layout into activity_base (title bar,
 * loading view) and creates the view model named by VM. The layout shows once showContentView is
 * called.
 */
public class BaseActivity<VM extends AndroidViewModel, SV extends ViewDataBinding> extends AppCompatActivity {

    protected VM viewModel;
    protected SV bindingView;
    protected Dialog dialog;
    private ActivityBaseBinding mBaseBinding;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Both layouts are inflated without a parent; the frame becomes the real content view only
        // at the super call below.
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // Inflating with a null parent drops the layout parameters of the layout's root, so they
        // are set here to make the content fill the container.
        bindingView.getRoot().setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Stays hidden, with the loading view showing, until showContentView.
        bindingView.getRoot().setVisibility(View.GONE);
        mBaseBinding.flBaseContainer.addView(bindingView.getRoot());
        super.setContentView(mBaseBinding.getRoot());
        mBaseBinding.tvBaseBack.setOnClickListener(v -> finish());

        // Built but not shown here; subclasses show and dismiss it through the dialog field.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.base_loading));
        dialog = progressDialog;

        // When ClassUtil yields no class, viewModel stays null; a provider scoped to this activity
        // hands back the same instance across configuration changes.
        Class<VM> viewModelClass = ClassUtil.getViewModel(this);
        if (viewModelClass != null) {
            viewModel = new ViewModelProvider(this).get(viewModelClass);
        }
    }

    protected void showContentView() {
        mBaseBinding.llBaseLoading.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Writes to the title bar rather than calling super. Before setContentView there is no
     * binding, so the text is dropped, not kept for later.
     */
    @Override
    public void setTitle(CharSequence text) {
        if (mBaseBinding != null) {
            mBaseBinding.tvBaseTitle.setText(text);
        }
    }

    public String getTitleText() {
        return mBaseBinding.tvBaseTitle.getText().toString();
    }

    protected void setNoTitle() {
        mBaseBinding.rlBaseTitle.setVisibility(View.GONE);
    }

    protected void hideBackBtn() {
        mBaseBinding.tvBaseBack.setVisibility(View.GONE);
    }

    protected void showReleasePost() {
        mBaseBinding.tvBaseRelease.setVisibility(View.VISIBLE);
    }

    protected void setReleasePostListener(View.OnClickListener listener) {
        mBaseBinding.tvBaseRelease.setOnClickListener(listener);
    }

    protected void showExchangeCoupon() {
        mBaseBinding.tvBaseExchange.setVisibility(View.VISIBLE);
    }

    protected void setExchangeCouponListener(View.OnClickListener listener) {
        mBaseBinding.tvBaseExchange.setOnClickListener(listener);
    }

    /** Whether the title bar's switch is on. */
    public boolean getSwitchStatus() {
        return mBaseBinding.swBaseSwitch.isChecked();
    }

    protected boolean isUserLogin(User user) {
        return isLogin(user);
    }

    /** False, with a hint, when nobody is logged in. */
    static boolean isLogin(User user) {
        if (user == null) {
            ToastUtil.showToast(App.getInstance().getString(R.string.base_login_first));
            return false;
        }
        return true;
    }

    public void addSubscription(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposing stops results from reaching the views of a finished screen; a dialog left showing
     * would leak its window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
