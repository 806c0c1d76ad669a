/*
 * Binds a layout containing one InputMailView, inflated directly into a required parent that then
 * serves as the binding's root.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.inputs.InputMailView;
import com.teldelix.widgetsdemo.R;

import java.util.Objects;

public final class ViewInputMailWrapperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InputMailView inputMailView;

  private ViewInputMailWrapperBinding(@NonNull View rootView,
      @NonNull InputMailView inputMailView) {
    this.rootView = rootView;
    this.inputMailView = inputMailView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputMailWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException carrying the message "parent" before
    // inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_input_mail_wrapper, parent);
    // inflate with a non-null root attaches the layout to parent, so bind searches parent and
    // getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static ViewInputMailWrapperBinding bind(@NonNull View rootView) {
    int id;
    // This block has no break. A found view returns at once, and a null result falls out of the
    // block to the throw below with id still set.
    missingId: {
      id = R.id.inputMailView;
      InputMailView inputMailView = rootView.findViewById(id);
      if (inputMailView != null) {
        return new ViewInputMailWrapperBinding(rootView, inputMailView);
      }
    }
    // A miss reports "Missing required view with ID: com.teldelix.widgetsdemo:id/inputMailView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
