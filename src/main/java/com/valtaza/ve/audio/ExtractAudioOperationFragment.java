/*
 * Operation panel for extracting audio, showing a three-column grid of audio formats, a label
 * naming the selected one and an extract button. The button passes the selection to the listener
 * set by the host. initView() fills the grid with MP3 alone and selects it, then keeps
 * mSelAudioFormat in step with taps on the grid. Nothing runs in initData().
 */
package com.valtaza.ve.audio;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.ve.base.BaseOperationFragment;
import com.valtaza.ve.databinding.FragmentVeExtractAudioOperationBinding;

import java.util.ArrayList;

import shark.qingtian.editor.R;

import stark.common.basic.media.audio.AudioFormat;

public class ExtractAudioOperationFragment extends BaseOperationFragment<FragmentVeExtractAudioOperationBinding> {

    public interface ExtractListener {
        void onExtractClick(AudioFormat audioFormat);
    }

    /**
     * Optional; with none set, the extract button does nothing.
     */
    private ExtractListener mListener;

    /**
     * Set in initView() to the first format, so it has a value before any click.
     */
    private AudioFormat mSelAudioFormat;

    private AudioFormatAdapter mFormatAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_ve_extract_audio_operation;
    }

    @Override
    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int space = SizeUtils.dp2px(10f);
                int position = parent.getChildAdapterPosition(view);
                int itemNum = parent.getAdapter().getItemCount();
                int left = 0, right = 0, top = 0;
                // Only bottom spacing is added: 10dp unless position / 3 equals itemNum / 3. With
                // 5 items, positions 3 and 4 give 1 == 1 and get none, while positions 0 to 2 give
                // 0 and get 10dp.
                int bottom = position / 3 == itemNum / 3 ? 0 : space;
                outRect.set(left, top, right, bottom);
            }
        });

        mFormatAdapter = new AudioFormatAdapter();
        mFormatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Redraws only when the selection moves; tapping the selected item still refreshes
                // the label.
                if (mFormatAdapter.selPosition != position) {
                    mFormatAdapter.selPosition = position;
                    mFormatAdapter.notifyDataSetChanged();
                }
                mSelAudioFormat = mFormatAdapter.getItem(position);
                updateSelFormatView(mSelAudioFormat);
            }
        });
        ArrayList<AudioFormat> audioFormats = new ArrayList<>();
        audioFormats.add(AudioFormat.MP3);
        mFormatAdapter.setNewInstance(audioFormats);
        // Selects the first item unless it is already selected, so the highlight matches
        // mSelAudioFormat.
        if (mFormatAdapter.selPosition != 0) {
            mFormatAdapter.selPosition = 0;
            mFormatAdapter.notifyDataSetChanged();
        }
        mSelAudioFormat = audioFormats.get(0);
        updateSelFormatView(mSelAudioFormat);
        mDataBinding.recyclerView.setAdapter(mFormatAdapter);

        mDataBinding.btnExtract.setOnClickListener(this::handleExtractClick);
    }

    @Override
    public void initData() {

    }

    private void updateSelFormatView(AudioFormat audioFormat) {
        // substring(1) drops the suffix's first character, so a suffix ".mp3" shows as "mp3".
        mDataBinding.tvFormat.setText(getString(R.string.ve_extract_format, audioFormat.getSuffix().substring(1)));
    }

    private void handleExtractClick(View v) {
        if (mListener != null) {
            mListener.onExtractClick(mSelAudioFormat);
        }
    }

    public void setListener(ExtractListener listener) {
        this.mListener = listener;
    }
}
