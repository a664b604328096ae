/*
 * Asks for read access to external storage when created. It hands the user's answer to
 * ActionConsumer. openDirectory shows a folder's path and fills a list with one row per entry.
 */
package com.fongmi.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fongmi.android.tv.R;

import app.parse.ActionConsumer;

import java.io.File;
import java.util.Arrays;

// Lists the entries of a folder once storage access is granted.
public class FileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        // Request code 1 is the code the result handler gets back; that handler does not check it.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Access counts as granted only when at least one result came back and the first one is
        // granted; an empty array, as from a cancelled request, counts as denied.
        new ActionConsumer(2, this).accept(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public void openDirectory(File dir) {
        ((TextView) findViewById(R.id.path)).setText(dir.getPath());
        LinearLayout entries = findViewById(R.id.entries);
        entries.removeAllViews();
        // listFiles gives null when the path is not a readable folder; the path is still shown and
        // the list is left empty.
        File[] files = dir.listFiles();
        if (files == null) return;
        // File ordering is by path name, so, for example, "B" sorts before "a" on case-sensitive
        // systems.
        Arrays.sort(files);
        for (File file : files) {
            TextView view = new TextView(this);
            view.setText(file.isDirectory() ? file.getName() + "/" : file.getName());
            entries.addView(view);
        }
    }
}
