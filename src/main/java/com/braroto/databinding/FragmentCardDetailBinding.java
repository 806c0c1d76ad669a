/*
 * Declares typed handles to the views of fragment_card_detail, including the app bar, card image,
 * tab layout and view pager, plus the CardsViewModel slot. It also provides the static inflate and
 * bind entry points. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component, and those pass R.layout.fragment_card_detail to
 * ViewDataBinding. The concrete subclass implements setViewModel, supplies all nine views through
 * the protected constructor, and is the one that writes cardExpirationValue and cardNumberValue.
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
 * Base type for the fragment_card_detail layout, in the form the data-binding compiler writes: one final field
 * a view with an id, and the view model it binds.
 */
public abstract class FragmentCardDetailBinding extends ViewDataBinding {
  /**
   * Final fields are set once in the constructor; callers can reach the views directly without
   * findViewById.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.TextView cardExpirationTitle;

  @NonNull
  public final android.widget.TextView cardExpirationValue;

  @NonNull
  public final android.widget.TextView cardNumberValue;

  @NonNull
  public final com.braroto.core.ui.widgets.AspectRatioImageView ivCard;

  @NonNull
  public final android.widget.ImageView ivFlecha;

  @NonNull
  public final android.widget.ImageView ivNfc;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tlCardsTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpCards;

  /**
   * Stays null until the subclass's setViewModel stores a value; the subclass reads it when it
   * refreshes the text views.
   */
  @Bindable
  protected com.braroto.features.cards.viewmodels.CardsViewModel mViewModel;

  /**
   * Parameters follow field-name order, not layout order, so the subclass must map each one from
   * its own bindings slot.
   */
  protected FragmentCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      android.widget.TextView cardExpirationTitle,
      android.widget.TextView cardExpirationValue,
      android.widget.TextView cardNumberValue,
      com.braroto.core.ui.widgets.AspectRatioImageView ivCard,
      android.widget.ImageView ivFlecha,
      android.widget.ImageView ivNfc,
      com.google.android.material.tabs.TabLayout tlCardsTabLayout,
      androidx.viewpager.widget.ViewPager vpCards) {
    // _localFieldCount is the number of observable fields the subclass registers; the subclass
    // passes 1 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardExpirationTitle = cardExpirationTitle;
    this.cardExpirationValue = cardExpirationValue;
    this.cardNumberValue = cardNumberValue;
    this.ivCard = ivCard;
    this.ivFlecha = ivFlecha;
    this.ivNfc = ivNfc;
    this.tlCardsTabLayout = tlCardsTabLayout;
    this.vpCards = vpCards;
  }

  /**
   * The subclass must also schedule a refresh so the text views reflect the new model.
   */
  public abstract void setViewModel(@Nullable com.braroto.features.cards.viewmodels.CardsViewModel viewModel);

  @Nullable
  public com.braroto.features.cards.viewmodels.CardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters, as a fragment usually needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout attributes are not applied until the view is placed
    // in a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.fragment_card_detail makes the lookup produce this layout's binding type.
    return ViewDataBinding.<FragmentCardDetailBinding>inflateInternal(inflater, R.layout.fragment_card_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same lookup as the overload above, with a null parent and no attaching.
    return ViewDataBinding.<FragmentCardDetailBinding>inflateInternal(inflater, R.layout.fragment_card_detail, null, false, component);
  }

  @Deprecated
  public static FragmentCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_card_detail layout.
    return (FragmentCardDetailBinding)bind(component, view, R.layout.fragment_card_detail);
  }
}
