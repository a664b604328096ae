package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

// Drawable loading through a context, so the context's theme and resources apply.
public class d_2 {

    public static Drawable s(Context context, int resId) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
