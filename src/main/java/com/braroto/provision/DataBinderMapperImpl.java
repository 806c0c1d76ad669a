/*
 * Maps this module's two data-binding layouts to their generated binding classes for the
 * data-binding runtime. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag, of the form "layout/<name>_0", must then match
 * before a binding is built. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns BR ids back into names through InnerBrLookup.
 * Layouts this mapper does not own give null here and are left to the mapper returned by
 * collectDependencies.
 */
package com.braroto.provision;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.databinding.FragmentProvisionSmshelpBindingImpl;
import com.braroto.provision.databinding.FragmentProvisionStep1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper for this module's layouts, in the form of the pin-recovery one. It returns
 * null for layouts it does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTPROVISIONSMSHELP = 1;

  private static final int LAYOUT_FRAGMENTPROVISIONSTEP1 = 2;

  /**
   * Sized for the two entries below. SparseIntArray.get returns 0 for an unknown key, so the local
   * constants start at 1 and the lookups test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provision_smshelp, LAYOUT_FRAGMENTPROVISIONSMSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provision_step1, LAYOUT_FRAGMENTPROVISIONSTEP1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put in the static block gives 0, so the method skips straight to the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag holds the layout name checked below, so a missing tag is an error rather than a
        // null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPROVISIONSMSHELP: {
          // The _0 suffix marks the root view. Any other tag on this layout throws instead of
          // returning null.
          if ("layout/fragment_provision_smshelp_0".equals(tag)) {
            return new FragmentProvisionSmshelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provision_smshelp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROVISIONSTEP1: {
          if ("layout/fragment_provision_step1_0".equals(tag)) {
            return new FragmentProvisionStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provision_step1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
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
    // Even for an owned layout with a tagged first view, this overload returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_provision_step1_0" gives R.layout.fragment_provision_step1, and an
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only _all (0) and viewModel are registered, so any other id, such as BR.account, returns
    // null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_provision_smshelp_0", R.layout.fragment_provision_smshelp);
      sKeys.put("layout/fragment_provision_step1_0", R.layout.fragment_provision_step1);
    }

    private InnerLayoutIdLookup() {}
  }
}
