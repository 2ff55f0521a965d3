/*
 * Holds final references to four views of a layout, which a subclass finds and passes in, so
 * callers use them as plain fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityTempRecordBinding extends ViewDataBinding {

    @NonNull
    public final StkRelativeLayout containerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final StkRecycleView recordList;

    /**
     * Parameter names differ from the fields: ivTempRecordBack is stored as backImage,
     * ivTempRecordNoData as noDataImage and rvTempRecordList as recordList.
     */
    public ActivityTempRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout containerLayout, ImageView ivTempRecordBack, ImageView ivTempRecordNoData, StkRecycleView rvTempRecordList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.backImage = ivTempRecordBack;
        this.noDataImage = ivTempRecordNoData;
        this.recordList = rvTempRecordList;
    }
}
