/*
 * Builds the drafts binding. mapBindings fills a six-slot array from the five ids below, and slot
 * 0 holds the root StkLinearLayout. The cast views are passed to the parent constructor, which
 * stores them in its fields. With no variables or observed fields, invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivityDraftsBindingImpl extends ActivityDraftsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout ids and the parent's field names differ: tvDraftsTitle ends up in tvDraftsCount,
        // rvDraftsList in rvDrafts, and ivDraftsNoData in llDraftsEmpty.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDraftsBack, 1);
        sViewsWithIds.put(R.id.tvDraftsTitle, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvDraftsList, 4);
        sViewsWithIds.put(R.id.ivDraftsNoData, 5);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings sets the flag to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityDraftsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityDraftsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's order: container (3), back icon (1), no-data image (5), list
        // (4) and title text (2). Both ImageView arguments share one type, so swapping slots 1 and
        // 5 would still compile.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);

        // The root's tag is cleared first, then this binding is stored on it.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound by expression, so this only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
