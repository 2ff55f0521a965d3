/*
 * Lists sticker images whose data items are plain Integer drawable resource ids, with no wrapper
 * bean and no selection state. The library's single-span provider is built with 58, and the item
 * provider uses view type 1 and the item_video_sticker layout. Each bind only sets the image.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoStickerAdapter extends StkProviderMultiAdapter<Integer> {
    public VideoStickerAdapter() {
        addItemProvider(new StkSingleSpanProvider(58));
        addItemProvider(new VideoStickerItemProvider());
    }

    public class VideoStickerItemProvider extends BaseItemProvider<Integer> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Integer item) {
            // The Integer is unboxed to an int resource id, so a null element in the data list
            // throws NullPointerException here.
            helper.setImageResource(R.id.ivVideoStickerItemImg, item);
        }
    }
}
