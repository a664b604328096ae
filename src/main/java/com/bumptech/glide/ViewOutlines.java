package com.bumptech.glide;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

// Rounded outlines for views.
public class ViewOutlines {

    // Gives view an outline with corners of radius and clips it to that outline.
    public static void setRoundedOutline(final int radius, View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                outline.setAlpha(1.0f);
            }
        });
        view.setClipToOutline(true);
    }
}
