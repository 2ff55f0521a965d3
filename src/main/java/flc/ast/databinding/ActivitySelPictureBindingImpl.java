/*
 * Concrete binding for the picture picker layout. The public constructor maps the tree once with
 * mapBindings into a six-slot array, the private one casts slots 1 to 5 into the base fields and
 * clears the root's tag, and then it attaches itself to the root and asks for a rebind. Rebinding
 * has nothing to update and only resets mDirtyFlags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivitySelPictureBindingImpl extends ActivitySelPictureBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so the ids take slots 1 to 5 and the array size below
        // is 6.
        sViewsWithIds.put(R.id.rvSelPictureList, 1);
        sViewsWithIds.put(R.id.rvSelPictureShow, 2);
        sViewsWithIds.put(R.id.tvSelPictureBack, 3);
        sViewsWithIds.put(R.id.tvSelPictureEmpty, 4);
        sViewsWithIds.put(R.id.tvSelPictureNext, 5);
    }

    /**
     * All bits set at first; invalidateAll in the constructor makes it 1, and executeBindings sets
     * it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivitySelPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySelPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRecycleView) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        // Called once the root LinearLayout's tag is cleared, so the root then carries this
        // binding.
        setRootTag(root);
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
            // Nonzero covers both the initial -1 and the 1 left by invalidateAll.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
