package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the video-edit hub's views under one-letter names: a bottomTrackView, b container, c ivVideoEditBack,
 * d ivVideoEditSave, e ivVideoEditVoice, f ivVideoPlay, g..l llEditCut/Filter/Music/Speed/Sticker/Text, m llVideoEditVoice,
 * n tvVideoTime, o videoView; the volume panel's SeekBar and its number keep their id names.
 */
public abstract class ActivityVideoEditBinding extends ViewDataBinding {

    @NonNull
    public final ScrollClipVideoTrackView a;

    @NonNull
    public final StkRelativeLayout b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final StkLinearLayout g;

    @NonNull
    public final StkLinearLayout h;

    @NonNull
    public final StkLinearLayout i;

    @NonNull
    public final StkLinearLayout j;

    @NonNull
    public final StkLinearLayout k;

    @NonNull
    public final StkLinearLayout l;

    @NonNull
    public final StkLinearLayout m;

    @NonNull
    public final SeekBar sbVoice;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView tvVoiceSizeNum;

    @NonNull
    public final VideoView o;

    /**
     * Parameter order must match the casts in ActivityVideoEditBindingImpl.
     */
    protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollClipVideoTrackView a,
        StkRelativeLayout b,
        ImageView c,
        ImageView d,
        ImageView e,
        ImageView f,
        StkLinearLayout g,
        StkLinearLayout h,
        StkLinearLayout i,
        StkLinearLayout j,
        StkLinearLayout k,
        StkLinearLayout l,
        StkLinearLayout m,
        SeekBar sbVoice,
        TextView n,
        TextView tvVoiceSizeNum,
        VideoView o) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.sbVoice = sbVoice;
        this.n = n;
        this.tvVoiceSizeNum = tvVoiceSizeNum;
        this.o = o;
    }

}
