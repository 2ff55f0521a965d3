/*
 * Shows an image whose file path comes in the "path" extra and lets the title bar's right button
 * copy it out through FileP2pUtil. It also deletes the file at that path when the activity is
 * destroyed. start() writes the path that initView() reads back into mImgPath, and while mImgPath
 * is empty, save() and the deletion in onDestroy() do nothing. Subclasses supply the layout and
 * the ImageView that Glide loads the image into.
 */
package com.valtaza.screenshot.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.ObservableEmitter;

import shark.qingtian.editor.R;

import stark.common.basic.base.BaseTitleBarActivity;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public abstract class BaseShowRetActivity<DB extends ViewDataBinding> extends BaseTitleBarActivity<DB> {

    /**
     * Set in initView(); stays null when the extra is missing.
     */
    public String mImgPath;

    /**
     * clz picks the concrete subclass to open; the path goes under the same "path" key that
     * initView() reads.
     */
    public static void start(Context context, Class<? extends BaseShowRetActivity> clz, String imgPath) {
        Intent intent = IntentUtil.getIntent(context, clz);
        intent.putExtra("path", imgPath);
        context.startActivity(intent);
    }

    /**
     * May return null; then nothing is loaded, but the path is still kept for saving and deletion.
     */
    public abstract ImageView getShowImageView();

    @Override
    public void initView() {
        super.initView();
        mImgPath = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(mImgPath)) {
            return;
        }
        ImageView imgShow = getShowImageView();
        if (imgShow != null) {
            Glide.with(imgShow).load(mImgPath).into(imgShow);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so the file is removed whether or not save() copied it first.
        if (TextUtils.isEmpty(mImgPath)) {
            return;
        }
        FileUtils.delete(mImgPath);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        save();
    }

    /**
     * Shows the saving dialog, copies the image in doBackground and reports in accept whether the
     * copy made a Uri.
     */
    public void save() {
        if (TextUtils.isEmpty(mImgPath)) {
            return;
        }
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(FileP2pUtil.copyPrivateImgToPublic(BaseShowRetActivity.this, mImgPath) != null);
            }

            @Override
            public void accept(Boolean saved) {
                dismissDialog();
                ToastUtils.showShort(saved ? R.string.save_sys_gallery_tip : R.string.save_failure);
                // Finishing also leads to onDestroy() deleting the file; on failure the screen
                // stays open for another try.
                if (saved) {
                    finish();
                }
            }
        });
    }
}
