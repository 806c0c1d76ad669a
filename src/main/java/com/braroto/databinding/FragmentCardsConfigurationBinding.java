/*
 * Connects the card configuration screen layout to a CardsViewModel by holding each layout view as
 * a public final field and keeping the current view model in mViewModel. Callers get an instance
 * from one of the static inflate or bind methods. The shorter overloads pass DataBindingUtil's
 * default component to the Object-typed overloads, which ask ViewDataBinding for a binding of
 * R.layout.fragment_cards_configuration. The subclass that implements setViewModel decides how a
 * new view model reaches the views; this class only stores the fields and returns mViewModel.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.braroto.core.ui.widgets.piegraph.PieGraph;
import com.braroto.features.cards.viewmodels.CardsViewModel;

public abstract class FragmentCardsConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCambioLimiteCajeros;

  @NonNull
  public final LinearLayout layoutBloquearTarjeta;

  @NonNull
  public final LinearLayout layoutLimites;

  @NonNull
  public final LinearLayout llGraphicPanel;

  @NonNull
  public final LinearLayout llLeftGraphicPanel;

  @NonNull
  public final LinearLayout llRequestPin;

  @NonNull
  public final LinearLayout llRightGraphicPanel;

  @NonNull
  public final LinearLayout llTurnOnOffCard;

  @NonNull
  public final ProgressBar loadingLayout;

  @NonNull
  public final PieGraph pieGraph;

  @NonNull
  public final View separatorBloquear;

  @NonNull
  public final View separatorGrafica;

  @NonNull
  public final View separatorLimite;

  @NonNull
  public final View separatorRequestPinPanel;

  @NonNull
  public final View separatorTurnonoff;

  @NonNull
  public final SwitchCompat swCardStatus;

  @NonNull
  public final TextView tvCardDateExpiry;

  @NonNull
  public final TextView tvCardDisponible;

  @NonNull
  public final TextView tvCardDispuestoValue;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final TextView tvCardVencidoValue;

  @NonNull
  public final TextView txtLimiteCajeros;

  @NonNull
  public final TextView txtLimiteInternet;

  @NonNull
  public final TextView txtLimiteTpv;

  @Bindable
  public CardsViewModel mViewModel;

  /**
   * Receives views that have already been found in the inflated layout, in the same order as the
   * fields. _localFieldCount tells the base class how many observable slots to reserve for the
   * subclass's registrations.
   */
  public FragmentCardsConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCambioLimiteCajeros, LinearLayout layoutBloquearTarjeta,
      LinearLayout layoutLimites, LinearLayout llGraphicPanel, LinearLayout llLeftGraphicPanel,
      LinearLayout llRequestPin, LinearLayout llRightGraphicPanel, LinearLayout llTurnOnOffCard,
      ProgressBar loadingLayout, PieGraph pieGraph, View separatorBloquear, View separatorGrafica,
      View separatorLimite, View separatorRequestPinPanel, View separatorTurnonoff,
      SwitchCompat swCardStatus, TextView tvCardDateExpiry, TextView tvCardDisponible,
      TextView tvCardDispuestoValue, TextView tvCardStatus, TextView tvCardVencidoValue,
      TextView txtLimiteCajeros, TextView txtLimiteInternet, TextView txtLimiteTpv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCambioLimiteCajeros = btnCambioLimiteCajeros;
    this.layoutBloquearTarjeta = layoutBloquearTarjeta;
    this.layoutLimites = layoutLimites;
    this.llGraphicPanel = llGraphicPanel;
    this.llLeftGraphicPanel = llLeftGraphicPanel;
    this.llRequestPin = llRequestPin;
    this.llRightGraphicPanel = llRightGraphicPanel;
    this.llTurnOnOffCard = llTurnOnOffCard;
    this.loadingLayout = loadingLayout;
    this.pieGraph = pieGraph;
    this.separatorBloquear = separatorBloquear;
    this.separatorGrafica = separatorGrafica;
    this.separatorLimite = separatorLimite;
    this.separatorRequestPinPanel = separatorRequestPinPanel;
    this.separatorTurnonoff = separatorTurnonoff;
    this.swCardStatus = swCardStatus;
    this.tvCardDateExpiry = tvCardDateExpiry;
    this.tvCardDisponible = tvCardDisponible;
    this.tvCardDispuestoValue = tvCardDispuestoValue;
    this.tvCardStatus = tvCardStatus;
    this.tvCardVencidoValue = tvCardVencidoValue;
    this.txtLimiteCajeros = txtLimiteCajeros;
    this.txtLimiteInternet = txtLimiteInternet;
    this.txtLimiteTpv = txtLimiteTpv;
  }

  public abstract void setViewModel(@Nullable CardsViewModel viewModel);

  @Nullable
  public CardsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated tree, and attachToRoot decides whether the
   * tree is also added to root.
   */
  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view's layout parameters from the XML are not resolved
   * against a container and nothing is attached.
   */
  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view tree that was already inflated from this layout, such as a fragment's existing
   * view, rather than creating a new one.
   */
  public static FragmentCardsConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding typed as this class,
    // using component for any custom binding adapters.
    return ViewDataBinding.<FragmentCardsConfigurationBinding>inflateInternal(inflater, R.layout.fragment_cards_configuration, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentCardsConfigurationBinding>inflateInternal(inflater, R.layout.fragment_cards_configuration, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCardsConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id from the given view, and the cast
    // expects that binding to be this class.
    return (FragmentCardsConfigurationBinding)bind(component, view, R.layout.fragment_cards_configuration);
  }
}
