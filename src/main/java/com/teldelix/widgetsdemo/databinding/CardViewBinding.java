/*
 * Wraps the card_view layout: it inflates or accepts a view tree whose root is a ConstraintLayout
 * and resolves seven required views by ID into public final fields, so callers never repeat the
 * lookups. Both inflate overloads end in bind, the single place where lookups happen, and getRoot
 * hands back the root for attaching to a parent or setting as content. A binding is built only
 * after every lookup succeeds, so all fields are non-null once construction finishes.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class CardViewBinding implements ViewBinding {
  /**
   * Root of the tree. It is private and reached only through getRoot, and it is the same object
   * stored in cardRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardClickImageView;

  @NonNull
  public final FrameLayout cardCustomViewContainer;

  @NonNull
  public final ImageView cardIconImageView;

  @NonNull
  public final ConstraintLayout cardRootLayout;

  @NonNull
  public final TextView cardSubtitleTextView;

  @NonNull
  public final TextView cardTagTextView;

  @NonNull
  public final TextView cardTitleTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CardViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardClickImageView,
      @NonNull FrameLayout cardCustomViewContainer, @NonNull ImageView cardIconImageView,
      @NonNull ConstraintLayout cardRootLayout, @NonNull TextView cardSubtitleTextView,
      @NonNull TextView cardTagTextView, @NonNull TextView cardTitleTextView) {
    this.rootView = rootView;
    this.cardClickImageView = cardClickImageView;
    this.cardCustomViewContainer = cardCustomViewContainer;
    this.cardIconImageView = cardIconImageView;
    this.cardRootLayout = cardRootLayout;
    this.cardSubtitleTextView = cardSubtitleTextView;
    this.cardTagTextView = cardTagTextView;
    this.cardTitleTextView = cardTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent without adding the view. The view is then added below only when attachToParent is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and the first null breaks out with id still
    // naming that view. Only the first missing view is reported, even if later ones are absent
    // too.
    missingId: {
      id = R.id.cardClickImageView;
      ImageView cardClickImageView = rootView.findViewById(id);
      if (cardClickImageView == null) {
        break missingId;
      }

      id = R.id.cardCustomViewContainer;
      FrameLayout cardCustomViewContainer = rootView.findViewById(id);
      if (cardCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.cardIconImageView;
      ImageView cardIconImageView = rootView.findViewById(id);
      if (cardIconImageView == null) {
        break missingId;
      }

      // The root is not looked up; it is cast as is. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the subtitle, tag and title lookups run.
      ConstraintLayout cardRootLayout = (ConstraintLayout) rootView;

      id = R.id.cardSubtitleTextView;
      TextView cardSubtitleTextView = rootView.findViewById(id);
      if (cardSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.cardTagTextView;
      TextView cardTagTextView = rootView.findViewById(id);
      if (cardTagTextView == null) {
        break missingId;
      }

      id = R.id.cardTitleTextView;
      TextView cardTitleTextView = rootView.findViewById(id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      return new CardViewBinding((ConstraintLayout) rootView, cardClickImageView,
          cardCustomViewContainer, cardIconImageView, cardRootLayout, cardSubtitleTextView,
          cardTagTextView, cardTitleTextView);
    }
    // Converts the ID to its full resource name. For example, if cardIconImageView is absent, the
    // message ends with package:id/cardIconImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
