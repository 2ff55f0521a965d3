/*
 * Builds the add-opinion binding from a five-slot view array that mapBindings fills using the id
 * table below. It casts each slot and passes the views to the parent constructor in that
 * constructor's order. Rebinding does no view work: invalidateAll marks the flag dirty and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivityAddOpinionBindingImpl extends ActivityAddOpinionBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indices read in the private constructor; slot 0 is left
        // for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAddOpinionBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.etAddOpinionText, 3);
        sViewsWithIds.put(R.id.ivAddOpinionCommit, 4);
    }

    /**
     * -1 makes hasPendingBindings report true until executeBindings runs for the first time.
     */
    public long mDirtyFlags = -1L;

    public ActivityAddOpinionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest index in sViewsWithIds, 4, which leaves room for the root
        // in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityAddOpinionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditText in slot 3 is passed before the icons in slots 1 and 4, because argument
        // order follows the parent constructor, not the id numbering.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);

        // The root's tag is cleared first, then this binding is stored on it, so the view leads
        // back to its binding.
        setRootTag(root);
        // Puts the dirty flag at 1 and asks for a rebind.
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
        // The local field count passed up is 0 and nothing is observed, so a field change never
        // marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
