/*
 * Plays a video under a sticker layer kept the same size as the video view, lets the user add
 * bitmaps from a fixed grid of twelve drawables, and burns the stickers into a new MP4. Saving
 * first checks that at least one sticker exists and hides the sticker view's help tools. It then
 * snapshots the view to a PNG, has the editor draw that PNG over the whole video frame and opens
 * VideoEditActivity on the result. Playback and the elapsed/total time label run on a handler loop
 * that starts in onResume, refreshes every 500 ms and is removed on pause, on completion or on
 * stop.
 */
package flc.ast.activity;


import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.view.StickerItem;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.databinding.ActivityVideoStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class VideoStickerActivity extends BaseAc<ActivityVideoStickerBinding> {

    private Handler mHandler;
    private String videoPath = "";
    /**
     * Frame size in pixels, filled in by the prepared listener set up in setSticker; both stay 0
     * until the player is prepared, and they size the overlay drawn at export.
     */
    private int videoWidth;
    private int videoHeight;
    private long videoLength;

    /**
     * Reposts itself every 500 ms; startTime begins the loop, and stopTime ends it by removing the
     * pending post.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.timeText.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.pattern_ms)) + "/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
            mHandler.postDelayed(this, 500L);
        }
    };

    private VideoStickerAdapter stickerAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_video_sticker;
    }

    @Override
    public void initData() {
        // Twelve drawable IDs in a six-column grid give two rows; each adapter item is the
        // resource ID that onItemClickCallback decodes when that item is tapped.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.iv_tz1);
        list.add(R.drawable.iv_tz2);
        list.add(R.drawable.iv_tz3);
        list.add(R.drawable.iv_tz4);
        list.add(R.drawable.iv_tz5);
        list.add(R.drawable.iv_tz6);
        list.add(R.drawable.iv_tz7);
        list.add(R.drawable.iv_tz8);
        list.add(R.drawable.iv_tz9);
        list.add(R.drawable.iv_tz10);
        list.add(R.drawable.iv_tz11);
        list.add(R.drawable.iv_tz12);
        mDataBinding.stickerList.setLayoutManager(new GridLayoutManager(mContext, 6));
        stickerAdapter = new VideoStickerAdapter();
        mDataBinding.stickerList.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        stickerAdapter.setList(list);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);
        // Cancel only finishes this screen, while a successful save opens the editor on a new
        // file.
        mDataBinding.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.saveImage.setOnClickListener(this);
        mDataBinding.playImage.setOnClickListener(this);
        // The path must be set before the duration lookup and before setPlayer, since both read
        // it.
        videoPath = getIntent().getStringExtra("videoPath");
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        setSticker();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.playImage.setImageResource(R.drawable.iv_play_start);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.playImage.setImageResource(R.drawable.iv_play_stop);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.ivVideoStickerSave) {
            // Disabled at once to block repeat taps; the empty-sticker branch re-enables it right
            // away, otherwise accept in saveVideo re-enables it after the PNG write.
            mDataBinding.saveImage.setEnabled(false);
            LinkedHashMap<Integer, StickerItem> stickers = mDataBinding.stickerView.stickerMap;
            // stickerMap is the sticker view's collection of added items; null or empty means
            // there is nothing to burn in.
            if (stickers == null || stickers.size() <= 0) {
                mDataBinding.saveImage.setEnabled(true);
                ToastUtils.showShort(R.string.please_sel_sticker);
            } else {
                // The help tools are hidden first and the snapshot waits 500 ms, so the capture in
                // saveVideo is taken after the view has had time to redraw without them.
                mDataBinding.stickerView.setShowHelpToolFlag(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveVideo();
                    }
                }, 500L);
            }
        }
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap decodes a fresh bitmap from the tapped resource ID and hands it to the sticker
        // view.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position));
        mDataBinding.stickerView.addBitmap(bitmap);
    }

    /**
     * Static and holding only a weak reference, so a running export does not keep a closed
     * activity in memory; each callback does nothing if the activity is gone.
     */
    private static class VideoExportListener implements OnEditorListener {
        public VideoExportListener(VideoStickerActivity activity, String videoPath) {
            mActivity = new WeakReference<>(activity);
            // The path is the file that onSuccess opens in the editor; onFailure does not use it.
            path = videoPath;
        }

        WeakReference<VideoStickerActivity> mActivity;
        private String path;

        @Override
        public void onSuccess() {
            if (mActivity.get() != null) {
                mActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.get().dismissDialog();
                        mActivity.get().startActivity(new Intent(mActivity.get().mContext, VideoEditActivity.class).putExtra("videoPath", path));
                    }
                });
            }
        }

        @Override
        public void onFailure() {
            if (mActivity.get() != null) {
                mActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.get().dismissDialog();
                        ToastUtils.showShort(mActivity.get().getString(R.string.save_def));
                    }
                });
            }
        }

        /**
         * No progress text is set here: the dialog keeps the fixed saving message from saveVideo
         * until success or failure dismisses it.
         */
        @Override
        public void onProgress(float progress) {
        }

    }

    private void saveVideo() {
        // The dialog stays up through both the PNG write and the export; only the listener
        // callbacks dismiss it.
        showDialog(getString(R.string.save_sticker_ing));
        mDataBinding.saveImage.setEnabled(false);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            String pngPath;
            // The snapshot is taken on the main thread, which draws the view, at the sticker
            // view's on-screen size; it is scaled to the video frame later, when drawn.
            final Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.stickerView);

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The PNG gets its own path under /MyEdit, and the save result, true or false, is
                // the single value emitted to accept.
                pngPath = FileUtil.generateFilePath("/MyEdit", getString(R.string.unit_png));
                boolean success = ImageUtils.save(bitmap, pngPath, Bitmap.CompressFormat.PNG);
                emitter.onNext(success);
            }

            @Override
            public void accept(Boolean saved) {
                // Re-enabled whatever the PNG result; when the save fails, no export starts and
                // the failure is shown.
                mDataBinding.saveImage.setEnabled(true);
                if (saved) {
                    // The PNG is drawn at the origin at videoWidth by videoHeight, covering the
                    // whole frame; a 1280x720 video, for example, gets a 1280x720 overlay from the
                    // smaller on-screen snapshot.
                    EpDraw epDraw = new EpDraw(pngPath, 0, 0, videoWidth, videoHeight, false);
                    epDraw.setRotate(0);
                    String saveVideoFilepath = FileUtil.generateFilePath("/MyEdit", getString(R.string.unit_mp4));
                    EpVideo epVideo = new EpVideo(videoPath);
                    epVideo.addDraw(epDraw);
                    // The listener is given the output MP4 path, so on success the editor opens on
                    // the stickered video.
                    EpEditor.exec(epVideo, new EpEditor.OutputOption(saveVideoFilepath), new VideoExportListener(VideoStickerActivity.this, saveVideoFilepath));
                } else {
                    // A failed PNG write goes through the listener's failure path, which dismisses
                    // the dialog and shows the save-failed toast without starting an export.
                    new VideoExportListener(VideoStickerActivity.this, pngPath).onFailure();
                }
            }

        });
    }

    private void setPlayer() {
        mHandler = new Handler();
        mDataBinding.timeText.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.timeText.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
                mDataBinding.playImage.setImageResource(R.drawable.iv_play_start);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void setSticker() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });

        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keeps the sticker view the same size as the video view on every layout pass; for
                // example, bounds of 0..1080 by 200..808 give 1080x608. The cast requires the
                // sticker view's parent to be a RelativeLayout, and any other parent type throws
                // ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.stickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.stickerView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewinds to 1 ms and autoplays on every resume, setting the stop icon and starting the
        // time loop.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playImage.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the time loop is cancelled here; the player and the sticker layer keep their state.
        stopTime();
    }
}
