/*
 * Draws one white bar whatever the position, unlike AndroidX's drawer arrow, which turns its three
 * bars into an arrow as position rises.
 */
package c.b.m.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX's drawer arrow drawable under this build's name: one solid bar, holding
 * the position (0 closed, 1 open) that the drawer toggle gives it.
 */
public class d_2 extends Drawable {

    public final Paint paint = new Paint();
    public final int size;
    public float position;

    public d_2(Context context) {
        paint.setColor(0xFFFFFFFF);
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    public void setPosition(float position) {
        this.position = position;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds().left, getBounds().centerY() - size / 8f,
                getBounds().right, getBounds().centerY() + size / 8f, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
