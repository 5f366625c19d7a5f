/*
 * Paints the stones of whatever StoneBox was last passed to setDrawDelegate, one anti-aliased
 * circle of radius 22 per stone at its position. With no box set it draws nothing.
 */
package app.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import physics.Stone;
import physics.StoneBox;

/**
 * Draws each stone of its box as a filled circle.
 */
public final class DrawView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StoneBox box;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(33, 150, 243));
    }

    /**
     * Only the reference is kept, so each later draw shows wherever the stones have moved by then,
     * without calling this again.
     */
    public void setDrawDelegate(StoneBox box) {
        this.box = box;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (box != null) {
            for (Stone stone : box.stones) {
                canvas.drawCircle(stone.position.x, stone.position.y, 22.0f, paint);
            }
        }
    }
}
