// Stand-in for BlurView (not served): a plain FrameLayout that shows its children unblurred.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.c.a.a_2;

/**
 * setupWith and its settings keep nothing, so radius, algorithm and background have no effect.
 */
public class BlurView extends FrameLayout {
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControllerSettings setupWith(ViewGroup rootView) {
        return new ControllerSettings();
    }

    public static class ControllerSettings {
        public ControllerSettings windowBackground(Drawable background) { return this; }

        public ControllerSettings blurAlgorithm(a_2 algorithm) { return this; }

        public ControllerSettings blurRadius(float radius) { return this; }

        // fixed transformation matrix
        public ControllerSettings a(boolean fixed) { return this; }
    }
}
