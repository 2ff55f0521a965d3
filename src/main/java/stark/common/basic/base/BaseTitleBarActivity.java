/*
 * Screen base that wires up a TitleBar: initView registers this activity as the bar's listener. A
 * subclass that overrides initView must call super, or the left tap will no longer close the
 * screen.
 */
package stark.common.basic.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A screen with a TitleBar: its left tap closes the screen, its right tap goes to onRightClick.
 */
public abstract class BaseTitleBarActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> implements OnTitleBarListener {

    @NonNull
    public abstract TitleBar getTitleBar();

    @Override
    public void initView() {
        getTitleBar().setOnTitleBarListener(this);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
    }
}
