/*
 * Runs as a Robolectric test that builds one of three activities, picked by the screen property
 * and driven by the input property. It runs any queued main-thread work, then prints the visible
 * text of the window and of any showing dialog. Both are drawn into one bitmap, which is saved as
 * a PNG. Output and drawing come after the looper is idled, so they reflect the state once the
 * permission answer or tab click has been handled.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

// Starts -Dscreen with -Dinput, feeds the answer and action, prints the texts shown, writes target/<screen>.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "FileActivity");
        String input = System.getProperty("input", "");
        Activity activity;
        if (screen.equals("FileActivity")) {
            // The input "false" stands for a denied permission, and storage is left as is; any
            // other input is taken as a folder path for external storage.
            if (!input.equals("false")) ShadowEnvironment.setExternalStorageDirectory(Paths.get(input));
            FileActivity a = Robolectric.setupActivity(FileActivity.class);
            // A grant result of -1 is PackageManager's denied value and 0 its granted value, so
            // the activity sees the answer a user would give.
            a.onRequestPermissionsResult(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{input.equals("false") ? -1 : 0});
            activity = a;
        } else if (screen.equals("SettingCustomActivity")) {
            activity = Robolectric.setupActivity(SettingCustomActivity.class);
            ((CompoundButton) activity.findViewById(R.id.custom)).setChecked(Boolean.parseBoolean(input));
        } else {
            // Any screen name other than the two above, including an unknown one, lands here.
            VodActivity a = Robolectric.setupActivity(VodActivity.class);
            List<Class> classes = new ArrayList<>();
            for (String name : input.split(",")) classes.add(new Class(name, false));
            // The input is split on commas, one filterless-false class per name, and the first tab
            // is then clicked; an empty input still gives one class with an empty name.
            a.setClasses(classes);
            ((ViewGroup) a.findViewById(R.id.classes)).getChildAt(0).performClick();
            activity = a;
        }
        // Runs every task posted to the main looper, so work queued by the permission answer or
        // the click finishes before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(screen + (activity.isFinishing() ? " (finished)" : "") + ":");
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        print(root);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View decor = dialog.getWindow().getDecorView();
            print(decor);
            // Centres the dialog over the activity, e.g. a 1080-wide root and a 600-wide dialog
            // shift the canvas right by 240.
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
        }
        // The target folder is relative to the working directory and must already exist, or the
        // stream cannot be opened.
        File png = new File("target", screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, skipping invisible or gone views with all their children;
     * TextView subclasses such as buttons are printed too.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
