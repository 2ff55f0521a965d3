/*
 * Converts one video to the container chosen by the caller and, on success, saves a copy of the
 * result into MyTempRecord and publishes it. The caller sets the static format and passes the
 * source path as "videoPath"; initData maps the format to a VideoFormat and starts the conversion,
 * whose listener drives the progress bar and then switches the screen to its done state. From
 * there the user can go home or delete the source video, once.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import com.valtaza.ve.VideoEditorHolder;
import com.valtaza.ve.core.ConvertListener;
import com.valtaza.ve.core.epeditor.EpEditor2;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityFormatSucBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class FormatSucActivity extends BaseAc<ActivityFormatSucBinding> {

    //需要改变格式的视频的路径
    private String path;
    /**
     * Static, so it is set before launch: 1 MP4, 2 MKV, 3 MOV, 4 3GP; any other value starts no
     * conversion and the screen stays waiting.
     */
    public static int format = 0;
    /**
     * Set on the first delete tap and never reset, so later taps only show a toast.
     */
    private boolean isDel = false;
    /**
     * Suffix for the saved copy; initData sets it to match the chosen format.
     */
    private String selFormat = VideoFormat.MP4.getSuffix();

    @Override
    public int onCreate() {
        return R.layout.activity_format_suc;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivFormatSucCom.setOnClickListener(this);
        mDataBinding.ivFormatSucDel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        path = getIntent().getStringExtra("videoPath");
        if (format == 1) {
            VideoFormat nowFormat = VideoFormat.MP4;
            // selFormat is set before convertFormat so that onSuccess names the copy with the
            // matching suffix.
            selFormat = nowFormat.getSuffix();
            convertFormat(nowFormat);
        } else if (format == 2) {
            VideoFormat nowFormat = VideoFormat.MKV;
            selFormat = nowFormat.getSuffix();
            convertFormat(nowFormat);
        } else if (format == 3) {
            VideoFormat nowFormat = VideoFormat.MOV;
            selFormat = nowFormat.getSuffix();
            convertFormat(nowFormat);
        } else if (format == 4) {
            VideoFormat nowFormat = VideoFormat.THREE_GP;
            selFormat = nowFormat.getSuffix();
            convertFormat(nowFormat);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFormatSucCom:
                startActivity(HomeActivity.class);
                break;
            case R.id.ivFormatSucDel:
                if (isDel) {
                    ToastUtils.showShort(R.string.video_delete);
                    return;
                }
                isDel = true;
                delete();
                break;
        }
    }


    /*
     * 转换视频格式
     * @param convertVideoFormat 转换的格式
     */
    private void convertFormat(VideoFormat convertVideoFormat) {
        ((EpEditor2) VideoEditorHolder.editor).convert(path, convertVideoFormat, new ConvertListener() {
            @Override
            public void onProgress(int progress) {
                // Progress is shown on the bar and as a label, e.g. 40 gives 40 followed by the
                // unit_percent text.
                mDataBinding.progressFormatSuc.setProgress(progress);
                mDataBinding.tvFormatSucPercent.setText(progress + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String outputPath) {
                // Done state is shown first; the copy and publish below follow on this same
                // callback.
                mDataBinding.tvFormatSucTitle.setText(R.string.format_text6);
                mDataBinding.tvFormatSucTip.setText(R.string.format_text7);
                mDataBinding.tvFormatSucDesc.setText(R.string.format_text8);
                mDataBinding.llFormatSucWaiting.setVisibility(View.GONE);
                mDataBinding.tvFormatSucWaitingTip.setVisibility(View.GONE);
                mDataBinding.ivFormatSucCom.setVisibility(View.VISIBLE);
                mDataBinding.ivFormatSucDel.setVisibility(View.VISIBLE);
                //转换后的视频在复制到我的剪辑记录里面
                String newPath = FileUtil.generateFilePath("/MyTempRecord", selFormat);
                FileUtils.copy(outputPath, newPath);
                // Publishes the converted output itself, apart from the copy made above.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, outputPath);
            }

            @Override
            public void onError(String errorInfo) {
                // On error the waiting views stay visible and only a toast reports it.
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }
        });

    }

    private void delete() {
        // Disabled during the one-second delay and the background delete, then enabled again in
        // accept.
        mDataBinding.ivFormatSucDel.setEnabled(false);
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                        // Deletes the source video given as videoPath, not the converted output;
                        // true is emitted whatever the delete returns.
                        FileUtils.delete(path);
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        mDataBinding.ivFormatSucDel.setEnabled(true);
                        ToastUtils.showShort(R.string.delete_suc);
                    }
                });
            }
        }, 1000);
    }
}
