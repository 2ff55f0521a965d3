/*
 * Shows compression results side by side: the original file's thumbnail, size, leftFbl and length
 * on the left, and the compressed file's values on the right. The adapter-wide showRightFbl flag
 * decides whether the right-hand Fbl block is shown.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CompressBean;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CompressAdapter extends StkProviderMultiAdapter<CompressBean> {

    /**
     * Read on every bind, so changing it takes effect only when rows are bound again, for example
     * after a notify call.
     */
    public boolean showRightFbl = false;

    public CompressAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(287));
        addItemProvider(new CompressItemProvider());
    }

    public class CompressItemProvider extends BaseItemProvider<CompressBean> {

        @Override
        public void convert(@NonNull BaseViewHolder helper, CompressBean item) {
            // Glide loads the thumbnail from the original file's path into the left image.
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivComItemLeftPlay));
            helper.setText(R.id.tvComItemLeftSize, item.leftSize);
            helper.setText(R.id.tvComItemLeftFbl, item.leftFbl);
            helper.setText(R.id.tvComItemLeftLength, item.leftLength);

            // The right-hand thumbnail comes from compressedPath, not path.
            Glide.with(getContext()).load(item.compressedPath).into((ImageView) helper.getView(R.id.ivComItemRightPlay));
            helper.setText(R.id.tvComItemRightSize, item.compressedSize);
            // The right-hand Fbl text is taken from compressedBitrate.
            helper.setText(R.id.tvComItemRightFbl, item.compressedBitrate);
            helper.setText(R.id.tvComItemRightLength, item.rightLength);

            if (showRightFbl) {
                helper.getView(R.id.llComItemRightFbl).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the block's space, so the row's layout does not
                // shift when it is hidden.
                helper.getView(R.id.llComItemRightFbl).setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_compress;
        }
    }
}
