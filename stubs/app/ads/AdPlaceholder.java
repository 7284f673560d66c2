package app.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * Part of the ad stand-ins (the ad services can't be reached here): what an ad shows, one solid
 * band with the network's name on it, and the answer of a load, given later on the main looper:
 * an error for an empty id, else loaded.
 */
public class AdPlaceholder extends View {

    public final String word;
    public final int color;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AdPlaceholder(Context context, String word, int color) {
        super(context);
        this.word = word;
        this.color = color;
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec), (int) (50 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(color);
        canvas.drawText(word, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }

    /** Shows the placeholder of a full-screen ad. */
    public void showFullScreen() {
        Toast toast = new Toast(getContext());
        toast.setView(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /** Answers a load for that id later on the main looper. */
    public static void answerLater(final String id, final Runnable loaded, final Runnable failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                (TextUtils.isEmpty(id) ? failed : loaded).run();
            }
        });
    }
}
