/*
 * An image button that is focusable from the start and holds one speech recognizer for its
 * context. start hands a null value to ActionConsumer, and setListening marks the view activated
 * or not.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.parse.ActionConsumer;

// A mic button that starts speech recognition; it shows as activated while listening.
public class CustomMic extends ImageView {

    public final SpeechRecognizer recognizer;

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        // One recognizer is made for each view and kept for its whole life.
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
    }

    public void start() {
        new ActionConsumer(5, this).accept(null);
    }

    public void setListening(boolean listening) {
        // The activated state lets state-aware drawables show listening.
        setActivated(listening);
    }
}
