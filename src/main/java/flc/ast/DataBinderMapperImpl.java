/*
 * Turns a layout resource id into its binding in two steps. INTERNAL_LAYOUT_ID_LOOKUP maps the
 * resource id to a local case number, and the switch in getDataBinder confirms the root view's tag
 * before building that layout's BindingImpl. InnerLayoutIdLookup holds the same layouts keyed by
 * tag for getLayoutId. Adding a layout therefore needs a new constant, an entry in both tables and
 * a case. The multi-view getDataBinder never builds anything, and BR ids resolve only for 0.
 */
package flc.ast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shark.qingtian.editor.R;

/**
 * Maps the app's binding layouts (root tag "layout/<name>_0") to their binding classes. Other
 * layouts are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers must be positive, because 0 is what a lookup miss yields. They must also be
   * distinct, because two layouts sharing one would reach the same case. They need not be
   * consecutive; 41 and 50 work the same as 1 to 27.
   */
  private static final int LAYOUT_ACTIVITYADDMUSIC = 1;
  private static final int LAYOUT_ACTIVITYADDOPINION = 2;
  private static final int LAYOUT_ACTIVITYCOMPRESS = 3;
  private static final int LAYOUT_ACTIVITYCOMPRESSSUC = 4;
  private static final int LAYOUT_ACTIVITYDRAFTS = 5;
  private static final int LAYOUT_ACTIVITYFORMATSUC = 6;
  private static final int LAYOUT_ACTIVITYMUSICALBUMPREVIEW = 7;
  private static final int LAYOUT_ACTIVITYMUSICCUT = 8;
  private static final int LAYOUT_ACTIVITYMUSICEDITCUT = 9;
  private static final int LAYOUT_ACTIVITYMUSICEXTRACT = 10;
  private static final int LAYOUT_ACTIVITYMYWORKS = 11;
  private static final int LAYOUT_ACTIVITYSAVEEDIT = 12;
  private static final int LAYOUT_ACTIVITYSCREENPREVIEW = 13;
  private static final int LAYOUT_ACTIVITYSCREENREC = 14;
  private static final int LAYOUT_ACTIVITYSHOTCOMP = 15;
  private static final int LAYOUT_ACTIVITYTEMPRECORD = 16;
  private static final int LAYOUT_ACTIVITYVIDEOCUT = 17;
  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 18;
  private static final int LAYOUT_ACTIVITYVIDEOFILTER = 19;
  private static final int LAYOUT_ACTIVITYVIDEOFORMAT = 20;
  private static final int LAYOUT_ACTIVITYVIDEOMUSIC = 21;
  private static final int LAYOUT_ACTIVITYVIDEOSTICKER = 22;
  private static final int LAYOUT_ACTIVITYVIDEOTEXT = 23;
  private static final int LAYOUT_FRAGMENTTEMP = 24;
  private static final int LAYOUT_ACTIVITYHOME = 25;
  private static final int LAYOUT_ACTIVITYSELVIDEO = 26;
  /**
   * The switch matches by value, so the order in which these constants are declared has no effect.
   */
  private static final int LAYOUT_ACTIVITYVIDEOSPEED = 50;
  private static final int LAYOUT_ACTIVITYSELPICTURE = 41;
  /**
   * LAYOUT_ACTIVITYPLAY takes 27, the next number after 26 that no other constant uses.
   */
  private static final int LAYOUT_ACTIVITYPLAY = 27;

  /**
   * 26 is only a starting capacity; the table grows to hold all twenty-nine entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Keys are the app's R.layout ids. A layout missing from this block makes getDataBinder return
    // null, even if a case for it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_music, LAYOUT_ACTIVITYADDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_opinion, LAYOUT_ACTIVITYADDOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress, LAYOUT_ACTIVITYCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress_suc, LAYOUT_ACTIVITYCOMPRESSSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drafts, LAYOUT_ACTIVITYDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_format_suc, LAYOUT_ACTIVITYFORMATSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_album_preview, LAYOUT_ACTIVITYMUSICALBUMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_cut, LAYOUT_ACTIVITYMUSICCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_edit_cut, LAYOUT_ACTIVITYMUSICEDITCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_extract, LAYOUT_ACTIVITYMUSICEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_works, LAYOUT_ACTIVITYMYWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_edit, LAYOUT_ACTIVITYSAVEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_preview, LAYOUT_ACTIVITYSCREENPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_rec, LAYOUT_ACTIVITYSCREENREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shot_comp, LAYOUT_ACTIVITYSHOTCOMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp_record, LAYOUT_ACTIVITYTEMPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_cut, LAYOUT_ACTIVITYVIDEOCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_filter, LAYOUT_ACTIVITYVIDEOFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_format, LAYOUT_ACTIVITYVIDEOFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_music, LAYOUT_ACTIVITYVIDEOMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_sticker, LAYOUT_ACTIVITYVIDEOSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_text, LAYOUT_ACTIVITYVIDEOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp, LAYOUT_FRAGMENTTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sel_video, LAYOUT_ACTIVITYSELVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_speed, LAYOUT_ACTIVITYVIDEOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sel_picture, LAYOUT_ACTIVITYSELPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, such as a layout of another
    // module. That skips straight to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout with no tag stops here with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.activity_add_music gives 1 here. The root's tag must equal
        // exactly "layout/activity_add_music_0"; any other tag, even one naming another layout,
        // throws IllegalArgumentException quoting the received tag.
        case  LAYOUT_ACTIVITYADDMUSIC: {
          if ("layout/activity_add_music_0".equals(tag)) {
            return new ActivityAddMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_music is invalid. Received: " + tag);
        }
        // Every case has the same shape: one exact tag and one BindingImpl, otherwise an exception
        // naming the layout. Each case ends in return or throw, so none falls through to the next.
        case  LAYOUT_ACTIVITYADDOPINION: {
          if ("layout/activity_add_opinion_0".equals(tag)) {
            return new ActivityAddOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_opinion is invalid. Received: " + tag);
        }
        // equals is called on the literal, so the tag may be any object; a tag that is not a
        // String simply fails the match and throws.
        case  LAYOUT_ACTIVITYCOMPRESS: {
          if ("layout/activity_compress_0".equals(tag)) {
            return new ActivityCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compress is invalid. Received: " + tag);
        }
        // The match is exact, so "layout/activity_compress_0" never satisfies this case even
        // though the two names share a prefix.
        case  LAYOUT_ACTIVITYCOMPRESSSUC: {
          if ("layout/activity_compress_suc_0".equals(tag)) {
            return new ActivityCompressSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compress_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAFTS: {
          if ("layout/activity_drafts_0".equals(tag)) {
            return new ActivityDraftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drafts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMATSUC: {
          if ("layout/activity_format_suc_0".equals(tag)) {
            return new ActivityFormatSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_format_suc is invalid. Received: " + tag);
        }
        // Multi-word names keep their underscores in the tag, so the match is against the layout
        // file name, not the binding class name.
        case  LAYOUT_ACTIVITYMUSICALBUMPREVIEW: {
          if ("layout/activity_music_album_preview_0".equals(tag)) {
            return new ActivityMusicAlbumPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_album_preview is invalid. Received: " + tag);
        }
        // activity_music_cut and activity_music_edit_cut are separate layouts, with local numbers
        // 8 and 9 and separate binding classes.
        case  LAYOUT_ACTIVITYMUSICCUT: {
          if ("layout/activity_music_cut_0".equals(tag)) {
            return new ActivityMusicCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICEDITCUT: {
          if ("layout/activity_music_edit_cut_0".equals(tag)) {
            return new ActivityMusicEditCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_edit_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICEXTRACT: {
          if ("layout/activity_music_extract_0".equals(tag)) {
            return new ActivityMusicExtractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWORKS: {
          if ("layout/activity_my_works_0".equals(tag)) {
            return new ActivityMyWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEEDIT: {
          if ("layout/activity_save_edit_0".equals(tag)) {
            return new ActivitySaveEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_edit is invalid. Received: " + tag);
        }
        // activity_screen_preview and activity_screen_rec share a prefix, but each has its own
        // local number and its own exact tag.
        case  LAYOUT_ACTIVITYSCREENPREVIEW: {
          if ("layout/activity_screen_preview_0".equals(tag)) {
            return new ActivityScreenPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENREC: {
          if ("layout/activity_screen_rec_0".equals(tag)) {
            return new ActivityScreenRecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_rec is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOTCOMP: {
          if ("layout/activity_shot_comp_0".equals(tag)) {
            return new ActivityShotCompBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shot_comp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPRECORD: {
          if ("layout/activity_temp_record_0".equals(tag)) {
            return new ActivityTempRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCUT: {
          if ("layout/activity_video_cut_0".equals(tag)) {
            return new ActivityVideoCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_cut is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_video_edit maps to 18, and only the tag
        // "layout/activity_video_edit_0" builds ActivityVideoEditBindingImpl.
        case  LAYOUT_ACTIVITYVIDEOEDIT: {
          if ("layout/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFILTER: {
          if ("layout/activity_video_filter_0".equals(tag)) {
            return new ActivityVideoFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFORMAT: {
          if ("layout/activity_video_format_0".equals(tag)) {
            return new ActivityVideoFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOMUSIC: {
          if ("layout/activity_video_music_0".equals(tag)) {
            return new ActivityVideoMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSTICKER: {
          if ("layout/activity_video_sticker_0".equals(tag)) {
            return new ActivityVideoStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTEXT: {
          if ("layout/activity_video_text_0".equals(tag)) {
            return new ActivityVideoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_text is invalid. Received: " + tag);
        }
        // The only fragment layout in this table takes the same path as the activity layouts; the
        // lookup does not depend on what kind of host inflated the view.
        case  LAYOUT_FRAGMENTTEMP: {
          if ("layout/fragment_temp_0".equals(tag)) {
            return new FragmentTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp is invalid. Received: " + tag);
        }
        // activity_home and activity_sel_video carry 25 and 26. Their cases come after the
        // fragment's 24, though the order of cases does not affect matching.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELVIDEO: {
          if ("layout/activity_sel_video_0".equals(tag)) {
            return new ActivitySelVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sel_video is invalid. Received: " + tag);
        }
        // Local 50 is reached only because activity_video_speed is put into
        // INTERNAL_LAYOUT_ID_LOOKUP with that value.
        case  LAYOUT_ACTIVITYVIDEOSPEED: {
          if ("layout/activity_video_speed_0".equals(tag)) {
            return new ActivityVideoSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_speed is invalid. Received: " + tag);
        }
        // Local 41 works the same way for activity_sel_picture; the gaps between numbers change
        // nothing in the lookup.
        case  LAYOUT_ACTIVITYSELPICTURE: {
          if ("layout/activity_sel_picture_0".equals(tag)) {
            return new ActivitySelPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sel_picture is invalid. Received: " + tag);
        }
        // Last case: activity_play, local 27.
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
      }
    }
    // A layout this table does not know gets null, not an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Lookup in the multi-view form uses the same table, with the first view standing in for the
    // root.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws. Every path then ends in
      // null, so no binding is built here for any layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_play_0" gives R.layout.activity_play, while
    // "layout/activity_play_1" is absent and gives 0 through the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 matches the five mappers added below, which are kept in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    // The screenshot and video-editor module mappers cover layouts such as
    // fragment_ve_extract_audio_operation, which this table does not list.
    result.add(new com.valtaza.screenshot.DataBinderMapperImpl());
    result.add(new com.valtaza.ve.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds a single entry: id 0 mapped to "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Uses the default capacity. Its twenty-nine keys mirror INTERNAL_LAYOUT_ID_LOOKUP one for
     * one, and a layout missing from either table breaks only that direction of lookup.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

    static {
      // Keys follow "layout/" + file name + "_0", the same string that the matching case in
      // getDataBinder compares against.
      sKeys.put("layout/activity_add_music_0", R.layout.activity_add_music);
      sKeys.put("layout/activity_add_opinion_0", R.layout.activity_add_opinion);
      sKeys.put("layout/activity_compress_0", R.layout.activity_compress);
      sKeys.put("layout/activity_compress_suc_0", R.layout.activity_compress_suc);
      sKeys.put("layout/activity_drafts_0", R.layout.activity_drafts);
      sKeys.put("layout/activity_format_suc_0", R.layout.activity_format_suc);
      sKeys.put("layout/activity_music_album_preview_0", R.layout.activity_music_album_preview);
      sKeys.put("layout/activity_music_cut_0", R.layout.activity_music_cut);
      sKeys.put("layout/activity_music_edit_cut_0", R.layout.activity_music_edit_cut);
      sKeys.put("layout/activity_music_extract_0", R.layout.activity_music_extract);
      sKeys.put("layout/activity_my_works_0", R.layout.activity_my_works);
      sKeys.put("layout/activity_save_edit_0", R.layout.activity_save_edit);
      sKeys.put("layout/activity_screen_preview_0", R.layout.activity_screen_preview);
      sKeys.put("layout/activity_screen_rec_0", R.layout.activity_screen_rec);
      sKeys.put("layout/activity_shot_comp_0", R.layout.activity_shot_comp);
      sKeys.put("layout/activity_temp_record_0", R.layout.activity_temp_record);
      sKeys.put("layout/activity_video_cut_0", R.layout.activity_video_cut);
      sKeys.put("layout/activity_video_edit_0", R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_filter_0", R.layout.activity_video_filter);
      sKeys.put("layout/activity_video_format_0", R.layout.activity_video_format);
      sKeys.put("layout/activity_video_music_0", R.layout.activity_video_music);
      sKeys.put("layout/activity_video_sticker_0", R.layout.activity_video_sticker);
      sKeys.put("layout/activity_video_text_0", R.layout.activity_video_text);
      sKeys.put("layout/fragment_temp_0", R.layout.fragment_temp);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_sel_video_0", R.layout.activity_sel_video);
      // The speed and picture screens map straight to their R.layout ids; their local numbers 50
      // and 41 play no part in this table.
      sKeys.put("layout/activity_video_speed_0", R.layout.activity_video_speed);
      sKeys.put("layout/activity_sel_picture_0", R.layout.activity_sel_picture);
      // The last entry mirrors LAYOUT_ACTIVITYPLAY. A new layout needs its line here as well as in
      // the static block of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
    }
  }
}
