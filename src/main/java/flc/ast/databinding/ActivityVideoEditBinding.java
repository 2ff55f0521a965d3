/*
 * Abstract holder for the video-edit layout. A subclass resolves seventeen views, from the track
 * view and video view to the tool entries and voice controls, and passes them to the protected
 * constructor, after which the activity reads them from public final fields. The class holds no
 * state beyond these references and never calls a method on any view.
 */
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
 * Holds the video-edit hub's views, each under its id's name, in the ids' alphabetical order.
 */
public abstract class ActivityVideoEditBinding extends ViewDataBinding {

    /**
     * A ScrollClipVideoTrackView from the bottomtrackviewlib library; stored, never configured
     * here.
     */
    @NonNull
    public final ScrollClipVideoTrackView bottomTrackView;

    @NonNull
    public final StkRelativeLayout container;

    @NonNull
    public final ImageView ivVideoEditBack;

    @NonNull
    public final ImageView ivVideoEditSave;

    @NonNull
    public final ImageView ivVideoEditVoice;

    @NonNull
    public final ImageView ivVideoPlay;

    /**
     * First of six StkLinearLayout fields whose names begin llEdit; with llVideoEditVoice there
     * are seven of this type, each assigned once.
     */
    @NonNull
    public final StkLinearLayout llEditCut;

    @NonNull
    public final StkLinearLayout llEditFilter;

    @NonNull
    public final StkLinearLayout llEditMusic;

    @NonNull
    public final StkLinearLayout llEditSpeed;

    @NonNull
    public final StkLinearLayout llEditSticker;

    @NonNull
    public final StkLinearLayout llEditText;

    @NonNull
    public final StkLinearLayout llVideoEditVoice;

    /**
     * A plain SeekBar; this class sets no range or listener, and nothing here keeps tvVoiceSizeNum
     * in step with it.
     */
    @NonNull
    public final SeekBar sbVoice;

    @NonNull
    public final TextView tvVideoTime;

    @NonNull
    public final TextView tvVoiceSizeNum;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameter order must match the casts in ActivityVideoEditBindingImpl.
     */
    protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollClipVideoTrackView bottomTrackView,
        StkRelativeLayout container,
        ImageView ivVideoEditBack,
        ImageView ivVideoEditSave,
        ImageView ivVideoEditVoice,
        ImageView ivVideoPlay,
        StkLinearLayout llEditCut,
        StkLinearLayout llEditFilter,
        StkLinearLayout llEditMusic,
        StkLinearLayout llEditSpeed,
        StkLinearLayout llEditSticker,
        StkLinearLayout llEditText,
        StkLinearLayout llVideoEditVoice,
        SeekBar sbVoice,
        TextView tvVideoTime,
        TextView tvVoiceSizeNum,
        VideoView videoView) {
        // Java requires the base constructor first; ViewDataBinding keeps the root and sizes its
        // observer table from _localFieldCount before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTrackView = bottomTrackView;
        this.container = container;
        this.ivVideoEditBack = ivVideoEditBack;
        this.ivVideoEditSave = ivVideoEditSave;
        this.ivVideoEditVoice = ivVideoEditVoice;
        this.ivVideoPlay = ivVideoPlay;
        this.llEditCut = llEditCut;
        this.llEditFilter = llEditFilter;
        this.llEditMusic = llEditMusic;
        this.llEditSpeed = llEditSpeed;
        this.llEditSticker = llEditSticker;
        this.llEditText = llEditText;
        this.llVideoEditVoice = llVideoEditVoice;
        this.sbVoice = sbVoice;
        this.tvVideoTime = tvVideoTime;
        this.tvVoiceSizeNum = tvVoiceSizeNum;
        this.videoView = videoView;
    }

}
