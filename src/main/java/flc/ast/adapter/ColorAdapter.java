/*
 * Shows text colour swatches through two item providers: StkSingleSpanProvider(40) and
 * ColorItemProvider, whose view type is 1. ColorItemProvider paints each cell with its bean's
 * colour and shows the marker only for selected beans.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ColorBean;

import shark.qingtian.editor.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * The text colours: each cell is filled with its colour, and the marker shows on the selected one.
 */
public class ColorAdapter extends StkProviderMultiAdapter<ColorBean> {
    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider(40));
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends BaseItemProvider<ColorBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ColorBean item) {
            // Color.parseColor throws IllegalArgumentException on a string it can't parse, so
            // every ColorBean.color must be a colour string such as "#RRGGBB".
            helper.setBackgroundColor(R.id.ivColorItemColor, Color.parseColor(item.color));
            // Unselected cells use GONE, so the marker takes no space.
            helper.getView(R.id.ivColorItemSel).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
