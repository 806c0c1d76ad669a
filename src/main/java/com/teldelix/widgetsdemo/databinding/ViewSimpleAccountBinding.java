/*
 * Gives typed references to the eleven views of view_simple_account: an icon, text lines with a
 * label and source line, arrow parts and a ConstraintLayout Group, all under a ConstraintLayout
 * root. Each inflate overload inflates detached, optionally adds the root to a parent, and
 * delegates to bind. bind looks up ten children by id in alphabetical order of their field names
 * and fills the remaining field from the root itself. It throws on the first absent id, naming its
 * resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ViewSimpleAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chevron image; the two fields that follow are typed only as View, so any view class with
   * their ids is accepted.
   */
  @NonNull
  public final ImageView arrowChevronToViewAccount;

  @NonNull
  public final View arrowFromViewAccount;

  @NonNull
  public final View arrowLineToViewAccount;

  /**
   * A ConstraintLayout Group, which is a helper and not a drawn view. Changing its visibility
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group arrowToViewAccount;

  @NonNull
  public final TextView firstLineTextViewAccount;

  @NonNull
  public final ImageView iconImageViewAccount;

  /**
   * The root layout itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainConstraintLayoutViewAccount;

  @NonNull
  public final TextView secondLineTextViewAccount;

  @NonNull
  public final TextView sourceSecondLineTextViewAccount;

  @NonNull
  public final TextView thirdLineLabelTextViewAccount;

  @NonNull
  public final TextView thirdLineTextViewAccount;

  /**
   * Parameters are positional, and seven of them share the TextView or ImageView types. Reordering
   * the call in bind would compile yet bind the wrong views.
   */
  private ViewSimpleAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowChevronToViewAccount, @NonNull View arrowFromViewAccount,
      @NonNull View arrowLineToViewAccount, @NonNull Group arrowToViewAccount,
      @NonNull TextView firstLineTextViewAccount, @NonNull ImageView iconImageViewAccount,
      @NonNull ConstraintLayout mainConstraintLayoutViewAccount,
      @NonNull TextView secondLineTextViewAccount,
      @NonNull TextView sourceSecondLineTextViewAccount,
      @NonNull TextView thirdLineLabelTextViewAccount, @NonNull TextView thirdLineTextViewAccount) {
    this.rootView = rootView;
    this.arrowChevronToViewAccount = arrowChevronToViewAccount;
    this.arrowFromViewAccount = arrowFromViewAccount;
    this.arrowLineToViewAccount = arrowLineToViewAccount;
    this.arrowToViewAccount = arrowToViewAccount;
    this.firstLineTextViewAccount = firstLineTextViewAccount;
    this.iconImageViewAccount = iconImageViewAccount;
    this.mainConstraintLayoutViewAccount = mainConstraintLayoutViewAccount;
    this.secondLineTextViewAccount = secondLineTextViewAccount;
    this.sourceSecondLineTextViewAccount = sourceSecondLineTextViewAccount;
    this.thirdLineLabelTextViewAccount = thirdLineLabelTextViewAccount;
    this.thirdLineTextViewAccount = thirdLineTextViewAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment, when requested, is the explicit addView below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.view_simple_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.arrowChevronToViewAccount;
      // Each result is cast to the field's declared type, so a view with a matching id but another
      // class raises a ClassCastException instead of the missing-view message.
      ImageView arrowChevronToViewAccount = rootView.findViewById(id);
      if (arrowChevronToViewAccount == null) {
        break missingId;
      }

      id = R.id.arrowFromViewAccount;
      View arrowFromViewAccount = rootView.findViewById(id);
      if (arrowFromViewAccount == null) {
        break missingId;
      }

      id = R.id.arrowLineToViewAccount;
      View arrowLineToViewAccount = rootView.findViewById(id);
      if (arrowLineToViewAccount == null) {
        break missingId;
      }

      id = R.id.arrowToViewAccount;
      // The Group is looked up like any view, so the layout must give it this id for the binding
      // to succeed.
      Group arrowToViewAccount = rootView.findViewById(id);
      if (arrowToViewAccount == null) {
        break missingId;
      }

      id = R.id.firstLineTextViewAccount;
      TextView firstLineTextViewAccount = rootView.findViewById(id);
      if (firstLineTextViewAccount == null) {
        break missingId;
      }

      id = R.id.iconImageViewAccount;
      ImageView iconImageViewAccount = rootView.findViewById(id);
      if (iconImageViewAccount == null) {
        break missingId;
      }

      // Needs no lookup and cannot be reported missing. It is the root cast to ConstraintLayout,
      // which throws ClassCastException for another root class.
      ConstraintLayout mainConstraintLayoutViewAccount = (ConstraintLayout) rootView;

      id = R.id.secondLineTextViewAccount;
      TextView secondLineTextViewAccount = rootView.findViewById(id);
      if (secondLineTextViewAccount == null) {
        break missingId;
      }

      id = R.id.sourceSecondLineTextViewAccount;
      TextView sourceSecondLineTextViewAccount = rootView.findViewById(id);
      if (sourceSecondLineTextViewAccount == null) {
        break missingId;
      }

      id = R.id.thirdLineLabelTextViewAccount;
      TextView thirdLineLabelTextViewAccount = rootView.findViewById(id);
      if (thirdLineLabelTextViewAccount == null) {
        break missingId;
      }

      // The last lookup: reaching the constructor means all ten children were found.
      id = R.id.thirdLineTextViewAccount;
      TextView thirdLineTextViewAccount = rootView.findViewById(id);
      if (thirdLineTextViewAccount == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainConstraintLayoutViewAccount, so both
      // fields refer to the same layout.
      return new ViewSimpleAccountBinding((ConstraintLayout) rootView, arrowChevronToViewAccount,
          arrowFromViewAccount, arrowLineToViewAccount, arrowToViewAccount, firstLineTextViewAccount,
          iconImageViewAccount, mainConstraintLayoutViewAccount, secondLineTextViewAccount,
          sourceSecondLineTextViewAccount, thirdLineLabelTextViewAccount, thirdLineTextViewAccount);
    }
    // Reports only the first absent view in lookup order. For example, with both
    // firstLineTextViewAccount and thirdLineTextViewAccount absent, the message names
    // firstLineTextViewAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
