/*
 * Previews the video named by the "videoPath" extra and lets the user pick one of four output
 * formats, then opens FormatSucActivity. The choice is stored as a code in format: 1 for mp4, 2
 * for mkv, 3 for mov, 4 for 3gp, and 0 for none yet. Each format tap first calls clearView to
 * switch all four icons off, then lights the chosen one, so only one shows as selected. The start
 * button hands the code over through FormatSucActivity's static format field and the path through
 * the intent.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoFormatBinding;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    private String videoPath;
    /**
     * 0 means no format chosen, and the start button refuses to proceed while it stays 0.
     */
    private int format = 0;

    private void clearView() {
        mDataBinding.ivVideoFormatMp4.setImageResource(R.drawable.iv_format_mp4_off);
        mDataBinding.ivVideoFormatMkv.setImageResource(R.drawable.iv_format_mkv_off);
        mDataBinding.ivVideoFormatMov.setImageResource(R.drawable.iv_format_mov_off);
        mDataBinding.ivVideoFormat3gp.setImageResource(R.drawable.iv_format_3gp_off);
    }

    /**
     * Playback begins as soon as the path is set, with the icon switched to the playing image to
     * match.
     */
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoFormatPlay.setImageResource(R.drawable.iv_shot_play_start);
                mp.seekTo(1);
            }
        });
        mDataBinding.ivVideoFormatPlay.setImageResource(R.drawable.iv_shot_play_stop);
        mDataBinding.videoView.start();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoFormatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoFormatPlay.setOnClickListener(this);
        mDataBinding.ivVideoFormatMp4.setOnClickListener(this);
        mDataBinding.ivVideoFormatMkv.setOnClickListener(this);
        mDataBinding.ivVideoFormatMov.setOnClickListener(this);
        mDataBinding.ivVideoFormat3gp.setOnClickListener(this);
        mDataBinding.ivVideoFormatStart.setOnClickListener(this);
        videoPath = getIntent().getStringExtra("videoPath");
        setPlayer();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing and resetting the icon keep the play button consistent on return, since nothing
        // restarts playback on resume.
        mDataBinding.ivVideoFormatPlay.setImageResource(R.drawable.iv_shot_play_start);
        mDataBinding.videoView.pause();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoFormatPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoFormatPlay.setImageResource(R.drawable.iv_shot_play_start);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivVideoFormatPlay.setImageResource(R.drawable.iv_shot_play_stop);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.ivVideoFormatMp4:
                clearView();
                mDataBinding.ivVideoFormatMp4.setImageResource(R.drawable.iv_format_mp4_on);
                format = 1;
                break;
            case R.id.ivVideoFormatMkv:
                clearView();
                mDataBinding.ivVideoFormatMkv.setImageResource(R.drawable.iv_format_mkv_on);
                format = 2;
                break;
            case R.id.ivVideoFormatMov:
                clearView();
                mDataBinding.ivVideoFormatMov.setImageResource(R.drawable.iv_format_mov_on);
                format = 3;
                break;
            case R.id.ivVideoFormat3gp:
                clearView();
                mDataBinding.ivVideoFormat3gp.setImageResource(R.drawable.iv_format_3gp_on);
                format = 4;
                break;
            case R.id.ivVideoFormatStart:
                // Returning here ends the click handling just as break would.
                if (format == 0) {
                    ToastUtils.showShort(R.string.please_sel_format);
                    return;
                }
                // The code travels through a static field, not an intent extra, so it must be
                // assigned before startActivity.
                FormatSucActivity.format = format;
                Intent intent = new Intent(this, FormatSucActivity.class);
                intent.putExtra("videoPath", videoPath);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
