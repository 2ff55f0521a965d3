/*
 * Binds DraftBean rows for the home screen: a thumbnail, name, and size and length joined with " |
 * ". The adapter-wide showSelectMode flag adds a per-row selection icon, drawn on or off from
 * item.isSelect.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.DraftBean;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HomeDraftsAdapter extends StkProviderMultiAdapter<DraftBean> {

    /**
     * Turns the selection icon on for every row. item.isSelect matters only while this is true.
     */
    public boolean showSelectMode = false;

    public HomeDraftsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(138));
        addItemProvider(new HomeDraftsItemProvider());
    }

    public class HomeDraftsItemProvider extends BaseItemProvider<DraftBean> {

        @Override
        public void convert(@NonNull BaseViewHolder helper, DraftBean item) {
            // Glide loads the thumbnail from item.path.
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivHomeDraftsItemImg));
            helper.setText(R.id.tvHomeDraftsItemName, item.name);
            // For example, a size of "3.2MB" and a length of "00:15" give "3.2MB | 00:15".
            helper.setText(R.id.tvHomeDraftsItemSizeAndLength, item.size + " | " + item.length);

            if (showSelectMode) {
                helper.getView(R.id.ivHomeDraftsItemSel).setVisibility(View.VISIBLE);
                // Both icon states are set explicitly, because recycled rows keep the last item's
                // image.
                if (item.isSelect) {
                    helper.setImageResource(R.id.ivHomeDraftsItemSel, R.drawable.iv_select_on);
                } else {
                    helper.setImageResource(R.id.ivHomeDraftsItemSel, R.drawable.iv_select_off);
                }
            } else {
                // GONE removes the icon's space entirely when not selecting, unlike the INVISIBLE
                // used in CompressAdapter.
                helper.getView(R.id.ivHomeDraftsItemSel).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_drafts;
        }
    }
}
