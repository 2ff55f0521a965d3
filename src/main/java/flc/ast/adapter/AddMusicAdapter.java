/*
 * Binds AddMusicBean rows showing an image, name and length. The row marked isPlaying swaps its
 * image for play and use buttons.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.AddMusicBean;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AddMusicAdapter extends StkProviderMultiAdapter<AddMusicBean> {
    public AddMusicAdapter() {
        // The first provider is a StkSingleSpanProvider built with 90; the second binds the music
        // rows.
        addItemProvider(new StkSingleSpanProvider<>(90));
        addItemProvider(new AddMusicItemProvider());
    }

    public class AddMusicItemProvider extends BaseItemProvider<AddMusicBean> {

        @Override
        public void convert(@NonNull BaseViewHolder helper, AddMusicBean item) {
            helper.setImageResource(R.id.ivAddMusicItemImg, item.image);
            helper.setText(R.id.tvAddMusicItemName, item.name);
            helper.setText(R.id.tvAddMusicItemLength, item.length);
            // Both branches set all three views, because recycled rows keep whatever visibility an
            // earlier item left.
            if (item.isPlaying) {
                helper.getView(R.id.ivAddMusicItemImg).setVisibility(View.GONE);
                helper.getView(R.id.ivAddMusicItemPlay).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivAddMusicItemUse).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivAddMusicItemImg).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivAddMusicItemPlay).setVisibility(View.GONE);
                helper.getView(R.id.ivAddMusicItemUse).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType() {
            // Row type 1; StkProviderMultiAdapter uses this value to pick this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_music;
        }
    }

}
