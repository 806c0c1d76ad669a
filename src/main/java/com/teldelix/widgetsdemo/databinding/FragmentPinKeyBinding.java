/*
 * Wraps the ConstraintLayout root of the fragment_pin_key layout, which exposes no child views.
 * Both inflate overloads end in bind. A view that was already inflated can also go straight to
 * bind, and getRoot then returns that same view.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class FragmentPinKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPinKeyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is left to the next step.
    // The binding's root is therefore the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.fragment_pin_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinKeyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout and throws ClassCastException for any
    // other view type.
    return new FragmentPinKeyBinding((ConstraintLayout) rootView);
  }
}
