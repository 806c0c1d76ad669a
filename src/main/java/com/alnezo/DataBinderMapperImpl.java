/*
 * Resolves this module's seven data binding layouts. It turns an R.layout id plus a root view into
 * the matching generated binding, and turns a root-view tag back into an R.layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP first maps the resource id to a local case number. getDataBinder
 * switches on that number, checks the root's tag against the expected "layout/<name>_0" string and
 * only then builds the Impl. getLayoutId reads InnerLayoutIdLookup, which is keyed by those same
 * tag strings, and convertBrIdToString reads InnerBrLookup. collectDependencies returns the
 * mappers of other modules, which the data binding runtime merges with this one so that their
 * layouts resolve too.
 */
package com.alnezo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnezo.databinding.ActivityDeniedPermissionBindingImpl;
import com.alnezo.databinding.ActivityReinforcementPermissionsBindingImpl;
import com.alnezo.databinding.DialogFpsetupDeleteBindingImpl;
import com.alnezo.databinding.DialogRationalePermissionBindingImpl;
import com.alnezo.databinding.FragmentFpSetupPinBindingImpl;
import com.alnezo.databinding.FragmentFpsetupBindingImpl;
import com.alnezo.databinding.FragmentFpsetupDeleteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not own. The values need not follow
   * declaration order (PIN is 5, FPSETUP is 6), but each must be unique.
   */
  private static final int LAYOUT_ACTIVITYDENIEDPERMISSION = 1;

  private static final int LAYOUT_ACTIVITYREINFORCEMENTPERMISSIONS = 2;

  private static final int LAYOUT_DIALOGFPSETUPDELETE = 3;

  private static final int LAYOUT_DIALOGRATIONALEPERMISSION = 4;

  private static final int LAYOUT_FRAGMENTFPSETUP = 6;

  private static final int LAYOUT_FRAGMENTFPSETUPDELETE = 7;

  private static final int LAYOUT_FRAGMENTFPSETUPPIN = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each layout must be registered here and also given a case in getDataBinder; for a layout
    // left out of this table, getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_denied_permission, LAYOUT_ACTIVITYDENIEDPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reinforcement_permissions, LAYOUT_ACTIVITYREINFORCEMENTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fpsetup_delete, LAYOUT_DIALOGFPSETUPDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rationale_permission, LAYOUT_DIALOGRATIONALEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_setup_pin, LAYOUT_FRAGMENTFPSETUPPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fpsetup, LAYOUT_FRAGMENTFPSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fpsetup_delete, LAYOUT_FRAGMENTFPSETUPDELETE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added; the list is built anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an R.layout id from another module is absent here, so get yields 0, the if is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Root views of these layouts carry a "layout/<name>_0" tag string. An untagged view cannot
      // be matched, so it fails with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDENIEDPERMISSION: {
          // Only the _0 variant is accepted. Any other tag for a known layout id throws
          // IllegalArgumentException naming the received tag, instead of falling through to null.
          if ("layout/activity_denied_permission_0".equals(tag)) {
            return new ActivityDeniedPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_denied_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREINFORCEMENTPERMISSIONS: {
          if ("layout/activity_reinforcement_permissions_0".equals(tag)) {
            return new ActivityReinforcementPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reinforcement_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFPSETUPDELETE: {
          if ("layout/dialog_fpsetup_delete_0".equals(tag)) {
            return new DialogFpsetupDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fpsetup_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATIONALEPERMISSION: {
          if ("layout/dialog_rationale_permission_0".equals(tag)) {
            return new DialogRationalePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rationale_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSETUPPIN: {
          if ("layout/fragment_fp_setup_pin_0".equals(tag)) {
            return new FragmentFpSetupPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_setup_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSETUP: {
          if ("layout/fragment_fpsetup_0".equals(tag)) {
            return new FragmentFpsetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fpsetup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSETUPDELETE: {
          if ("layout/fragment_fpsetup_delete_0".equals(tag)) {
            return new FragmentFpsetupDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fpsetup_delete is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, meaning no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_fpsetup_0" gives R.layout.fragment_fpsetup; a tag not in the map
    // gets null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only views[0] is checked for a tag, and a missing tag throws. No case
    // here builds a binding from several root views, so the method returns null even when the tag
    // is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, so an unknown id yields null
    // rather than a name; for example, 11 gives "viewModel".
    String tmpVal = InnerBrLookup.brIdNames.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Twelve entries, keys 0 to 11, each mapped to a variable name string.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(12);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "configurationList");
      brIdNames.put(2, "context");
      brIdNames.put(3, "handler");
      brIdNames.put(4, "isDestination");
      brIdNames.put(5, "listener");
      brIdNames.put(6, "operation");
      brIdNames.put(7, "operationDetail");
      brIdNames.put(8, "period");
      brIdNames.put(9, "permissionVO");
      brIdNames.put(10, "transferible");
      brIdNames.put(11, "viewModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a tag accepted there
     * resolves to its R.layout id here.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(7);

    static {
      layoutIdByName.put("layout/activity_denied_permission_0", R.layout.activity_denied_permission);
      layoutIdByName.put("layout/activity_reinforcement_permissions_0", R.layout.activity_reinforcement_permissions);
      layoutIdByName.put("layout/dialog_fpsetup_delete_0", R.layout.dialog_fpsetup_delete);
      layoutIdByName.put("layout/dialog_rationale_permission_0", R.layout.dialog_rationale_permission);
      layoutIdByName.put("layout/fragment_fp_setup_pin_0", R.layout.fragment_fp_setup_pin);
      layoutIdByName.put("layout/fragment_fpsetup_0", R.layout.fragment_fpsetup);
      layoutIdByName.put("layout/fragment_fpsetup_delete_0", R.layout.fragment_fpsetup_delete);
    }

    private InnerLayoutIdLookup() {}
  }
}
