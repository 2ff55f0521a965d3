/*
 * Abstract holder for the music list layout. The subclass named in the constructor comment
 * resolves its thirteen views and passes them in, after which the activity reads them from public
 * final fields. The constructor is protected, so only subclasses and classes in this package can
 * call it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the music list screen's views: title bar, list, import button and the bottom select/delete bar.
 */
public abstract class ActivityMusicCutBinding extends ViewDataBinding {

    /**
     * The outer StkRelativeLayout; this class calls nothing on it or on any other view it holds.
     */
    @NonNull
    public final StkRelativeLayout container;

    @NonNull
    public final ImageView ivMusicCutAllSel;

    @NonNull
    public final ImageView ivMusicCutBack;

    @NonNull
    public final ImageView ivMusicCutImport;

    /**
     * A separate view object from ivMusicCutAllSel and tvMusicCutAllSel; each needs its own
     * listener if clicks on it are to be handled.
     */
    @NonNull
    public final StkLinearLayout llMusicCutAllSel;

    @NonNull
    public final StkLinearLayout llMusicCutBottom;

    @NonNull
    public final StkLinearLayout llMusicCutImport;

    /**
     * Only the reference is kept; no adapter or layout manager is attached in this class.
     */
    @NonNull
    public final StkRecycleView rvMusicCutList;

    @NonNull
    public final TextView tvMusicCutAllSel;

    @NonNull
    public final TextView tvMusicCutCancel;

    @NonNull
    public final TextView tvMusicCutDelete;

    @NonNull
    public final TextView tvMusicCutEdit;

    @NonNull
    public final TextView tvMusicCutTitle;

    /**
     * Parameter order must match the casts in ActivityMusicCutBindingImpl.
     */
    protected ActivityMusicCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout container,
        ImageView ivMusicCutAllSel,
        ImageView ivMusicCutBack,
        ImageView ivMusicCutImport,
        StkLinearLayout llMusicCutAllSel,
        StkLinearLayout llMusicCutBottom,
        StkLinearLayout llMusicCutImport,
        StkRecycleView rvMusicCutList,
        TextView tvMusicCutAllSel,
        TextView tvMusicCutCancel,
        TextView tvMusicCutDelete,
        TextView tvMusicCutEdit,
        TextView tvMusicCutTitle) {
        // Java requires this call first; ViewDataBinding keeps the root and sizes its table of
        // observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivMusicCutAllSel = ivMusicCutAllSel;
        this.ivMusicCutBack = ivMusicCutBack;
        this.ivMusicCutImport = ivMusicCutImport;
        this.llMusicCutAllSel = llMusicCutAllSel;
        this.llMusicCutBottom = llMusicCutBottom;
        this.llMusicCutImport = llMusicCutImport;
        this.rvMusicCutList = rvMusicCutList;
        this.tvMusicCutAllSel = tvMusicCutAllSel;
        this.tvMusicCutCancel = tvMusicCutCancel;
        this.tvMusicCutDelete = tvMusicCutDelete;
        this.tvMusicCutEdit = tvMusicCutEdit;
        this.tvMusicCutTitle = tvMusicCutTitle;
    }

}
