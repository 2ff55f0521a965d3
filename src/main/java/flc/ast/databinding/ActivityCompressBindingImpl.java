/*
 * Builds the compress screen's binding. mapBindings fills a fifteen-slot array using fourteen view
 * ids; slot 0 is the root, an StkNestedScrollView. The private constructor casts each slot and
 * passes the views to the parent constructor. No variables or observed fields exist, so the dirty
 * flag only tracks whether a rebind request is still pending, and executeBindings performs no view
 * updates.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivityCompressBindingImpl extends ActivityCompressBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 14 are the slots the private constructor reads back; renumbering an entry
        // needs the matching cast moved too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCompressBack, 1);
        sViewsWithIds.put(R.id.tvCompressTitle, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvCompressList, 4);
        sViewsWithIds.put(R.id.ivCompressFbl1, 5);
        sViewsWithIds.put(R.id.ivCompressFbl2, 6);
        sViewsWithIds.put(R.id.ivCompressFbl3, 7);
        sViewsWithIds.put(R.id.ivCompressFbl4, 8);
        sViewsWithIds.put(R.id.ivCompressF1, 9);
        sViewsWithIds.put(R.id.ivCompressF2, 10);
        sViewsWithIds.put(R.id.ivCompressF3, 11);
        sViewsWithIds.put(R.id.ivCompressF4, 12);
        sViewsWithIds.put(R.id.ivCompressSave, 13);
        sViewsWithIds.put(R.id.container5, 14);
    }

    /**
     * Begins non-zero, so the binding counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityCompressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the fourteen mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityCompressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is set by the parent constructor, not by slot: the two containers (3, 14) come
        // first, then the back icon, then F1 to F4 (9 to 12) before Fbl1 to Fbl4 (5 to 8). Ten of
        // these arguments are ImageView, so the compiler cannot catch two of them being swapped.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);

        // Stores the binding on the root view after the root's tag has been cleared.
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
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
        // True from construction until executeBindings, and true again after each invalidateAll,
        // because only those methods write the flag.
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
        // Only resets the flag; the layout has no binding expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
