/*
 * Keeps the added bitmaps in a map keyed by an ever-growing counter and draws them in insertion
 * order, so a later bitmap covers earlier ones where they overlap. addBitmap fixes each rectangle
 * from the view size at the time of the call, and onDraw scales each bitmap into its rectangle.
 * Every change calls invalidate, so the next frame shows it.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * Draws the added pictures on its canvas, so a snapshot of the view is the overlay; while the help
 * tools show, each picture has a frame.
 */
public class StickerView extends View {

    /**
     * Keys run 1, 2, 3 from count and are never reused, even after an entry is removed; callers
     * that change the map directly must call invalidate themselves.
     */
    public LinkedHashMap<Integer, StickerItem> stickerMap = new LinkedHashMap<>();
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelpTool = true;
    private int count;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(3);
        helpPaint.setColor(Color.WHITE);
    }

    /**
     * Puts the picture in the middle, a quarter of the view wide, a little below the one before.
     */
    public void addBitmap(Bitmap bitmap) {
        // Before layout the width is 0, so the bitmap keeps its own pixel width.
        float w = getWidth() > 0 ? getWidth() / 4f : bitmap.getWidth();
        // Height follows the bitmap's aspect ratio.
        float h = w * bitmap.getHeight() / bitmap.getWidth();
        // Each new bitmap shifts right and down by a fifth of its size, wrapping every five: in an
        // 800x1200 view a 400x200 bitmap gets w 200, h 100, so the first lands at left 300, top
        // 550, the second at 340, 570, and the sixth back at 300, 550.
        float left = (getWidth() - w) / 2 + (count % 5) * w / 5, top = (getHeight() - h) / 2 + (count % 5) * h / 5;
        stickerMap.put(++count, new StickerItem(bitmap, new RectF(left, top, left + w, top + h)));
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : stickerMap.values()) {
            // A null source rect scales the whole bitmap into dstRect; a null paint draws with
            // default settings.
            canvas.drawBitmap(item.bitmap, null, item.dstRect, null);
            if (showHelpTool) {
                canvas.drawRect(item.dstRect, helpPaint);
            }
        }
    }
}
