/*
 * Edits a video with a colour filter. initView binds the player and the time label, initData
 * builds one item per filter with filterPosition selected, and a tap on an item moves
 * filterPosition. Save runs FILTERS[filterPosition] through EpEditor into a new file, and
 * SaveListener ends the run. While the video plays, mTaskUpdateTime reposts itself to refresh the
 * elapsed and total time; play, completion, onResume and onStop start or stop that loop. Cancel
 * and back both open VideoEditActivity on the input path, and VideoSpeedActivity uses SaveListener
 * too.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.VideoFilterItem;
import flc.ast.databinding.ActivityVideoFilterBinding;

import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

/**
 * Plays the video, lists the filters and saves the video through the chosen one's ffmpeg filter.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    // One ffmpeg video filter per list item, in the list's order: black and white, old photo,
    // negative, bright, cold, warm.
    private static final String[] FILTERS = {"hue=s=0",
            "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131", "negate",
            "eq=brightness=0.15:saturation=1.3", "colorbalance=rs=-0.3:bs=0.3", "colorbalance=rs=0.3:bs=-0.3"};
    /**
     * Must keep the same length and order as FILTERS, because the index of the tapped image item
     * is used to index FILTERS on save.
     */
    private static final int[] IMAGES = {R.drawable.iv_filter1, R.drawable.iv_filter2, R.drawable.iv_filter3,
            R.drawable.iv_filter4, R.drawable.iv_filter5, R.drawable.iv_filter6};

    private String videoPath = "";
    /**
     * Total length in milliseconds, read once in initView, for the right half of the time label.
     */
    private long videoLength;
    private Handler mHandler;
    private VideoFilterAdapter filterAdapter;
    /**
     * Index shared by FILTERS, IMAGES and the adapter's items; 0 means the first filter starts
     * selected.
     */
    private int filterPosition = 0;
    /**
     * Reposts itself every 500 ms until removeCallbacks is called. Each extra post would start a
     * second loop, so posts are paired with removals on pause, on completion and in onStop.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.pattern_ms)) + "/" +
                    TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);
        mDataBinding.ivVideoFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel takes the same path as the back key.
                onBackPressed();
            }
        });
        mDataBinding.ivVideoFilterSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        videoPath = getIntent().getStringExtra("videoPath");
        videoLength = MediaUtil.getDuration(videoPath);
        mHandler = new Handler();
        // Label shown before the ticker first runs, with the elapsed time fixed at 00:00.
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_start);
                // At the end, the video goes back to the start, the ticker stops and the button
                // shows play again.
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
    }

    @Override
    public void initData() {
        List<VideoFilterItem> list = new ArrayList<>();
        for (int i = 0; i < IMAGES.length; i++) {
            list.add(new VideoFilterItem(IMAGES[i], i == filterPosition));
        }
        mDataBinding.rvVideoFilterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.rvVideoFilterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before the index moves, so exactly one item stays selected.
        // Tapping the selected item clears it and sets it again.
        filterAdapter.getItem(filterPosition).selected = false;
        filterPosition = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_start);
                mDataBinding.videoView.pause();
                mHandler.removeCallbacks(mTaskUpdateTime);
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_stop);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        } else if (view.getId() == R.id.ivVideoFilterSave) {
            // The button stays disabled for the whole export so a second tap can't start another
            // one; SaveListener enables it again only on failure.
            mDataBinding.ivVideoFilterSave.setEnabled(false);
            showDialog(getString(R.string.video_filter_ing));
            // The output path comes from FileUtil under "/MyEdit" with the mp4 suffix;
            // SaveListener gets the same path to open on success.
            final String outPath = FileUtil.generateFilePath("/MyEdit", getString(R.string.unit_mp4));
            EpVideo epVideo = new EpVideo(videoPath);
            epVideo.addFilter(FILTERS[filterPosition]);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new SaveListener(this, mDataBinding.ivVideoFilterSave, outPath));
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it opens VideoEditActivity on the unfiltered input instead.
        startActivity(new Intent(mContext, VideoEditActivity.class).putExtra("videoPath", videoPath));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground plays from the start, with the pause icon and the ticker
        // running.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the ticker is stopped here; the VideoView is not paused by this code.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Ends a save of the filter, speed and text screens: success opens the edit screen on the new file,
     * failure closes the dialog, gives the save button back and says so.
     */
    static class SaveListener implements OnEditorListener {
        private final BaseAc<?> activity;
        private final View saveButton;
        private final String outPath;

        SaveListener(BaseAc<?> activity, View saveButton, String outPath) {
            this.activity = activity;
            this.saveButton = saveButton;
            this.outPath = outPath;
        }

        @Override
        public void onSuccess() {
            // On success the dialog closes and the next screen opens, but the save button stays
            // disabled.
            activity.dismissDialog();
            activity.startActivity(new Intent(activity, VideoEditActivity.class).putExtra("videoPath", outPath));
        }

        @Override
        public void onFailure() {
            activity.dismissDialog();
            saveButton.setEnabled(true);
            ToastUtils.showShort(R.string.save_def);
        }

        /**
         * Progress is ignored, so the dialog shows only its fixed text until the run ends.
         */
        @Override
        public void onProgress(float progress) {
        }
    }
}
