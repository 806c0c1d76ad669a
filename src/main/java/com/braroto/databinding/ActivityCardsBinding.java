/*
 * Gives the activity_cards layout typed access to its filter button, its fragment container and
 * the cards view model. Every static inflate and bind reaches a deprecated overload that inflates
 * or binds this layout. What comes back is a subclass instance, which fills the fields and keeps
 * the view model through setViewModel.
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
 * Base type for the activity_cards layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class ActivityCardsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterMovements;

  @NonNull
  public final android.widget.FrameLayout flFragmentContainer;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, which also schedules a
   * rebind.
   */
  @Bindable
  protected com.braroto.features.cards.viewmodels.CardsViewModel mViewModel;

  /**
   * The subclass passes in views already found in the layout, so these final fields are set once
   * and never change.
   */
  protected ActivityCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabFilterMovements,
      android.widget.FrameLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFilterMovements = fabFilterMovements;
    this.flFragmentContainer = flFragmentContainer;
  }

  public abstract void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardsViewModel viewModel);

  @Nullable
  public com.braroto.features.cards.viewmodels.CardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_cards fixes the layout, so root and attachToRoot only decide where it is
    // placed.
    return ViewDataBinding.<ActivityCardsBinding>inflateInternal(inflater, R.layout.activity_cards, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardsBinding>inflateInternal(inflater, R.layout.activity_cards, null, false, component);
  }

  @Deprecated
  public static ActivityCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_cards layout for the returned binding to match this
    // type.
    return (ActivityCardsBinding)bind(component, view, R.layout.activity_cards);
  }
}
