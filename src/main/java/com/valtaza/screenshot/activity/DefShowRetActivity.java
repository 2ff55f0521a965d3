/*
 * Concrete result screen that supplies its layout, the photoView the base class loads the image
 * into, and the title bar. It also reports a stat event into rlEv1Container when its data is
 * initialised.
 */
package com.valtaza.screenshot.activity;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hjq.bar.TitleBar;
import com.valtaza.screenshot.databinding.ActivitySstDefShowRetBinding;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;

public class DefShowRetActivity extends BaseShowRetActivity<ActivitySstDefShowRetBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_sst_def_show_ret;
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEv1Container);
    }

    @Override
    public ImageView getShowImageView() {
        return mDataBinding.photoView;
    }

    @NonNull
    @Override
    public TitleBar getTitleBar() {
        return mDataBinding.titleBar;
    }
}
