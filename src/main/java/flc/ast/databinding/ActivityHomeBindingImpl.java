/*
 * Concrete binding for the home layout. The public constructor walks the inflated tree once with
 * mapBindings, putting each id'd view into the slot that sViewsWithIds gives it, and the private
 * constructor casts those slots into the base fields. With no variables or observables, the
 * dirty-flag cycle is only 1 after invalidateAll and 0 after executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array slots for mapBindings; slot 0 holds the root, so ids start at 1
        // and the array size passed below is 9, one more than the largest slot.
        sViewsWithIds.put(R.id.flHomeTemp, 1);
        sViewsWithIds.put(R.id.tvHomeDrafts, 2);
        sViewsWithIds.put(R.id.tvHomeMusic, 3);
        sViewsWithIds.put(R.id.tvHomeOpinion, 4);
        sViewsWithIds.put(R.id.tvHomeScreenRec, 5);
        sViewsWithIds.put(R.id.tvHomeScreenShot, 6);
        sViewsWithIds.put(R.id.tvHomeShoot, 7);
        sViewsWithIds.put(R.id.tvHomeWorks, 8);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        // Runs after the root's own tag is nulled above, and stores this binding on the root view.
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
            // Any nonzero value, the initial -1 included, counts as pending.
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
