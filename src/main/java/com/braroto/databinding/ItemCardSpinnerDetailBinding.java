/*
 * Holds the single text view and the bindable card of the item_card_spinner_detail layout, with
 * inflate and bind helpers for that layout. Card changes go through the subclass's setCard.
 * getCard returns the stored value, which is null until a card is set. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.models.CardModel;

public abstract class ItemCardSpinnerDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView numCard;

  /**
   * Written only by the subclass's setCard.
   */
  @Bindable
  public CardModel mCard;

  public ItemCardSpinnerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView numCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numCard = numCard;
  }

  public abstract void setCard(@Nullable CardModel card);

  @Nullable
  public CardModel getCard() {
    return mCard;
  }

  @NonNull
  public static ItemCardSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root. When it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_spinner_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_spinner_detail, null, false, component);
  }

  public static ItemCardSpinnerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardSpinnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and casts the result to this type.
    return (ItemCardSpinnerDetailBinding)bind(component, view, R.layout.item_card_spinner_detail);
  }
}
