/*
 * Binds the layout holding one InputPhoneView, whose root must be a ConstraintLayout. inflate
 * builds the views under an optional parent without attaching them, and adds the root itself only
 * when asked. It then passes that root to bind, which finds the input by ID or throws, naming the
 * missing ID.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.inputs.InputPhoneView;
import com.teldelix.widgetsdemo.R;

public final class ViewInputPhonePrefixesWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputPhoneView inputPhone;

  private ViewInputPhonePrefixesWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputPhoneView inputPhone) {
    this.rootView = rootView;
    this.inputPhone = inputPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputPhonePrefixesWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputPhonePrefixesWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving parent lets the inflater take layout params from
    // parent without adding the root, and the addView below does the attaching once.
    View root = inflater.inflate(R.layout.view_input_phone_prefixes_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputPhonePrefixesWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.inputPhone;
      InputPhoneView inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ViewInputPhonePrefixesWrapperBinding((ConstraintLayout) rootView, inputPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
