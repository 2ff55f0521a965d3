/*
 * Connects a layout's fifteen id'd views to binding fields. mapBindings scans the root into a
 * sixteen-slot array; the private constructor casts slots 1 to 15 to image, text, list and
 * container types for the parent constructor, then tags the root with this binding. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under this object's lock, and
 * executeBindings only clears it, as no expression is bound.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivityScreenRecBindingImpl extends ActivityScreenRecBinding  {

    /**
     * Ids take slots 1 to 15 in the order they are put; slot 0 stays for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivScreenRecBack, 1);
        sViewsWithIds.put(R.id.llScreenRecSetting, 2);
        sViewsWithIds.put(R.id.tvScreenRecFbl, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.ivScreenRecStart, 5);
        sViewsWithIds.put(R.id.tvScreenRecState, 6);
        sViewsWithIds.put(R.id.llScreenRecManage, 7);
        sViewsWithIds.put(R.id.tvScreenRecAllSel, 8);
        sViewsWithIds.put(R.id.tvScreenRecComplete, 9);
        sViewsWithIds.put(R.id.ivScreenRecManage, 10);
        sViewsWithIds.put(R.id.rvScreenRecList, 11);
        sViewsWithIds.put(R.id.llScreenRecNoData, 12);
        sViewsWithIds.put(R.id.llScreenRecBottom, 13);
        sViewsWithIds.put(R.id.ivScreenRecSave, 14);
        sViewsWithIds.put(R.id.ivScreenRecDelete, 15);
    }

    public ActivityScreenRecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityScreenRecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: slot 4 (container) first, then 1,
        // 15, 10, 14 and 5; slot 13 is cast to StkRelativeLayout and slot 11 to StkRecycleView,
        // and any mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[13]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[12]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // After slot 0's tag is cleared, the root is tagged with this binding so a lookup from the
        // root view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value; both are nonzero, so hasPendingBindings
                // reports true until executeBindings.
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
        // False tells the framework that a field change needs no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
