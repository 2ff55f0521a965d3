/*
 * Declares the view holder for the video text screen: ten final, non-null view references set once
 * by the constructor and read directly by whoever holds the binding. ActivityVideoTextBindingImpl
 * finds each view in the inflated layout and passes them in, so the parameter order here must
 * match the casts made there.
 */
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
    public final EditText videoTextInput;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final ImageView ivVideoTextSave;
    @NonNull
    public final StkRecycleView colorList;
    @NonNull
    public final TextStickerView stickerView;
    @NonNull
    public final TextView tvVideoTextShow;
    @NonNull
    public final TextView videoTimeView;
    @NonNull
    public final VideoView videoView;

    /**
     * Passes obj, view and i straight to ViewDataBinding, then stores each view argument in the
     * field of the same position; swapping two parameters of the same type, such as the three
     * ImageViews, would bind the wrong views without any error.
     */
    public ActivityVideoTextBinding(Object obj, View view, int i, StkRelativeLayout stkRelativeLayout, EditText editText, ImageView imageView, ImageView imageView2, ImageView imageView3, StkRecycleView stkRecycleView, TextStickerView textStickerView, TextView textView, TextView textView2, VideoView videoView) {
        super(obj, view, i);
        this.container = stkRelativeLayout;
        this.videoTextInput = editText;
        this.ivVideoPlay = imageView;
        this.cancelButton = imageView2;
        this.ivVideoTextSave = imageView3;
        this.colorList = stkRecycleView;
        this.stickerView = textStickerView;
        this.tvVideoTextShow = textView;
        this.videoTimeView = textView2;
        this.videoView = videoView;
    }
}
