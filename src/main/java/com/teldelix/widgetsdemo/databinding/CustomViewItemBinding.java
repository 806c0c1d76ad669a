/*
 * Wraps the custom_view_item layout, whose only required view is a FrameLayout container inside a
 * ConstraintLayout root. Both inflate overloads delegate to bind, and bind returns a binding only
 * when the container is found.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class CustomViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout customViewContainer;

  private CustomViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout customViewContainer) {
    this.rootView = rootView;
    this.customViewContainer = customViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewItemBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block. The null check throws directly, e.g. with a
    // message ending in package:id/customViewContainer when the container is absent.
    int id = R.id.customViewContainer;
    FrameLayout customViewContainer = rootView.findViewById(id);
    if (customViewContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a missing container is reported before a
    // non-ConstraintLayout root.
    return new CustomViewItemBinding((ConstraintLayout) rootView, customViewContainer);
  }
}
