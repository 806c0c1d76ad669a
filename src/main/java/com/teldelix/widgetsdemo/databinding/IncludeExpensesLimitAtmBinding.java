/*
 * Binds the include_expenses_limit_atm layout, a LinearLayout root with one required TextView,
 * limitAtmText. Both inflate overloads inflate the layout detached, add it to the parent only on
 * request, and call bind. bind checks that the text view exists before constructing the binding.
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

public final class IncludeExpensesLimitAtmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView limitAtmText;

  private IncludeExpensesLimitAtmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView limitAtmText) {
    this.rootView = rootView;
    this.limitAtmText = limitAtmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExpensesLimitAtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExpensesLimitAtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root, while the
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.include_expenses_limit_atm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExpensesLimitAtmBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block. A failed lookup builds its error message
    // from the same ID inline.
    TextView limitAtmText = rootView.findViewById(R.id.limitAtmText);
    if (limitAtmText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.limitAtmText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, otherwise the cast fails with ClassCastException.
    return new IncludeExpensesLimitAtmBinding((LinearLayout) rootView, limitAtmText);
  }
}
