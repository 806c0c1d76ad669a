/*
 * Binds the input_view layout to typed public fields: a LinearLayout root holding a FrameLayout,
 * an ImageView, a Material TextInputLayout and a TextInputEditText. inflate builds the tree from
 * the layout resource and passes it to bind. bind resolves the four child ids in order and fails
 * on the first one that is absent, so a returned binding always has all four fields non-null.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageInputLayout;

  @NonNull
  public final ImageView inputImage;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private InputViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageInputLayout,
      @NonNull ImageView inputImage, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.imageInputLayout = imageInputLayout;
    this.inputImage = inputImage;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back rather than the parent; when a
    // parent is given it supplies the layout params. parent must not be null if attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported when several are missing. If textInputEditText and
    // textInputLayout are both absent, id still holds R.id.textInputEditText at the break, and
    // that name goes into the exception.
    missingId: {
      id = R.id.imageInputLayout;
      FrameLayout imageInputLayout = rootView.findViewById(id);
      if (imageInputLayout == null) {
        break missingId;
      }

      id = R.id.inputImage;
      ImageView inputImage = rootView.findViewById(id);
      if (inputImage == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new InputViewBinding((LinearLayout) rootView, imageInputLayout, inputImage,
          textInputEditText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
