package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final EditText etVideoText;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoTextCancel;
    @NonNull
    public final ImageView ivVideoTextSave;
    @NonNull
    public final StkRecycleView rvTextColorList;
    @NonNull
    public final TextStickerView tvStickerView;
    @NonNull
    public final TextView tvVideoTextShow;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * The view arguments follow the field names in alphabetical order, not layout order. A
     * subclass must pass them in this order. Otherwise mismatched types fail the cast, and the
     * three ImageViews can silently swap.
     */
    public ActivityVideoTextBinding(Object obj, View view, int i, StkRelativeLayout stkRelativeLayout, EditText editText, ImageView imageView, ImageView imageView2, ImageView imageView3, StkRecycleView stkRecycleView, TextStickerView textStickerView, TextView textView, TextView textView2, VideoView videoView) {
        super(obj, view, i);
        this.container = stkRelativeLayout;
        this.etVideoText = editText;
        this.ivVideoPlay = imageView;
        this.ivVideoTextCancel = imageView2;
        this.ivVideoTextSave = imageView3;
        this.rvTextColorList = stkRecycleView;
        this.tvStickerView = textStickerView;
        this.tvVideoTextShow = textView;
        this.tvVideoTime = textView2;
        this.videoView = videoView;
    }
}
