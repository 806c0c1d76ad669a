/*
 * Connects the cards list layout to an OverviewViewModel and exposes the card RecyclerView, the
 * empty-state container, two buttons and a text view as public final fields. Callers get an
 * instance through the static inflate or bind methods. The shorter ones pass DataBindingUtil's
 * default component to the Object-typed overloads that target R.layout.fragment_cards_list.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.OverviewViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentCardsListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton botoneraContinuar;

  @NonNull
  public final RelativeLayout cuentasEmpty;

  @NonNull
  public final MaterialButton goToBuzon;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView textView8;

  @Bindable
  public OverviewViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout, in field order. _localFieldCount
   * reserves the observable slots for the implementing subclass.
   */
  public FragmentCardsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton botoneraContinuar, RelativeLayout cuentasEmpty, MaterialButton goToBuzon,
      RecyclerView rvCards, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botoneraContinuar = botoneraContinuar;
    this.cuentasEmpty = cuentasEmpty;
    this.goToBuzon = goToBuzon;
    this.rvCards = rvCards;
    this.textView8 = textView8;
  }

  public abstract void setViewModel(@Nullable OverviewViewModel viewModel);

  @Nullable
  public OverviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated tree is also
   * added to it.
   */
  @NonNull
  public static FragmentCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view tree already inflated from this layout, rather than creating a new one.
   */
  public static FragmentCardsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding typed as this class.
    return ViewDataBinding.<FragmentCardsListBinding>inflateInternal(inflater, R.layout.fragment_cards_list, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentCardsListBinding>inflateInternal(inflater, R.layout.fragment_cards_list, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCardsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id from the view, and the cast expects that binding to
    // be this class.
    return (FragmentCardsListBinding)bind(component, view, R.layout.fragment_cards_list);
  }
}
