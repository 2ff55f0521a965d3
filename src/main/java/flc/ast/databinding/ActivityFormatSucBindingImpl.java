/*
 * Builds the format-success binding. It has the same shape as the compress-success one: ten ids
 * fill slots 1 to 10, slot 0 holds the root StkLinearLayout, and slot 5 holds a
 * CircularProgressView. The private constructor passes the cast views to the parent in that
 * parent's order. Rebinding only sets and clears the dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivityFormatSucBindingImpl extends ActivityFormatSucBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers tie each id to the index read in the private constructor; T1 to T5 sit at
        // 1, 3, 4, 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvFormatSucT1, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tvFormatSucT2, 3);
        sViewsWithIds.put(R.id.tvFormatSucT3, 4);
        sViewsWithIds.put(R.id.cpv, 5);
        sViewsWithIds.put(R.id.tvFormatSucPro, 6);
        sViewsWithIds.put(R.id.tvFormatSucT4, 7);
        sViewsWithIds.put(R.id.tvFormatSucT5, 8);
        sViewsWithIds.put(R.id.ivFormatSucDel, 9);
        sViewsWithIds.put(R.id.ivFormatSucCom, 10);
    }

    /**
     * -1 marks a rebind as pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityFormatSucBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the highest mapped index, 10, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityFormatSucBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Com at slot 10 is passed before Del at slot 9, and Pro at slot 6 before the five T text
        // views. Same-typed arguments here can be swapped without a compile error, so edit this
        // list and sViewsWithIds together.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (stark.common.basic.view.CircularProgressView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);

        // Stores the binding on the root view after clearing the root's tag.
        setRootTag(root);
        // Puts the flag at 1 and requests the first rebind.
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
        // No expressions are bound, so the only effect is to reset the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
