/*
 * Connects a layout's views to the fields of its binding. The public constructor has mapBindings
 * walk the root into a seven-slot array, and the private one casts slots 1 to 6 to their widget
 * types for the parent constructor. One dirty flag, guarded by this object's lock, is raised by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, which changes no view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shark.qingtian.editor.R;

public class ActivityMusicAlbumPreviewBindingImpl extends ActivityMusicAlbumPreviewBinding  {

    /**
     * Gives each id its array slot; for example container maps to slot 2, which is cast to
     * StkRelativeLayout and passed first.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPreviewBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.glTextureView, 3);
        sViewsWithIds.put(R.id.ivPreviewPlay, 4);
        sViewsWithIds.put(R.id.ivPreviewSave, 5);
        sViewsWithIds.put(R.id.ivPreviewImport, 6);
    }

    public ActivityMusicAlbumPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is slot 0 for the root plus the six mapped ids; the null argument means no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityMusicAlbumPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (com.valtaza.photomovie.render.GLTextureView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Slot 0 must be a StkLinearLayout or its cast throws; after its tag is cleared the root
        // is tagged with this binding, so a lookup from the root view finds it.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1; both are nonzero, so bindings stay pending
        // until executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
