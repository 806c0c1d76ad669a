/*
 * Maps this module's inflated layouts to their generated binding classes for the data-binding
 * library. getDataBinder first turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the expected "layout/<name>_0"
 * string before building the matching binding. getLayoutId does the reverse lookup from tag to
 * resource id, and convertBrIdToString turns a property id into its name. collectDependencies
 * supplies other mappers for ids this one does not own, and a layout outside the ten listed yields
 * null or 0.
 */
package com.braroto.pinrecovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.pinrecovery.databinding.FragmentPinRecoveryHelpBindingImpl;
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryInfoBindingImpl;
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryKoBindingImpl;
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryOkBindingImpl;
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepAliasBindingImpl;
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepCvvBindingImpl;
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepExpiryDateBindingImpl;
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepLastDigitsBindingImpl;
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepPhoneBindingImpl;
import com.braroto.pinrecovery.databinding.FragmentPinRecoveryStepSmsBindingImpl;

import helpers.JsonAdapterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTPINRECOVERYHELP = 1;

  private static final int LAYOUT_FRAGMENTPINRECOVERYINFO = 2;

  private static final int LAYOUT_FRAGMENTPINRECOVERYKO = 3;

  private static final int LAYOUT_FRAGMENTPINRECOVERYOK = 4;

  private static final int LAYOUT_FRAGMENTPINRECOVERYSTEPALIAS = 5;

  private static final int LAYOUT_FRAGMENTPINRECOVERYSTEPCVV = 6;

  private static final int LAYOUT_FRAGMENTPINRECOVERYSTEPEXPIRYDATE = 7;

  private static final int LAYOUT_FRAGMENTPINRECOVERYSTEPLASTDIGITS = 8;

  private static final int LAYOUT_FRAGMENTPINRECOVERYSTEPPHONE = 9;

  private static final int LAYOUT_FRAGMENTPINRECOVERYSTEPSMS = 10;

  /**
   * Capacity 10 matches the ten layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_help, LAYOUT_FRAGMENTPINRECOVERYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_info, LAYOUT_FRAGMENTPINRECOVERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_ko, LAYOUT_FRAGMENTPINRECOVERYKO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_ok, LAYOUT_FRAGMENTPINRECOVERYOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step_alias, LAYOUT_FRAGMENTPINRECOVERYSTEPALIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step_cvv, LAYOUT_FRAGMENTPINRECOVERYSTEPCVV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step_expiry_date, LAYOUT_FRAGMENTPINRECOVERYSTEPEXPIRYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step_last_digits, LAYOUT_FRAGMENTPINRECOVERYSTEPLASTDIGITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step_phone, LAYOUT_FRAGMENTPINRECOVERYSTEPPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step_sms, LAYOUT_FRAGMENTPINRECOVERYSTEPSMS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table reads as 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout id is recognised, a view without a tag is a hard error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag. Any other tag for a known layout throws
      // IllegalArgumentException with a message built from the text and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPINRECOVERYHELP: {
          if ("layout/fragment_pin_recovery_help_0".equals(tag)) {
            return new FragmentPinRecoveryHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_help is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINRECOVERYINFO: {
          if ("layout/fragment_pin_recovery_info_0".equals(tag)) {
            return new FragmentPinRecoveryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINRECOVERYKO: {
          if ("layout/fragment_pin_recovery_ko_0".equals(tag)) {
            return new FragmentPinRecoveryKoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_ko is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINRECOVERYOK: {
          if ("layout/fragment_pin_recovery_ok_0".equals(tag)) {
            return new FragmentPinRecoveryOkBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_ok is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEPALIAS: {
          if ("layout/fragment_pin_recovery_step_alias_0".equals(tag)) {
            return new FragmentPinRecoveryStepAliasBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_step_alias is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEPCVV: {
          if ("layout/fragment_pin_recovery_step_cvv_0".equals(tag)) {
            return new FragmentPinRecoveryStepCvvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_step_cvv is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEPEXPIRYDATE: {
          if ("layout/fragment_pin_recovery_step_expiry_date_0".equals(tag)) {
            return new FragmentPinRecoveryStepExpiryDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_step_expiry_date is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEPLASTDIGITS: {
          if ("layout/fragment_pin_recovery_step_last_digits_0".equals(tag)) {
            return new FragmentPinRecoveryStepLastDigitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_step_last_digits is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEPPHONE: {
          if ("layout/fragment_pin_recovery_step_phone_0".equals(tag)) {
            return new FragmentPinRecoveryStepPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_step_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEPSMS: {
          if ("layout/fragment_pin_recovery_step_sms_0".equals(tag)) {
            return new FragmentPinRecoveryStepSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(JsonAdapterHelper.concat("The tag for fragment_pin_recovery_step_sms is invalid. Received: ", tag));
        }
      }
    }
    // Null signals that the layout is not handled by this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first root view has a tag; no binding is built
    // from a view array here, so the method still returns null.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_pin_recovery_ok_0" gives R.layout.fragment_pin_recovery_ok.
    // The null check avoids unboxing a missing entry, which becomes 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the library's base adapters mapper and two other packages' mappers, so ids and layouts
    // they own can be resolved too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property-name table for ids 0 to 9, with the names in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "configurationList");
      sKeys.put(2, "handler");
      sKeys.put(3, "isDestination");
      sKeys.put(4, "listener");
      sKeys.put(5, "operation");
      sKeys.put(6, "operationDetail");
      sKeys.put(7, "period");
      sKeys.put(8, "transferible");
      sKeys.put(9, "viewModel");
    }

    /**
     * Private constructor, since the class holds only static data.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so the forward and
     * reverse lookups must change together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/fragment_pin_recovery_help_0", R.layout.fragment_pin_recovery_help);
      sKeys.put("layout/fragment_pin_recovery_info_0", R.layout.fragment_pin_recovery_info);
      sKeys.put("layout/fragment_pin_recovery_ko_0", R.layout.fragment_pin_recovery_ko);
      sKeys.put("layout/fragment_pin_recovery_ok_0", R.layout.fragment_pin_recovery_ok);
      sKeys.put("layout/fragment_pin_recovery_step_alias_0", R.layout.fragment_pin_recovery_step_alias);
      sKeys.put("layout/fragment_pin_recovery_step_cvv_0", R.layout.fragment_pin_recovery_step_cvv);
      sKeys.put("layout/fragment_pin_recovery_step_expiry_date_0", R.layout.fragment_pin_recovery_step_expiry_date);
      sKeys.put("layout/fragment_pin_recovery_step_last_digits_0", R.layout.fragment_pin_recovery_step_last_digits);
      sKeys.put("layout/fragment_pin_recovery_step_phone_0", R.layout.fragment_pin_recovery_step_phone);
      sKeys.put("layout/fragment_pin_recovery_step_sms_0", R.layout.fragment_pin_recovery_step_sms);
    }

    private InnerLayoutIdLookup() {}
  }
}
