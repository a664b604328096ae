/*
 * Shows the custom setting screen and passes each change of its switch to ActionConsumer as the
 * new checked state.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.fongmi.android.tv.R;

import app.parse.ActionConsumer;

// Turning the custom switch on opens the dialog of choices.
public class SettingCustomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_custom);
        CompoundButton custom = findViewById(R.id.custom);
        // The listener fires only when the state really changes; setting the same state again
        // calls nothing.
        custom.setOnCheckedChangeListener((button, checked) -> new ActionConsumer(3, this).accept(checked));
    }
}
