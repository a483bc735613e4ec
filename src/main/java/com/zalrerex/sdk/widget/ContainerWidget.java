package com.zalrerex.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * The SDK's container of the class's video, documents and desktop: black behind what it shows.
 */
public class ContainerWidget {
    private final ViewGroup container;

    public ContainerWidget(Context context, ViewGroup container) {
        this.container = container;
        container.setBackgroundColor(Color.BLACK);
    }
}
