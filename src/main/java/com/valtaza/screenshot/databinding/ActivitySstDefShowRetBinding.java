/*
 * Abstract binding for a screen built from a PhotoView, a RelativeLayout container and a TitleBar.
 * A generated subclass finds the three views and hands them to the constructor, which keeps them
 * in final fields for the activity to read.
 */
package com.valtaza.screenshot.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;

public abstract class ActivitySstDefShowRetBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final RelativeLayout rlEv1Container;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The three views arrive already cast, and the field count goes unchanged to ViewDataBinding.
     */
    protected ActivitySstDefShowRetBinding(@Nullable DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           PhotoView photoView, RelativeLayout rlEv1Container, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.rlEv1Container = rlEv1Container;
        this.titleBar = titleBar;
    }
}
