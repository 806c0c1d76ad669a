/*
 * Wraps the credit_card_view layout: it inflates or accepts a tree rooted at a ConstraintLayout
 * and resolves five required views, one of them a Material card view, into public final fields.
 * The inflate overloads only create the tree and optionally attach it, then delegate to bind. bind
 * performs the lookups in a fixed order and either returns a fully populated binding or throws, so
 * no field is ever null.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.card.MaterialCardView;

public final class CreditCardViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; callers attach or display this view, not the
   * individual fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creditCardDateLabelText;

  @NonNull
  public final TextView creditCardDateText;

  @NonNull
  public final ImageView creditCardImage;

  @NonNull
  public final TextView creditCardNumberText;

  @NonNull
  public final MaterialCardView creditCardOffLayout;

  private CreditCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditCardDateLabelText, @NonNull TextView creditCardDateText,
      @NonNull ImageView creditCardImage, @NonNull TextView creditCardNumberText,
      @NonNull MaterialCardView creditCardOffLayout) {
    this.rootView = rootView;
    this.creditCardDateLabelText = creditCardDateLabelText;
    this.creditCardDateText = creditCardDateText;
    this.creditCardImage = creditCardImage;
    this.creditCardNumberText = creditCardNumberText;
    this.creditCardOffLayout = creditCardOffLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching stays under this method's control. A
    // true attachToParent with a null parent cannot reach addView safely, so callers pass a parent
    // whenever they ask to attach.
    View root = inflater.inflate(R.layout.credit_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the ID being searched. A break leaves id
    // naming the first missing view, which the code after the block turns into the exception
    // message.
    missingId: {
      id = R.id.creditCardDateLabelText;
      TextView creditCardDateLabelText = rootView.findViewById(id);
      if (creditCardDateLabelText == null) {
        break missingId;
      }

      id = R.id.creditCardDateText;
      TextView creditCardDateText = rootView.findViewById(id);
      if (creditCardDateText == null) {
        break missingId;
      }

      id = R.id.creditCardImage;
      ImageView creditCardImage = rootView.findViewById(id);
      if (creditCardImage == null) {
        break missingId;
      }

      id = R.id.creditCardNumberText;
      TextView creditCardNumberText = rootView.findViewById(id);
      if (creditCardNumberText == null) {
        break missingId;
      }

      id = R.id.creditCardOffLayout;
      MaterialCardView creditCardOffLayout = rootView.findViewById(id);
      if (creditCardOffLayout == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing view is reported
      // before a wrong root type would be. creditCardOffLayout is found by ID, unlike the root,
      // which is used as given.
      return new CreditCardViewBinding((ConstraintLayout) rootView, creditCardDateLabelText,
          creditCardDateText, creditCardImage, creditCardNumberText, creditCardOffLayout);
    }
    // For example, a tree without creditCardImage yields a message ending in
    // package:id/creditCardImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
