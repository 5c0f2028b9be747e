/*
 * Turns a SeekBar on its side: measuring swaps width and height, drawing is rotated a quarter
 * turn, and touch handling maps the vertical finger position to progress. The class keeps its own
 * listener instead of passing it to SeekBar. As a result, start, change and stop notices come only
 * from this class's touch code and from setProgressAndThumb. lastProgress ensures a change is
 * reported only when the value differs from the last one reported.
 */
package com.misafen.filterparis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    private OnSeekBarChangeListener changeListener;
    private int lastProgress = 0;

    public VerticalSeekBar(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // All the get and set accessors
    public synchronized int getMaximum() {
        return super.getMax();
    }

    protected void onDraw(Canvas c) {
        // Rotating by −90° moves the content above the origin. Translating by −getHeight() along
        // the rotated x axis brings it back into view, with the track's start at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // Measures with the specs swapped and then swaps the result. onSizeChanged swaps its sizes
        // as well, so the base SeekBar works as if horizontal while the view itself is tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    public synchronized void setMaximum(int maximum) {
        super.setMax(maximum);
    }

    // implement the set method for onSeekBarChangeListeners
    public void setOnSeekBarChangeListener(
            OnSeekBarChangeListener onSeekBarChangeListener) {
        // Does not call the base setter, so SeekBar's own change reports never reach this
        // listener.
        this.changeListener = onSeekBarChangeListener;
    }

    public synchronized void setProgressAndThumb(int progress) {
        // change the progress, redraw the widget and notify if progress changed.
        this.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        if (progress != lastProgress) {
            lastProgress = progress;
            if (changeListener != null)
                changeListener.onProgressChanged(this, progress, true);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (changeListener != null)
                    changeListener.onStartTrackingTouch(this);
                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The base handler runs first, but the setProgress call below overwrites whatever
                // progress it set.
                super.onTouchEvent(event);

                // The top of the view maps to max and the bottom to 0. With max 100 and height
                // 400, y = 100 gives 100 − 25 = 75. A finger dragged past either edge gives a
                // value above max or below 0, which the next lines clamp.
                int progress = this.getMax() - (int) (this.getMax() * event.getY() / this.getHeight());

                // Ensure progress stays within boundaries
                if (progress < 0)
                    progress = 0;
                if (progress > this.getMax())
                    progress = this.getMax();
                // Draw progress
                setProgress(progress);
                // If progress changed
                if (progress != lastProgress) {
                    lastProgress = progress;
                    if (changeListener != null)
                        changeListener.onProgressChanged(this, progress, true);
                }

                onSizeChanged(getWidth(), getHeight(), 0, 0);
                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_UP:
                if (changeListener != null)
                    changeListener.onStopTrackingTouch(this);
                setPressed(false);
                setSelected(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);

                setPressed(false);
                setSelected(false);
                break;
        }
        // Returns true for every action while enabled, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }
}
