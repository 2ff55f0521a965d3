/*
 * Binds AlbumShowItem entries to rows in a RecyclerView. A row with an image path loads that image
 * with Glide and shows a second icon beside it. A row without a path hides both views. The
 * selected flag draws a frame background, except on an empty first row. The constructor registers
 * the library's single-span provider, built with 80, and then the item provider, which reports
 * view type 1.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.AlbumShowItem;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelAlbumShowAdapter extends StkProviderMultiAdapter<AlbumShowItem> {
    public SelAlbumShowAdapter() {
        addItemProvider(new StkSingleSpanProvider(80));
        addItemProvider(new AlbumShowItemProvider());
    }

    public class AlbumShowItemProvider extends BaseItemProvider<AlbumShowItem> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_album_show;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, AlbumShowItem item) {
            // TextUtils.isEmpty treats null and "" alike, so an item whose path was never set
            // takes this branch as well.
            if (TextUtils.isEmpty(item.imagePath)) {
                helper.getView(R.id.ivSelAlbumShowItemImg).setVisibility(View.GONE);
                helper.getView(R.id.ivSelAlbumShowItemCha).setVisibility(View.GONE);
            } else {
                // Both views are made visible again because view holders are recycled; a holder
                // last used for an empty slot would otherwise keep them GONE.
                helper.getView(R.id.ivSelAlbumShowItemImg).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivSelAlbumShowItemCha).setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.imagePath).into((ImageView) helper.getView(R.id.ivSelAlbumShowItemImg));
            }

            if (item.selected) {
                helper.setBackgroundResource(R.id.llSelAlbumShowItemSel, R.drawable.shape_sel_show_item_on);
            } else {
                // Clearing the background is needed for the same recycling reason: a holder that
                // last showed a selected item would keep its frame.
                helper.getView(R.id.llSelAlbumShowItemSel).setBackground(null);
            }

            // This runs after the selected check and overrides it. For example, position 0 with
            // selected true and an empty path ends with no background.
            if (helper.getPosition() == 0 && TextUtils.isEmpty(item.imagePath)) {
                helper.getView(R.id.llSelAlbumShowItemSel).setBackground(null);
            }

            // Appending "" turns the number into a String; passing the bare int would pick the
            // overload that takes a string resource id.
            helper.setText(R.id.tvSelAlbumShowItemNum, item.number + "");
        }
    }
}
