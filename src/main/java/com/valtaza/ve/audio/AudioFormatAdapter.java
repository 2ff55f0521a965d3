/*
 * Each row shows one format's suffix in capitals, and its background color marks whether that row
 * is selPosition.
 */
package com.valtaza.ve.audio;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shark.qingtian.editor.R;

import stark.common.basic.media.audio.AudioFormat;

/**
 * Lists the audio formats to extract to; the row at selPosition is shown as chosen. The host sets
 * selPosition and refreshes.
 */
public class AudioFormatAdapter extends BaseQuickAdapter<AudioFormat, BaseViewHolder> {

    public int selPosition = 0;

    public AudioFormatAdapter() {
        super(R.layout.item_ve_audio_format);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AudioFormat item) {
        // substring(1) drops the leading dot, so ".mp3" shows as "MP3".
        helper.setText(R.id.tvVeAudioFormat, item.getSuffix().substring(1).toUpperCase());
        // getItemPosition finds the item's index in the data, so a changed selPosition shows only
        // after the rows are rebound.
        helper.setBackgroundResource(R.id.tvVeAudioFormat,
                getItemPosition(item) == selPosition ? R.color.resb_sel : R.color.resb_unsel);
    }
}
