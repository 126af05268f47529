/*
 * Shows a fixed red "+1" button; initialize only stores its arguments, whereas the real button
 * connects to Google Play services to load its +1 state.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the +1 button: a plain button with the word "+1" that keeps what initialize gives
 * it.
 */
public class PlusOneButton extends Button {
    public String url;
    public int requestCode;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(0xFF8E2A1C));
        background.addState(new int[0], new ColorDrawable(0xFFDD4B39));
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setText("+1");
    }

    public void initialize(String url, int requestCode) {
        this.url = url;
        this.requestCode = requestCode;
    }
}
