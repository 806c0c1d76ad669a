/*
 * Turns inflated views into their generated binding classes for nine layouts. It also answers two
 * reverse lookups: from a view tag to a layout id, and from a property id to its name. A layout
 * resource id is first mapped to a local number from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the view's tag against the one string that layout must carry before it
 * builds the binding. getLayoutId and convertBrIdToString read the two static tables in the nested
 * classes, and collectDependencies returns two further mappers.
 */
package com.elroro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroro.databinding.EmptyListViewBindingImpl;
import com.elroro.databinding.ErrorListViewBindingImpl;
import com.elroro.databinding.FragmentGenericSuccessBindingImpl;
import com.elroro.databinding.FragmentListBindingImpl;
import com.elroro.databinding.ItemMovementsFilterPeriodBindingImpl;
import com.elroro.databinding.ItemOperationBindingImpl;
import com.elroro.databinding.ItemOperationDetailDialogBindingImpl;
import com.elroro.databinding.ItemTransferibleListSelectorBindingImpl;
import com.elroro.databinding.ItemTransferibleSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean that a layout id is not one of these nine.
   */
  private static final int LAYOUT_EMPTYLISTVIEW = 1;

  private static final int LAYOUT_ERRORLISTVIEW = 2;

  private static final int LAYOUT_FRAGMENTGENERICSUCCESS = 3;

  private static final int LAYOUT_FRAGMENTLIST = 4;

  private static final int LAYOUT_ITEMMOVEMENTSFILTERPERIOD = 5;

  private static final int LAYOUT_ITEMOPERATION = 6;

  private static final int LAYOUT_ITEMOPERATIONDETAILDIALOG = 7;

  private static final int LAYOUT_ITEMTRANSFERIBLELISTSELECTOR = 8;

  private static final int LAYOUT_ITEMTRANSFERIBLESELECTOR = 9;

  /**
   * The initial capacity of 9 matches the nine entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_view, LAYOUT_EMPTYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_list_view, LAYOUT_ERRORLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_success, LAYOUT_FRAGMENTGENERICSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movements_filter_period, LAYOUT_ITEMMOVEMENTSFILTERPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation, LAYOUT_ITEMOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation_detail_dialog, LAYOUT_ITEMOPERATIONDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transferible_list_selector, LAYOUT_ITEMTRANSFERIBLELISTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transferible_selector, LAYOUT_ITEMTRANSFERIBLESELECTOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.item_operation looks up to 6, which selects the LAYOUT_ITEMOPERATION
    // case; with the tag "layout/item_operation_0" it yields an ItemOperationBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a missing tag is a hard failure rather than a
      // null result, since null is kept for layouts not in the lookup.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in the lookup is one of these nine cases, so a positive
      // localizedLayoutId always matches a case that either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_EMPTYLISTVIEW: {
          // Each layout accepts exactly one tag: its resource name with "layout/" in front and
          // "_0" after it. The same strings are the keys in InnerLayoutIdLookup.
          if ("layout/empty_list_view_0".equals(tag)) {
            return new EmptyListViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORLISTVIEW: {
          if ("layout/error_list_view_0".equals(tag)) {
            return new ErrorListViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for error_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERICSUCCESS: {
          if ("layout/fragment_generic_success_0".equals(tag)) {
            return new FragmentGenericSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVEMENTSFILTERPERIOD: {
          if ("layout/item_movements_filter_period_0".equals(tag)) {
            return new ItemMovementsFilterPeriodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_movements_filter_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATION: {
          if ("layout/item_operation_0".equals(tag)) {
            return new ItemOperationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONDETAILDIALOG: {
          if ("layout/item_operation_detail_dialog_0".equals(tag)) {
            return new ItemOperationDetailDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSFERIBLELISTSELECTOR: {
          if ("layout/item_transferible_list_selector_0".equals(tag)) {
            return new ItemTransferibleListSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_transferible_list_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSFERIBLESELECTOR: {
          if ("layout/item_transferible_selector_0".equals(tag)) {
            return new ItemTransferibleSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_transferible_selector is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the lookup, so the caller gets null rather
    // than an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and no case here builds a binding
    // from several views, so a present tag still ends in null.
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
    // Null and unknown tags both give 0, while a known tag gives its R.layout id, the reverse of
    // the tag check in getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the property name for an id from InnerBrLookup, so 5 gives "operation", and an id
    // not in the table gives null.
    String tmpVal = InnerBrLookup.brNameById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 fits the two mappers added: the first is the data binding library's
    // base-adapters mapper, and the second comes from another package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * This table holds ids 0 to 9, where 0 is _all and 1 to 9 follow the property names in
     * alphabetical order.
     */
    public static final SparseArray<String> brNameById = new SparseArray<String>(10);

    static {
      brNameById.put(0, "_all");
      brNameById.put(1, "configurationList");
      brNameById.put(2, "handler");
      brNameById.put(3, "isDestination");
      brNameById.put(4, "listener");
      brNameById.put(5, "operation");
      brNameById.put(6, "operationDetail");
      brNameById.put(7, "period");
      brNameById.put(8, "transferible");
      brNameById.put(9, "viewModel");
    }

    /**
     * The private constructor makes this a holder of the static table only.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact view tags accepted by getDataBinder and values are the matching R.layout
     * ids; a tag not listed here maps to 0 through getLayoutId.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(9);

    static {
      layoutIdByName.put("layout/empty_list_view_0", R.layout.empty_list_view);
      layoutIdByName.put("layout/error_list_view_0", R.layout.error_list_view);
      layoutIdByName.put("layout/fragment_generic_success_0", R.layout.fragment_generic_success);
      layoutIdByName.put("layout/fragment_list_0", R.layout.fragment_list);
      layoutIdByName.put("layout/item_movements_filter_period_0", R.layout.item_movements_filter_period);
      layoutIdByName.put("layout/item_operation_0", R.layout.item_operation);
      layoutIdByName.put("layout/item_operation_detail_dialog_0", R.layout.item_operation_detail_dialog);
      layoutIdByName.put("layout/item_transferible_list_selector_0", R.layout.item_transferible_list_selector);
      layoutIdByName.put("layout/item_transferible_selector_0", R.layout.item_transferible_selector);
    }

    private InnerLayoutIdLookup() {}
  }
}
