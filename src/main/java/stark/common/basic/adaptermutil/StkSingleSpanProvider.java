/*
 * Item provider of type 10000 with layout 0 and an empty convert. StkProviderMultiAdapter puts
 * every row under type 1, so this provider is never asked to draw a row.
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The provider StkProviderMultiAdapter's subclasses register beside their row provider; no row of
 * the app's lists has its item type.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    public StkSingleSpanProvider(int heightDp) {
    }

    @Override
    public int getItemViewType() {
        return 10000;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
