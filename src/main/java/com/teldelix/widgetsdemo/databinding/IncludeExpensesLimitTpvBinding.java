/*
 * Binds the include_expenses_limit_tpv layout, a LinearLayout root that must hold the TextView
 * limitTpvText. Each inflate overload leads to bind, which finds the text view and stores it next
 * to the root, or throws if the view cannot be found.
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

public final class IncludeExpensesLimitTpvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView limitTpvText;

  private IncludeExpensesLimitTpvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView limitTpvText) {
    this.rootView = rootView;
    this.limitTpvText = limitTpvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExpensesLimitTpvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExpensesLimitTpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the inflated root. Attaching to the parent happens
    // afterwards, only when requested.
    View root = inflater.inflate(R.layout.include_expenses_limit_tpv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExpensesLimitTpvBinding bind(@NonNull View rootView) {
    TextView limitTpvText = rootView.findViewById(R.id.limitTpvText);
    // getResourceName converts the ID into a readable name for the message and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    if (limitTpvText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.limitTpvText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new IncludeExpensesLimitTpvBinding((LinearLayout) rootView, limitTpvText);
  }
}
