/*
 * Declares the views and the bindable card of the item_card_spinner layout, and provides inflate
 * and bind entry points. A subclass supplies setCard and the rebind logic. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which do the work
 * through ViewDataBinding.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.models.CardModel;

public abstract class ItemCardSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMainItem;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvIban;

  /**
   * Written only through the subclass's setCard. getCard returns it as it is, which is null until
   * a card is set.
   */
  @Bindable
  public CardModel mCard;

  public ItemCardSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMainItem, TextView tvAlias, TextView tvHeader, TextView tvIban) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainItem = llMainItem;
    this.tvAlias = tvAlias;
    this.tvHeader = tvHeader;
    this.tvIban = tvIban;
  }

  public abstract void setCard(@Nullable CardModel card);

  @Nullable
  public CardModel getCard() {
    return mCard;
  }

  @NonNull
  public static ItemCardSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_spinner, null, false, component);
  }

  public static ItemCardSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and casts the result to this type.
    return (ItemCardSpinnerBinding)bind(component, view, R.layout.item_card_spinner);
  }
}
