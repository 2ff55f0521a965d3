/*
 * Plays the video whose path arrives in the "videoPath" intent extra and, when the import control
 * is clicked, hands that same path on to VideoEditActivity. initView reads the extra, starts
 * playback through setPlayer and builds the progress dialog through loadDialog. onClickCallback
 * then calls gotoEdit, which uses the dialog views that loadDialog looked up, so loadDialog has to
 * run before any click reaches gotoEdit. The progress shown is driven by fixed timers, not by any
 * loading work.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityScreenPreviewBinding;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;

public class ScreenPreviewActivity extends BaseAc<ActivityScreenPreviewBinding> {

    private String videoPath;
    private Dialog myLoadDialog;
    private TextView dialogLoadNum;
    private SeekBar dialogLoad;

    @Override
    public int onCreate() {
        return R.layout.activity_screen_preview;
    }

    @Override
    public void initData() {
    }

    /**
     * Loads videoPath, moves to 1 ms so a frame is on screen, and starts at once. On completion it
     * seeks back to 1 ms without restarting, so playback stops at the opening frame.
     */
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.seekTo(1);
            }
        });
        mDataBinding.videoView.start();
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
        mDataBinding.ivImport.setOnClickListener(this);
        videoPath = getIntent().getStringExtra("videoPath");
        setPlayer();
        loadDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivScreenPerViewImport:
                gotoEdit(videoPath);
                break;
        }
    }

    private void loadDialog() {
        // Builds the dialog once and keeps it in fields so each gotoEdit call can reset and reuse
        // it. The window is 80% of the screen width, e.g. 1080 px gives 864.
        myLoadDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_load, null);
        myLoadDialog.setContentView(view);
        myLoadDialog.setCancelable(true);
        Window window = myLoadDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(params);
        dialogLoadNum = view.findViewById(R.id.tvDialogLoadNum);
        dialogLoad = view.findViewById(R.id.sbDialogLoad);
    }

    /**
     * All three timers are posted at the same moment, so each delay counts from the click: 30% at
     * 200 ms, 60% at 600 ms, and at 1000 ms 100%, the editor launch and the dismissal.
     */
    private void gotoEdit(String filePath) {
        dialogLoad.setProgress(0);
        dialogLoadNum.setText("0%");
        myLoadDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogLoad.setProgress(30);
                dialogLoadNum.setText("30%");
            }
        }, 200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogLoad.setProgress(60);
                dialogLoadNum.setText("60%");
            }
        }, 600);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogLoad.setProgress(100);
                dialogLoadNum.setText("100%");
                Intent intent = new Intent(mContext, VideoEditActivity.class);
                intent.putExtra("videoPath", filePath);
                startActivity(intent);
                myLoadDialog.dismiss();
            }
        }, 1000);

    }

}
