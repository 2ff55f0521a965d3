/*
 * Makes explicit intents that can be started from any context, whether or not it is an Activity.
 */
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    /** An explicit intent; started from a non-Activity context it needs a new task. */
    public static Intent getIntent(Context context, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
