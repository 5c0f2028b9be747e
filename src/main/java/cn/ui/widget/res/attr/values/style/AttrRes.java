package cn.ui.widget.res.attr.values.style;

import com.misafen.filterparis.R;

public final class AttrRes {
    public static final class Styleable {
        // In ImageTextButton's read order; obtainStyledAttributes needs the ids ascending.
        public static final int[] ImageTextButton = {
                R.attr.buttonImage, R.attr.buttonText, R.attr.buttonTextColor, R.attr.buttonTextId,
                R.attr.buttonTextSize
        };
    }
}
