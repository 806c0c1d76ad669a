/*
 * Wraps one inflated account-position layout and holds direct references to 24 of its descendant
 * views, so callers reach them through fields instead of repeated lookups. Instances come only
 * from bind. Both inflate overloads inflate the layout resource, optionally attach it to a parent,
 * and then hand its root to bind. bind looks each id up under the root and stops at the first one
 * it cannot find, throwing with that id's resource name. Otherwise it passes every found view,
 * plus the root cast to ConstraintLayout, to the private constructor.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

/**
 * Every field is final and set once from bind's lookups, so a binding keeps pointing at the same
 * view objects for as long as it is held.
 */
public final class ViewAccountPositionBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy: bind casts the view it receives to ConstraintLayout before
   * storing it here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant that bind found under the id of the same name. bind
   * never builds a binding while any of them is null, so callers can use them without null checks.
   */
  @NonNull
  public final TextView accountPositionAccountText;

  @NonNull
  public final TextView accountPositionAvailableLabelText;

  @NonNull
  public final TextView accountPositionAvailableValueText;

  @NonNull
  public final TextView accountPositionBlockedLabelText;

  @NonNull
  public final TextView accountPositionBlockedValueText;

  @NonNull
  public final ConstraintLayout accountPositionButtonLayout;

  @NonNull
  public final TextView accountPositionCategoryText;

  @NonNull
  public final ImageView accountPositionChevron;

  @NonNull
  public final TextView accountPositionConsumedLabelText;

  @NonNull
  public final TextView accountPositionConsumedValueText;

  @NonNull
  public final ImageView accountPositionDangerChevron;

  @NonNull
  public final ImageView accountPositionDangerImage;

  @NonNull
  public final ConstraintLayout accountPositionDangerLayout;

  @NonNull
  public final TextView accountPositionDangerSubtitleText;

  @NonNull
  public final TextView accountPositionDangerTitleText;

  @NonNull
  public final ConstraintLayout accountPositionHeadingLayout;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View accountPositionHighlightColorLayout;

  @NonNull
  public final ImageView accountPositionImage;

  @NonNull
  public final ConstraintLayout accountPositionLayout;

  @NonNull
  public final ConstraintLayout accountPositionNumbersLayout;

  @NonNull
  public final ProgressBar accountPositionProgress;

  @NonNull
  public final TextView accountPositionSubtitleButtonText;

  @NonNull
  public final TextView accountPositionTitleButtonText;

  @NonNull
  public final TextView accountPositionTitleText;

  /**
   * The only caller is bind, which has already checked every argument for null, so the constructor
   * only stores references and makes no checks of its own.
   */
  private ViewAccountPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountPositionAccountText,
      @NonNull TextView accountPositionAvailableLabelText,
      @NonNull TextView accountPositionAvailableValueText,
      @NonNull TextView accountPositionBlockedLabelText,
      @NonNull TextView accountPositionBlockedValueText,
      @NonNull ConstraintLayout accountPositionButtonLayout,
      @NonNull TextView accountPositionCategoryText, @NonNull ImageView accountPositionChevron,
      @NonNull TextView accountPositionConsumedLabelText,
      @NonNull TextView accountPositionConsumedValueText,
      @NonNull ImageView accountPositionDangerChevron, @NonNull ImageView accountPositionDangerImage,
      @NonNull ConstraintLayout accountPositionDangerLayout,
      @NonNull TextView accountPositionDangerSubtitleText,
      @NonNull TextView accountPositionDangerTitleText,
      @NonNull ConstraintLayout accountPositionHeadingLayout,
      @NonNull View accountPositionHighlightColorLayout, @NonNull ImageView accountPositionImage,
      @NonNull ConstraintLayout accountPositionLayout,
      @NonNull ConstraintLayout accountPositionNumbersLayout,
      @NonNull ProgressBar accountPositionProgress,
      @NonNull TextView accountPositionSubtitleButtonText,
      @NonNull TextView accountPositionTitleButtonText, @NonNull TextView accountPositionTitleText) {
    this.rootView = rootView;
    this.accountPositionAccountText = accountPositionAccountText;
    this.accountPositionAvailableLabelText = accountPositionAvailableLabelText;
    this.accountPositionAvailableValueText = accountPositionAvailableValueText;
    this.accountPositionBlockedLabelText = accountPositionBlockedLabelText;
    this.accountPositionBlockedValueText = accountPositionBlockedValueText;
    this.accountPositionButtonLayout = accountPositionButtonLayout;
    this.accountPositionCategoryText = accountPositionCategoryText;
    this.accountPositionChevron = accountPositionChevron;
    this.accountPositionConsumedLabelText = accountPositionConsumedLabelText;
    this.accountPositionConsumedValueText = accountPositionConsumedValueText;
    this.accountPositionDangerChevron = accountPositionDangerChevron;
    this.accountPositionDangerImage = accountPositionDangerImage;
    this.accountPositionDangerLayout = accountPositionDangerLayout;
    this.accountPositionDangerSubtitleText = accountPositionDangerSubtitleText;
    this.accountPositionDangerTitleText = accountPositionDangerTitleText;
    this.accountPositionHeadingLayout = accountPositionHeadingLayout;
    this.accountPositionHighlightColorLayout = accountPositionHighlightColorLayout;
    this.accountPositionImage = accountPositionImage;
    this.accountPositionLayout = accountPositionLayout;
    this.accountPositionNumbersLayout = accountPositionNumbersLayout;
    this.accountPositionProgress = accountPositionProgress;
    this.accountPositionSubtitleButtonText = accountPositionSubtitleButtonText;
    this.accountPositionTitleButtonText = accountPositionTitleButtonText;
    this.accountPositionTitleText = accountPositionTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind. After inflate, it is the inflated layout
    // root, which is attached to a parent only when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ViewAccountPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and the root stays detached until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from its layout_ attributes, while attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.view_account_position, parent, false);
    // parent is dereferenced only here, so it may be null when attachToParent is false but must be
    // non-null when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewAccountPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below assigns id first and breaks out of this block on a null result. After a
    // break, id therefore holds exactly the id that failed, and the code after the block can name
    // it.
    missingId: {
      // Lookups run in alphabetical order of id name and stop at the first miss. If both
      // accountPositionChevron and accountPositionTitleText were absent, id would be
      // R.id.accountPositionChevron when the break happens, so only that one is reported.
      id = R.id.accountPositionAccountText;
      // findViewById searches the root and all its descendants, and its generic result is cast to
      // the declared type. A view that exists under this id but is not a TextView therefore throws
      // ClassCastException here instead of breaking out.
      TextView accountPositionAccountText = rootView.findViewById(id);
      if (accountPositionAccountText == null) {
        break missingId;
      }

      id = R.id.accountPositionAvailableLabelText;
      TextView accountPositionAvailableLabelText = rootView.findViewById(id);
      if (accountPositionAvailableLabelText == null) {
        break missingId;
      }

      id = R.id.accountPositionAvailableValueText;
      TextView accountPositionAvailableValueText = rootView.findViewById(id);
      if (accountPositionAvailableValueText == null) {
        break missingId;
      }

      id = R.id.accountPositionBlockedLabelText;
      TextView accountPositionBlockedLabelText = rootView.findViewById(id);
      if (accountPositionBlockedLabelText == null) {
        break missingId;
      }

      id = R.id.accountPositionBlockedValueText;
      TextView accountPositionBlockedValueText = rootView.findViewById(id);
      if (accountPositionBlockedValueText == null) {
        break missingId;
      }

      id = R.id.accountPositionButtonLayout;
      ConstraintLayout accountPositionButtonLayout = rootView.findViewById(id);
      if (accountPositionButtonLayout == null) {
        break missingId;
      }

      id = R.id.accountPositionCategoryText;
      TextView accountPositionCategoryText = rootView.findViewById(id);
      if (accountPositionCategoryText == null) {
        break missingId;
      }

      id = R.id.accountPositionChevron;
      ImageView accountPositionChevron = rootView.findViewById(id);
      if (accountPositionChevron == null) {
        break missingId;
      }

      id = R.id.accountPositionConsumedLabelText;
      TextView accountPositionConsumedLabelText = rootView.findViewById(id);
      if (accountPositionConsumedLabelText == null) {
        break missingId;
      }

      id = R.id.accountPositionConsumedValueText;
      TextView accountPositionConsumedValueText = rootView.findViewById(id);
      if (accountPositionConsumedValueText == null) {
        break missingId;
      }

      id = R.id.accountPositionDangerChevron;
      ImageView accountPositionDangerChevron = rootView.findViewById(id);
      if (accountPositionDangerChevron == null) {
        break missingId;
      }

      id = R.id.accountPositionDangerImage;
      ImageView accountPositionDangerImage = rootView.findViewById(id);
      if (accountPositionDangerImage == null) {
        break missingId;
      }

      id = R.id.accountPositionDangerLayout;
      ConstraintLayout accountPositionDangerLayout = rootView.findViewById(id);
      if (accountPositionDangerLayout == null) {
        break missingId;
      }

      id = R.id.accountPositionDangerSubtitleText;
      TextView accountPositionDangerSubtitleText = rootView.findViewById(id);
      if (accountPositionDangerSubtitleText == null) {
        break missingId;
      }

      id = R.id.accountPositionDangerTitleText;
      TextView accountPositionDangerTitleText = rootView.findViewById(id);
      if (accountPositionDangerTitleText == null) {
        break missingId;
      }

      id = R.id.accountPositionHeadingLayout;
      ConstraintLayout accountPositionHeadingLayout = rootView.findViewById(id);
      if (accountPositionHeadingLayout == null) {
        break missingId;
      }

      id = R.id.accountPositionHighlightColorLayout;
      // Because the local is declared as View, this lookup can fail only when the id is absent,
      // never because of the found view's class.
      View accountPositionHighlightColorLayout = rootView.findViewById(id);
      if (accountPositionHighlightColorLayout == null) {
        break missingId;
      }

      id = R.id.accountPositionImage;
      ImageView accountPositionImage = rootView.findViewById(id);
      if (accountPositionImage == null) {
        break missingId;
      }

      id = R.id.accountPositionLayout;
      // findViewById also checks the view it is called on, so this succeeds whether the id sits on
      // a descendant or on the root itself. In the latter case the field refers to the same object
      // as rootView.
      ConstraintLayout accountPositionLayout = rootView.findViewById(id);
      if (accountPositionLayout == null) {
        break missingId;
      }

      id = R.id.accountPositionNumbersLayout;
      ConstraintLayout accountPositionNumbersLayout = rootView.findViewById(id);
      if (accountPositionNumbersLayout == null) {
        break missingId;
      }

      id = R.id.accountPositionProgress;
      ProgressBar accountPositionProgress = rootView.findViewById(id);
      if (accountPositionProgress == null) {
        break missingId;
      }

      id = R.id.accountPositionSubtitleButtonText;
      TextView accountPositionSubtitleButtonText = rootView.findViewById(id);
      if (accountPositionSubtitleButtonText == null) {
        break missingId;
      }

      id = R.id.accountPositionTitleButtonText;
      TextView accountPositionTitleButtonText = rootView.findViewById(id);
      if (accountPositionTitleButtonText == null) {
        break missingId;
      }

      id = R.id.accountPositionTitleText;
      TextView accountPositionTitleText = rootView.findViewById(id);
      if (accountPositionTitleText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The cast still throws
      // ClassCastException if the view handed to bind is not a ConstraintLayout, even though every
      // child was found.
      return new ViewAccountPositionBinding((ConstraintLayout) rootView,
          accountPositionAccountText, accountPositionAvailableLabelText,
          accountPositionAvailableValueText, accountPositionBlockedLabelText,
          accountPositionBlockedValueText, accountPositionButtonLayout,
          accountPositionCategoryText, accountPositionChevron, accountPositionConsumedLabelText,
          accountPositionConsumedValueText, accountPositionDangerChevron,
          accountPositionDangerImage, accountPositionDangerLayout,
          accountPositionDangerSubtitleText, accountPositionDangerTitleText,
          accountPositionHeadingLayout, accountPositionHighlightColorLayout, accountPositionImage,
          accountPositionLayout, accountPositionNumbersLayout, accountPositionProgress,
          accountPositionSubtitleButtonText, accountPositionTitleButtonText, accountPositionTitleText);
    }
    // Reached only by a break. getResourceName gives the full name, so a missing title text
    // reports, for example, "Missing required view with ID:
    // com.teldelix.widgetsdemo:id/accountPositionTitleText".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it, and
    // no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
