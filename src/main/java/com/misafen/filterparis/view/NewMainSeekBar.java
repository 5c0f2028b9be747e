/*
 * Behaves as a plain AppCompatSeekBar: both constructors pass through to it and call init, which
 * does nothing.
 */
package com.misafen.filterparis.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class NewMainSeekBar extends AppCompatSeekBar {

    public NewMainSeekBar(Context context) {
        super(context);
        init();
    }

    public NewMainSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

}
