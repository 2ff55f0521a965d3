/*
 * Builds the binding for the compress-success layout. The ten ids fill slots 1 to 10 of an
 * eleven-slot array, and slot 0 holds the root StkLinearLayout. The private constructor casts each
 * slot to its widget type, including the CircularProgressView in slot 5, and passes them to the
 * parent constructor. Rebinding only toggles the dirty flag, since nothing is bound by expression.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivityCompressSucBindingImpl extends ActivityCompressSucBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The text views T1 to T5 sit at slots 1, 3, 4, 7 and 8, with the container, cpv and the
        // percentage-style text at 2, 5 and 6 between them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCompressSucT1, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tvCompressSucT2, 3);
        sViewsWithIds.put(R.id.tvCompressSucT3, 4);
        sViewsWithIds.put(R.id.cpv, 5);
        sViewsWithIds.put(R.id.tvCompressSucPro, 6);
        sViewsWithIds.put(R.id.tvCompressSucT4, 7);
        sViewsWithIds.put(R.id.tvCompressSucT5, 8);
        sViewsWithIds.put(R.id.ivCompressSucDel, 9);
        sViewsWithIds.put(R.id.ivCompressSucCom, 10);
    }

    /**
     * -1 means pending until the first executeBindings; after that the flag is 1 when invalidated
     * and 0 when bound.
     */
    public long mDirtyFlags = -1L;

    public ActivityCompressSucBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest mapped index, 10, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityCompressSucBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order puts Com (slot 10) before Del (slot 9), and Pro (6) before T1 to T5.
        // Both icons are ImageView and the six text views share TextView, so a swap among them
        // compiles and only shows up at run time.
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

        // Links the root view back to this binding once its tag has been cleared.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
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
        // Clears the flag without touching any view, which makes hasPendingBindings false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
