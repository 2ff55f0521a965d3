/*
 * Saves the video at a new speed. The checked radio button decides a speed factor, and save runs
 * EpVideo.speed through EpEditor into a new file under "/MyEdit". It uses
 * VideoFilterActivity.SaveListener to close the dialog and then either open the result or enable
 * the button again. Cancel and back return to VideoEditActivity on the input path.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.content.Intent;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;

/**
 * Plays the video and saves it at the picked speed (0.5, 1.5 or 2 times).
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    private String videoPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoSpeedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivVideoSpeedSave.setOnClickListener(this);
        videoPath = getIntent().getStringExtra("videoPath");
        mDataBinding.videoView.setVideoPath(videoPath);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivVideoSpeedSave) {
            int checked = mDataBinding.rgVideoSpeed.getCheckedRadioButtonId();
            // Slow gives 0.5 and fast gives 1.5. Any other id gives 2, including the third button
            // and -1 when nothing is checked.
            float times = checked == R.id.rbVideoSpeedSlow ? 0.5f : checked == R.id.rbVideoSpeedFast ? 1.5f : 2f;
            // Stays disabled until SaveListener reports a failure, which blocks a second export
            // during a run.
            mDataBinding.ivVideoSpeedSave.setEnabled(false);
            showDialog(getString(R.string.video_speed_ing));
            String outPath = FileUtil.generateFilePath("/MyEdit", getString(R.string.unit_mp4));
            EpVideo epVideo = new EpVideo(videoPath);
            epVideo.speed(times);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new VideoFilterActivity.SaveListener(this, mDataBinding.ivVideoSpeedSave, outPath));
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it opens VideoEditActivity on the input path.
        startActivity(new Intent(mContext, VideoEditActivity.class).putExtra("videoPath", videoPath));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts on every resume, from wherever the view stands.
        mDataBinding.videoView.start();
    }
}
