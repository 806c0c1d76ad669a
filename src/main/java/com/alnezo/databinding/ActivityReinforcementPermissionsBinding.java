/*
 * Exposes typed references to the twelve views of the activity_reinforcement_permissions layout
 * and holds the ReinforcementPermissionsViewModel that the view model variable is bound to.
 * Instances come from the static inflate methods, which inflate the layout, or from bind, which
 * wraps a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component on to the overload that takes one. The subclass
 * ActivityReinforcementPermissionsBindingImpl implements setViewModel and connects the three
 * buttons to the view model.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityReinforcementPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View guidelineImageBottom;

  @NonNull
  public final View padding;

  /**
   * Only the three MaterialButtons get click listeners, set by the Impl: the Go button calls
   * setup, the Later button calls dismiss, and the NoShow button calls setNeverShow on the view
   * model.
   */
  @NonNull
  public final MaterialButton requestAppPermissionsGoButton;

  @NonNull
  public final ImageView requestAppPermissionsIcon;

  @NonNull
  public final MaterialButton requestAppPermissionsLaterButton;

  @NonNull
  public final ImageView requestAppPermissionsMainBackground;

  @NonNull
  public final MaterialTextView requestAppPermissionsMessage;

  @NonNull
  public final ImageView requestAppPermissionsMessageBackground;

  @NonNull
  public final MaterialButton requestAppPermissionsNoShowButton;

  @NonNull
  public final MaterialTextView requestAppPermissionsTitle;

  /**
   * The Impl writes this through setViewModel and reads it again on every click, so a change
   * applies to the next tap without a rebind. It may be null, and then the buttons do nothing. The
   * field is public and not final, so assigning it directly skips the dirty flag and
   * notifyPropertyChanged that setViewModel performs.
   */
  @Bindable
  public ReinforcementPermissionsViewModel mViewModel;

  /**
   * Only stores the view references. The Impl passes 0 for _localFieldCount because it watches no
   * observable fields.
   */
  public ActivityReinforcementPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonsContainer, Guideline guideline,
      View guidelineImageBottom, View padding, MaterialButton requestAppPermissionsGoButton,
      ImageView requestAppPermissionsIcon, MaterialButton requestAppPermissionsLaterButton,
      ImageView requestAppPermissionsMainBackground,
      MaterialTextView requestAppPermissionsMessage,
      ImageView requestAppPermissionsMessageBackground,
      MaterialButton requestAppPermissionsNoShowButton,
      MaterialTextView requestAppPermissionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.guideline = guideline;
    this.guidelineImageBottom = guidelineImageBottom;
    this.padding = padding;
    this.requestAppPermissionsGoButton = requestAppPermissionsGoButton;
    this.requestAppPermissionsIcon = requestAppPermissionsIcon;
    this.requestAppPermissionsLaterButton = requestAppPermissionsLaterButton;
    this.requestAppPermissionsMainBackground = requestAppPermissionsMainBackground;
    this.requestAppPermissionsMessage = requestAppPermissionsMessage;
    this.requestAppPermissionsMessageBackground = requestAppPermissionsMessageBackground;
    this.requestAppPermissionsNoShowButton = requestAppPermissionsNoShowButton;
    this.requestAppPermissionsTitle = requestAppPermissionsTitle;
  }

  /**
   * The implementation stores the value, marks flag 0 dirty, notifies observers of BR.viewModel
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ReinforcementPermissionsViewModel viewModel);

  @Nullable
  public ReinforcementPermissionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters. A null root gives the view no parent.
    return ViewDataBinding.<ActivityReinforcementPermissionsBinding>inflateInternal(inflater, com.alnezo.R.layout.activity_reinforcement_permissions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReinforcementPermissionsBinding>inflateInternal(inflater, com.alnezo.R.layout.activity_reinforcement_permissions, null, false, component);
  }

  public static ActivityReinforcementPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReinforcementPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view is the root of an
    // activity_reinforcement_permissions layout.
    return (ActivityReinforcementPermissionsBinding)bind(component, view, com.alnezo.R.layout.activity_reinforcement_permissions);
  }
}
