/*
 * Binds a layout that is inflated straight into a caller-supplied parent, exposing a mail
 * TextInputLayout, its TextInputEditText and an ImageView named ivCalendar. The parent becomes the
 * binding's root, so getRoot returns that parent rather than a view from the layout, and bind
 * resolves the three ids beneath it.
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

public final class ViewInputMailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText etMail;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final TextInputLayout tilMail;

  private ViewInputMailBinding(@NonNull View rootView, @NonNull TextInputEditText etMail,
      @NonNull ImageView ivCalendar, @NonNull TextInputLayout tilMail) {
    this.rootView = rootView;
    this.etMail = etMail;
    this.ivCalendar = ivCalendar;
    this.tilMail = tilMail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputMailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so afterwards they are found
    // by searching parent itself.
    inflater.inflate(R.layout.view_input_mail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInputMailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etMail;
      TextInputEditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.tilMail;
      TextInputLayout tilMail = rootView.findViewById(id);
      if (tilMail == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here.
      return new ViewInputMailBinding(rootView, etMail, ivCalendar, tilMail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
