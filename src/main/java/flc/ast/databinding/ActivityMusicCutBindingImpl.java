/*
 * Connects a layout's thirteen id'd views to binding fields. mapBindings scans the root into a
 * fourteen-slot array, and the private constructor casts slots 1 to 13 to image, text, list and
 * container types for the parent constructor, then tags the root with this binding. A dirty flag
 * kept under this object's lock is set by invalidateAll, checked by hasPendingBindings and reset
 * by executeBindings, which binds no expression.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivityMusicCutBindingImpl extends ActivityMusicCutBinding  {

    /**
     * Ids take slots 1 to 13 in the order they are put; slot 0 is left for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMusicCutBack, 1);
        sViewsWithIds.put(R.id.tvMusicCutCancel, 2);
        sViewsWithIds.put(R.id.tvMusicCutTitle, 3);
        sViewsWithIds.put(R.id.tvMusicCutEdit, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.rvMusicCutList, 6);
        sViewsWithIds.put(R.id.llMusicCutImport, 7);
        sViewsWithIds.put(R.id.ivMusicCutImport, 8);
        sViewsWithIds.put(R.id.llMusicCutBottom, 9);
        sViewsWithIds.put(R.id.llMusicCutAllSel, 10);
        sViewsWithIds.put(R.id.ivMusicCutAllSel, 11);
        sViewsWithIds.put(R.id.tvMusicCutAllSel, 12);
        sViewsWithIds.put(R.id.tvMusicCutDelete, 13);
    }

    public ActivityMusicCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 and the thirteen mapped ids after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityMusicCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 5 (container)
        // first, then 11, 1 and 8; a slot whose view has another type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[10]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[9]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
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
        // Nothing is stored: every id and value, null included, gives true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that a field change needs no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
