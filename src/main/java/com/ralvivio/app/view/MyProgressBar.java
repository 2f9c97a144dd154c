/*
 * A ProgressBar that draws its percentage as white, anti-aliased text centred over the bar.
 * setProgress stores the bar value and recomputes the label. onDraw measures the label on each
 * draw to centre it, so the label exists only after setProgress has run.
 */
package com.ralvivio.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {
    private Paint paint;
    private String text;

    public MyProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The label follows every progress change, so the next draw shows it.
        setTextProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Text bounds are relative to the baseline, so subtracting the box centre puts the middle
        // of the glyphs at the view centre. For example, bounds with top -20 and bottom 0 give
        // centerY -10; in a 40px-high view y = 30, so the glyphs span 10 to 30 around 20.
        int x = getWidth() / 2 - rect.centerX();
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(text, x, y, paint);
    }

    private void setTextProgress(int progress) {
        // Float maths avoids integer division: progress 37 of max 200 gives 18.5, which is
        // truncated to "18%".
        float per = progress * 1f / getMax() * 100;
        text = String.valueOf((int) per) + "%";
    }

}
