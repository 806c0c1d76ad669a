/*
 * Gives typed access to one movement row: its text, date and quantity texts, three numbered
 * category texts and a category-more text, an icon image, a card container, and attachment and
 * settled images. inflate builds the row under an optional parent, attaches it only when asked,
 * and passes the row's root to bind. bind finds eleven child views in a fixed order. Only when
 * every lookup succeeds does it build the binding with the root cast to ConstraintLayout;
 * otherwise it throws with the resource name of the first missing ID.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ViewRowMovementBinding implements ViewBinding {
  /**
   * Same object that bind received; because bind casts it, it is always a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rowMovementAttachmentImageView;

  @NonNull
  public final TextView rowMovementCategory1View;

  @NonNull
  public final TextView rowMovementCategory2View;

  @NonNull
  public final TextView rowMovementCategory3View;

  @NonNull
  public final TextView rowMovementCategoryMoreView;

  /**
   * Typed CardView, so a different view class under this ID makes the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final CardView rowMovementContainerImageView;

  @NonNull
  public final TextView rowMovementDateTextView;

  @NonNull
  public final ImageView rowMovementIconImageView;

  @NonNull
  public final TextView rowMovementQuantityTextView;

  @NonNull
  public final ImageView rowMovementSettledImageView;

  @NonNull
  public final TextView rowMovementTextTextView;

  /**
   * Takes the views in the same order bind finds them, and every argument is non-null because bind
   * calls this only after all eleven checks pass.
   */
  private ViewRowMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rowMovementAttachmentImageView,
      @NonNull TextView rowMovementCategory1View, @NonNull TextView rowMovementCategory2View,
      @NonNull TextView rowMovementCategory3View, @NonNull TextView rowMovementCategoryMoreView,
      @NonNull CardView rowMovementContainerImageView, @NonNull TextView rowMovementDateTextView,
      @NonNull ImageView rowMovementIconImageView,
      @NonNull TextView rowMovementQuantityTextView,
      @NonNull ImageView rowMovementSettledImageView, @NonNull TextView rowMovementTextTextView) {
    this.rootView = rootView;
    this.rowMovementAttachmentImageView = rowMovementAttachmentImageView;
    this.rowMovementCategory1View = rowMovementCategory1View;
    this.rowMovementCategory2View = rowMovementCategory2View;
    this.rowMovementCategory3View = rowMovementCategory3View;
    this.rowMovementCategoryMoreView = rowMovementCategoryMoreView;
    this.rowMovementContainerImageView = rowMovementContainerImageView;
    this.rowMovementDateTextView = rowMovementDateTextView;
    this.rowMovementIconImageView = rowMovementIconImageView;
    this.rowMovementQuantityTextView = rowMovementQuantityTextView;
    this.rowMovementSettledImageView = rowMovementSettledImageView;
    this.rowMovementTextTextView = rowMovementTextTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRowMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is detached and has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRowMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflate returns the row's own root rather
    // than the parent, which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.view_row_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRowMovementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID in id before looking it up, so the break below leaves id naming
      // exactly the view that was not found.
      id = R.id.rowMovementAttachmentImageView;
      ImageView rowMovementAttachmentImageView = rootView.findViewById(id);
      if (rowMovementAttachmentImageView == null) {
        break missingId;
      }

      id = R.id.rowMovementCategory1View;
      TextView rowMovementCategory1View = rootView.findViewById(id);
      if (rowMovementCategory1View == null) {
        break missingId;
      }

      id = R.id.rowMovementCategory2View;
      TextView rowMovementCategory2View = rootView.findViewById(id);
      if (rowMovementCategory2View == null) {
        break missingId;
      }

      id = R.id.rowMovementCategory3View;
      TextView rowMovementCategory3View = rootView.findViewById(id);
      if (rowMovementCategory3View == null) {
        break missingId;
      }

      // All four category texts are required, so a row layout that drops any of them, even
      // rowMovementCategoryMoreView, cannot be bound.
      id = R.id.rowMovementCategoryMoreView;
      TextView rowMovementCategoryMoreView = rootView.findViewById(id);
      if (rowMovementCategoryMoreView == null) {
        break missingId;
      }

      id = R.id.rowMovementContainerImageView;
      CardView rowMovementContainerImageView = rootView.findViewById(id);
      if (rowMovementContainerImageView == null) {
        break missingId;
      }

      id = R.id.rowMovementDateTextView;
      TextView rowMovementDateTextView = rootView.findViewById(id);
      if (rowMovementDateTextView == null) {
        break missingId;
      }

      id = R.id.rowMovementIconImageView;
      ImageView rowMovementIconImageView = rootView.findViewById(id);
      if (rowMovementIconImageView == null) {
        break missingId;
      }

      id = R.id.rowMovementQuantityTextView;
      TextView rowMovementQuantityTextView = rootView.findViewById(id);
      if (rowMovementQuantityTextView == null) {
        break missingId;
      }

      // Suppose this settled image were absent while the ten earlier lookups succeeded: id would
      // hold R.id.rowMovementSettledImageView and the message would carry its resource name.
      id = R.id.rowMovementSettledImageView;
      ImageView rowMovementSettledImageView = rootView.findViewById(id);
      if (rowMovementSettledImageView == null) {
        break missingId;
      }

      id = R.id.rowMovementTextTextView;
      TextView rowMovementTextTextView = rootView.findViewById(id);
      if (rowMovementTextTextView == null) {
        break missingId;
      }

      return new ViewRowMovementBinding((ConstraintLayout) rootView,
          rowMovementAttachmentImageView, rowMovementCategory1View, rowMovementCategory2View,
          rowMovementCategory3View, rowMovementCategoryMoreView, rowMovementContainerImageView,
          rowMovementDateTextView, rowMovementIconImageView, rowMovementQuantityTextView,
          rowMovementSettledImageView, rowMovementTextTextView);
    }
    // Reached only through a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
