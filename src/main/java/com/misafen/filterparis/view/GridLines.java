/*
 * Draws a rule-of-thirds grid of two vertical and two horizontal lines inside the rectangle given
 * to setDrawBounds. Nothing is drawn until setDrawBounds is called. Lines are 1 dp wide.
 */
package com.misafen.filterparis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.common.util.DisplayUtils;

import com.misafen.filterparis.R;

public class GridLines extends View {
    Paint paint = new Paint();

    private RectF drawBounds;

    public GridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1.0f));
        paint.setColor(getResources().getColor(R.color.grid_line));
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        if (drawBounds != null) {
            // For a 300×200 box with left edge 10, columns are 100 wide, so the vertical lines
            // fall at x = 110 and x = 210.
            float columnWidth = drawBounds.width() / 3;
            float rowHeight = drawBounds.height() / 3;
            for (int i = 1; i < 3; i++) {
                c.drawLine(drawBounds.left + i * columnWidth, drawBounds.top, drawBounds.left + i * columnWidth, drawBounds.bottom, paint);
                c.drawLine(drawBounds.left, drawBounds.top + i * rowHeight, drawBounds.right, drawBounds.top + i * rowHeight, paint);
            }
        }
    }

    public void setDrawBounds(RectF bounds) {
        // Copies the rectangle so that later edits to the caller's RectF don't move the grid, then
        // invalidates so the grid is redrawn.
        this.drawBounds = new RectF(bounds);
        invalidate();
    }
}
