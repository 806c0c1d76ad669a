/*
 * Abstract binding for the item_card_movement layout. It keeps 31 final view references, each set
 * once by the constructor, and three bindable variables: an expand handler, a button handler and
 * the CardMovementsModel to show. The setters for these variables are abstract and are implemented
 * by a concrete subclass. The getters return the stored fields as they are. The static factories
 * inflate the layout or attach to an existing view, all through ViewDataBinding with this layout's
 * id.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.adapters.CardMovementButtonHandler;
import com.braroto.features.cards.adapters.MovementExpandHandler;
import com.braroto.features.cards.models.CardMovementsModel;

public abstract class ItemCardMovementBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, and the constructor assigns it exactly once, so
   * a view cannot be swapped after construction.
   */
  @NonNull
  public final LinearLayout btnManage;

  @NonNull
  public final LinearLayout dateHeaderContainerUp;

  @NonNull
  public final ImageView ivMovementType;

  @NonNull
  public final ImageView ivStateContracted;

  @NonNull
  public final ImageView ivStateExpanded;

  @NonNull
  public final LinearLayout lineaInferiorMovimientos;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llDateHeader;

  @NonNull
  public final LinearLayout llExpandedInfoContainer;

  @NonNull
  public final LinearLayout llExpandedInfoContainerMultipocket;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView tvCardDateTitle;

  @NonNull
  public final TextView tvCardDateValue;

  @NonNull
  public final TextView tvComerceTitle;

  @NonNull
  public final TextView tvComerceValue;

  @NonNull
  public final TextView tvConcept;

  @NonNull
  public final TextView tvGroupDate;

  @NonNull
  public final TextView tvMethodOfPayment;

  @NonNull
  public final TextView tvMethodOfPaymentValue;

  @NonNull
  public final TextView tvMovementAmount;

  @NonNull
  public final TextView tvMovementType;

  @NonNull
  public final TextView tvPendingAmountTitle;

  @NonNull
  public final TextView tvPendingAmountValue;

  @NonNull
  public final TextView tvPopulationTitle;

  @NonNull
  public final TextView tvPopulationValue;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvTimeLimitTitle;

  @NonNull
  public final TextView tvTimeLimitValue;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vContinueLine;

  /**
   * Public, so assigning it directly bypasses setExpandListener and whatever the subclass does
   * there.
   */
  @Bindable
  public MovementExpandHandler mExpandListener;

  @Bindable
  public CardMovementButtonHandler mButtonHandler;

  /**
   * Also public and settable directly, which bypasses setMMovement.
   */
  @Bindable
  public CardMovementsModel mMMovement;

  /**
   * Parameters are positional and many share a type: nine LinearLayout, three ImageView and
   * eighteen TextView. They follow alphabetical order from btnManage to vContinueLine. Swapping
   * two of the same type still compiles but wires the wrong view to a field, so callers must keep
   * this order.
   */
  public ItemCardMovementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnManage, LinearLayout dateHeaderContainerUp, ImageView ivMovementType,
      ImageView ivStateContracted, ImageView ivStateExpanded, LinearLayout lineaInferiorMovimientos,
      LinearLayout llButtonContainer, LinearLayout llDateHeader,
      LinearLayout llExpandedInfoContainer, LinearLayout llExpandedInfoContainerMultipocket,
      LinearLayout llItemContent, LinearLayout topHeader, TextView tvCardDateTitle,
      TextView tvCardDateValue, TextView tvComerceTitle, TextView tvComerceValue, TextView tvConcept,
      TextView tvGroupDate, TextView tvMethodOfPayment, TextView tvMethodOfPaymentValue,
      TextView tvMovementAmount, TextView tvMovementType, TextView tvPendingAmountTitle,
      TextView tvPendingAmountValue, TextView tvPopulationTitle, TextView tvPopulationValue,
      TextView tvStatusTitle, TextView tvStatusValue, TextView tvTimeLimitTitle,
      TextView tvTimeLimitValue, View vContinueLine) {
    // Passes the subclass's observable field count through to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManage = btnManage;
    this.dateHeaderContainerUp = dateHeaderContainerUp;
    this.ivMovementType = ivMovementType;
    this.ivStateContracted = ivStateContracted;
    this.ivStateExpanded = ivStateExpanded;
    this.lineaInferiorMovimientos = lineaInferiorMovimientos;
    this.llButtonContainer = llButtonContainer;
    this.llDateHeader = llDateHeader;
    this.llExpandedInfoContainer = llExpandedInfoContainer;
    this.llExpandedInfoContainerMultipocket = llExpandedInfoContainerMultipocket;
    this.llItemContent = llItemContent;
    this.topHeader = topHeader;
    this.tvCardDateTitle = tvCardDateTitle;
    this.tvCardDateValue = tvCardDateValue;
    this.tvComerceTitle = tvComerceTitle;
    this.tvComerceValue = tvComerceValue;
    this.tvConcept = tvConcept;
    this.tvGroupDate = tvGroupDate;
    this.tvMethodOfPayment = tvMethodOfPayment;
    this.tvMethodOfPaymentValue = tvMethodOfPaymentValue;
    this.tvMovementAmount = tvMovementAmount;
    this.tvMovementType = tvMovementType;
    this.tvPendingAmountTitle = tvPendingAmountTitle;
    this.tvPendingAmountValue = tvPendingAmountValue;
    this.tvPopulationTitle = tvPopulationTitle;
    this.tvPopulationValue = tvPopulationValue;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusValue = tvStatusValue;
    this.tvTimeLimitTitle = tvTimeLimitTitle;
    this.tvTimeLimitValue = tvTimeLimitValue;
    this.vContinueLine = vContinueLine;
  }

  public abstract void setExpandListener(@Nullable MovementExpandHandler expandListener);

  @Nullable
  public MovementExpandHandler getExpandListener() {
    return mExpandListener;
  }

  public abstract void setButtonHandler(@Nullable CardMovementButtonHandler buttonHandler);

  @Nullable
  public CardMovementButtonHandler getButtonHandler() {
    return mButtonHandler;
  }

  /**
   * The parameter and accessor keep the MMovement spelling, so the variable is set through
   * setMMovement.
   */
  public abstract void setMMovement(@Nullable CardMovementsModel MMovement);

  @Nullable
  public CardMovementsModel getMMovement() {
    return mMMovement;
  }

  @NonNull
  public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_movement, null, false, component);
  }

  public static ItemCardMovementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root during inflation; adapters that add rows
    // themselves pass false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_movement, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCardMovementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_card_movement.
    return (ItemCardMovementBinding)ViewDataBinding.bind(component, view, R.layout.item_card_movement);
  }
}
