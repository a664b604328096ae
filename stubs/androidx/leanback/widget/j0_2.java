// Stands in for leanback's shadow record: the view and its unfocused and focused Z values.
package androidx.leanback.widget;

import android.view.View;

public class j0_2 {

    public View a;
    public float b;
    public float c;
}
