/*
 * Binds DraftBean rows in a drafts list: a Glide thumbnail from the draft's path, its name, and
 * fixed Chinese prefixes in front of the date and the length.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.DraftBean;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DraftsAdapter extends StkProviderMultiAdapter<DraftBean> {
    public DraftsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new DraftsItemProvider());
    }

    public class DraftsItemProvider extends BaseItemProvider<DraftBean> {

        @Override
        public void convert(@NonNull BaseViewHolder helper, DraftBean item) {
            // Glide loads the thumbnail from item.path into the row's image view.
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivDraftsItemImg));
            helper.setText(R.id.tvDraftsItemName, item.name);
            // The prefixes are joined as plain strings, so a null date or length shows as the text
            // "null".
            helper.setText(R.id.tvDraftsItemDate, "更新于 " + item.date);
            helper.setText(R.id.tvDraftsItemLength, "时长 " + item.length);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_drafts;
        }
    }
}
