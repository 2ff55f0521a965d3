/*
 * Plays a captured video from the "videoPath" extra with a play/pause toggle, and offers to open
 * it in VideoEditActivity or to leave for HomeActivity. initView wires the clicks, starts playback
 * via setPlayer and builds the leave-confirmation dialog. Both the on-screen back control and the
 * system back key only show that dialog, and the home screen is opened only from its confirm
 * button. The play icon is kept in step with playback: the stop image while playing, the start
 * image when paused or finished.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityShotCompBinding;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;

public class ShotCompActivity extends BaseAc<ActivityShotCompBinding> {

    private String videoPath;
    private long videoLength;
    private Dialog myBackDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_comp;
    }

    @Override
    public void initData() {
    }

    /**
     * Sets the stop icon before starting because the video begins playing right away. When it
     * ends, the icon returns to the start image and the position goes back to 1 ms, so a later tap
     * on play restarts from the beginning.
     */
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivShotCompPlay.setImageResource(R.drawable.iv_shot_play_start);
                mp.seekTo(1);
            }
        });
        mDataBinding.ivShotCompPlay.setImageResource(R.drawable.iv_shot_play_stop);
        mDataBinding.videoView.start();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivShotCompBack.setOnClickListener(this);
        mDataBinding.ivShotCompPlay.setOnClickListener(this);
        mDataBinding.ivShotCompToEdit.setOnClickListener(this);

        videoPath = getIntent().getStringExtra("videoPath");
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        backDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivShotCompBack:
                myBackDialog.show();
                break;
            case R.id.ivShotCompPlay:
                // Reads the player's own state rather than a flag, so the toggle still matches
                // after the completion listener has changed the icon.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivShotCompPlay.setImageResource(R.drawable.iv_shot_play_start);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivShotCompPlay.setImageResource(R.drawable.iv_shot_play_stop);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.ivShotCompToEdit:
                Intent intent = new Intent(this, VideoEditActivity.class);
                intent.putExtra("videoPath", videoPath);
                startActivity(intent);
                break;
            case R.id.tvDialogBackCancel:
                myBackDialog.dismiss();
                break;
            case R.id.tvDialogBackRight:
                startActivity(HomeActivity.class);
                break;
        }
    }

    private void backDialog() {
        // Built once in initView. Its two buttons route back into onClickCallback through this
        // activity, which is why the cancel and confirm ids appear in that switch.
        myBackDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_back, null);
        myBackDialog.setContentView(view);
        myBackDialog.setCancelable(true);
        Window window = myBackDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(params);
        TextView tvDialogBackCancel = view.findViewById(R.id.tvDialogBackCancel);
        TextView tvDialogBackRight = view.findViewById(R.id.tvDialogBackRight);
        tvDialogBackCancel.setOnClickListener(this);
        tvDialogBackRight.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        myBackDialog.show();
    }
}
