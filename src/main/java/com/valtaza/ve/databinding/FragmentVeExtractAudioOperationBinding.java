/*
 * Abstract binding that exposes the extract-audio panel's extract button, format list and format
 * label as final fields. The generated subclass fills them once from the views it finds, and
 * callers read them after inflation without being able to reassign them.
 */
package com.valtaza.ve.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the three id'd views of the extract-audio panel.
 */
public abstract class FragmentVeExtractAudioOperationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExtract;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFormat;

  /**
   * This parameter order fixes the order in which the implementation passes its casts.
   */
  public FragmentVeExtractAudioOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExtract, RecyclerView recyclerView, TextView tvFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExtract = btnExtract;
    this.recyclerView = recyclerView;
    this.tvFormat = tvFormat;
  }
}
