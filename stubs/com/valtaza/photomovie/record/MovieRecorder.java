// Stands in for the photo-movie library's recorder (which records the GL renderer's frames; no registry
// serves it). The renderer is not rebuilt, so the movie is computed by Debian's ffmpeg instead, through
// VideoHandle.EpEditor.execCmd: a slideshow of the player's pictures (PhotoMoviePlayer.PHOTO_MS each, fitted
// into 720x1280) with the player's transition between them and the music looped under them.
package com.valtaza.photomovie.record;

import com.valtaza.photomovie.PhotoMovieFactory;
import com.valtaza.photomovie.PhotoMoviePlayer;

import java.util.List;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

public class MovieRecorder {
    private static final int TRANSITION_S = 1;

    /** Writes the player's movie to outPath as an mp4; musicPath may be null (no sound). */
    public static void record(PhotoMoviePlayer player, String musicPath, String outPath, OnEditorListener listener) {
        List<String> photos = player.getPhotos();
        long photoS = PhotoMoviePlayer.PHOTO_MS / 1000;
        StringBuilder cmd = new StringBuilder();
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            // Every picture but the last lasts one transition longer, which its successor covers.
            long length = photoS + (i < photos.size() - 1 ? TRANSITION_S : 0);
            cmd.append(" -loop 1 -t ").append(length).append(" -i \"").append(photos.get(i)).append('"');
            graph.append('[').append(i).append(":v]scale=720:1280:force_original_aspect_ratio=decrease,")
                    .append("pad=720:1280:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p[v").append(i).append("];");
        }
        String last = "v0";
        for (int i = 1; i < photos.size(); i++) {
            graph.append('[').append(last).append("][v").append(i).append("]xfade=transition=")
                    .append(transition(player.getType())).append(":duration=").append(TRANSITION_S)
                    .append(":offset=").append(i * photoS).append("[x").append(i).append("];");
            last = "x" + i;
        }
        graph.setLength(graph.length() - 1);
        if (musicPath != null) {
            cmd.append(" -stream_loop -1 -i \"").append(musicPath).append('"');
        }
        cmd.append(" -filter_complex ").append(graph).append(" -map [").append(last).append(']');
        if (musicPath != null) {
            cmd.append(" -map ").append(photos.size()).append(":a -c:a aac");
        }
        cmd.append(" -c:v libx264 -preset veryfast -pix_fmt yuv420p -t ").append(photos.size() * photoS)
                .append(" \"").append(outPath).append('"');
        EpEditor.execCmd(cmd.toString(), player.getDuration(), listener);
    }

    /** ffmpeg's xfade transition for the type. */
    static String transition(PhotoMovieFactory.PhotoMovieType type) {
        switch (type) {
            case VERTICAL_TRANS:
                return "slideup";
            case THAW:
                return "dissolve";
            case GRADIENT:
                return "fade";
            default:
                return "slideleft";
        }
    }
}
