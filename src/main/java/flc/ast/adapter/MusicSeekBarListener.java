/*
 * Listens to the SeekBar of the playing music row. Only onProgressChanged acts: it passes user
 * drags to MusicCutActivity by casting the provider's context.
 */
package flc.ast.adapter;

import android.widget.SeekBar;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.activity.MusicCutActivity;

/**
 * The expanded row's SeekBar: a drag by the user seeks the track that MusicCutActivity plays.
 */
public class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Kept so the context can be read when an event arrives rather than when the listener is
     * built.
     */
    private final BaseItemProvider<?> provider;

    public MusicSeekBarListener(BaseItemProvider<?> provider, BaseViewHolder helper) {
        this.provider = provider;
    }

    /**
     * fromUser skips progress that code sets during playback, so only drags seek. The progress
     * goes to seekTo unchanged, so the bar's max must use the same unit as seekTo.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // MusicCutActivity is the one screen that shows MusicAdapter.
        if (fromUser) {
            ((MusicCutActivity) provider.getContext()).seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
