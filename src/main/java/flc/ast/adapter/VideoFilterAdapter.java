/*
 * Binds VideoFilterItem entries with the same layout, view ids and providers as ShotFilterAdapter;
 * only the bean type differs. Each row shows imageResId as its thumbnail and shows the marker view
 * only while selected is true.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoFilterItem;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoFilterAdapter extends StkProviderMultiAdapter<VideoFilterItem> {
    public VideoFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider(81));
        addItemProvider(new VideoFilterItemProvider());
    }

    public class VideoFilterItemProvider extends BaseItemProvider<VideoFilterItem> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, VideoFilterItem item) {
            // The image is set on each bind, so reused holders always show the current item's
            // drawable.
            helper.setImageResource(R.id.ivVideoFilterItemImg, item.imageResId);
            // GONE in the else branch clears a marker left by whatever item the recycled holder
            // showed before.
            if (item.selected) {
                helper.getView(R.id.ivVideoFilterItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivVideoFilterItemSel).setVisibility(View.GONE);
            }
        }
    }
}
