/*
 * Binds the success_view layout, a ConstraintLayout root holding a background image, a
 * MaterialButton and a RecyclerView. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves the three children in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not find. The fields are final, so a
 * binding keeps referring to the views of the one tree it was built from.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.button.MaterialButton;

public final class SuccessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView successBackgroundImageView;

  @NonNull
  public final MaterialButton successButton;

  @NonNull
  public final RecyclerView successRecyclerView;

  private SuccessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView successBackgroundImageView, @NonNull MaterialButton successButton,
      @NonNull RecyclerView successRecyclerView) {
    this.rootView = rootView;
    this.successBackgroundImageView = successBackgroundImageView;
    this.successButton = successButton;
    this.successRecyclerView = successRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_view, parent, false);
    // Inflating with attachToParent false and adding by hand means the inflated root itself goes
    // to bind, rather than the parent that the inflater returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.successBackgroundImageView;
      ImageView successBackgroundImageView = (ImageView) rootView.findViewById(id);
      if (successBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.successButton;
      MaterialButton successButton = (MaterialButton) rootView.findViewById(id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.successRecyclerView;
      // If both the button and the list were missing, the break at the button leaves id at
      // R.id.successButton, so only the button's name reaches the message.
      RecyclerView successRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (successRecyclerView == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new SuccessViewBinding((ConstraintLayout) rootView, successBackgroundImageView,
          successButton, successRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
