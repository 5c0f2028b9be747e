package com.misafen.filterparis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.common.util.DisplayUtils;

import com.misafen.filterparis.R;

/**
 * Draws a rule-of-thirds grid inside the given bounds, and nothing until those bounds are set.
 */
public class GridLines extends View {
    Paint paint = new Paint();

    private RectF drawBounds;

    public GridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(DisplayUtils.dpToPx(this.getContext(), 1.0f));
        paint.setColor(getResources().getColor(R.color.grid_line));
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        if (drawBounds != null) {
            // For example, a 300 by 600 area gets vertical lines at left+100 and left+200 and
            // horizontal lines at top+200 and top+400.
            float oneThird = this.drawBounds.width() / 3;
            float oneThird2 = this.drawBounds.height() / 3;
            for (int i = 1; i < 3; i++) {
                c.drawLine(this.drawBounds.left + (((float) i) * oneThird), this.drawBounds.top, this.drawBounds.left + (((float) i) * oneThird), this.drawBounds.bottom, this.paint);
                c.drawLine(this.drawBounds.left, this.drawBounds.top + (((float) i) * oneThird2), this.drawBounds.right, this.drawBounds.top + (((float) i) * oneThird2), this.paint);
            }
        }
    }

    public void setDrawBounds(RectF bounds) {
        // Copies the rectangle so that later changes by the caller do not move the grid.
        this.drawBounds = new RectF(bounds);
        invalidate();
    }
}
