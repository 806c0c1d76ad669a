/*
 * Base binding for the payment-method layout. Each view with an id is exposed as a final field,
 * including containers, spinners, text views, images, the toolbar and several ConstraintLayout
 * guidelines. It also holds a PaymentModalityViewModel that a subclass writes through
 * setViewModel. The protected constructor receives the views in the same order the fields are
 * declared and assigns each one once. The static inflate and bind overloads all reach
 * inflateInternal or bind with R.layout.fragment_payment_method. The short overloads pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;

/**
 * Base type for the fragment_payment_method layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class FragmentPaymentMethodBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final android.view.View btnContinue;

  /**
   * Both ConstraintLayout containers are exposed as typed views, so callers can change their
   * visibility or children without a findViewById lookup.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOptionaImportLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOptionaSpinnerLayout;

  /**
   * Uses the app's ClearableEditText widget rather than a plain EditText, so its own methods are
   * available without a cast.
   */
  @NonNull
  public final com.braroto.core.ui.widgets.clearableedittext.ClearableEditText etNewImport;

  /**
   * The six guidelines are ConstraintLayout anchors that draw nothing. They are exposed only
   * because they carry ids.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline11;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline12;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline5;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline6;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline7;

  @NonNull
  public final android.widget.ImageView imageView11;

  @NonNull
  public final android.widget.ImageView imageView2;

  @NonNull
  public final android.widget.ImageView ivCardType;

  @NonNull
  public final android.widget.ImageView ivCurrencyIcon;

  /**
   * The two spinners are exposed for callers to attach adapters and selection listeners in code.
   */
  @NonNull
  public final android.widget.Spinner spNewPayModality;

  @NonNull
  public final android.widget.Spinner spNewValue;

  @NonNull
  public final android.widget.TextView textView19;

  @NonNull
  public final android.widget.TextView textView32;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvCardAlias;

  @NonNull
  public final android.widget.TextView tvCardBalance;

  @NonNull
  public final android.widget.TextView tvOldPayModality;

  @NonNull
  public final android.widget.TextView tvPercentageLabel;

  /**
   * Null until a subclass's setViewModel runs, and getViewModel returns it as stored.
   */
  @Bindable
  protected com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel mViewModel;

  /**
   * The parameters run in the same order as the field declarations. A subclass must pass each view
   * in that position, because mismatched views of the same type, such as the many TextViews or
   * Guidelines, would compile and then land in the wrong fields.
   */
  protected FragmentPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View btnContinue,
      androidx.constraintlayout.widget.ConstraintLayout clOptionaImportLayout,
      androidx.constraintlayout.widget.ConstraintLayout clOptionaSpinnerLayout,
      com.braroto.core.ui.widgets.clearableedittext.ClearableEditText etNewImport,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.constraintlayout.widget.Guideline guideline11,
      androidx.constraintlayout.widget.Guideline guideline12,
      androidx.constraintlayout.widget.Guideline guideline5,
      androidx.constraintlayout.widget.Guideline guideline6,
      androidx.constraintlayout.widget.Guideline guideline7,
      android.widget.ImageView imageView11,
      android.widget.ImageView imageView2,
      android.widget.ImageView ivCardType,
      android.widget.ImageView ivCurrencyIcon,
      android.widget.Spinner spNewPayModality,
      android.widget.Spinner spNewValue,
      android.widget.TextView textView19,
      android.widget.TextView textView32,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvCardAlias,
      android.widget.TextView tvCardBalance,
      android.widget.TextView tvOldPayModality,
      android.widget.TextView tvPercentageLabel) {
    // _localFieldCount tells the base class how many observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clOptionaImportLayout = clOptionaImportLayout;
    this.clOptionaSpinnerLayout = clOptionaSpinnerLayout;
    this.etNewImport = etNewImport;
    this.guideline = guideline;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.ivCardType = ivCardType;
    this.ivCurrencyIcon = ivCurrencyIcon;
    this.spNewPayModality = spNewPayModality;
    this.spNewValue = spNewValue;
    this.textView19 = textView19;
    this.textView32 = textView32;
    this.toolbar = toolbar;
    this.tvCardAlias = tvCardAlias;
    this.tvCardBalance = tvCardBalance;
    this.tvOldPayModality = tvOldPayModality;
    this.tvPercentageLabel = tvPercentageLabel;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model is flagged and rebound.
   */
  public abstract void setViewModel(@Nullable com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel viewModel);

  /**
   * Returns the stored view model, or null if none has been set.
   */
  @Nullable
  public com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. Otherwise root, if present, only lends
    // layout parameters.
    return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, null, false, component);
  }

  @Deprecated
  public static FragmentPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the cast narrows it. The view must come
    // from this layout for the cast to hold.
    return (FragmentPaymentMethodBinding)bind(component, view, R.layout.fragment_payment_method);
  }
}
