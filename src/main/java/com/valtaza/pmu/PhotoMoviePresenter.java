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
    public PhotoMoviePlayer a;
    public Context e;
    /** The music under the movie. */
    public Uri f;
    /** The transition between the pictures. */
    public PhotoMovieFactory.PhotoMovieType g = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
    private a h;
    private final List<String> i = new ArrayList<>();

    public PhotoMoviePresenter(Context context, a view) {
        e = context;
        h = view;
    }

    /** Attaches the screen the movie plays on. */
    public void a(a view) {
        h = view;
        if (a == null) {
            a = new PhotoMoviePlayer();
        }
    }

    /** Plays the movie, or goes on from where it was paused. */
    public void b() {
        a.start();
    }

    /** Saves the movie, with its music, to an mp4; the callback hears of its start, progress and end. */
    public void c(c callback) {
        if (i.isEmpty()) {
            callback.b(false, null);
            return;
        }
        a.pause();
        callback.onStart();
        String out = FileUtil.generateFilePath("/work/video", ".mp4");
        MovieRecorder.record(a, musicFile(), out, new OnEditorListener() {
            @Override
            public void onSuccess() {
                callback.b(true, out);
            }

            @Override
            public void onFailure() {
                callback.b(false, out);
            }

            @Override
            public void onProgress(float progress) {
                callback.a((int) (progress * 100));
            }
        });
    }

    /** Loads the pictures (null for none) and plays them as a movie; the view hears how it goes. */
    public void d(List<String> paths) {
        i.clear();
        int total = paths == null ? 0 : paths.size();
        for (int k = 0; k < total; k++) {
            h.onPreparingPhoto((float) k / total);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(k), options);
            if (new File(paths.get(k)).isFile() && options.outWidth > 0) {
                i.add(paths.get(k));
            }
        }
        if (i.isEmpty()) {
            h.onPreparedError();
            return;
        }
        a.setDataSource(i, g);
        a.start();
        h.onPreparedPhoto(i.size(), total);
    }

    /** Makes the movie again with this transition. */
    public void e(PhotoMovieFactory.PhotoMovieType type) {
        g = type;
        if (!i.isEmpty()) {
            a.setDataSource(i, g);
        }
    }

    /** The music copied out to a file for the recorder; null if there is none. */
    private String musicFile() {
        if (f == null) {
            return null;
        }
        File file = new File(e.getCacheDir(), "photo_movie_music");
        try (InputStream in = e.getContentResolver().openInputStream(f)) {
            return FileIOUtils.writeFileFromIS(file, in) ? file.getPath() : null;
        } catch (Exception ex) {
            return null;
        }
    }

    /** Hears how a save goes. */
    public interface c {
        void onStart();

        /** Progress in percent. */
        void a(int progress);

        void b(boolean success, String path);
    }
}
