package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

// Loads a drawable from resources with a given theme.
public class ResourceDrawables {

    public static Drawable getDrawable(Resources resources, int resId, Resources.Theme theme) {
        return resources.getDrawable(resId, theme);
    }
}
