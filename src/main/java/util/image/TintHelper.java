package util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageButton;

public class TintHelper {
    // Tints the button's image with a colour (state list) resource, so it follows the button's state.
    public static void setTint(Context context, ImageButton button, int colorRes) {
        // mutate keeps the tint off other users of the same drawable; the button needs an image
        // already.
        Drawable drawable = DrawableCompat.wrap(button.getDrawable().mutate());
        DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(context, colorRes));
        button.setImageDrawable(drawable);
    }
}
