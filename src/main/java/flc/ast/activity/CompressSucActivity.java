/*
 * Finishes a batch compression: it takes the compressed items from the launching intent, saves a
 * copy of each output into the MyTempRecord folder and publishes it, then switches the screen from
 * its waiting state to a done state. The save runs in a background task started one second after
 * initData, and its combined result decides between the done state and closing with a toast. Once
 * done, the user can go home or delete the source files of the batch, the latter only once.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.bean.CompressItem;
import flc.ast.databinding.ActivityCompressSucBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class CompressSucActivity extends BaseAc<ActivityCompressSucBinding> {

    /**
     * Replaced in initData by the list passed under "ListPath"; each item gives an outputPath to
     * save and an inputPath to delete.
     */
    private List<CompressItem> listSave = new ArrayList<>();
    /**
     * Static, so the launching screen sets it before starting this activity; it is the file suffix
     * given to every saved copy.
     */
    public static String selFormat;
    /**
     * Set on the first delete tap and never reset, so later taps only show a toast.
     */
    private boolean isDel = false;

    @Override
    public int onCreate() {
        return R.layout.activity_compress_suc;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivCompressSucDel.setOnClickListener(this);
        mDataBinding.ivCompressSucCom.setOnClickListener(this);
    }

    @Override
    public void initData() {
        listSave = (List<CompressItem>) getIntent().getSerializableExtra("ListPath");
        // The bar is animated to 100 while the label starts at 50; the label reads 100 only after
        // the save has succeeded.
        mDataBinding.progressCompressSuc.setProgress(100, 2000);
        mDataBinding.tvCompressSucPercent.setText(50 + getString(R.string.unit_percent));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                        boolean saved = true;
                        // Every item is copied even after a failure, and the &= makes saved false
                        // if any copy fails, e.g. results true, false, true give false; an empty
                        // list leaves it true and leads to the done state.
                        for (CompressItem compressItem : listSave) {
                            String copyPath = FileUtil.generateFilePath("/MyTempRecord", selFormat);
                            saved &= FileUtils.copy(compressItem.outputPath, copyPath);
                            // Publishes the compressed output itself, apart from the copy made
                            // above.
                            FileP2pUtil.copyPrivateVideoToPublic(mContext, compressItem.outputPath);
                        }
                        emitter.onNext(saved);
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        // Copies that could not be saved: say so and go back to the compress screen,
                        // without offering to delete the originals.
                        if (!aBoolean) {
                            ToastUtils.showShort(R.string.save_def);
                            finish();
                            return;
                        }
                        // Done state: final texts, waiting views hidden, and the home and delete
                        // buttons shown.
                        mDataBinding.tvCompressSucPercent.setText(100 + getString(R.string.unit_percent));
                        mDataBinding.tvCompressSucTitle.setText(R.string.compress_text6);
                        mDataBinding.tvCompressSucTip.setText(R.string.compress_text7);
                        mDataBinding.tvCompressSucDesc.setText(R.string.compress_text8);
                        mDataBinding.llCompressSucWaiting.setVisibility(View.GONE);
                        mDataBinding.tvCompressSucWaitingTip.setVisibility(View.GONE);
                        mDataBinding.ivCompressSucCom.setVisibility(View.VISIBLE);
                        mDataBinding.ivCompressSucDel.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCompressSucCom:
                startActivity(HomeActivity.class);
                break;
            case R.id.ivCompressSucDel:
                if (isDel) {
                    ToastUtils.showShort(R.string.video_delete);
                    return;
                }
                // Set before the work starts so a tap during the delay is already turned away.
                isDel = true;
                delete();
                break;
        }
    }

    private void delete() {
        // The button is disabled and a loading dialog shown for the one-second delay plus the
        // background delete.
        mDataBinding.ivCompressSucDel.setEnabled(false);
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                        for (CompressItem compressItem : listSave) {
                            // Removes the source files of the batch, not the compressed outputs;
                            // the delete results are not collected, so true is always emitted.
                            FileUtils.delete(compressItem.inputPath);
                        }
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        mDataBinding.ivCompressSucDel.setEnabled(true);
                        ToastUtils.showShort(R.string.delete_suc);
                    }
                });
            }
        }, 1000);
    }
}
