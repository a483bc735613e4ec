/*
 * Adds no requests or state of its own. It only passes the Application to BaseViewModel.
 */
package com.dravirix.dravirix_educate.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravirix.dravirix_educate.base.BaseViewModel;

public class MessageViewModel extends BaseViewModel {
    public MessageViewModel(@NonNull Application application) {
        super(application);
    }
}
