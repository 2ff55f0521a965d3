/*
 * Plays the video named by the "videoPath" extra, lets the user choose a range on a bottom track
 * view, cuts that range with the shared video editor and opens VideoEditActivity on the result.
 * initView reads the path and duration, calls setPlayer, then loads the full video into the track
 * in clip mode with this activity as its clip listener. The two clip-slider callbacks write
 * tailorStartTime and tailorEndTime, which the save click reads and hands to cutVideo. A Handler
 * reposts mTaskUpdateTime to refresh the position label while playing. startTime and stopTime use
 * that Handler, so setPlayer must run before either.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoCutBinding;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;

import com.valtaza.ve.VideoEditorHolder;
import com.valtaza.ve.core.VideoEditorCallback;

/**
 * Lets the user pick a range on the track view and cut it. Only the two clip-slider callbacks store
 * anything.
 */
public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipVideoListener {

    private String videoPath = "";
    private long videoLength;
    /**
     * Both bounds start at 0, and the save click treats 0 and 0 as "no range chosen". They hold
     * the trackLeftX and trackRightX values from the last clip-slider event, passed unchanged to
     * cutVideo.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    /**
     * Created in setPlayer, so startTime and stopTime need setPlayer to have run first.
     */
    private Handler mHandler;
    //定时器
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.pattern_ms)) + "/" +
                TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
            // Reposting itself keeps the label refreshing every 500 ms until stopTime removes the
            // pending callback.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * The callback shows progress as dialog text. For example, progress 40 shows video_cut_ing,
     * then "40", then unit_percent. Error and success both close the dialog.
     */
    private void saveVideo() {
        VideoEditorCallback listener = new VideoEditorCallback() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.video_cut_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onError(String errMsg) {
                dismissDialog();
                // ivVideoCutSave was disabled before saveVideo ran. Both error and success must
                // re-enable it, or the save button stays dead.
                mDataBinding.ivVideoCutSave.setEnabled(true);
                ToastUtils.showShort(R.string.video_cut_def);
            }

            @Override
            public void onSuccess(String dstFilePath) {
                dismissDialog();
                mDataBinding.ivVideoCutSave.setEnabled(true);
                // The cut file goes back under the same "videoPath" key that VideoEditActivity
                // reads in initView and onNewIntent.
                Intent intent = new Intent(mContext, VideoEditActivity.class);
                intent.putExtra("videoPath", dstFilePath);
                startActivity(intent);
            }
        };
        VideoEditorHolder.editor.cutVideo(videoPath, tailorStartTime, tailorEndTime, listener);
    }

    private void setPlayer() {
        mHandler = new Handler();
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label resets to zero, the icon returns to play and the video
                // rewinds. The timer stops so the label is not overwritten by the final position.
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
    public void clipLeftSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per) {
        // Both slider callbacks store both edges, so moving either slider keeps the pair
        // consistent.
        tailorStartTime = trackLeftX;
        tailorEndTime = trackRightX;
    }

    @Override
    public void clipRightSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per) {
        tailorStartTime = trackLeftX;
        tailorEndTime = trackRightX;
    }

    /**
     * The crop and split callbacks do nothing. The track is set to clip mode in initView.
     */
    @Override
    public void cropFirstLeftSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per) {

    }

    @Override
    public void cropFirstRightSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per) {

    }

    @Override
    public void cropSecondLeftSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per) {

    }

    @Override
    public void cropSecondRightSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per) {

    }

    @Override
    public void splitFirstSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per) {

    }

    @Override
    public void splitSecondSliderChange(long trackSumDuration, long trackLeftX, long trackRightX, long duration, long per) {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoCutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns to the editor with the original, uncut path.
                Intent intent = new Intent(mContext, VideoEditActivity.class);
                intent.putExtra("videoPath", videoPath);
                startActivity(intent);
            }
        });
        mDataBinding.ivVideoCutSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        videoPath = getIntent().getStringExtra("videoPath");
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        // The track is loaded with the whole video, from 0 to videoLength, as the initial range.
        mDataBinding.bottomTrackView.loadVideo(videoPath, videoLength, true, 0, videoLength, 1.0F);
        mDataBinding.bottomTrackView.setClipVideoListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is not finished by the back press itself. It
        // only opens the editor with the uncut path.
        Intent intent = new Intent(mContext, VideoEditActivity.class);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts playback from the start, shows the iv_play_stop icon used while
        // playing, and restarts the label timer.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the label timer stops here. Playback is not paused.
        stopTime();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoCutSave:
                // No slider has moved yet, so there is no range to cut.
                if (tailorStartTime == 0 && tailorEndTime == 0) {
                    ToastUtils.showShort(R.string.cut_tip);
                } else {
                    // Disabling the button blocks a second cut while one is running. The editor
                    // callbacks re-enable it.
                    mDataBinding.ivVideoCutSave.setEnabled(false);
                    saveVideo();
                }
                break;
            case R.id.ivVideoPlay:
                // The toggle keeps the icon, the playback state and the label timer in step.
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
            default:
                break;
        }
    }
}
