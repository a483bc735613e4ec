package com.zalrerex.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * The SDK's container of the class's video, documents and desktop: black behind what it shows.
 */
public class ContainerWidget {
    /**
     * This only sets the background; neither the context nor the container is kept.
     */
    public ContainerWidget(Context context, ViewGroup container) {
        container.setBackgroundColor(Color.BLACK);
    }
}
