/*
 * Holds the adapter_app2app layout's root LinearLayout and its txtItem text view. Both inflate
 * overloads end in bind, which looks the text view up once, so callers reach it through the field
 * without searching again.
 */
package com.braroto.app2app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braroto.app2app.R;

/**
 * View binding for R.layout.adapter_app2app, in the form of the generated view bindings.
 */
public final class AdapterApp2appBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView txtItem;

  private AdapterApp2appBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtItem) {
    this.rootView = rootView;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApp2appBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApp2appBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself. Attaching it by hand afterwards
    // keeps the returned view the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_app2app, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApp2appBinding bind(@NonNull View rootView) {
    android.widget.TextView txtItem = rootView.findViewById(R.id.txtItem);
    if (txtItem == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtItem));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new AdapterApp2appBinding((android.widget.LinearLayout) rootView, txtItem);
  }
}
