/*
 * Binds the view_account layout, whose FrameLayout root holds two ConstraintLayout sections,
 * infoLayoutAccount and emptyInfoLayoutAccount, along with text and image views. Both inflate
 * overloads inflate the layout and hand its root to bind. bind requires all ten children to be
 * present, whichever section a caller later shows. It looks them up in alphabetical order of id
 * name and stops at the first absent one. The resulting binding exposes each view through a public
 * final field and the FrameLayout through getRoot.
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

public final class ViewAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountChangeTextViewAccount;

  @NonNull
  public final TextView amountIBANTextViewAccount;

  @NonNull
  public final TextView amountTextViewAccount;

  @NonNull
  public final ImageView bottomIconImageViewAccount;

  @NonNull
  public final ImageView emptyButtonImageViewAccount;

  /**
   * Both this and infoLayoutAccount are required by bind, so a layout variant that drops either
   * section cannot be bound.
   */
  @NonNull
  public final ConstraintLayout emptyInfoLayoutAccount;

  @NonNull
  public final TextView emptyNameTextViewAccount;

  @NonNull
  public final ConstraintLayout infoLayoutAccount;

  @NonNull
  public final TextView nameTextViewAccount;

  @NonNull
  public final TextView staticAmountLabelTextViewAccount;

  /**
   * Ten child views plus the root. The parameter order here must match the argument order in the
   * call at the end of bind, since most neighbours are TextViews and a swap would still compile.
   */
  private ViewAccountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountChangeTextViewAccount, @NonNull TextView amountIBANTextViewAccount,
      @NonNull TextView amountTextViewAccount, @NonNull ImageView bottomIconImageViewAccount,
      @NonNull ImageView emptyButtonImageViewAccount,
      @NonNull ConstraintLayout emptyInfoLayoutAccount, @NonNull TextView emptyNameTextViewAccount,
      @NonNull ConstraintLayout infoLayoutAccount, @NonNull TextView nameTextViewAccount,
      @NonNull TextView staticAmountLabelTextViewAccount) {
    this.rootView = rootView;
    this.amountChangeTextViewAccount = amountChangeTextViewAccount;
    this.amountIBANTextViewAccount = amountIBANTextViewAccount;
    this.amountTextViewAccount = amountTextViewAccount;
    this.bottomIconImageViewAccount = bottomIconImageViewAccount;
    this.emptyButtonImageViewAccount = emptyButtonImageViewAccount;
    this.emptyInfoLayoutAccount = emptyInfoLayoutAccount;
    this.emptyNameTextViewAccount = emptyNameTextViewAccount;
    this.infoLayoutAccount = infoLayoutAccount;
    this.nameTextViewAccount = nameTextViewAccount;
    this.staticAmountLabelTextViewAccount = staticAmountLabelTextViewAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. attachToParent is applied below so that the inflated
    // FrameLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches the whole tree under the root, so these views may sit inside either
      // inner ConstraintLayout rather than directly under the FrameLayout.
      id = R.id.amountChangeTextViewAccount;
      TextView amountChangeTextViewAccount = (TextView) rootView.findViewById(id);
      if (amountChangeTextViewAccount == null) {
        break missingId;
      }

      id = R.id.amountIBANTextViewAccount;
      TextView amountIBANTextViewAccount = (TextView) rootView.findViewById(id);
      if (amountIBANTextViewAccount == null) {
        break missingId;
      }

      id = R.id.amountTextViewAccount;
      TextView amountTextViewAccount = (TextView) rootView.findViewById(id);
      if (amountTextViewAccount == null) {
        break missingId;
      }

      // If this id points to a view of another class, a ClassCastException escapes instead of the
      // missing-view exception.
      id = R.id.bottomIconImageViewAccount;
      ImageView bottomIconImageViewAccount = (ImageView) rootView.findViewById(id);
      if (bottomIconImageViewAccount == null) {
        break missingId;
      }

      id = R.id.emptyButtonImageViewAccount;
      ImageView emptyButtonImageViewAccount = (ImageView) rootView.findViewById(id);
      if (emptyButtonImageViewAccount == null) {
        break missingId;
      }

      id = R.id.emptyInfoLayoutAccount;
      ConstraintLayout emptyInfoLayoutAccount = (ConstraintLayout) rootView.findViewById(id);
      if (emptyInfoLayoutAccount == null) {
        break missingId;
      }

      id = R.id.emptyNameTextViewAccount;
      TextView emptyNameTextViewAccount = (TextView) rootView.findViewById(id);
      if (emptyNameTextViewAccount == null) {
        break missingId;
      }

      // If this lookup fails, id is R.id.infoLayoutAccount at the break. The last two lookups are
      // then skipped, and the message names infoLayoutAccount even when nameTextViewAccount is
      // also absent.
      id = R.id.infoLayoutAccount;
      ConstraintLayout infoLayoutAccount = (ConstraintLayout) rootView.findViewById(id);
      if (infoLayoutAccount == null) {
        break missingId;
      }

      id = R.id.nameTextViewAccount;
      TextView nameTextViewAccount = (TextView) rootView.findViewById(id);
      if (nameTextViewAccount == null) {
        break missingId;
      }

      id = R.id.staticAmountLabelTextViewAccount;
      TextView staticAmountLabelTextViewAccount = (TextView) rootView.findViewById(id);
      if (staticAmountLabelTextViewAccount == null) {
        break missingId;
      }

      // Only here is the root cast to FrameLayout, so a root of another class passes all ten
      // lookups and then fails with ClassCastException.
      return new ViewAccountBinding((FrameLayout) rootView, amountChangeTextViewAccount,
          amountIBANTextViewAccount, amountTextViewAccount, bottomIconImageViewAccount,
          emptyButtonImageViewAccount, emptyInfoLayoutAccount, emptyNameTextViewAccount,
          infoLayoutAccount, nameTextViewAccount, staticAmountLabelTextViewAccount);
    }
    // The resource name is resolved only on failure, which keeps the success path to plain id
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
