package com.valtaza.ve.base;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Base of the editor's operation panels: binds onCreate()'s layout into mDataBinding, then calls
 * initView and initData, as stark's BaseNoModelFragment does for every page.
 */
public abstract class BaseOperationFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
}
