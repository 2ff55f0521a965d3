/*
 * Centers the current text on the view by measuring its ink bounds at each draw, then draws it
 * with textPaint and, when the help box is on, a white frame 10 pixels outside those bounds. The
 * setters only change state and invalidate, so text, color and frame flag can be set in any order
 * before the next frame.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws one line of text on its canvas, so a snapshot of the view is the overlay; while the help
 * box shows, the text has a frame.
 */
public class TextStickerView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private boolean showHelpBox = true;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 28 sp turned into pixels by the display's metrics, so the size follows the user's font
        // scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.BLACK);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(3);
        helpPaint.setColor(Color.WHITE);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Null or empty text draws nothing, not even the frame.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Rect bounds = new Rect();
        // Bounds come back relative to the baseline origin: top is negative above it, bottom
        // positive for descenders.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Subtracting bounds.left puts the ink, not the pen, at the centered x: a 300-pixel-wide
        // view with bounds left 4 and width 100 gives x = 100 - 4 = 96, so the ink spans 100 to
        // 200.
        float x = (getWidth() - bounds.width()) / 2f - bounds.left;
        // The baseline is placed so the ink is centered vertically: height 200 with bounds top -60
        // and bottom 20 gives y = 140 - 20 = 120, so the ink spans 60 to 140 around 100.
        float y = (getHeight() + bounds.height()) / 2f - bounds.bottom;
        canvas.drawText(text, x, y, textPaint);
        if (showHelpBox) {
            // Moves the bounds to where the text was drawn; the int casts drop fractions, so the
            // frame can sit up to a pixel off.
            bounds.offset((int) x, (int) y);
            // A negative inset grows the rectangle by 10 pixels on every side.
            bounds.inset(-10, -10);
            canvas.drawRect(bounds, helpPaint);
        }
    }
}
