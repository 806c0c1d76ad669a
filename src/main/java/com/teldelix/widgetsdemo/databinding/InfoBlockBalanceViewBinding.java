/*
 * Gives typed access to the eight children of the info_block_balance_view layout, all under a
 * ConstraintLayout root. The children are two ImageViews and six TextViews, with the two label
 * texts stored separately from the two value texts. The inflate overloads produce the view tree
 * and hand it to bind. bind resolves each child by ID in declaration order and constructs the
 * binding only if all eight are present; otherwise it reports the first missing ID by name.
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

public final class InfoBlockBalanceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoBlockBalanceBottomImage;

  @NonNull
  public final TextView infoBlockBalanceExpensesLabelText;

  @NonNull
  public final TextView infoBlockBalanceExpensesText;

  @NonNull
  public final TextView infoBlockBalanceIncomesLabelText;

  @NonNull
  public final TextView infoBlockBalanceIncomesText;

  @NonNull
  public final TextView infoBlockBalanceMonthText;

  @NonNull
  public final ImageView infoBlockBalanceTopImage;

  @NonNull
  public final TextView infoBlockBalanceYearText;

  /**
   * Private, and reached only from bind after every argument has been checked against null.
   */
  private InfoBlockBalanceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoBlockBalanceBottomImage,
      @NonNull TextView infoBlockBalanceExpensesLabelText,
      @NonNull TextView infoBlockBalanceExpensesText,
      @NonNull TextView infoBlockBalanceIncomesLabelText,
      @NonNull TextView infoBlockBalanceIncomesText, @NonNull TextView infoBlockBalanceMonthText,
      @NonNull ImageView infoBlockBalanceTopImage, @NonNull TextView infoBlockBalanceYearText) {
    this.rootView = rootView;
    this.infoBlockBalanceBottomImage = infoBlockBalanceBottomImage;
    this.infoBlockBalanceExpensesLabelText = infoBlockBalanceExpensesLabelText;
    this.infoBlockBalanceExpensesText = infoBlockBalanceExpensesText;
    this.infoBlockBalanceIncomesLabelText = infoBlockBalanceIncomesLabelText;
    this.infoBlockBalanceIncomesText = infoBlockBalanceIncomesText;
    this.infoBlockBalanceMonthText = infoBlockBalanceMonthText;
    this.infoBlockBalanceTopImage = infoBlockBalanceTopImage;
    this.infoBlockBalanceYearText = infoBlockBalanceYearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, so the root gets no layout
    // parameters from a container, and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBlockBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned binding wraps its own root. It is
    // added to the parent afterwards, only when attachToParent is true.
    View root = inflater.inflate(R.layout.info_block_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBlockBalanceViewBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so breaking out leaves it pointing at the view that was
    // not found. For example, if infoBlockBalanceMonthText is missing, the month view is reported,
    // and the top image and year text are never searched.
    missing: {
      id = R.id.infoBlockBalanceBottomImage;
      ImageView infoBlockBalanceBottomImage = rootView.findViewById(id);
      if (infoBlockBalanceBottomImage == null) {
        break missing;
      }

      id = R.id.infoBlockBalanceExpensesLabelText;
      TextView infoBlockBalanceExpensesLabelText = rootView.findViewById(id);
      if (infoBlockBalanceExpensesLabelText == null) {
        break missing;
      }

      id = R.id.infoBlockBalanceExpensesText;
      TextView infoBlockBalanceExpensesText = rootView.findViewById(id);
      if (infoBlockBalanceExpensesText == null) {
        break missing;
      }

      id = R.id.infoBlockBalanceIncomesLabelText;
      TextView infoBlockBalanceIncomesLabelText = rootView.findViewById(id);
      if (infoBlockBalanceIncomesLabelText == null) {
        break missing;
      }

      id = R.id.infoBlockBalanceIncomesText;
      TextView infoBlockBalanceIncomesText = rootView.findViewById(id);
      if (infoBlockBalanceIncomesText == null) {
        break missing;
      }

      id = R.id.infoBlockBalanceMonthText;
      TextView infoBlockBalanceMonthText = rootView.findViewById(id);
      if (infoBlockBalanceMonthText == null) {
        break missing;
      }

      id = R.id.infoBlockBalanceTopImage;
      ImageView infoBlockBalanceTopImage = rootView.findViewById(id);
      if (infoBlockBalanceTopImage == null) {
        break missing;
      }

      id = R.id.infoBlockBalanceYearText;
      TextView infoBlockBalanceYearText = rootView.findViewById(id);
      if (infoBlockBalanceYearText == null) {
        break missing;
      }

      // Runs only after all eight lookups return non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new InfoBlockBalanceViewBinding((ConstraintLayout) rootView,
          infoBlockBalanceBottomImage, infoBlockBalanceExpensesLabelText,
          infoBlockBalanceExpensesText, infoBlockBalanceIncomesLabelText,
          infoBlockBalanceIncomesText, infoBlockBalanceMonthText, infoBlockBalanceTopImage,
          infoBlockBalanceYearText);
    }
    // Builds the message from the ID of the first failed lookup. getResourceName throws
    // Resources.NotFoundException instead if the ID is unknown.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
