/*
 * Builds a photo slideshow preview from the image paths in the "ListPath" intent extra, then lets
 * the user pause, resume and export it. initView creates the presenter and hands it the photos one
 * second later, while initData picks a transition and music track from the static style field and
 * applies them off the main flow. The save and import buttons both export through the presenter
 * and copy the result in the background; isSave, set by whichever button was pressed, decides
 * whether the user goes home or to the video editor. onDestroy nulls the presenter, and the
 * delayed photo hand-off and the music callback check for that before touching it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.photomovie.PhotoMovieFactory;
import com.valtaza.photomovie.PhotoMoviePlayer;
import com.valtaza.photomovie.render.GLTextureView;
import com.valtaza.pmu.IMovieView;
import com.valtaza.pmu.PhotoMoviePresenter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityMusicAlbumPreviewBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import shark.qingtian.editor.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class MusicAlbumPreviewActivity extends BaseAc<ActivityMusicAlbumPreviewBinding> implements IMovieView {
    /**
     * True while the preview is playing; each tap on the play button flips it and swaps the icon.
     */
    private boolean isPlay = true;
    /**
     * Set by the button that starts an export and read only later, in saveFile's result callback,
     * to choose where to go next.
     */
    private boolean isSave = false;
    /**
     * Must exist before setMusicAlbum's background step runs, because that step uses it without a
     * null check.
     */
    private PhotoMoviePresenter mMoviePresenter;
    /**
     * Read only in initData; it must be set before this activity starts. Values 1 to 6 (the
     * template button's number) pick a preset; 6, like any value not listed, falls to the last branch.
     */
    public static int style;

    @Override
    public int onCreate() {
        return R.layout.activity_music_album_preview;
    }

    @NonNull
    @Override
    public GLTextureView getGLTextureView() {
        return mDataBinding.previewView;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(MusicAlbumPreviewActivity.this, mDataBinding.container);
        mDataBinding.ivPreviewBack.setOnClickListener(v -> finish());
        mDataBinding.ivPreviewPlay.setOnClickListener(this);
        mDataBinding.ivPreviewSave.setOnClickListener(this);
        mDataBinding.ivPreviewImport.setOnClickListener(this);

        // Read once here; the delayed runnable below captures this list.
        final List<String> paths = (List<String>) getIntent().getSerializableExtra("ListPath");
        // A presenter that already exists is reused, so calling initView again does not replace
        // it.
        if (mMoviePresenter == null) {
            mMoviePresenter = new PhotoMoviePresenter(mContext, this);
        }
        mMoviePresenter.attachView(this);
        // new Handler() posts to the current thread's looper, so the photos reach the presenter
        // 1000 ms later on this thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may already be destroyed when this runs
                if (mMoviePresenter == null) return;
                mMoviePresenter.onPhotoPick(paths);
            }
        }, 1000);
    }

    @Override
    public void initData() {
        // These defaults stand unless a branch replaces them. Style 3 gives GRADIENT with music5,
        // and style 7 gives HORIZONTAL_TRANS with music1. Styles 0 and 4 share a preset, and style
        // 2 matches the defaults.
        PhotoMovieFactory.PhotoMovieType type = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
        int music = R.raw.music4;
        // Style 5 keeps the default music4 and changes only the type.
        if (style == 0) {
            type = PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS;
            music = R.raw.music2;
        } else if (style == 1) {
            type = PhotoMovieFactory.PhotoMovieType.THAW;
            music = R.raw.music3;
        } else if (style == 2) {
            type = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
            music = R.raw.music4;
        } else if (style == 3) {
            type = PhotoMovieFactory.PhotoMovieType.GRADIENT;
            music = R.raw.music5;
        } else if (style == 4) {
            type = PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS;
            music = R.raw.music2;
        } else if (style == 5) {
            type = PhotoMovieFactory.PhotoMovieType.THAW;
        } else {
            music = R.raw.music1;
        }
        setMusicAlbum(music, type);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPreviewPlay:
                // Pausing happens only when the presenter already has a player; otherwise just the
                // flag and icon change. Resuming always calls startPlay.
                if (isPlay) {
                    isPlay = false;
                    mDataBinding.ivPreviewPlay.setImageResource(R.drawable.iv_shot_play_start);
                    PhotoMoviePlayer player = mMoviePresenter.mMoviePlayer;
                    if (player != null)
                        player.pause();
                } else {
                    isPlay = true;
                    mDataBinding.ivPreviewPlay.setImageResource(R.drawable.iv_shot_play_stop);
                    mMoviePresenter.startPlay();
                }
                break;
            case R.id.ivPreviewSave:
                // The flag has to be set before the export starts so the result callback sees the
                // right choice.
                isSave = true;
                saveMusicAlbum();
                break;
            case R.id.ivPreviewImport:
                isSave = false;
                saveMusicAlbum();
                break;
        }
    }

    @Override
    public void onPreparedPhoto(int index, int total) {
        // The loading dialog closes whatever the index and total are.
        dismissDialog();
    }

    @Override
    public void onPreparingPhoto(float progress) {
        showDialog(getString(R.string.load_img_ing));
    }

    @Override
    public void onPreparedError() {
        dismissDialog();
    }

    /**
     * 设置相册类型，包含电影和音乐。
     *
     * @param musicId    音乐资源。
     */
    public void setMusicAlbum(int musicId, PhotoMovieFactory.PhotoMovieType movieType) {
        Uri musicUri = Uri.parse("android.resource://" + getPackageName() + "/" + musicId);
        if (musicUri == null) return;
        // The dialog stays open until accept runs.
        showDialog(getString(R.string.load_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The URI is stored on the presenter. It is passed to the player only if one
                // exists yet.
                mMoviePresenter.mMusicUri = musicUri;
                PhotoMoviePlayer player = mMoviePresenter.mMoviePlayer;
                if (player != null) {
                    player.setMusic(mMoviePresenter.mContext, musicUri);
                }
                mMoviePresenter.changeTransition(movieType);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean b) {
                // The screen may have closed while this loaded; onDestroy nulled the presenter.
                if (mMoviePresenter == null) {
                    return;
                }
                // The presenter's stored mMovieType is applied again here, after the background
                // step has finished.
                mMoviePresenter.changeTransition(mMoviePresenter.mMovieType);
                dismissDialog();
            }
        });
    }

    private void saveMusicAlbum() {
        mMoviePresenter.saveVideo(new PhotoMoviePresenter.SaveVideoCallback() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.load_video_ing));
            }

            @Override
            public void onProgress(int progress) {
                // For progress 40 the message is the loading text, then "40", then the percent
                // unit.
                showDialog(getString(R.string.load_video_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onSaveFinish(boolean success, String path) {
                // A successful export moves on to the copy step. A failed one restarts playback
                // and shows the failure toast.
                if (success) {
                    saveFile(path);
                } else {
                    mMoviePresenter.startPlay();
                    ToastUtils.showShort(R.string.save_def);
                }
            }
        });
    }

    private void saveFile(String videoPath) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The video is first published by FileP2pUtil. After that, a second copy goes to a
                // new path under /MyTempRecord with the mp4 extension.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                String outVideoPath = FileUtil.generateFilePath("/MyTempRecord", getString(R.string.unit_mp4));
                boolean copied = FileUtils.copy(videoPath, outVideoPath);
                // An empty path tells accept that the copy failed.
                emitter.onNext(copied ? outVideoPath : "");
            }

            @Override
            public void accept(String s) {
                // This closes the dialog opened by the export callbacks.
                dismissDialog();
                if (s.isEmpty()) {
                    ToastUtils.showShort(R.string.save_def);
                    return;
                }
                // Save ends on the home screen. Import opens VideoEditActivity with the copied
                // file's path under "videoPath".
                if (isSave) {
                    ToastUtils.showShort(R.string.save_suc);
                    startActivity(HomeActivity.class);
                } else {
                    Intent intent = new Intent(mContext, VideoEditActivity.class);
                    intent.putExtra("videoPath", s);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the presenter nulled, the pending runnable and setMusicAlbum's callback return
        // without acting.
        mMoviePresenter = null;
    }
}
