package com.braroto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.databinding.ActivityCardsBindingImpl;
import com.braroto.databinding.ActivityChangeCardLimitBindingImpl;
import com.braroto.databinding.ActivityDepositsBindingImpl;
import com.braroto.databinding.ActivityLockCardBindingImpl;
import com.braroto.databinding.ActivityPersonalizeMenuBindingImpl;
import com.braroto.databinding.ActivityRequestPinBindingImpl;
import com.braroto.databinding.DialogChangePinInfoBindingImpl;
import com.braroto.databinding.FragmentCardDetailBindingImpl;
import com.braroto.databinding.FragmentCardMovementsBindingImpl;
import com.braroto.databinding.FragmentCardsConfigurationBindingImpl;
import com.braroto.databinding.FragmentCardsListBindingImpl;
import com.braroto.databinding.FragmentChangeCardLimitBindingImpl;
import com.braroto.databinding.FragmentDepositsBindingImpl;
import com.braroto.databinding.FragmentFingerprintDialogBindingImpl;
import com.braroto.databinding.FragmentInbankTransfersBindingImpl;
import com.braroto.databinding.FragmentLockCardBindingImpl;
import com.braroto.databinding.FragmentLockCardConfirmBindingImpl;
import com.braroto.databinding.FragmentNewDeviceInfoBindingImpl;
import com.braroto.databinding.FragmentNewDeviceSuccessBindingImpl;
import com.braroto.databinding.FragmentPaymentMethodBindingImpl;
import com.braroto.databinding.FragmentRequestPinBindingImpl;
import com.braroto.databinding.FragmentRequestPinConfirmationBindingImpl;
import com.braroto.databinding.ItemAccountsCardsSelectorBindingImpl;
import com.braroto.databinding.ItemCardMovementBindingImpl;
import com.braroto.databinding.ItemCardSpinnerBindingImpl;
import com.braroto.databinding.ItemCardSpinnerDetailBindingImpl;
import com.braroto.databinding.ItemInbankTransfersAccountDestinationSelectorBindingImpl;
import com.braroto.databinding.ItemInbankTransfersAccountSourceSelectorBindingImpl;
import com.braroto.databinding.ItemOverviewCardBindingImpl;
import com.braroto.databinding.NavHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts to their generated binding classes. It converts between R.layout
 * ids, root view tags and binding property names, and lists the mappers of the modules it depends
 * on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 30, with one per layout. Each value must match one put in the
   * static block and one case in getDataBinder. Reusing a number would send two layouts to the
   * same binding class. Using 0 would make that layout look unregistered.
   */
  private static final int LAYOUT_ACTIVITYCARDS = 1;

  private static final int LAYOUT_ACTIVITYCHANGECARDLIMIT = 2;

  private static final int LAYOUT_ACTIVITYDEPOSITS = 3;

  private static final int LAYOUT_ACTIVITYLOCKCARD = 4;

  private static final int LAYOUT_ACTIVITYPERSONALIZEMENU = 5;

  private static final int LAYOUT_ACTIVITYREQUESTPIN = 6;

  private static final int LAYOUT_DIALOGCHANGEPININFO = 7;

  private static final int LAYOUT_FRAGMENTCARDDETAIL = 8;

  private static final int LAYOUT_FRAGMENTCARDMOVEMENTS = 9;

  private static final int LAYOUT_FRAGMENTCARDSCONFIGURATION = 10;

  private static final int LAYOUT_FRAGMENTCARDSLIST = 11;

  private static final int LAYOUT_FRAGMENTCHANGECARDLIMIT = 12;

  private static final int LAYOUT_FRAGMENTDEPOSITS = 13;

  private static final int LAYOUT_FRAGMENTFINGERPRINTDIALOG = 14;

  private static final int LAYOUT_FRAGMENTINBANKTRANSFERS = 15;

  private static final int LAYOUT_FRAGMENTLOCKCARD = 16;

  private static final int LAYOUT_FRAGMENTLOCKCARDCONFIRM = 17;

  private static final int LAYOUT_FRAGMENTNEWDEVICEINFO = 18;

  private static final int LAYOUT_FRAGMENTNEWDEVICESUCCESS = 19;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 20;

  private static final int LAYOUT_FRAGMENTREQUESTPIN = 21;

  private static final int LAYOUT_FRAGMENTREQUESTPINCONFIRMATION = 22;

  private static final int LAYOUT_ITEMACCOUNTSCARDSSELECTOR = 23;

  private static final int LAYOUT_ITEMCARDMOVEMENT = 24;

  private static final int LAYOUT_ITEMCARDSPINNER = 25;

  private static final int LAYOUT_ITEMCARDSPINNERDETAIL = 26;

  private static final int LAYOUT_ITEMINBANKTRANSFERSACCOUNTDESTINATIONSELECTOR = 27;

  private static final int LAYOUT_ITEMINBANKTRANSFERSACCOUNTSOURCESELECTOR = 28;

  private static final int LAYOUT_ITEMOVERVIEWCARD = 29;

  private static final int LAYOUT_NAVHEADERMAIN = 30;

  /**
   * Maps R.layout resource ids to the local ids below. The initial capacity of 30 equals the
   * number of entries, so the array is not resized while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each R.layout id must appear only once. A second put with the same key would overwrite the
    // first local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cards, LAYOUT_ACTIVITYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_card_limit, LAYOUT_ACTIVITYCHANGECARDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposits, LAYOUT_ACTIVITYDEPOSITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_card, LAYOUT_ACTIVITYLOCKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personalize_menu, LAYOUT_ACTIVITYPERSONALIZEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_pin, LAYOUT_ACTIVITYREQUESTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_pin_info, LAYOUT_DIALOGCHANGEPININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_detail, LAYOUT_FRAGMENTCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_movements, LAYOUT_FRAGMENTCARDMOVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_configuration, LAYOUT_FRAGMENTCARDSCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_list, LAYOUT_FRAGMENTCARDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_card_limit, LAYOUT_FRAGMENTCHANGECARDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposits, LAYOUT_FRAGMENTDEPOSITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_dialog, LAYOUT_FRAGMENTFINGERPRINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbank_transfers, LAYOUT_FRAGMENTINBANKTRANSFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock_card, LAYOUT_FRAGMENTLOCKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock_card_confirm, LAYOUT_FRAGMENTLOCKCARDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_device_info, LAYOUT_FRAGMENTNEWDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_device_success, LAYOUT_FRAGMENTNEWDEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_pin, LAYOUT_FRAGMENTREQUESTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_pin_confirmation, LAYOUT_FRAGMENTREQUESTPINCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accounts_cards_selector, LAYOUT_ITEMACCOUNTSCARDSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_movement, LAYOUT_ITEMCARDMOVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_spinner, LAYOUT_ITEMCARDSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_spinner_detail, LAYOUT_ITEMCARDSPINNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbank_transfers_account_destination_selector, LAYOUT_ITEMINBANKTRANSFERSACCOUNTDESTINATIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbank_transfers_account_source_selector, LAYOUT_ITEMINBANKTRANSFERSACCOUNTSOURCESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overview_card, LAYOUT_ITEMOVERVIEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one mapper per dependency so their layouts and ids can be resolved alongside this
    // module's own. The capacity of 7 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.braroto.login.DataBinderMapperImpl());
    result.add(new com.braroto.pinrecovery.DataBinderMapperImpl());
    result.add(new com.braroto.provision.DataBinderMapperImpl());
    result.add(new com.alnezo.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 18 give null
    // rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Turns the resource id, whose value is assigned outside this class, into the small local id
    // used by the switch below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout id not registered in
    // this module yields 0 and skips straight to the null return. That is why the local ids start
    // at 1: a local id of 0 could not be told apart from "not found".
    if(localizedLayoutId > 0) {
      // Binding is chosen by the root view's tag rather than by the layout id alone. A view
      // without a tag is rejected with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control leaves the switch only when the
      // local id matches no case, and that reaches the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDS: {
          // The constant is on the left of equals, so a tag that is not a String, or a different
          // string, falls through to the exception rather than failing with a cast error. The
          // expected form is "layout/<layout name>_0", the same key used in InnerLayoutIdLookup.
          if ("layout/activity_cards_0".equals(tag)) {
            return new ActivityCardsBindingImpl(bindingComponent, view);
          }
          // Once the layout id is known to belong here, a wrong tag is an error, not a null
          // result. Callers see an IllegalArgumentException that names the layout and the tag
          // received.
          throw new IllegalArgumentException("The tag for activity_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECARDLIMIT: {
          if ("layout/activity_change_card_limit_0".equals(tag)) {
            return new ActivityChangeCardLimitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_card_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITS: {
          if ("layout/activity_deposits_0".equals(tag)) {
            return new ActivityDepositsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposits is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKCARD: {
          if ("layout/activity_lock_card_0".equals(tag)) {
            return new ActivityLockCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALIZEMENU: {
          if ("layout/activity_personalize_menu_0".equals(tag)) {
            return new ActivityPersonalizeMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalize_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTPIN: {
          if ("layout/activity_request_pin_0".equals(tag)) {
            return new ActivityRequestPinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEPININFO: {
          if ("layout/dialog_change_pin_info_0".equals(tag)) {
            return new DialogChangePinInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_pin_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAIL: {
          if ("layout/fragment_card_detail_0".equals(tag)) {
            return new FragmentCardDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDMOVEMENTS: {
          if ("layout/fragment_card_movements_0".equals(tag)) {
            return new FragmentCardMovementsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_movements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSCONFIGURATION: {
          if ("layout/fragment_cards_configuration_0".equals(tag)) {
            return new FragmentCardsConfigurationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cards_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSLIST: {
          if ("layout/fragment_cards_list_0".equals(tag)) {
            return new FragmentCardsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cards_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGECARDLIMIT: {
          if ("layout/fragment_change_card_limit_0".equals(tag)) {
            return new FragmentChangeCardLimitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_card_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITS: {
          if ("layout/fragment_deposits_0".equals(tag)) {
            return new FragmentDepositsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposits is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTDIALOG: {
          if ("layout/fragment_fingerprint_dialog_0".equals(tag)) {
            return new FragmentFingerprintDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBANKTRANSFERS: {
          if ("layout/fragment_inbank_transfers_0".equals(tag)) {
            return new FragmentInbankTransfersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbank_transfers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKCARD: {
          if ("layout/fragment_lock_card_0".equals(tag)) {
            return new FragmentLockCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKCARDCONFIRM: {
          if ("layout/fragment_lock_card_confirm_0".equals(tag)) {
            return new FragmentLockCardConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_card_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDEVICEINFO: {
          if ("layout/fragment_new_device_info_0".equals(tag)) {
            return new FragmentNewDeviceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDEVICESUCCESS: {
          if ("layout/fragment_new_device_success_0".equals(tag)) {
            return new FragmentNewDeviceSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_device_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
          if ("layout/fragment_payment_method_0".equals(tag)) {
            return new FragmentPaymentMethodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTPIN: {
          if ("layout/fragment_request_pin_0".equals(tag)) {
            return new FragmentRequestPinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTPINCONFIRMATION: {
          if ("layout/fragment_request_pin_confirmation_0".equals(tag)) {
            return new FragmentRequestPinConfirmationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_pin_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTSCARDSSELECTOR: {
          if ("layout/item_accounts_cards_selector_0".equals(tag)) {
            return new ItemAccountsCardsSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_accounts_cards_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDMOVEMENT: {
          if ("layout/item_card_movement_0".equals(tag)) {
            return new ItemCardMovementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_card_movement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDSPINNER: {
          if ("layout/item_card_spinner_0".equals(tag)) {
            return new ItemCardSpinnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_card_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDSPINNERDETAIL: {
          if ("layout/item_card_spinner_detail_0".equals(tag)) {
            return new ItemCardSpinnerDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_card_spinner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBANKTRANSFERSACCOUNTDESTINATIONSELECTOR: {
          if ("layout/item_inbank_transfers_account_destination_selector_0".equals(tag)) {
            return new ItemInbankTransfersAccountDestinationSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_inbank_transfers_account_destination_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBANKTRANSFERSACCOUNTSOURCESELECTOR: {
          if ("layout/item_inbank_transfers_account_source_selector_0".equals(tag)) {
            return new ItemInbankTransfersAccountSourceSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_inbank_transfers_account_source_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERVIEWCARD: {
          if ("layout/item_overview_card_0".equals(tag)) {
            return new ItemOverviewCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_overview_card is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id. It covers every id that is
    // not one of the 30 registered layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag. Callers therefore only
    // need to test for 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a tag not in the table, and that is turned into 0 rather than
    // unboxed. Unboxing the null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This variant looks only at the first view's tag and throws if it is missing. For every
    // layout, registered or not, it then returns null, so none of these bindings is ever built
    // from several root views here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps numeric binding property ids to their names. Keys must stay contiguous from 0, and the
   * capacity of 19 equals the entry count. Being a nested class, the table is built only when it
   * is first accessed, not when the outer class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is reserved for "_all"; the named properties start at 1 and are listed in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "buttonHandler");
      sKeys.put(3, "canSetDestination");
      sKeys.put(4, "card");
      sKeys.put(5, "configurationList");
      sKeys.put(6, "context");
      sKeys.put(7, "expandListener");
      sKeys.put(8, "fingerprintSetupDialogViewModel");
      sKeys.put(9, "handler");
      sKeys.put(10, "isDestination");
      sKeys.put(11, "listener");
      sKeys.put(12, "mMovement");
      sKeys.put(13, "operation");
      sKeys.put(14, "operationDetail");
      sKeys.put(15, "period");
      sKeys.put(16, "permissionVO");
      sKeys.put(17, "transferible");
      sKeys.put(18, "viewModel");
    }

    /**
     * Only holds the static table, so instances are never needed.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. It must hold exactly the tags tested
   * in getDataBinder. A tag added to one place and not the other makes getLayoutId and
   * getDataBinder disagree. Built on first access, like InnerBrLookup.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 30 matches the layout count. HashMap resizes once its size exceeds capacity
     * times the load factor, so this bounds the table's size but does not fix it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      sKeys.put("layout/activity_cards_0", R.layout.activity_cards);
      sKeys.put("layout/activity_change_card_limit_0", R.layout.activity_change_card_limit);
      sKeys.put("layout/activity_deposits_0", R.layout.activity_deposits);
      sKeys.put("layout/activity_lock_card_0", R.layout.activity_lock_card);
      sKeys.put("layout/activity_personalize_menu_0", R.layout.activity_personalize_menu);
      sKeys.put("layout/activity_request_pin_0", R.layout.activity_request_pin);
      sKeys.put("layout/dialog_change_pin_info_0", R.layout.dialog_change_pin_info);
      sKeys.put("layout/fragment_card_detail_0", R.layout.fragment_card_detail);
      sKeys.put("layout/fragment_card_movements_0", R.layout.fragment_card_movements);
      sKeys.put("layout/fragment_cards_configuration_0", R.layout.fragment_cards_configuration);
      sKeys.put("layout/fragment_cards_list_0", R.layout.fragment_cards_list);
      sKeys.put("layout/fragment_change_card_limit_0", R.layout.fragment_change_card_limit);
      sKeys.put("layout/fragment_deposits_0", R.layout.fragment_deposits);
      sKeys.put("layout/fragment_fingerprint_dialog_0", R.layout.fragment_fingerprint_dialog);
      sKeys.put("layout/fragment_inbank_transfers_0", R.layout.fragment_inbank_transfers);
      sKeys.put("layout/fragment_lock_card_0", R.layout.fragment_lock_card);
      sKeys.put("layout/fragment_lock_card_confirm_0", R.layout.fragment_lock_card_confirm);
      sKeys.put("layout/fragment_new_device_info_0", R.layout.fragment_new_device_info);
      sKeys.put("layout/fragment_new_device_success_0", R.layout.fragment_new_device_success);
      sKeys.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_request_pin_0", R.layout.fragment_request_pin);
      sKeys.put("layout/fragment_request_pin_confirmation_0", R.layout.fragment_request_pin_confirmation);
      sKeys.put("layout/item_accounts_cards_selector_0", R.layout.item_accounts_cards_selector);
      sKeys.put("layout/item_card_movement_0", R.layout.item_card_movement);
      sKeys.put("layout/item_card_spinner_0", R.layout.item_card_spinner);
      sKeys.put("layout/item_card_spinner_detail_0", R.layout.item_card_spinner_detail);
      sKeys.put("layout/item_inbank_transfers_account_destination_selector_0", R.layout.item_inbank_transfers_account_destination_selector);
      sKeys.put("layout/item_inbank_transfers_account_source_selector_0", R.layout.item_inbank_transfers_account_source_selector);
      sKeys.put("layout/item_overview_card_0", R.layout.item_overview_card);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
    }

    /**
     * Only holds the static table, so instances are never needed.
     */
    private InnerLayoutIdLookup() {}
  }
}
