package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

// Loads a drawable straight from a context.
public class ContextDrawables {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
