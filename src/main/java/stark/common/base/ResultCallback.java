/*
 * Delivers an API call's outcome in a single call; StkApi passes an empty msg on success.
 */
package stark.common.base;

import androidx.annotation.Nullable;

/**
 * The answer of an API call: success, the error message when it failed, and the result.
 */
public interface ResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T result);
}
