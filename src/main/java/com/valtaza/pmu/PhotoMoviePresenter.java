/*
 * Drives a PhotoMoviePlayer for one screen: onPhotoPick filters the picked paths down to readable
 * pictures and starts playback, changeTransition rebuilds the player's data from the same list,
 * and saveVideo records it with the music. The player exists only after attachView, so any call
 * that reaches the player needs attachView first. mPhotoPaths is the state all three share;
 * mMovieType is read when playback is rebuilt and mMusicUri when saving.
 */
package com.valtaza.pmu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.valtaza.photomovie.PhotoMovieFactory;
import com.valtaza.photomovie.PhotoMoviePlayer;
import com.valtaza.photomovie.record.MovieRecorder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import VideoHandle.OnEditorListener;
import stark.common.basic.utils.FileUtil;

/**
 * Makes a movie of the picked pictures: loads them, plays them with the chosen transition and music, and
 * saves the movie to an mp4.
 */
public class PhotoMoviePresenter {
    /** The player of the movie; made when a view is attached. */
    public PhotoMoviePlayer mMoviePlayer;
    public Context mContext;
    /** The music under the movie. */
    public Uri mMusicUri;
    /** The transition between the pictures. */
    public PhotoMovieFactory.PhotoMovieType mMovieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
    private IMovieView mMovieView;
    /**
     * Only the paths that passed the check in onPhotoPick; emptied at the start of every pick, so
     * a pick with no readable picture leaves nothing to save or re-transition.
     */
    private final List<String> mPhotoPaths = new ArrayList<>();

    public PhotoMoviePresenter(Context context, IMovieView view) {
        mContext = context;
        mMovieView = view;
    }

    /** Attaches the screen the movie plays on. */
    public void attachView(IMovieView view) {
        mMovieView = view;
        // A second attach keeps the existing player and what it plays; only the view is swapped.
        if (mMoviePlayer == null) {
            mMoviePlayer = new PhotoMoviePlayer();
        }
    }

    /** Plays the movie, or goes on from where it was paused. */
    public void startPlay() {
        // Throws NullPointerException if attachView was never called.
        mMoviePlayer.start();
    }

    /** Saves the movie, with its music, to an mp4; the callback hears of its start, progress and end. */
    public void saveVideo(SaveVideoCallback callback) {
        // Without pictures it fails at once with a null path, and onStart is never called.
        if (mPhotoPaths.isEmpty()) {
            callback.onSaveFinish(false, null);
            return;
        }
        // Playback pauses first, then the callback hears onStart, then recording begins; playback
        // is not resumed here after the save.
        mMoviePlayer.pause();
        callback.onStart();
        String out = FileUtil.generateFilePath("/work/video", ".mp4");
        // musicFile() copies the music on the calling thread before record is called and may pass
        // null.
        MovieRecorder.record(mMoviePlayer, musicFile(), out, new OnEditorListener() {
            @Override
            public void onSuccess() {
                callback.onSaveFinish(true, out);
            }

            @Override
            public void onFailure() {
                // A failed recording still passes the output path, unlike the empty-list case.
                callback.onSaveFinish(false, out);
            }

            @Override
            public void onProgress(float progress) {
                // Fraction to whole percent, cut down: 0.999 gives 99, so 100 is reached only when
                // progress is exactly 1.
                callback.onProgress((int) (progress * 100));
            }
        });
    }

    /** Loads the pictures (null for none) and plays them as a movie; the view hears how it goes. */
    public void onPhotoPick(List<String> paths) {
        mPhotoPaths.clear();
        // A null list counts as zero paths and ends in onPreparedError.
        int total = paths == null ? 0 : paths.size();
        for (int k = 0; k < total; k++) {
            // Reported before each picture is checked, so with four paths the view sees 0, 0.25,
            // 0.5, 0.75 and never 1.
            mMovieView.onPreparingPhoto((float) k / total);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the header, so no pixels are allocated; outWidth stays non-positive when
            // the file can't be decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(k), options);
            // A path must name a regular file and decode to a positive width to be kept.
            if (new File(paths.get(k)).isFile() && options.outWidth > 0) {
                mPhotoPaths.add(paths.get(k));
            }
        }
        if (mPhotoPaths.isEmpty()) {
            mMovieView.onPreparedError();
            return;
        }
        mMoviePlayer.setDataSource(mPhotoPaths, mMovieType);
        mMoviePlayer.start();
        // Readable count first: five picked with three readable gives onPreparedPhoto(3, 5).
        mMovieView.onPreparedPhoto(mPhotoPaths.size(), total);
    }

    /** Makes the movie again with this transition. */
    public void changeTransition(PhotoMovieFactory.PhotoMovieType type) {
        mMovieType = type;
        // Before any successful pick only the type is stored, and the next onPhotoPick uses it.
        if (!mPhotoPaths.isEmpty()) {
            mMoviePlayer.setDataSource(mPhotoPaths, mMovieType);
        }
    }

    /** The music copied out to a file for the recorder; null if there is none. */
    private String musicFile() {
        if (mMusicUri == null) {
            return null;
        }
        // One fixed cache file, overwritten on every save.
        File file = new File(mContext.getCacheDir(), "photo_movie_music");
        try (InputStream in = mContext.getContentResolver().openInputStream(mMusicUri)) {
            // A failed write or any exception while opening or copying gives null.
            return FileIOUtils.writeFileFromIS(file, in) ? file.getPath() : null;
        } catch (Exception ex) {
            return null;
        }
    }

    /** Hears how a save goes. */
    public interface SaveVideoCallback {
        void onStart();

        /** Progress in percent. */
        void onProgress(int progress);

        void onSaveFinish(boolean success, String path);
    }
}
