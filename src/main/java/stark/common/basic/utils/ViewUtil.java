/*
 * Sets a click listener on a view, and does nothing when the view is null.
 */
package stark.common.basic.utils;

import android.view.View;

public class ViewUtil {

    public static void setViewClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
