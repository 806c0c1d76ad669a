/*
 * Declares a typed handle to the views of R.layout.fragment_card_movements. The static inflate and
 * bind factories create a binding or attach one to an existing view. The subclass fills the four
 * view fields through the protected constructor and implements setViewModel, which stores the
 * CardsViewModel that getViewModel reads back. The view fields are final once built, so only the
 * view model can change afterwards.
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
 * Base type for the fragment_card_movements layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class FragmentCardMovementsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLoading;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNoMovements;

  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMovementsRecyclerView;

  @Bindable
  protected com.braroto.features.cards.viewmodels.CardsViewModel mViewModel;

  /**
   * The subclass calls this once it has located each view. _localFieldCount is how many observable
   * fields the binding tracks, and the subclass passes 0.
   */
  protected FragmentCardMovementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clLoading,
      androidx.constraintlayout.widget.ConstraintLayout clNoMovements,
      android.widget.ProgressBar pbLoading,
      androidx.recyclerview.widget.RecyclerView rvMovementsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.clNoMovements = clNoMovements;
    this.pbLoading = pbLoading;
    this.rvMovementsRecyclerView = rvMovementsRecyclerView;
  }

  public abstract void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardsViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a model, and null again after setViewModel is given
   * null.
   */
  @Nullable
  public com.braroto.features.cards.viewmodels.CardsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component so callers need not supply one. With attachToRoot true the
   * inflated layout is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no layout parameters until a
   * container adds it.
   */
  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardMovementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to build
    // for it.
    return ViewDataBinding.<FragmentCardMovementsBinding>inflateInternal(inflater, R.layout.fragment_card_movements, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardMovementsBinding>inflateInternal(inflater, R.layout.fragment_card_movements, null, false, component);
  }

  /**
   * The cast holds only when the view was inflated from fragment_card_movements, because the
   * layout id passed here selects the binding type.
   */
  @Deprecated
  public static FragmentCardMovementsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCardMovementsBinding)bind(component, view, R.layout.fragment_card_movements);
  }
}
