/*
 * Ties the phone-input layout to typed references for its phone text field, country flag image and
 * the layout wrapping the text field. inflate adds the layout's views straight into a required
 * parent and hands that parent to bind. bind looks up each view by ID and either builds the
 * binding or throws, naming the first ID it could not find.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ViewInputPhoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  private ViewInputPhoneBinding(@NonNull View rootView, @NonNull TextInputEditText etPhoneNumber,
      @NonNull ImageView ivCountryFlag, @NonNull TextInputLayout tilPhoneNumber) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.ivCountryFlag = ivCountryFlag;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, while id keeps the
    // ID tried last. For example, if the text field is found but the flag is missing, the message
    // names the flag's ID.
    missingId: {
      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = rootView.findViewById(id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = rootView.findViewById(id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      return new ViewInputPhoneBinding(rootView, etPhoneNumber, ivCountryFlag, tilPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the views are attached to parent right away, and parent also
    // becomes the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_input_phone, parent);
    return bind(parent);
  }
}
