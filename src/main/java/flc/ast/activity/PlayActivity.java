/*
 * Plays one video: initView sets the title and the back button, and initData points the VideoView
 * at the path and starts it at once.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

import shark.qingtian.editor.R;

/**
 * Plays the video of the extra "videoPath" with the extra "videoName" as the title.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(this);
        mDataBinding.tvPlayTitle.setText(getIntent().getStringExtra("videoName"));
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends, the player goes back to the start and stays there; nothing
                // starts it again.
                mp.seekTo(1);
            }
        });
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPlayBack) {
            finish();
        }
    }
}
