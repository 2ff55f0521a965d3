/*
 * Works as the editing hub: it plays the video named by the "videoPath" extra and sends each tool
 * button to its own activity with the current path. Results from tools arrive through onNewIntent,
 * which swaps in the new path and reloads the player and track. Saving copies the current file to
 * a new path under /MyWorks on a background task, then opens SaveEditActivity. A Handler-driven
 * runnable refreshes the position label every 500 ms while playing. onDestroy empties the MyEdit
 * folder under the external-first files path.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> {

    private String videoPath = "";
    /**
     * Read with MediaUtil.getDuration whenever videoPath changes. Used as the total in the time
     * label and as the track length.
     */
    private long videoLength;
    private Handler mHandler;
    //定时器
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.pattern_ms)) + "/" +
                TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
            mHandler.postDelayed(this, 500);
        }
    };
    private boolean isOpenVoice = false;

    /**
     * Passes the path currently loaded here, so each tool edits the latest result, not the first
     * input.
     */
    private void gotoVideoEdit(Class clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    //保存视频
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        // The copy starts 1000 ms after the progress dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        dismissDialog();
                        // Re-enables ivVideoEditSave, which was disabled in onClickCallback before
                        // saveVideo.
                        mDataBinding.ivVideoEditSave.setEnabled(true);
                        if (!result) {
                            ToastUtils.showShort(R.string.save_def);
                            return;
                        }
                        // On success the intent carries videoPath, the file currently loaded here.
                        Intent intent = new Intent(mContext, SaveEditActivity.class);
                        intent.putExtra("videoPath", videoPath);
                        startActivity(intent);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The destination is generated under /MyWorks with the unit_mp4 string as
                        // extension. The boolean from FileUtils.copy is emitted and reaches accept as
                        // result.
                        String newPath = FileUtil.generateFilePath("/MyWorks", getString(R.string.unit_mp4));
                        emitter.onNext(FileUtils.copy(videoPath, newPath));
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        // A new Handler is created on every call, including each onNewIntent.
        mHandler = new Handler();
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions playback at 1 ms before any start call.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion resets the label and icon, rewinds, and stops the timer so the final
                // position is not shown.
                mDataBinding.tvVideoTime.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_start);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoEditBack.setOnClickListener(this);
        mDataBinding.ivVideoEditVoice.setOnClickListener(this);
        mDataBinding.ivVideoEditSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.llEditCut.setOnClickListener(this);
        mDataBinding.llEditFilter.setOnClickListener(this);
        mDataBinding.llEditMusic.setOnClickListener(this);
        mDataBinding.llEditSpeed.setOnClickListener(this);
        mDataBinding.llEditSticker.setOnClickListener(this);
        mDataBinding.llEditText.setOnClickListener(this);

        videoPath = getIntent().getStringExtra("videoPath");
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();

        // Preview mode with no clip listener, so slider moves are not read on this screen. The
        // slider images are replaced with the iv_toum bitmap and the border drawn black.
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        mDataBinding.bottomTrackView.getClipVideoTrackView().leftSliderImage = ImageUtils.getBitmap(R.drawable.iv_toum);
        mDataBinding.bottomTrackView.getClipVideoTrackView().rightSliderImage = ImageUtils.getBitmap(R.drawable.iv_toum);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.bottomTrackView.getClipVideoTrackView().setBorderColor(Color.BLACK);
        mDataBinding.bottomTrackView.loadVideo(videoPath, videoLength, true, 0, videoLength, 1.0F);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent that first created this
        // activity and the old path would be reloaded.
        setIntent(intent);
        videoPath = getIntent().getStringExtra("videoPath");
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        // The track is reloaded over the full new range so it matches the replaced video.
        mDataBinding.bottomTrackView.loadVideo(videoPath, videoLength, true, 0, videoLength, 1.0F);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then opens HomeActivity.
        super.onBackPressed();
        startActivity(HomeActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rewinds to the start, sets the playing icon and restarts the timer,
        // including on return from a tool activity.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops only the label timer. The video view is not paused here.
        stopTime();
    }

    @Override
    public void onDestroy() {
        // PathUtils.getFilesPathExternalFirst resolves to the app's external files directory when
        // available, otherwise the internal one.
        super.onDestroy();
        //删掉编辑时文件夹
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/MyEdit");
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoEditBack:
                // Unlike the system back press, this opens HomeActivity without calling
                // super.onBackPressed.
                startActivity(HomeActivity.class);
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_start);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_stop);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoEditVoice:
                // isOpenVoice mirrors whether llVideoEditVoice is visible. Each tap flips both.
                if (isOpenVoice) {
                    isOpenVoice = false;
                    mDataBinding.llVideoEditVoice.setVisibility(View.GONE);
                } else {
                    isOpenVoice = true;
                    mDataBinding.llVideoEditVoice.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivVideoEditSave:
                // Disabled until the save task's accept callback runs, so repeated taps cannot
                // start parallel copies.
                mDataBinding.ivVideoEditSave.setEnabled(false);
                saveVideo();
                break;
            case R.id.llEditCut:
                gotoVideoEdit(VideoCutActivity.class);
                break;
            case R.id.llEditSticker:
                gotoVideoEdit(VideoStickerActivity.class);
                break;
            case R.id.llEditText:
                gotoVideoEdit(VideoTextActivity.class);
                break;
            case R.id.llEditMusic:
                gotoVideoEdit(VideoMusicActivity.class);
                break;
            case R.id.llEditSpeed:
                gotoVideoEdit(VideoSpeedActivity.class);
                break;
            case R.id.llEditFilter:
                gotoVideoEdit(VideoFilterActivity.class);
                break;
            default:
                break;
        }
    }
}
