/*
 * Base for screens driven by data binding. onCreate(Bundle) sets mContext, inflates the layout id
 * from the abstract onCreate() as the content view and stores its binding. It then calls initView
 * and initData in that order, so both can use mDataBinding. A loading dialog is built on first
 * use, cannot be cancelled by the user, is reused for every showDialog call and is dismissed in
 * onDestroy.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Screen base: binds onCreate()'s layout into mDataBinding, then calls initView and initData.
 * Clicks of views given `this` as listener go to onClickCallback. One loading dialog at most.
 */
public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    protected DB mDataBinding;
    protected Context mContext;
    private Dialog mLoadingDialog;
    private TextView mLoadingText;

    /** The layout of this screen. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public void onClickCallback(View v) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // mContext is already set here, so the layout id method, initView and initData can all use
        // it.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    /** Shows the loading dialog with this text, or changes the text of the one shown. */
    public void showDialog(String msg) {
        if (mLoadingDialog == null) {
            LinearLayout box = new LinearLayout(this);
            // This is 16 dp in pixels; at density 2.0 the padding is 32 px.
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.setGravity(android.view.Gravity.CENTER_VERTICAL);
            box.addView(new ProgressBar(this));
            mLoadingText = new TextView(this);
            mLoadingText.setPadding(pad, 0, 0, 0);
            box.addView(mLoadingText);
            mLoadingDialog = new Dialog(this);
            // Back and outside taps do not close the dialog, so it stays up until dismissDialog.
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setContentView(box);
        }
        mLoadingText.setText(msg);
        // A finishing activity's window is going away, so showing on it is skipped. A call while
        // the dialog is already showing only updates the text.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    protected void onDestroy() {
        // Closes a still-showing dialog before the activity goes, so it is not left attached to a
        // destroyed window.
        dismissDialog();
        super.onDestroy();
    }
}
