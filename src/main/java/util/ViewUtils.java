/*
 * Shows a view, or hides it as GONE so it takes no layout space.
 */
package util;

import android.view.View;

public class ViewUtils {
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
