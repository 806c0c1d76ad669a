/*
 * Declares handles to the toolbar and fragment container of activity_request_pin, a
 * CardPinRequestViewModel slot, and the static inflate and bind entry points. Calls without a
 * component take DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass R.layout.activity_request_pin to ViewDataBinding, so every entry point
 * looks up the same layout. The subclass implements setViewModel and supplies both views through
 * the protected constructor.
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
 * Base type for the activity_request_pin layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class ActivityRequestPinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flFragmentContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel reads it without any lock.
   */
  @Bindable
  protected com.braroto.features.cards.viewmodels.CardPinRequestViewModel mViewModel;

  protected ActivityRequestPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flFragmentContainer,
      androidx.appcompat.widget.Toolbar toolbar) {
    // _localFieldCount is the number of observable fields the subclass will register with the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardPinRequestViewModel viewModel);

  @Nullable
  public com.braroto.features.cards.viewmodels.CardPinRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRequestPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true inserts the inflated view into root; false uses root only to build layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRequestPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view's layout attributes are not applied until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRequestPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the lookup return the binding type for activity_request_pin.
    return ViewDataBinding.<ActivityRequestPinBinding>inflateInternal(inflater, R.layout.activity_request_pin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestPinBinding>inflateInternal(inflater, R.layout.activity_request_pin, null, false, component);
  }

  @Deprecated
  public static ActivityRequestPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_request_pin layout.
    return (ActivityRequestPinBinding)bind(component, view, R.layout.activity_request_pin);
  }
}
