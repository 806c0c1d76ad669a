/*
 * Holds direct references to the twenty child views of the account_card_view layout, plus its
 * MaterialCardView root, so callers can reach them without their own lookups. Both inflate
 * overloads build the view tree from R.layout.account_card_view and pass its root to bind. bind is
 * also the entry point when the tree already exists. It resolves every child by ID under that root
 * and constructs the holder only once all twenty are found; otherwise it throws, naming the first
 * missing ID. The fields are final, so each holder stays tied to the one view tree it was bound
 * to.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.labels.AmountLabel;
import com.teldelix.widgetsdemo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private, so a holder can never exist
 * with a field left unset.
 */
public final class AccountCardViewBinding implements ViewBinding {
  /**
   * The card view that was passed to bind and under which every child lookup searched.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountCardAccountText;

  @NonNull
  public final AmountLabel accountCardAvailableAmountLabel;

  @NonNull
  public final TextView accountCardAvailableLabelText;

  @NonNull
  public final TextView accountCardBlockedLabelText;

  @NonNull
  public final TextView accountCardBlockedText;

  @NonNull
  public final ConstraintLayout accountCardBodyLayout;

  @NonNull
  public final ImageView accountCardFooterChevron;

  @NonNull
  public final ImageView accountCardFooterImage;

  @NonNull
  public final ConstraintLayout accountCardFooterLayout;

  @NonNull
  public final TextView accountCardFooterSubtitleText;

  @NonNull
  public final TextView accountCardFooterTitleText;

  @NonNull
  public final ImageView accountCardHeaderImage;

  @NonNull
  public final ConstraintLayout accountCardHeadingLayout;

  @NonNull
  public final ConstraintLayout accountCardLayout;

  @NonNull
  public final TextView accountCardLeftBadgeText;

  @NonNull
  public final TextView accountCardLeftText;

  @NonNull
  public final TextView accountCardRightBadgeText;

  @NonNull
  public final ImageView accountCardRightImage;

  @NonNull
  public final TextView accountCardTitleText;

  @NonNull
  public final LinearLayout containerBreadcrumb;

  /**
   * Takes the views bind resolved, in the same order the fields are declared; it only stores them
   * and does no checks of its own.
   */
  private AccountCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountCardAccountText, @NonNull AmountLabel accountCardAvailableAmountLabel,
      @NonNull TextView accountCardAvailableLabelText,
      @NonNull TextView accountCardBlockedLabelText, @NonNull TextView accountCardBlockedText,
      @NonNull ConstraintLayout accountCardBodyLayout,
      @NonNull ImageView accountCardFooterChevron, @NonNull ImageView accountCardFooterImage,
      @NonNull ConstraintLayout accountCardFooterLayout,
      @NonNull TextView accountCardFooterSubtitleText,
      @NonNull TextView accountCardFooterTitleText, @NonNull ImageView accountCardHeaderImage,
      @NonNull ConstraintLayout accountCardHeadingLayout,
      @NonNull ConstraintLayout accountCardLayout, @NonNull TextView accountCardLeftBadgeText,
      @NonNull TextView accountCardLeftText, @NonNull TextView accountCardRightBadgeText,
      @NonNull ImageView accountCardRightImage, @NonNull TextView accountCardTitleText,
      @NonNull LinearLayout containerBreadcrumb) {
    this.rootView = rootView;
    this.accountCardAccountText = accountCardAccountText;
    this.accountCardAvailableAmountLabel = accountCardAvailableAmountLabel;
    this.accountCardAvailableLabelText = accountCardAvailableLabelText;
    this.accountCardBlockedLabelText = accountCardBlockedLabelText;
    this.accountCardBlockedText = accountCardBlockedText;
    this.accountCardBodyLayout = accountCardBodyLayout;
    this.accountCardFooterChevron = accountCardFooterChevron;
    this.accountCardFooterImage = accountCardFooterImage;
    this.accountCardFooterLayout = accountCardFooterLayout;
    this.accountCardFooterSubtitleText = accountCardFooterSubtitleText;
    this.accountCardFooterTitleText = accountCardFooterTitleText;
    this.accountCardHeaderImage = accountCardHeaderImage;
    this.accountCardHeadingLayout = accountCardHeadingLayout;
    this.accountCardLayout = accountCardLayout;
    this.accountCardLeftBadgeText = accountCardLeftBadgeText;
    this.accountCardLeftText = accountCardLeftText;
    this.accountCardRightBadgeText = accountCardRightBadgeText;
    this.accountCardRightImage = accountCardRightImage;
    this.accountCardTitleText = accountCardTitleText;
    this.containerBreadcrumb = containerBreadcrumb;
  }

  /**
   * Meets the ViewBinding contract; the covariant MaterialCardView return type lets card-specific
   * calls be made without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the card is returned detached for the caller to add.
   */
  @NonNull
  public static AccountCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to build layout params that fit the card's root, while
   * attachment is decided by attachToParent alone; with attachToParent true, parent must not be
   * null because parent.addView is then called directly.
   */
  @NonNull
  public static AccountCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true
    // LayoutInflater.inflate returns the parent rather than the inflated card, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.account_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child still throws even though the
    // card has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree built by any means, as long as it has this layout's root and children.
   */
  @NonNull
  public static AccountCardViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // The labelled block is the only exit path for a missing view: each break skips the return and
    // falls through to the error code below, with id still holding the ID that failed.
    missingId: {
      // Lookups run in alphabetical order of field name, and that order decides which ID is
      // reported: if both accountCardFooterImage and accountCardTitleText are absent, only
      // accountCardFooterImage appears in the message.
      id = R.id.accountCardAccountText;
      // findViewById checks rootView itself and then its descendants; the result is cast to the
      // local's type on assignment, so a view with this ID but another class throws
      // ClassCastException instead of reaching the null check.
      TextView accountCardAccountText = rootView.findViewById(id);
      if (accountCardAccountText == null) {
        break missingId;
      }

      id = R.id.accountCardAvailableAmountLabel;
      AmountLabel accountCardAvailableAmountLabel = rootView.findViewById(id);
      if (accountCardAvailableAmountLabel == null) {
        break missingId;
      }

      id = R.id.accountCardAvailableLabelText;
      TextView accountCardAvailableLabelText = rootView.findViewById(id);
      if (accountCardAvailableLabelText == null) {
        break missingId;
      }

      id = R.id.accountCardBlockedLabelText;
      TextView accountCardBlockedLabelText = rootView.findViewById(id);
      if (accountCardBlockedLabelText == null) {
        break missingId;
      }

      id = R.id.accountCardBlockedText;
      TextView accountCardBlockedText = rootView.findViewById(id);
      if (accountCardBlockedText == null) {
        break missingId;
      }

      id = R.id.accountCardBodyLayout;
      ConstraintLayout accountCardBodyLayout = rootView.findViewById(id);
      if (accountCardBodyLayout == null) {
        break missingId;
      }

      id = R.id.accountCardFooterChevron;
      ImageView accountCardFooterChevron = rootView.findViewById(id);
      if (accountCardFooterChevron == null) {
        break missingId;
      }

      id = R.id.accountCardFooterImage;
      ImageView accountCardFooterImage = rootView.findViewById(id);
      if (accountCardFooterImage == null) {
        break missingId;
      }

      id = R.id.accountCardFooterLayout;
      ConstraintLayout accountCardFooterLayout = rootView.findViewById(id);
      if (accountCardFooterLayout == null) {
        break missingId;
      }

      id = R.id.accountCardFooterSubtitleText;
      TextView accountCardFooterSubtitleText = rootView.findViewById(id);
      if (accountCardFooterSubtitleText == null) {
        break missingId;
      }

      id = R.id.accountCardFooterTitleText;
      TextView accountCardFooterTitleText = rootView.findViewById(id);
      if (accountCardFooterTitleText == null) {
        break missingId;
      }

      id = R.id.accountCardHeaderImage;
      ImageView accountCardHeaderImage = rootView.findViewById(id);
      if (accountCardHeaderImage == null) {
        break missingId;
      }

      id = R.id.accountCardHeadingLayout;
      ConstraintLayout accountCardHeadingLayout = rootView.findViewById(id);
      if (accountCardHeadingLayout == null) {
        break missingId;
      }

      id = R.id.accountCardLayout;
      ConstraintLayout accountCardLayout = rootView.findViewById(id);
      if (accountCardLayout == null) {
        break missingId;
      }

      id = R.id.accountCardLeftBadgeText;
      TextView accountCardLeftBadgeText = rootView.findViewById(id);
      if (accountCardLeftBadgeText == null) {
        break missingId;
      }

      id = R.id.accountCardLeftText;
      TextView accountCardLeftText = rootView.findViewById(id);
      if (accountCardLeftText == null) {
        break missingId;
      }

      id = R.id.accountCardRightBadgeText;
      TextView accountCardRightBadgeText = rootView.findViewById(id);
      if (accountCardRightBadgeText == null) {
        break missingId;
      }

      id = R.id.accountCardRightImage;
      ImageView accountCardRightImage = rootView.findViewById(id);
      if (accountCardRightImage == null) {
        break missingId;
      }

      id = R.id.accountCardTitleText;
      TextView accountCardTitleText = rootView.findViewById(id);
      if (accountCardTitleText == null) {
        break missingId;
      }

      id = R.id.containerBreadcrumb;
      LinearLayout containerBreadcrumb = rootView.findViewById(id);
      if (containerBreadcrumb == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast requires the root to be a
      // MaterialCardView and throws ClassCastException for any other root type.
      return new AccountCardViewBinding((MaterialCardView) rootView, accountCardAccountText,
          accountCardAvailableAmountLabel, accountCardAvailableLabelText,
          accountCardBlockedLabelText, accountCardBlockedText, accountCardBodyLayout,
          accountCardFooterChevron, accountCardFooterImage, accountCardFooterLayout,
          accountCardFooterSubtitleText, accountCardFooterTitleText, accountCardHeaderImage,
          accountCardHeadingLayout, accountCardLayout, accountCardLeftBadgeText,
          accountCardLeftText, accountCardRightBadgeText, accountCardRightImage,
          accountCardTitleText, containerBreadcrumb);
    }
    // getResourceName turns the int ID into its full name in package:type/entry form, ending in
    // id/accountCardTitleText for the title text, so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that resource name, so no partial holder ever
    // reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
