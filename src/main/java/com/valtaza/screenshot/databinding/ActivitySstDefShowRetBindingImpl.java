/*
 * Data-binding implementation for the default result layout, holding three views and no variables.
 * The constructor maps the inflated tree into an array, passes its entries to the base class and
 * marks the binding dirty. executeBindings() only clears the dirty flag, since no expressions are
 * bound.
 */
package com.valtaza.screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;

import stark.common.api.R;

public class ActivitySstDefShowRetBindingImpl extends ActivitySstDefShowRetBinding  {

    /**
     * Maps each view id to its slot in the bindings array, with slot 0 for the root; titleBar's id
     * comes from stark.common.api.R, the other two from the app's R.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        sViewIdMap.put(R.id.titleBar, 1);
        sViewIdMap.put(shark.qingtian.editor.R.id.photoView, 2);
        sViewIdMap.put(shark.qingtian.editor.R.id.rlEv1Container, 3);
    }

    public ActivitySstDefShowRetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIdMap));
    }
    private ActivitySstDefShowRetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PhotoView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TitleBar) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings() reports true until
                // executeBindings() sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
