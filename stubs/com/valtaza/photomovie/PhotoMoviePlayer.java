// Stands in for the photo-movie library's PhotoMoviePlayer (no registry serves it). The GL renderer is not
// rebuilt: this player holds the movie (its pictures, in order, and the transition), plays the music with
// Android's MediaPlayer and keeps the play/pause state; no frame is drawn. record.MovieRecorder writes the
// movie it holds to a file.
package com.valtaza.photomovie;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PhotoMoviePlayer {
    /** How long each picture is on screen, its transition to the next included. */
    public static final long PHOTO_MS = 3000;

    private final List<String> photos = new ArrayList<>();
    private PhotoMovieFactory.PhotoMovieType type = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
    private MediaPlayer music;
    private boolean playing;

    /** The movie to play: these pictures with this transition between them. */
    public synchronized void setDataSource(List<String> photos, PhotoMovieFactory.PhotoMovieType type) {
        this.photos.clear();
        this.photos.addAll(photos);
        this.type = type;
    }

    /** The track played under the movie, looped; it replaces the one before. */
    public synchronized void setMusic(Context context, Uri uri) {
        if (music != null) {
            music.release();
            music = null;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(context, uri);
            player.setLooping(true);
            player.prepare();
            music = player;
            if (playing) {
                music.start();
            }
        } catch (Exception e) {
            Log.w("PhotoMoviePlayer", "no music: " + uri, e);
        }
    }

    /** Plays the movie (and its music) from where it stopped; a player with no pictures stays still. */
    public synchronized void start() {
        if (photos.isEmpty()) {
            return;
        }
        playing = true;
        if (music != null) {
            music.start();
        }
    }

    public synchronized void pause() {
        playing = false;
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    public synchronized List<String> getPhotos() {
        return new ArrayList<>(photos);
    }

    public synchronized PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }

    /** The movie's length in ms: PHOTO_MS a picture. */
    public synchronized long getDuration() {
        return photos.size() * PHOTO_MS;
    }
}
