/*
 * Overlay window base built on the application context's WindowManager. The content view is
 * created once, on the first show, and reused after remove, while new layout params are made on
 * each show. mShowing stops show and remove from acting twice in a row.
 */
package stark.common.basic.floating;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * A view shown over other apps: show() adds the content view that createContentView makes to the
 * WindowManager with the params of createLayoutParams, remove() takes it away.
 */
public abstract class BaseFloatView {

    public Context mContext;
    public WindowManager mWindowManager;
    public View mContentView;
    public boolean mShowing = false;

    public BaseFloatView() {
        mContext = Utils.getApp();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    @NonNull
    public abstract View createContentView();

    @NonNull
    public abstract WindowManager.LayoutParams createLayoutParams();

    public void show() {
        if (mShowing) {
            return;
        }
        if (mContentView == null) {
            mContentView = createContentView();
        }
        // mShowing is set only after addView returns, so a failed add leaves the view counted as
        // not shown.
        mWindowManager.addView(mContentView, createLayoutParams());
        mShowing = true;
    }

    public void remove() {
        if (!mShowing) {
            return;
        }
        mWindowManager.removeView(mContentView);
        mShowing = false;
    }
}
