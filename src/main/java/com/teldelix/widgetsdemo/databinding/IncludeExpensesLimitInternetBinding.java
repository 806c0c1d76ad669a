/*
 * Binds the include_expenses_limit_internet layout, whose LinearLayout root must contain a
 * TextView with the ID limitInternetText. Each inflate overload passes through bind, so the text
 * view is found, or its absence reported, before any binding is returned.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class IncludeExpensesLimitInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView limitInternetText;

  private IncludeExpensesLimitInternetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView limitInternetText) {
    this.rootView = rootView;
    this.limitInternetText = limitInternetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExpensesLimitInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExpensesLimitInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so this method, not the inflater, decides whether to add it to
    // the parent. The result is always the layout's own root.
    View root = inflater.inflate(R.layout.include_expenses_limit_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExpensesLimitInternetBinding bind(@NonNull View rootView) {
    TextView limitInternetText = rootView.findViewById(R.id.limitInternetText);
    // A missing text view is reported by resource name through a NullPointerException rather than
    // by returning a binding with a null field.
    if (limitInternetText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.limitInternetText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root view to be a LinearLayout. Passing a view of another type to bind fails
    // here with ClassCastException.
    return new IncludeExpensesLimitInternetBinding((LinearLayout) rootView, limitInternetText);
  }
}
