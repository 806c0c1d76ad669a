/*
 * Maps this module's layout ids and view tags to their generated binding classes for the
 * data-binding library. INTERNAL_LAYOUT_ID_LOOKUP first turns a layout id into a local constant. A
 * result of zero means the layout is not this module's, and null is returned so the library can
 * try the mappers from collectDependencies. The view's tag must then match the layout's root tag,
 * or an exception is thrown. InnerLayoutIdLookup and InnerBrLookup give the reverse mappings, from
 * tag to layout id and from variable id to name.
 */
package com.braroto.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.login.databinding.ActivityLoginBindingImpl;
import com.braroto.login.databinding.ActivityLoginCardBindingImpl;
import com.braroto.login.databinding.FragmentLoginPinBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper for this module's layouts, in the form of the pin-recovery one. It returns
 * null for layouts it does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left to mean that the layout is not this module's.
   */
  private static final int LAYOUT_ACTIVITYLOGINCARD = 1;

  private static final int LAYOUT_FRAGMENTLOGINPIN = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_card, LAYOUT_ACTIVITYLOGINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pin, LAYOUT_FRAGMENTLOGINPIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCARD: {
          if ("layout/activity_login_card_0".equals(tag)) {
            return new ActivityLoginCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPIN: {
          if ("layout/fragment_login_pin_0".equals(tag)) {
            return new FragmentLoginPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pin is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the three layouts is resolved from an array of root views. For a known layout id,
    // only the first view's tag is checked, and the method returns null either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0 rather than null; for example, "layout/fragment_login_pin_0" gives
    // R.layout.fragment_login_pin.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 and BR.viewModel (18) have names here; any other id, such as BR.card (4), gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base-adapters mapper is the one dependency listed, so it handles the layouts
    // this mapper returns null for.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_card_0", R.layout.activity_login_card);
      sKeys.put("layout/fragment_login_pin_0", R.layout.fragment_login_pin);
    }

    private InnerLayoutIdLookup() {}
  }
}
