package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Draws the added pictures on its canvas, so a snapshot of the view is the overlay; while the help
 * tools show, each picture has a frame, and a drag moves the picture under the finger.
 */
public class StickerView extends View {

    public LinkedHashMap<Integer, StickerItem> stickerMap = new LinkedHashMap<>();
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelpTool = true;
    private int count;
    private StickerItem touched;
    private float lastX, lastY;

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
        float w = getWidth() > 0 ? getWidth() / 4f : bitmap.getWidth();
        float h = w * bitmap.getHeight() / bitmap.getWidth();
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
            canvas.drawBitmap(item.bitmap, null, item.dstRect, null);
            if (showHelpTool) canvas.drawRect(item.dstRect, helpPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touched = null;
            List<StickerItem> items = new ArrayList<>(stickerMap.values());
            for (int i = items.size() - 1; i >= 0 && touched == null; i--) {
                if (items.get(i).dstRect.contains(event.getX(), event.getY())) touched = items.get(i);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && touched != null) {
            touched.dstRect.offset(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return touched != null;
    }
}
