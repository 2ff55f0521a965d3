/*
 * Plays one file at a time, creating a fresh MediaPlayer on each play call after releasing the
 * previous one. A main-thread Handler repeats updateTask every 100 ms while playing: start posts
 * it, and completion and stop remove it. The listener is read on every report, so it may be set or
 * changed at any time.
 */
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * IAudioPlayer on android.media.MediaPlayer. While playing, the listener gets the play time every
 * UPDATE_INTERVAL ms on the main thread.
 */
public class AudioPlayerImpl implements IAudioPlayer {

    private static final long UPDATE_INTERVAL = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private IListener listener;

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            if (listener != null) {
                listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    @Override
    public void play(String path) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepare is synchronous, so a slow source blocks the calling thread until it is
            // ready.
            player.prepare();
        } catch (Exception e) {
            // A file that cannot be opened is released and dropped without notice; the listener
            // gets no call.
            stop();
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(updateTask);
                if (listener != null) {
                    // Reports the full duration once more, so a progress display ends at its end
                    // before the play state turns false.
                    listener.onUpdatePlayTime(mp.getDuration(), mp.getDuration());
                    listener.onPlayChange(false);
                }
            }
        });
        start();
    }

    @Override
    public void playAtTime(long timeMs) {
        if (player == null) {
            return;
        }
        player.seekTo((int) timeMs);
        if (!player.isPlaying()) {
            start();
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(updateTask);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    private void start() {
        player.start();
        if (listener != null) {
            listener.onPlayChange(true);
        }
        // Removing before posting keeps a single update loop, so repeated starts never run two
        // loops at once.
        handler.removeCallbacks(updateTask);
        handler.post(updateTask);
    }
}
