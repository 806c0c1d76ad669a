/*
 * Gives typed access to an operation-detail card: texts for the operation, its type and a balance
 * title and quantity, an AmountLabel for the quantity, and a separator view. inflate creates the
 * card under an optional parent, attaches it only on request, and passes the card to bind. bind
 * looks up the six child views in a fixed order. It either returns a binding whose root is the
 * card or throws, naming the first ID it could not find.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.labels.AmountLabel;
import com.teldelix.widgetsdemo.R;

public final class ViewOperationDetailBinding implements ViewBinding {
  /**
   * Always the CardView that bind received; getRoot returns it with that type so callers need no
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView operationDetailBalanceQuantityTextView;

  @NonNull
  public final TextView operationDetailBalanceTitleTextView;

  @NonNull
  public final AmountLabel operationDetailQuantityAmountLabel;

  @NonNull
  public final TextView operationDetailTextView;

  @NonNull
  public final TextView operationDetailTypeTextView;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  private ViewOperationDetailBinding(@NonNull CardView rootView,
      @NonNull TextView operationDetailBalanceQuantityTextView,
      @NonNull TextView operationDetailBalanceTitleTextView,
      @NonNull AmountLabel operationDetailQuantityAmountLabel,
      @NonNull TextView operationDetailTextView, @NonNull TextView operationDetailTypeTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.operationDetailBalanceQuantityTextView = operationDetailBalanceQuantityTextView;
    this.operationDetailBalanceTitleTextView = operationDetailBalanceTitleTextView;
    this.operationDetailQuantityAmountLabel = operationDetailQuantityAmountLabel;
    this.operationDetailTextView = operationDetailTextView;
    this.operationDetailTypeTextView = operationDetailTypeTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the card takes no layout params from a parent
    // and the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_operation_detail, parent, false);
    // Attaching after inflating, rather than letting the inflater attach, keeps root as the card
    // itself, which bind below needs for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so if several IDs are absent the message names the one checked
      // first, for example this balance quantity text before the AmountLabel.
      id = R.id.operationDetailBalanceQuantityTextView;
      TextView operationDetailBalanceQuantityTextView = rootView.findViewById(id);
      if (operationDetailBalanceQuantityTextView == null) {
        break missingId;
      }

      id = R.id.operationDetailBalanceTitleTextView;
      TextView operationDetailBalanceTitleTextView = rootView.findViewById(id);
      if (operationDetailBalanceTitleTextView == null) {
        break missingId;
      }

      id = R.id.operationDetailQuantityAmountLabel;
      AmountLabel operationDetailQuantityAmountLabel = rootView.findViewById(id);
      if (operationDetailQuantityAmountLabel == null) {
        break missingId;
      }

      id = R.id.operationDetailTextView;
      TextView operationDetailTextView = rootView.findViewById(id);
      if (operationDetailTextView == null) {
        break missingId;
      }

      id = R.id.operationDetailTypeTextView;
      TextView operationDetailTypeTextView = rootView.findViewById(id);
      if (operationDetailTypeTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      // rootView must be a CardView or this cast throws ClassCastException, and that happens only
      // after all six child lookups have succeeded.
      return new ViewOperationDetailBinding((CardView) rootView,
          operationDetailBalanceQuantityTextView, operationDetailBalanceTitleTextView,
          operationDetailQuantityAmountLabel, operationDetailTextView, operationDetailTypeTextView,
          separatorView);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
