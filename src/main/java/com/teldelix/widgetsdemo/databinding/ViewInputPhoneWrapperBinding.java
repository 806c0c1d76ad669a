/*
 * Binds the layout holding one InputPhoneView by adding the layout's views directly into a
 * required parent. inflate attaches them to parent and then searches parent through bind, so
 * getRoot returns that parent. bind throws, naming the ID, if the input view is not found.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.inputs.InputPhoneView;
import com.teldelix.widgetsdemo.R;

import java.util.Objects;

public final class ViewInputPhoneWrapperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InputPhoneView inputPhoneView;

  private ViewInputPhoneWrapperBinding(@NonNull View rootView,
      @NonNull InputPhoneView inputPhoneView) {
    this.rootView = rootView;
    this.inputPhoneView = inputPhoneView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputPhoneWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.inputPhoneView;
      // findViewById searches rootView and all its descendants, so the input may sit at any depth
      // under the parent.
      InputPhoneView inputPhoneView = rootView.findViewById(id);
      if (inputPhoneView == null) {
        break missingId;
      }

      return new ViewInputPhoneWrapperBinding(rootView, inputPhoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewInputPhoneWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is not null, which is why no
    // addView call follows.
    inflater.inflate(R.layout.view_input_phone_wrapper, parent);
    return bind(parent);
  }
}
