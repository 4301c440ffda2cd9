/*
 * Maps layout resources and root view tags to binding classes for two swipeable fragment layouts,
 * and maps variable ids to names. getDataBinder turns an R.layout id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding.
 * getLayoutId goes the other way, from tag string to R.layout id. Each nested lookup holder fills
 * its map in its static block the first time it is used.
 */
package android.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.databinding.FragmentDownloadSwipeableBinding;
import br.com.bravator.mobile.databinding.FragmentProtocolosSwipeableBinding;

import java.lang.Integer;
import java.lang.Object;
import java.lang.String;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTDOWNLOADSWIPEABLE = 1;

  private static final int LAYOUT_FRAGMENTPROTOCOLOSSWIPEABLE = 2;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 stands
   * for a layout this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_swipeable, LAYOUT_FRAGMENTDOWNLOADSWIPEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protocolos_swipeable, LAYOUT_FRAGMENTPROTOCOLOSSWIPEABLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id outside the two entries yields 0, skips the whole block, and the method returns
    // null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDOWNLOADSWIPEABLE: {
          // The tag must match exactly; a known layout whose root carries any other tag throws
          // here rather than returning null.
          if ("layout/fragment_download_swipeable_0".equals(tag)) {
            return new FragmentDownloadSwipeableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_swipeable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTOCOLOSSWIPEABLE: {
          if ("layout/fragment_protocolos_swipeable_0".equals(tag)) {
            return new FragmentProtocolosSwipeableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protocolos_swipeable is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout this overload only checks that views[0] has a tag
      // and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, the same not-found value that INTERNAL_LAYOUT_ID_LOOKUP uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "download");
      sKeys.put(2, "protocolo");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_download_swipeable_0", R.layout.fragment_download_swipeable);
      sKeys.put("layout/fragment_protocolos_swipeable_0", R.layout.fragment_protocolos_swipeable);
    }
  }
}
