/*
 * Keeps a value, its range, step and default, and draws them as a track, a line from the default
 * to the value, and a thumb. setRange resets the value to the default, and setValue clamps it into
 * range. A drag turns x into a stepped value through valueAt and reports it to the listener, while
 * xOf maps values back to x for drawing.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal slider: a thin track, a bright line from the default value to the current value,
 * and a round thumb. Values lie in [min, max] and snap to the step.
 */
public class TwoLineSeekBar extends View {

    /**
     * leftValue is always the default value, the fixed end of the drawn line.
     */
    public interface SeekListener {
        void onSeekStart();

        void onSeekChanged(float value, float leftValue);

        void onSeekEnd(float value, float leftValue);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private float min, max, defaultValue, step, value;
    private SeekListener listener;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        trackPaint.setColor(0x80FFFFFF);
        trackPaint.setStrokeWidth(2 * density);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setStrokeWidth(3 * density);
        reset();
    }

    public void reset() {
        setRange(0f, 1f, 0f, 0.01f);
    }

    // The value starts at the default.
    public void setRange(float min, float max, float def, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        setDefaultValue(def);
    }

    public void setValue(float value) {
        // With range -1 to 1, setValue(3) stores 1.
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    // The origin of the value line; the slider moves there too.
    public void setDefaultValue(float def) {
        defaultValue = def;
        setValue(def);
    }

    public void setOnSeekChangeListener(SeekListener listener) {
        this.listener = listener;
    }

    /**
     * The track is inset by the thumb radius, 8 dp, so the thumb fits inside the padding at min
     * and max.
     */
    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float v) {
        // With min -100, max 100 and a track from x 20 to 220, a value of 0 maps to 120.
        return trackLeft() + (trackRight() - trackLeft()) * (v - min) / (max - min);
    }

    private float valueAt(float x) {
        // Drags past either end stick at 0 or 1, rounding picks the nearest whole step, and the
        // cap catches a last step rounded past max: min 0, max 1, step 0.6 at the right end gives
        // round(1.67) = 2 steps, 1.2, capped to 1.
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / (trackRight() - trackLeft())));
        float steps = Math.round(fraction * (max - min) / step);
        return Math.min(max, min + steps * step);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 32 dp unless the parent's spec fixes or limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = xOf(value);
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        canvas.drawLine(xOf(defaultValue), y, x, y, valuePaint);
        canvas.drawCircle(x, y, thumbRadius, valuePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag; a press alone leaves the value,
                // only moves change it.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onSeekStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(valueAt(event.getX()));
                if (listener != null) {
                    listener.onSeekChanged(value, defaultValue);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onSeekEnd(value, defaultValue);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
