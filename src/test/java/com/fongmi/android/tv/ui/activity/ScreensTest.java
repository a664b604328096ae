/*
 * Robolectric tests of activity and view behaviour. They cover the file browser's response to the
 * storage permission, the custom setting's choice dialog, class tab clicks toggling the filter,
 * the mic starting speech recognition, and AppFragment.hide queuing or refusing a hide. texts
 * reads a container's child labels in order, so lists of rows or tabs can be compared as strings.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.ui.custom.CustomMic;

import app.parse.ActionConsumer;
import fragment.AppFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Each test gets a new folder that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every child must be a TextView; any other child throws ClassCastException.
     */
    static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) out.add(((TextView) group.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void storageAnswerListsRootOrFinishes() throws Exception {
        tmp.newFolder("a");
        tmp.newFile("b.txt");
        // External storage is pointed at the temp folder, so the listing holds exactly folder a
        // and file b.txt.
        ShadowEnvironment.setExternalStorageDirectory(tmp.getRoot().toPath());
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE"};
        FileActivity granted = Robolectric.setupActivity(FileActivity.class);
        // The read permission is requested during setup, before any result arrives.
        assertArrayEquals(perms, shadowOf(granted).getLastRequestedPermission().requestedPermissions);
        granted.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        // With the permission granted, the root is listed with a trailing slash on the folder.
        assertEquals(List.of("a/", "b.txt"), texts(granted.findViewById(R.id.entries)));
        FileActivity refused = Robolectric.setupActivity(FileActivity.class);
        // A denied answer finishes that activity only. The granted one keeps running.
        refused.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        assertFalse(granted.isFinishing());
    }

    @Test
    public void customSwitchShowsUndimmedChoiceDialog() {
        SettingCustomActivity activity = Robolectric.setupActivity(SettingCustomActivity.class);
        // Code 3 with false shows no dialog.
        new ActionConsumer(3, activity).accept(false);
        assertNull(ShadowDialog.getLatestDialog());
        ((CompoundButton) activity.findViewById(R.id.custom)).setChecked(true);
        // The dialog is shown through the main looper, so it is idled before the dialog is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        // The width is 70% of the screen width, truncated by the int cast. dimAmount 0 leaves the
        // background undimmed.
        assertEquals((int) (0.7f * activity.getResources().getDisplayMetrics().widthPixels), attrs.width);
        assertEquals(0f, attrs.dimAmount, 0f);
        ViewGroup list = dialog.findViewById(R.id.recycler);
        assertEquals(List.of("Small", "Default", "Large"), texts(list));
        ViewGroup.MarginLayoutParams first = (ViewGroup.MarginLayoutParams) list.getChildAt(0).getLayoutParams();
        ViewGroup.MarginLayoutParams second = (ViewGroup.MarginLayoutParams) list.getChildAt(1).getLayoutParams();
        // The first item has 16 on every side, while the second has top margin 0, so the gap
        // between items is not doubled.
        assertEquals(List.of(16, 16, 16, 0, 16), List.of(first.topMargin, first.bottomMargin, first.leftMargin, second.topMargin, second.bottomMargin));
        assertTrue(list.getChildAt(0).isFocused());
    }

    @Test
    public void classClickTogglesFilterAndRebindsClasses() {
        VodActivity activity = Robolectric.setupActivity(VodActivity.class);
        // Movies starts with filter false and News with null, which shows no arrow.
        activity.setClasses(List.of(new Class("Movies", false), new Class("News", null)));
        ViewGroup tabs = activity.findViewById(R.id.classes);
        View filter = activity.getFragment().getFilterView();
        assertEquals(View.GONE, filter.getVisibility());
        // Clicking Movies shows the filter and adds ▲. Clicking it again and then clicking News
        // leaves the filter hidden and Movies showing ▼.
        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, filter.getVisibility());
        assertEquals(List.of("Movies \u25B2", "News"), texts(tabs));
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(1).performClick();
        assertEquals(View.GONE, filter.getVisibility());
        assertEquals(List.of("Movies \u25BC", "News"), texts(tabs));
    }

    @Test
    public void micListensAndHideIsQueuedOrRefused() {
        CustomMic mic = new CustomMic(RuntimeEnvironment.getApplication(), null);
        // Setting the mic as content attaches it to a window, so start can take focus.
        Robolectric.setupActivity(SettingCustomActivity.class).setContentView(mic);
        mic.start();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the recognizer's last intent asks for the free_form language model.
        assertEquals("free_form", shadowOf(mic.recognizer).getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE_MODEL"));
        assertTrue(mic.isFocused() && mic.isActivated());
        FragmentManager manager = new FragmentManager();
        BackStackRecord record = new BackStackRecord(manager);
        AppFragment fragment = new AppFragment();
        fragment.mFragmentManager = manager;
        // Hiding a fragment adds one op with command 4 to the record, and hiding null adds
        // nothing.
        AppFragment.hide(record, fragment);
        AppFragment.hide(record, null);
        assertEquals(1, record.mOps.size());
        assertEquals(4, record.mOps.get(0).mCmd);
        assertSame(fragment, record.mOps.get(0).mFragment);
        // A fragment owned by another manager is refused with IllegalStateException, and the
        // record is unchanged.
        fragment.mFragmentManager = new FragmentManager();
        assertThrows(IllegalStateException.class, () -> AppFragment.hide(record, fragment));
        assertEquals(1, record.mOps.size());
    }
}
