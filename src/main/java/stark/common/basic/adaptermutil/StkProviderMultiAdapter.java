package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BRVAH provider adapter whose data rows have item type 1. A null entry in the list is a spare
 * slot, drawn by the adapter's StkSingleSpanProvider; getValidData() leaves such slots out.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter() {
        super(null);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? StkSingleSpanProvider.TYPE : 1;
    }

    /** The data rows only, in order. */
    public List<T> getValidData() {
        List<T> list = new ArrayList<>();
        for (T item : getData()) {
            if (item != null) list.add(item);
        }
        return list;
    }
}
