/*
 * Cuts one section out of an audio file. initView reads the path from the musicPath extra and
 * builds a dialog that confirms leaving. initData shows a waveform image in the track view and
 * starts playback, then links the two: moving a handle replays from the new start, and the
 * player's time updates move the view's cursor. Save clips the chosen start-to-end span with
 * EpEditor into a work-path file, copies it to a "/MyMusic" path and closes the screen. Until a
 * save succeeds, the back key and the back icon both ask for confirmation.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.banshengyanyu.bottomtrackviewlib.listener.TrackMoveListener;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMusicEditCutBinding;

import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class MusicEditCutActivity extends BaseAc<ActivityMusicEditCutBinding> {

    public AudioPlayerImpl mAudioPlayer;
    private String musicPath;
    /**
     * Set only after a successful save; from then on, back finishes without asking.
     */
    private boolean isSave = false;
    private Dialog myBackDialog;

    /**
     * The track view's duration is set only once, from the first time update.
     */
    private boolean isInitTrackViewDuration = false;

    @Override
    public int onCreate() {
        return R.layout.activity_music_edit_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivMusicEditCutBack.setOnClickListener(this);
        mDataBinding.tvMusicEditCutSave.setOnClickListener(this);
        mAudioPlayer = new AudioPlayerImpl();
        musicPath = getIntent().getStringExtra("musicPath");
        backDialog();
    }

    private void backDialog() {
        myBackDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewBack = LayoutInflater.from(mContext).inflate(R.layout.dialog_back, null);
        myBackDialog.setContentView(viewBack);
        myBackDialog.setCancelable(true);
        Window window = myBackDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(lp);
        TextView tvDialogBackCancel = viewBack.findViewById(R.id.tvDialogBackCancel);
        TextView tvDialogBackRight = viewBack.findViewById(R.id.tvDialogBackRight);
        tvDialogBackCancel.setOnClickListener(this);
        tvDialogBackRight.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {

        // super is not called, so this check alone decides whether back closes the screen.
        if (isSave) {
            finish();
        } else {
            myBackDialog.show();
        }

    }

    @Override
    public void initData() {
        // Used only for the title, formatted as mm:ss.
        long duration = MediaUtil.getDuration(musicPath);
        mDataBinding.trackView.setAudioWaveBmp(ImageUtils.getBitmap(R.drawable.iv_wave));
        mAudioPlayer.play(musicPath);
        String nameMusic = FileUtils.getFileName(musicPath);
        mDataBinding.tvMusicEditCutName.setText(nameMusic + " " + TimeUtil.getMmss(duration));
        mDataBinding.trackView.setListener(new TrackMoveListener() {
            @Override
            public void onScrolled(int distance, long time) {

            }

            @Override
            public void onAudioMove(boolean isLeft, long startTime) {
                // A move of either handle replays from the start time the track view reports.
                mAudioPlayer.playAtTime(startTime);
            }
        });
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onUpdatePlayTime(int time, int duration) {
                // The first update also carries the duration; later updates only move the cursor.
                if (!isInitTrackViewDuration) {
                    isInitTrackViewDuration = true;
                    mDataBinding.trackView.setDuration(duration);
                }
                mDataBinding.trackView.setPlayTime(time);
            }

            @Override
            public void onPlayChange(boolean isPlaying) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivMusicEditCutBack:
                if (isSave) {
                    finish();
                } else {
                    myBackDialog.show();
                }
                break;
            case R.id.tvMusicEditCutSave:
                saveMusicCut();
                break;
            case R.id.tvDialogBackCancel:
                myBackDialog.dismiss();
                break;
            case R.id.tvDialogBackRight:
                myBackDialog.dismiss();
                finish();
                break;
        }
    }

    private void saveMusicCut() {
        // Nothing to cut when the whole track is still selected
        if (mDataBinding.trackView.getStartTime() == 0 && mDataBinding.trackView.getEndTime() == mDataBinding.trackView.getDuration()) {
            ToastUtils.showShort(R.string.please_re_sel_music);
            return;
        }
        EpMedia media = new EpAudio(musicPath);
        // Converts milliseconds to seconds. For example, a start of 12500 and an end of 42000 give
        // time 12.5 and duration 29.5. A negative span is clamped to 0.
        float time = ((float) mDataBinding.trackView.getStartTime()) / 1000;
        float duration = ((float) mDataBinding.trackView.getEndTime()) / 1000 - time;
        if (duration < 0) {
            duration = 0;
        }
        media.clip(time, duration);
        String nameAudio = FileUtils.getFileNameNoExtension(musicPath);
        String musicType = FileUtils.getFileExtension(musicPath);
        // The output name is the base name, "@", the music_cut2 string and the original extension,
        // placed in the work audio path.
        String audioOutputPath = WorkPathUtil.generateAudioFilePathByName(nameAudio + "@" + getString(R.string.music_cut2) + "." + musicType);
        showDialog(getString(R.string.saving));
        List<EpMedia> epMedias = new ArrayList<>();
        epMedias.add(media);
        // A list holding one item is passed to audioConcat, which writes the clip to
        // audioOutputPath and reports through this listener.
        EpEditor.audioConcat(epMedias, audioOutputPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The copy is named with the unit_mp3 suffix, whatever the source extension was.
                String genAudioFilePath = FileUtil.generateFilePath("/MyMusic", getString(R.string.unit_mp3));
                FileUtils.copy(audioOutputPath, genAudioFilePath);
                dismissDialog();
                isSave = true;
                ToastUtils.showShort(R.string.save_suc);
                finish();
            }

            @Override
            public void onFailure() {
                // On failure the screen stays open and isSave stays false, so the user can try
                // again.
                dismissDialog();
                ToastUtils.showShort(R.string.save_def);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and drops the player when the screen is destroyed.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer = null;
        }
    }
}
