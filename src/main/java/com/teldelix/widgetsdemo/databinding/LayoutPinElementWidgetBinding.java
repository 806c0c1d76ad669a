/*
 * Binds the layout_pin_element_widget layout, a FrameLayout root holding one ImageView and one
 * TextView, to typed fields. inflate produces the view tree and passes it to bind, which resolves
 * both ids before constructing the binding. If an id cannot be found, bind throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class LayoutPinElementWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pinElementCircle;

  @NonNull
  public final TextView pinElementText;

  private LayoutPinElementWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pinElementCircle, @NonNull TextView pinElementText) {
    this.rootView = rootView;
    this.pinElementCircle = pinElementCircle;
    this.pinElementText = pinElementText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinElementWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinElementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the FrameLayout itself and a non-null
    // parent only contributes layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pin_element_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinElementWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pinElementCircle;
      ImageView pinElementCircle = rootView.findViewById(id);
      if (pinElementCircle == null) {
        break missingId;
      }

      id = R.id.pinElementText;
      TextView pinElementText = rootView.findViewById(id);
      if (pinElementText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new LayoutPinElementWidgetBinding((FrameLayout) rootView, pinElementCircle,
          pinElementText);
    }
    // If pinElementCircle is present but pinElementText is missing, id is R.id.pinElementText here
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
