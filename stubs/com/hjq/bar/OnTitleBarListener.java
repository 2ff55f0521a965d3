// Stand-in for the TitleBar library's (com.hjq:titlebar) click listener, which no registry here serves.
package com.hjq.bar;

import android.view.View;

/**
 * Lacks the real listener's onTitleClick.
 */
public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onRightClick(View view);
}
