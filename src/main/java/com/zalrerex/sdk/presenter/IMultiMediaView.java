package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.view.ViewGroup;

/**
 * An SDK that shows the synced multimedia player.
 */
public interface IMultiMediaView {
    void createMultiMediaPresenter(Context context);

    void addMultiMediaViewContainer(ViewGroup multiMediaPlayerContainer);

    void stopMultiMediaView();

    void releaseMultiMediaView();
}
