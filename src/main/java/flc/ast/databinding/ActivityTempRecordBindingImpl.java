/*
 * Finds the four identified views of a layout, hands them to its binding parent in that
 * constructor's parameter order and marks the binding dirty. invalidateAll sets the dirty flag and
 * executeBindings clears it, with hasPendingBindings reporting it in between. There are no
 * variables or observed fields, so executing a binding does nothing else.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shark.qingtian.editor.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityTempRecordBindingImpl extends ActivityTempRecordBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTempRecordBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.rvTempRecordList, 3);
        sViewsWithIds.put(R.id.ivTempRecordNoData, 4);
    }

    public ActivityTempRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityTempRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by parameter, not by number: container slot 2 goes first, then back 1,
        // no-data 4 and list 3, matching the parent's field assignments.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (StkRecycleView) bindings[3]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so every id is reported as set without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are passed to the parent, so there is never an observable to react to.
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
