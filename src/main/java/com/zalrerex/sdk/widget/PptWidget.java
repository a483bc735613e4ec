package com.zalrerex.sdk.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The class's documents in the SDK's container: the container keeps what it shows inside its
 * bounds.
 */
public class PptWidget {
    /**
     * Only the container is changed, and the setting applies to all its children.
     */
    public PptWidget(Context context, ViewGroup container) {
        container.setClipChildren(true);
    }
}
