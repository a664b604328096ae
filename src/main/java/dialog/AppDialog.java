package dialog;

import android.app.Dialog;
import android.content.Context;

// The app's dialog window.
public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context);
    }
}
