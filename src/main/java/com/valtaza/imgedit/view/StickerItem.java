/*
 * Pairs a bitmap with the rectangle it fills; both fields are final, but the RectF itself can
 * still be changed in place.
 */
package com.valtaza.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One picture on a StickerView and the rectangle it is drawn into, in the view's pixels.
 */
public class StickerItem {
    public final Bitmap bitmap;
    public final RectF dstRect;

    public StickerItem(Bitmap bitmap, RectF dstRect) {
        this.bitmap = bitmap;
        this.dstRect = dstRect;
    }
}
