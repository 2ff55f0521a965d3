/*
 * Plays a video given by path and lets the user pick a background track, then writes a new MP4
 * that mixes that track into the video and opens VideoEditActivity on it. initView reads the
 * videoPath extra, measures its duration and prepares the VideoView. onResume then starts playback
 * and a handler loop that refreshes the elapsed/total time label every 500 ms until it is paused,
 * finishes or the screen stops. A music pick comes back through onActivityResult and is held in
 * musicPath. Save requires that pick, then runs the editor and reports its progress in a dialog.
 */
package flc.ast.activity;


import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoMusicBinding;

import java.text.DecimalFormat;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

public class VideoMusicActivity extends BaseAc<ActivityVideoMusicBinding> {

    /**
     * Created in setPlayer, which initView calls; startTime and stopTime post the time task to it
     * and remove the task from it.
     */
    private Handler mHandler;
    private String videoPath = "";

    /**
     * Total duration in milliseconds, read once from the file and used as the right-hand side of
     * every time label.
     */
    private long videoLength;

    /**
     * Reposts itself every 500 ms, so once started it keeps updating the label until stopTime
     * removes it from the handler queue.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.timeText.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.pattern_ms)) + "/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
            mHandler.postDelayed(this, 500L);
        }
    };

    /**
     * Empty means no music is chosen; the save branch checks this, and tapping the chosen-track
     * row resets it to empty.
     */
    private String musicPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_music;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);
        // The back arrow and the system back key both reopen the editor with the same, unmodified
        // video path.
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoEditActivity.class);
                intent.putExtra("videoPath", videoPath);
                startActivity(intent);
            }
        });
        mDataBinding.saveImage.setOnClickListener(this);
        mDataBinding.playImage.setOnClickListener(this);
        mDataBinding.selectImage.setOnClickListener(this);
        mDataBinding.llVideoMusicSel.setOnClickListener(this);
        // The path must be read before the duration lookup and before setPlayer, which formats
        // that duration into the initial label.
        videoPath = getIntent().getStringExtra("videoPath");
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current music choice unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // Request code 1001 matches the one the select button uses to launch
                    // AddMusicActivity; the picker's musicPath and musicName extras fill the
                    // chosen-track row, which then replaces the select button.
                    musicPath = data.getStringExtra("musicPath");
                    String musicName = data.getStringExtra("musicName");
                    mDataBinding.llVideoMusicSel.setVisibility(View.VISIBLE);
                    mDataBinding.selectImage.setVisibility(View.GONE);
                    mDataBinding.musicNameText.setText(musicName);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, VideoEditActivity.class);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoMusicSave:
                if (TextUtils.isEmpty(musicPath)) {
                    ToastUtils.showShort(R.string.please_sel_bg_music);
                    return;
                }
                // Disabled before the export starts so repeated taps cannot launch a second one;
                // both the success and the failure callbacks re-enable it.
                mDataBinding.saveImage.setEnabled(false);
                saveMusic();
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playImage.setImageResource(R.drawable.iv_play_start);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playImage.setImageResource(R.drawable.iv_play_stop);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.llVideoMusicSel:
                // Clearing the path, not just hiding the row, makes a later save show the
                // please-select toast.
                musicPath = "";
                mDataBinding.llVideoMusicSel.setVisibility(View.GONE);
                mDataBinding.selectImage.setVisibility(View.VISIBLE);
                break;
            case R.id.ivVideoMusicSel:
                startActivityForResult(new Intent(this, AddMusicActivity.class), 1001);
                break;
            default:
                break;
        }
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes every pending post of the runnable, which is what breaks its self-repeating
        // loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void saveMusic() {
        // A fresh path under /MyEdit with the MP4 suffix receives the mixed result.
        String saveVideoFilepath = FileUtil.generateFilePath("/MyEdit", getString(R.string.unit_mp4));
        // The two floats, 0.0 and 1.0, are the volumes this editor's music call applies to the
        // video's own audio and to the added track.
        EpEditor.music(videoPath, musicPath, saveVideoFilepath, 0.0f, 1f, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Wrapped in runOnUiThread so the view changes and the activity start happen on
                // the UI thread, whichever thread the editor calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        mDataBinding.saveImage.setEnabled(true);
                        Intent intent = new Intent(mContext, VideoEditActivity.class);
                        intent.putExtra("videoPath", saveVideoFilepath);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        mDataBinding.saveImage.setEnabled(true);
                        ToastUtils.showShort(getString(R.string.save_def));
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                // Progress is clamped to 0..1 before display; for example, 1.2 becomes 1.0 and is
                // shown as 100 through the unit_num1 format plus the percent unit, while 0.457
                // becomes 45.7 before formatting.
                if (progress < 0.0) {
                    progress = 0.0f;
                } else if (progress > 1.0) {
                    progress = 1.0f;
                }
                DecimalFormat df = new DecimalFormat(getString(R.string.unit_num1));
                String percentText = df.format(progress * 100.0f) + getString(R.string.unit_percent);
                // Each progress report replaces the dialog text; onSuccess or onFailure closes the
                // dialog.
                showDialog(getString(R.string.save_bg_music_ing) + percentText);
            }
        });
    }

    private void setPlayer() {
        mHandler = new Handler();
        mDataBinding.timeText.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to the 1 ms position once the path is set; completion and onResume seek to the
        // same point.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label and the play icon reset and the timer stops, so the next
                // tap on play takes the start branch and plays from the beginning.
                mDataBinding.timeText.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
                mDataBinding.playImage.setImageResource(R.drawable.iv_play_start);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, the first one included, rewinds and autoplays, so the play icon is switched
        // to the stop image and the timer is started.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playImage.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the time loop is cancelled here; this method does not pause the VideoView itself.
        stopTime();
    }
}
