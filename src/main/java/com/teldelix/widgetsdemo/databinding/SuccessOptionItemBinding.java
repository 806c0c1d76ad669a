/*
 * Wraps the success_option_item layout so callers get typed references to its views instead of
 * looking them up by id. The inflate overloads build the layout and hand its root to bind. bind
 * resolves each child once and packs them into an immutable binding, and it can also be called on
 * a view inflated elsewhere. The root doubles as the action container, so getRoot and
 * successActionContainer return the same object.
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

public final class SuccessOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout successActionContainer;

  @NonNull
  public final View successOptionBottomSeparatorView;

  @NonNull
  public final ImageView successOptionIconActionImageView;

  @NonNull
  public final ImageView successOptionIconImageView;

  @NonNull
  public final TextView successOptionSubtitleTextView;

  @NonNull
  public final TextView successOptionTitleTextView;

  @NonNull
  public final View successOptionTopSeparatorView;

  /**
   * Private so that instances only come from bind, which has already checked each looked-up view
   * for null.
   */
  private SuccessOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout successActionContainer,
      @NonNull View successOptionBottomSeparatorView,
      @NonNull ImageView successOptionIconActionImageView,
      @NonNull ImageView successOptionIconImageView,
      @NonNull TextView successOptionSubtitleTextView,
      @NonNull TextView successOptionTitleTextView,
      @NonNull View successOptionTopSeparatorView) {
    this.rootView = rootView;
    this.successActionContainer = successActionContainer;
    this.successOptionBottomSeparatorView = successOptionBottomSeparatorView;
    this.successOptionIconActionImageView = successOptionIconActionImageView;
    this.successOptionIconImageView = successOptionIconImageView;
    this.successOptionSubtitleTextView = successOptionSubtitleTextView;
    this.successOptionTitleTextView = successOptionTitleTextView;
    this.successOptionTopSeparatorView = successOptionTopSeparatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while the parent still supplies
    // layout params for the root; attachment is done below by hand.
    View root = inflater.inflate(R.layout.success_option_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessOptionItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException before any lookup runs.
      ConstraintLayout successActionContainer = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss, so only the earliest absent id
      // is reported even when several are missing.
      id = R.id.successOptionBottomSeparatorView;
      View successOptionBottomSeparatorView = rootView.findViewById(id);
      if (successOptionBottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.successOptionIconActionImageView;
      // A view found under this id but of another class throws ClassCastException here, not the
      // NullPointerException below.
      ImageView successOptionIconActionImageView = (ImageView) rootView.findViewById(id);
      if (successOptionIconActionImageView == null) {
        break missingId;
      }

      id = R.id.successOptionIconImageView;
      ImageView successOptionIconImageView = (ImageView) rootView.findViewById(id);
      if (successOptionIconImageView == null) {
        break missingId;
      }

      id = R.id.successOptionSubtitleTextView;
      TextView successOptionSubtitleTextView = (TextView) rootView.findViewById(id);
      if (successOptionSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.successOptionTitleTextView;
      TextView successOptionTitleTextView = (TextView) rootView.findViewById(id);
      if (successOptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.successOptionTopSeparatorView;
      View successOptionTopSeparatorView = rootView.findViewById(id);
      if (successOptionTopSeparatorView == null) {
        break missingId;
      }

      return new SuccessOptionItemBinding((ConstraintLayout) rootView, successActionContainer,
          successOptionBottomSeparatorView, successOptionIconActionImageView,
          successOptionIconImageView, successOptionSubtitleTextView, successOptionTitleTextView,
          successOptionTopSeparatorView);
    }
    // For example, if only the subtitle is absent, the break leaves id at
    // R.id.successOptionSubtitleTextView, and the message ends with a package-qualified name of
    // the form package:id/successOptionSubtitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
