/*
 * Plays the video named by the intent's "videoPath" extra under a text sticker, and exports a copy
 * with that text burned in. initView reads the path and duration, then setPlayer and setSticker
 * load the player and keep the sticker view the same size as the video view. onResume starts
 * playback and a 500 ms time-label loop, which onStop and playback completion cancel. Saving needs
 * non-empty input and a prior tap on the show button. It then captures the sticker as a bitmap,
 * writes it as a PNG, and overlays that PNG across the whole frame with the EpEditor library.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.ActivityVideoTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    /**
     * Replaced in initView by the intent extra, which is null if the extra is absent.
     */
    String videoPath = "";
    /**
     * Created only in setPlayer; startTime and stopTime dereference it, so setPlayer has to run
     * before either is called.
     */
    private Handler mHandler;
    /**
     * Filled in onPrepared and 0 until the player is prepared; the export sizes the text overlay
     * to these two values.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Total duration read once in initView; every time label shows it as the right-hand value.
     */
    private long videoLength;
    private ColorAdapter colorAdapter;

    //每隔500毫秒更新一次播放时间
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.videoTimeView.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.pattern_ms)) + "/" +
                    TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
            // Re-posting itself keeps the label refreshing until stopTime removes the pending
            // post.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Index of the highlighted swatch; starts at 0 to match the first ColorBean, which initData
     * creates already selected.
     */
    private int oldPosition = 0;

    private String showText = "";

    /**
     * Set only by the show button and never cleared here. After the first show, a save captures
     * whatever text the sticker holds, which may be older than the current input.
     */
    private boolean isShow = false;

    /**
     * Seeking to 1 ms puts a frame near the start on screen without playing. On completion the
     * label, icon and position reset and the refresh loop stops, so the label does not keep
     * counting.
     */
    private void setPlayer() {
        mHandler = new Handler();
        mDataBinding.videoTimeView.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.videoTimeView.setText("00:00/" + TimeUtils.millis2String(videoLength, getString(R.string.pattern_ms)));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_start);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Records the video's pixel size once it is prepared. On every layout change of the video
     * view, it copies the view's width and height onto the sticker view, so the captured sticker
     * bitmap matches the on-screen video area.
     */
    private void setSticker() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
            }
        });

        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The cast requires stickerView's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDataBinding.stickerView.getLayoutParams();
                params.width = right - left;
                params.height = bottom - top;
                mDataBinding.stickerView.setLayoutParams(params);
            }
        });
    }

    //开始计时
    private void startTime() {
        // post runs the task at once, so the label updates immediately rather than after the first
        // 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    //停止计时
    private void stopTime() {
        // Removes every pending post of the task, which ends the loop started by startTime.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from 1 ms and plays, with the play icon set to its pause state.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.iv_play_stop);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the label loop stops here; the video itself is not paused by this method.
        stopTime();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the edit screen with the same path; this activity is not finished
                // here.
                Intent intent = new Intent(mContext, VideoEditActivity.class);
                intent.putExtra("videoPath", videoPath);
                startActivity(intent);
            }
        });
        mDataBinding.ivVideoTextSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvVideoTextShow.setOnClickListener(this);
        // Path and duration must be set before setPlayer, which loads the path and prints the
        // duration.
        videoPath = getIntent().getStringExtra("videoPath");
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        setSticker();
    }

    @Override
    public void initData() {
        List<ColorBean> colorBeans = new ArrayList<>();
        colorBeans.add(new ColorBean("#000000", true));
        colorBeans.add(new ColorBean("#FFFFFF", false));
        colorBeans.add(new ColorBean("#E12D2D", false));
        colorBeans.add(new ColorBean("#FFA8A8", false));
        colorBeans.add(new ColorBean("#FFB652", false));
        colorBeans.add(new ColorBean("#FFF62C", false));
        colorBeans.add(new ColorBean("#79BA56", false));
        colorBeans.add(new ColorBean("#35B9B0", false));
        colorBeans.add(new ColorBean("#3F68BC", false));
        colorBeans.add(new ColorBean("#9F45F1", false));
        colorBeans.add(new ColorBean("#E85C90", false));
        colorBeans.add(new ColorBean("#C0C0C0", false));

        // Six columns lay the twelve swatches out as two rows.
        mDataBinding.colorList.setLayoutManager(new GridLayoutManager(mContext, 6));
        colorAdapter = new ColorAdapter();
        mDataBinding.colorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        colorAdapter.setList(colorBeans);
        mDataBinding.stickerView.setTextColor(Color.parseColor(colorBeans.get(0).color));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoPlay:
                // Toggles between playing and paused, keeping the icon and the label loop in step
                // with the player.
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
            case R.id.tvVideoTextShow:
                showText = mDataBinding.videoTextInput.getText().toString();
                // Empty input shows a hint and leaves the sticker's text unchanged.
                if (TextUtils.isEmpty(showText)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                isShow = true;
                mDataBinding.stickerView.setText(mDataBinding.videoTextInput.getText().toString());
                break;
            case R.id.ivVideoTextSave:
                showText = mDataBinding.videoTextInput.getText().toString();
                if (TextUtils.isEmpty(showText)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                // Refuses to save until the show button has placed text on the sticker at least
                // once.
                if (!isShow) {
                    ToastUtils.showShort(R.string.please_set_text);
                    return;
                }
                showDialog(getString(R.string.save_text_ing));
                // Disabling the button blocks repeat saves while an export is running.
                mDataBinding.ivVideoTextSave.setEnabled(false);
                mDataBinding.stickerView.setShowHelpBox(false);
                // The 500 ms delay lets the sticker view redraw with its help box hidden before
                // saveVideo captures it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveVideo();
                    }
                }, 500);
                break;
        }
    }

    private void saveVideo() {
        // The callback's constructor runs here on the main thread and captures the sticker bitmap.
        // doBackground then writes the PNG, and accept starts the export with the result.
        RxUtil.create(new SaveVideoCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the highlight. For example, tapping swatch 3 while 0 is selected clears item 0,
        // stores 3 and marks item 3; the whole list is refreshed and the sticker takes swatch 3's
        // color.
        colorAdapter.getItem(oldPosition).selected = false;
        oldPosition = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyDataSetChanged();
        mDataBinding.stickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).color));
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so it opens the edit screen with the same path instead of
        // closing this one.
        Intent intent = new Intent(mContext, VideoEditActivity.class);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    // 将文字贴纸存为图片，再叠加到视频上导出
    static class SaveVideoCallback implements RxUtil.Callback<Boolean> {

        private final VideoTextActivity activity;

        /**
         * Written in doBackground and read in accept, so accept relies on doBackground having run
         * first.
         */
        public String imagePath;

        /**
         * Drawn on the main thread, which draws the view; it has stickerView's on-screen size,
         * which matches videoView.
         */
        private final Bitmap bitmap;

        public SaveVideoCallback(VideoTextActivity act) {
            activity = act;
            bitmap = ImageUtils.view2Bitmap(act.mDataBinding.stickerView);
        }

        @Override
        public void doBackground(ObservableEmitter<Boolean> emitter) {
            // A new PNG path under "/MyEdit"; the PNG write result is passed on to accept.
            imagePath = FileUtil.generateFilePath("/MyEdit", activity.getString(R.string.unit_png));
            boolean isSuc = ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG);
            emitter.onNext(isSuc);
        }

        @Override
        public void accept(Boolean isSuc) {
            // If the PNG save fails, nothing is exported and the export's failure is shown.
            if (isSuc) {
                // The overlay starts at the frame's top-left corner and spans the video's own
                // width and height, so the screen-sized capture is stretched to the full frame.
                EpDraw epDraw = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false);
                epDraw.setRotate(0);
                // The output goes to a fresh mp4 path in the same "/MyEdit" folder as the PNG.
                String outPutFilePath = FileUtil.generateFilePath("/MyEdit", activity.getString(R.string.unit_mp4));
                EpVideo epVideo = new EpVideo(activity.videoPath);
                epVideo.addDraw(epDraw);
                EpEditor.exec(epVideo, new EpEditor.OutputOption(outPutFilePath), new VideoExportListener(this, outPutFilePath));
            } else {
                new VideoExportListener(this, imagePath).onFailure();
            }
        }
    }

    /**
     * Passes the activity, its save button and an output path to VideoFilterActivity.SaveListener,
     * which receives the export callbacks.
     */
    static class VideoExportListener extends VideoFilterActivity.SaveListener {
        VideoExportListener(SaveVideoCallback callback, String videoPath) {
            super(callback.activity, callback.activity.mDataBinding.ivVideoTextSave, videoPath);
        }
    }

}
