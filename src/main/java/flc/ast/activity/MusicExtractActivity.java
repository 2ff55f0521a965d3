/*
 * Plays a video whose path arrives in the "videoPath" intent extra and extracts its audio track as
 * MP3 through the shared editor held by VideoEditorHolder. initView reads the path, starts
 * playback and builds the progress dialog once. That dialog must exist before startExtract runs,
 * because the editor callbacks show it and update it. On success the audio is copied into a new
 * MyMusic file and MusicCutActivity opens. On any failure a toast appears and this screen closes.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import com.valtaza.ve.VideoEditorHolder;
import com.valtaza.ve.core.EditorListener;
import com.valtaza.ve.core.epeditor.EpEditor2;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMusicExtractBinding;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileUtil;

public class MusicExtractActivity extends BaseAc<ActivityMusicExtractBinding> {
    /**
     * Built once by loadDialog and reused for every extraction; dialogLoad and dialogLoadNum are
     * its progress bar and percent label, filled from the editor's progress callback.
     */
    private Dialog myLoadDialog;
    private TextView dialogLoadNum;
    private SeekBar dialogLoad;

    private String videoPath;

    private void loadDialog() {
        myLoadDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_load, null);
        myLoadDialog.setContentView(inflate);
        myLoadDialog.setCancelable(true);

        myLoadDialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = myLoadDialog.getWindow().getAttributes();
        // The dialog spans 80% of the screen width, e.g. a 1080 px wide screen gives (int)(1080 *
        // 0.8) = 864 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        myLoadDialog.getWindow().setAttributes(attributes);

        dialogLoadNum = inflate.findViewById(R.id.tvDialogLoadNum);
        dialogLoad = inflate.findViewById(R.id.sbDialogLoad);
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Moves the position to 1 ms so a frame from the start of the video is on screen before
        // playback.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the icon goes back to the play state and the video rewinds to 1
                // ms, so one tap replays it.
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_shot_play_start);
                mp.seekTo(1);
            }
        });
        // Playback starts at once, so the icon is set to the stop state to match.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_shot_play_stop);
        mDataBinding.videoView.start();
    }

    private void startExtract() {
        myLoadDialog.show();
        ((EpEditor2) VideoEditorHolder.editor).extractAudio(videoPath, AudioFormat.MP3, new EditorListener() {
            @Override
            public void onProgress(int percent) {
                dialogLoad.setProgress(percent);
                // The label is the number followed by the unit_percent string, and the bar gets
                // the same value, e.g. 42 moves the bar to 42.
                dialogLoadNum.setText(percent + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String outputPath) {
                myLoadDialog.dismiss();
                // A sound that can't be copied into MyMusic is an extraction that failed.
                if (!FileUtils.copy(outputPath, FileUtil.generateFilePath("/MyMusic", getString(R.string.unit_mp3)))) {
                    onFailed(null);
                    return;
                }
                // MusicCutActivity is started with no extras; the path of the copied MyMusic file
                // is not passed to it.
                Intent intent = new Intent(mContext, MusicCutActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailed(String errType) {
                myLoadDialog.dismiss();
                ToastUtils.showShort(R.string.extract_def);
                // Closing the screen after the failure toast returns the user to the previous
                // page.
                finish();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music_extract;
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
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);

        // The path is read before setPlayer, which hands it straight to the VideoView.
        videoPath = getIntent().getStringExtra("videoPath");
        setPlayer();

        // The dialog is created here, once, before any click can reach startExtract.
        loadDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoPlay: //视频播放
                // The icon and the playback state are kept in step: while the video plays, a tap
                // pauses it and shows the start icon; otherwise the tap resumes it and shows the
                // stop icon.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_shot_play_start);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_shot_play_stop);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.ivMusicExtractStart: //提取音乐
                startExtract();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing in onStop and resetting the icon keeps the play button consistent with the
        // paused video when the user comes back.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_shot_play_start);
        mDataBinding.videoView.pause();
    }

}
