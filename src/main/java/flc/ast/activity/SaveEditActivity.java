/*
 * Shows the finished video passed in the "videoPath" extra on a preview and offers two ways to
 * save it: to the public album, or as a copy in the drafts folder. Each save disables its button,
 * waits one second behind a progress dialog and does the file work in an RxUtil background
 * callback. It then re-enables the button and records success in a flag, so later taps only show a
 * notice. When the activity is destroyed it empties the work/video folder under the external-first
 * files directory.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivitySaveEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SaveEditActivity extends BaseAc<ActivitySaveEditBinding> {

    /**
     * Filled from the intent in initView before setPlayer; both save paths read it.
     */
    private String videoPath = "";
    private boolean isSaveToAlbum = false; //是否保存到相册
    private boolean isSaveToDrafts = false; //是否保存到草稿

    private void saveVideoToAlbum() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The copy's outcome is not read and true is always emitted, so the album
                        // save always counts as done.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        mDataBinding.ivSaveToAlbum.setEnabled(true);
                        // Once this is set, further taps on the album button only show the
                        // save_album notice.
                        isSaveToAlbum = true;
                    }
                });
            }
        }, 1000);
    }

    private void saveVideoToDrafts() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        String filePath = FileUtil.generateFilePath("/MyDrafts", getString(R.string.unit_mp4));
                        // A new file name is generated in MyDrafts with the unit_mp4 suffix, and
                        // the video is copied there.
                        emitter.onNext(FileUtils.copy(videoPath, filePath));
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        ToastUtils.showShort(aBoolean ? R.string.save_suc : R.string.save_def);
                        mDataBinding.tvSaveToDrafts.setEnabled(true);
                        // The flag takes the copy result, so a failed copy leaves drafts saving
                        // open for a retry.
                        isSaveToDrafts = aBoolean;
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the video rewinds to 1 ms without restarting, so the next start
                // plays from the beginning.
                mp.seekTo(1);
            }
        });
        mDataBinding.videoView.start();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_save_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvBackHome.setOnClickListener(this);
        mDataBinding.ivSaveToAlbum.setOnClickListener(this);
        mDataBinding.tvSaveToDrafts.setOnClickListener(this);

        videoPath = getIntent().getStringExtra("videoPath");
        setPlayer();


    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvBackHome: //返回首页
                startActivity(HomeActivity.class);
                break;
            case R.id.ivSaveToAlbum: //保存到相册
                if (isSaveToAlbum) {
                    ToastUtils.showShort(R.string.save_album);
                    return;
                }
                // The button is disabled while the save runs, which blocks a second tap; accept
                // re-enables it.
                mDataBinding.ivSaveToAlbum.setEnabled(false);
                saveVideoToAlbum();
                break;
            case R.id.tvSaveToDrafts: //保存到草稿
                if (isSaveToDrafts) {
                    ToastUtils.showShort(R.string.save_drafts);
                    return;
                }
                mDataBinding.tvSaveToDrafts.setEnabled(false);
                saveVideoToDrafts();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Everything in work/video is deleted once this screen is destroyed, so any save that
        // copies from there must finish before that.
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }
}
