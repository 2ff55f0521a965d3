/*
 * A bottom toolbar layout that forwards taps to a single listener. It has three actions (filter,
 * transfer and music), and each action has an icon and a label. Click handling is wired in
 * onFinishInflate, once the inflated children exist. The listener is read at tap time, so
 * setCallback can be called before or after inflation.
 */
package com.valtaza.pmu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import shark.qingtian.editor.R;

import stark.common.basic.utils.ViewUtil;

public class MovieBottomView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Also assigned by setCallback. While it is null, every tap is silently ignored.
     */
    public MovieBottomListener mCallback;

    public MovieBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        // Children are only found by findViewById after inflation finishes, so the wiring happens
        // here rather than in the constructor.
        super.onFinishInflate();

        ViewUtil.setViewClickListener(findViewById(R.id.ivFilter), this);
        ViewUtil.setViewClickListener(findViewById(R.id.tvFilter), this);
        ViewUtil.setViewClickListener(findViewById(R.id.ivTransfer), this);
        ViewUtil.setViewClickListener(findViewById(R.id.tvTransfer), this);
        ViewUtil.setViewClickListener(findViewById(R.id.ivMusic), this);
        ViewUtil.setViewClickListener(findViewById(R.id.tvMusic), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The icon and label ids share one branch, so tapping either one fires the same callback.
        // Any other id falls through with no effect.
        if (id == R.id.ivFilter || id == R.id.tvFilter) {
            if (mCallback != null) {
                mCallback.onFilterClick();
            }
        } else if (id == R.id.ivTransfer || id == R.id.tvTransfer) {
            if (mCallback != null) {
                mCallback.onTransferClick();
            }
        } else if (id == R.id.ivMusic || id == R.id.tvMusic) {
            if (mCallback != null) {
                mCallback.onMusicClick();
            }
        }
    }

    public void setCallback(MovieBottomListener callback) {
        mCallback = callback;
    }


    /**
     * Implemented by the host screen. Each method maps to one toolbar action.
     */
    public interface MovieBottomListener {
        void onFilterClick();

        void onTransferClick();

        void onMusicClick();
    }
}
