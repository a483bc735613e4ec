/*
 * Sends the three bound password fields and the caller's sign to the change-password call on the
 * shared HTTP client. It hands back the Boolean LiveData that requestOk builds from that call.
 */
package com.dravirix.dravirix_educate.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dravirix.dravirix_educate.base.BaseViewModel;
import com.dravirix.dravirix_educate.http.HttpClient;

/**
 * Changing the password; the three passwords are bound from the change-password screen.
 */
public class AboutPwdViewModel extends BaseViewModel {

    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> newPassword = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");

    public AboutPwdViewModel(@NonNull Application application) {
        super(application);
    }

    // 修改密码
    public MutableLiveData<Boolean> changePwd(String sign) {
        // The fields are read when changePwd runs, so the views must have pushed their text by
        // then. A field that was never typed into still holds the empty string it started with.
        return requestOk(HttpClient.Builder.getHttpClient()
                .changePwd(password.get(), newPassword.get(), confirmPassword.get(), sign));
    }
}
