/*
 * Contract between screens and an audio player: one file plays at a time, and an optional listener
 * hears play time and play-state changes.
 */
package stark.common.basic.media.audio;

/**
 * A player for one audio file at a time that reports its play time and play state.
 */
public interface IAudioPlayer {

    /** Starts the file at path from its beginning, replacing whatever was playing. */
    void play(String path);

    /** Seeks the current file to timeMs and plays on from there. */
    void playAtTime(long timeMs);

    /** Stops and releases the player; the listener hears no more. */
    void stop();

    void setListener(IListener listener);

    interface IListener {
        /** Called on the main thread while playing: time and duration in ms. */
        void onUpdatePlayTime(int time, int duration);

        /**
         * isPlaying gives the new play state.
         */
        void onPlayChange(boolean isPlaying);
    }
}
