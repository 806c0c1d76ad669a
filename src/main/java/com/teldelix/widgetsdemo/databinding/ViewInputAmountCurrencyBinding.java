/*
 * Binds an amount-and-currency input layout whose root is a LinearLayoutCompat. It exposes a
 * currency Button, an amount TextInputLayout with its TextInputEditText, a commission value
 * TextView and three containers. Either inflate overload inflates the layout and hands its root to
 * bind. bind resolves seven ids one at a time, throws naming the first one missing, and otherwise
 * builds the binding with the root cast to LinearLayoutCompat.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewInputAmountCurrencyBinding implements ViewBinding {
  /**
   * Declared as LinearLayoutCompat, so getRoot returns that type and callers need no cast of their
   * own.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCurrency;

  @NonNull
  public final ConstraintLayout containerCommissionIACV;

  @NonNull
  public final LinearLayout containerCommissionInfo;

  @NonNull
  public final ConstraintLayout containerIACV;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tvCommissionValue;

  private ViewInputAmountCurrencyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCurrency, @NonNull ConstraintLayout containerCommissionIACV,
      @NonNull LinearLayout containerCommissionInfo, @NonNull ConstraintLayout containerIACV,
      @NonNull TextInputEditText etAmount, @NonNull TextInputLayout tilAmount,
      @NonNull TextView tvCommissionValue) {
    this.rootView = rootView;
    this.btnCurrency = btnCurrency;
    this.containerCommissionIACV = containerCommissionIACV;
    this.containerCommissionInfo = containerCommissionInfo;
    this.containerIACV = containerIACV;
    this.etAmount = etAmount;
    this.tilAmount = tilAmount;
    this.tvCommissionValue = tvCommissionValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputAmountCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputAmountCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the following addView does
    // the attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_input_amount_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputAmountCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are checked in the order btnCurrency, containerCommissionIACV,
      // containerCommissionInfo, containerIACV, etAmount, tilAmount, tvCommissionValue. With
      // etAmount and tvCommissionValue both absent, id is R.id.etAmount at the break, so only
      // etAmount is reported.
      id = R.id.btnCurrency;
      Button btnCurrency = rootView.findViewById(id);
      if (btnCurrency == null) {
        break missingId;
      }

      id = R.id.containerCommissionIACV;
      ConstraintLayout containerCommissionIACV = rootView.findViewById(id);
      if (containerCommissionIACV == null) {
        break missingId;
      }

      id = R.id.containerCommissionInfo;
      LinearLayout containerCommissionInfo = rootView.findViewById(id);
      if (containerCommissionInfo == null) {
        break missingId;
      }

      id = R.id.containerIACV;
      ConstraintLayout containerIACV = rootView.findViewById(id);
      if (containerIACV == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // The result is cast to TextInputEditText, so a plain EditText under this id throws
      // ClassCastException instead of breaking out.
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = rootView.findViewById(id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tvCommissionValue;
      TextView tvCommissionValue = rootView.findViewById(id);
      if (tvCommissionValue == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null. A root that is not a
      // LinearLayoutCompat fails the cast with ClassCastException.
      return new ViewInputAmountCurrencyBinding((LinearLayoutCompat) rootView, btnCurrency,
          containerCommissionIACV, containerCommissionInfo, containerIACV, etAmount, tilAmount,
          tvCommissionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
