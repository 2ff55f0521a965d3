/*
 * Multi-type BRVAH adapter that starts without data and files every row under item type 1, so rows
 * are drawn by the provider registered for type 1.
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * BRVAH provider adapter whose data rows have item type 1.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter() {
        super(null);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /** The data rows, in order. */
    public List<T> getValidData() {
        // Returns the adapter's own data list, not a copy.
        return getData();
    }
}
