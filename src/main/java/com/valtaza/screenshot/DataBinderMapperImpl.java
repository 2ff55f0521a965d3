/*
 * A data binding mapper for this module that knows one layout, activity_sst_def_show_ret, and its
 * generated binding class. getDataBinder translates the global layout resource id to a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds the
 * binding, returning null for layouts it does not know. getLayoutId and convertBrIdToString look
 * values up in the two inner tables, and collectDependencies supplies three other mappers to be
 * consulted alongside this one.
 */
package com.valtaza.screenshot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.screenshot.databinding.ActivitySstDefShowRetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. That makes 0 mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYSSTDEFSHOWRET = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(shark.qingtian.editor.R.layout.activity_sst_def_show_ret, LAYOUT_ACTIVITYSSTDEFSHOWRET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId maps to 0, skips this block and ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what identifies the layout variant, so a view without one cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSSTDEFSHOWRET: {
          // Only the exact tag "layout/activity_sst_def_show_ret_0" is accepted. Any other
          // non-null tag throws IllegalArgumentException instead of returning null.
          if ("layout/activity_sst_def_show_ret_0".equals(tag)) {
            return new ActivitySstDefShowRetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sst_def_show_ret is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For the known layout this overload only checks that the first view has a tag. It then
    // returns null, as it does for every other input.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unregistered tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so only id 0 resolves to a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0 is registered under the name "_all".
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The reverse of the getDataBinder path: it maps the view tag back to the layout resource
      // id.
      sKeys.put("layout/activity_sst_def_show_ret_0", shark.qingtian.editor.R.layout.activity_sst_def_show_ret);
    }
  }
}
