/*
 * Binds ShotFilterItem entries to a row of filter thumbnails. Each row shows the item's drawable
 * and, while its selected flag is set, a marker view. The constructor registers the library's
 * single-span provider, built with 81, and then the item provider, which has view type 1 and the
 * item_video_filter layout.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ShotFilterItem;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ShotFilterAdapter extends StkProviderMultiAdapter<ShotFilterItem> {
    public ShotFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider(81));
        addItemProvider(new ShotFilterItemProvider());
    }

    public class ShotFilterItemProvider extends BaseItemProvider<ShotFilterItem> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ShotFilterItem item) {
            // imageResId must be a drawable resource id. It is set on every bind, so a recycled
            // row never keeps an earlier image.
            helper.setImageResource(R.id.ivVideoFilterItemImg, item.imageResId);
            // Both branches set visibility, so a recycled row cannot keep the marker from its
            // earlier item.
            if (item.selected) {
                helper.getView(R.id.ivVideoFilterItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivVideoFilterItemSel).setVisibility(View.GONE);
            }
        }
    }
}
