/*
 * Holds a public final reference to each view of the overview card item layout, together with two
 * bindable variables: the card model and the card event handler. The views range from the
 * operation buttons and the status switch to the gauge and the text views. The static inflate
 * overloads all reach ViewDataBinding.inflateInternal with the item_overview_card layout, and the
 * bind overloads attach to a view already inflated from it. A concrete subclass implements setCard
 * and setListener and decides how those values reach the views, while the getters here only return
 * what is stored.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.core.ui.widgets.customgauge.CustomGauge;
import com.braroto.features.cards.adapters.CardEventHandler;
import com.braroto.features.cards.models.CardModel;

public abstract class ItemOverviewCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccountMovements;

  @NonNull
  public final Button btnFirstOperation;

  @NonNull
  public final Button btnSecondOperation;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardStatus;

  @NonNull
  public final ImageView ivChipHome;

  @NonNull
  public final LinearLayout llAliasAccount;

  @NonNull
  public final LinearLayout llBalanceAvailable;

  @NonNull
  public final LinearLayout llBalances;

  @NonNull
  public final LinearLayout llCardStatus;

  /**
   * Declared as a ProgressBar, unlike the LinearLayout fields around it.
   */
  @NonNull
  public final ProgressBar llCardStatusLoading;

  @NonNull
  public final LinearLayout llCardStatusSwitcher;

  @NonNull
  public final LinearLayout llCardsContainer;

  @NonNull
  public final LinearLayout llcardActivation;

  @NonNull
  public final SwitchCompat swCardStatus;

  @NonNull
  public final CustomGauge tarjetasGraph;

  @NonNull
  public final TextView tvAtmCard;

  @NonNull
  public final TextView tvAtmTitle;

  @NonNull
  public final TextView tvAvailableCard;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardOnOffStatus;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final TextView tvDispuestoCard;

  @NonNull
  public final TextView tvDispuestoTitle;

  @NonNull
  public final TextView tvTypeCard;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCardStatus;

  /**
   * Holds the card last given to the subclass's setter, and stays null until one is set.
   */
  @Bindable
  public CardModel mCard;

  /**
   * Holds the event handler last given to the subclass's setter, and stays null until one is set.
   */
  @Bindable
  public CardEventHandler mListener;

  /**
   * Parameters and assignments follow case-sensitive name order, for example llCardStatusSwitcher
   * before llCardsContainer before llcardActivation. The subclass must pass views in exactly this
   * order, because swapping two views of the same type would still compile but bind the wrong
   * ones. _localFieldCount goes to the base class to size its observable field tracking.
   */
  public ItemOverviewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccountMovements, Button btnFirstOperation, Button btnSecondOperation,
      ImageView ivCard, ImageView ivCardStatus, ImageView ivChipHome, LinearLayout llAliasAccount,
      LinearLayout llBalanceAvailable, LinearLayout llBalances, LinearLayout llCardStatus,
      ProgressBar llCardStatusLoading, LinearLayout llCardStatusSwitcher,
      LinearLayout llCardsContainer, LinearLayout llcardActivation, SwitchCompat swCardStatus,
      CustomGauge tarjetasGraph, TextView tvAtmCard, TextView tvAtmTitle,
      TextView tvAvailableCard, TextView tvAvailableTitle, TextView tvCardNumber,
      TextView tvCardOnOffStatus, TextView tvCardStatus, TextView tvDispuestoCard,
      TextView tvDispuestoTitle, TextView tvTypeCard, View vCardStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountMovements = btnAccountMovements;
    this.btnFirstOperation = btnFirstOperation;
    this.btnSecondOperation = btnSecondOperation;
    this.ivCard = ivCard;
    this.ivCardStatus = ivCardStatus;
    this.ivChipHome = ivChipHome;
    this.llAliasAccount = llAliasAccount;
    this.llBalanceAvailable = llBalanceAvailable;
    this.llBalances = llBalances;
    this.llCardStatus = llCardStatus;
    this.llCardStatusLoading = llCardStatusLoading;
    this.llCardStatusSwitcher = llCardStatusSwitcher;
    this.llCardsContainer = llCardsContainer;
    this.llcardActivation = llcardActivation;
    this.swCardStatus = swCardStatus;
    this.tarjetasGraph = tarjetasGraph;
    this.tvAtmCard = tvAtmCard;
    this.tvAtmTitle = tvAtmTitle;
    this.tvAvailableCard = tvAvailableCard;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvCardNumber = tvCardNumber;
    this.tvCardOnOffStatus = tvCardOnOffStatus;
    this.tvCardStatus = tvCardStatus;
    this.tvDispuestoCard = tvDispuestoCard;
    this.tvDispuestoTitle = tvDispuestoTitle;
    this.tvTypeCard = tvTypeCard;
    this.vCardStatus = vCardStatus;
  }

  /**
   * Left to the concrete subclass, which alone decides how the card reaches the views.
   */
  public abstract void setCard(@Nullable CardModel card);

  @Nullable
  public CardModel getCard() {
    return mCard;
  }

  /**
   * Left to the concrete subclass, like setCard. getListener returns null until a handler has been
   * stored.
   */
  public abstract void setListener(@Nullable CardEventHandler listener);

  @Nullable
  public CardEventHandler getListener() {
    return mListener;
  }

  @NonNull
  public static ItemOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOverviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_overview_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_overview_card, root, attachToRoot, component);
  }

  public static ItemOverviewCardBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverviewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_overview_card.
    return (ItemOverviewCardBinding)bind(component, view, R.layout.item_overview_card);
  }
}
