/*
 * Wraps the expenses_limit_card_message_view layout: it inflates or accepts a tree rooted at a
 * ConstraintLayout and resolves a LinearLayout container and three TextViews into public final
 * fields. The inflate overloads only create the tree and optionally attach it, then call bind.
 * bind either returns a binding whose fields are all non-null or throws, naming the first view it
 * could not find.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ExpensesLimitCardMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLimitExpenses;

  @NonNull
  public final TextView expensesLimitCardChangeText;

  @NonNull
  public final TextView expensesLimitCardDescText;

  @NonNull
  public final TextView expensesLimitCardHeaderText;

  private ExpensesLimitCardMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLimitExpenses,
      @NonNull TextView expensesLimitCardChangeText, @NonNull TextView expensesLimitCardDescText,
      @NonNull TextView expensesLimitCardHeaderText) {
    this.rootView = rootView;
    this.containerLimitExpenses = containerLimitExpenses;
    this.expensesLimitCardChangeText = expensesLimitCardChangeText;
    this.expensesLimitCardDescText = expensesLimitCardDescText;
    this.expensesLimitCardHeaderText = expensesLimitCardHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpensesLimitCardMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpensesLimitCardMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. It is added below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.expenses_limit_card_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpensesLimitCardMessageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow a fixed order, container first, then the change, description and header
    // texts. id tracks the current ID so a break reports the view that failed.
    missingId: {
      id = R.id.containerLimitExpenses;
      LinearLayout containerLimitExpenses = rootView.findViewById(id);
      if (containerLimitExpenses == null) {
        break missingId;
      }

      id = R.id.expensesLimitCardChangeText;
      TextView expensesLimitCardChangeText = rootView.findViewById(id);
      if (expensesLimitCardChangeText == null) {
        break missingId;
      }

      id = R.id.expensesLimitCardDescText;
      TextView expensesLimitCardDescText = rootView.findViewById(id);
      if (expensesLimitCardDescText == null) {
        break missingId;
      }

      id = R.id.expensesLimitCardHeaderText;
      TextView expensesLimitCardHeaderText = rootView.findViewById(id);
      if (expensesLimitCardHeaderText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast comes after them, so a missing
      // view is reported before a wrong root type.
      return new ExpensesLimitCardMessageViewBinding((ConstraintLayout) rootView,
          containerLimitExpenses, expensesLimitCardChangeText, expensesLimitCardDescText,
          expensesLimitCardHeaderText);
    }
    // For example, if only the header text is absent, the first three lookups pass and the message
    // ends with package:id/expensesLimitCardHeaderText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
