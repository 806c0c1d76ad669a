/*
 * Binds the amount_slider_selector layout, rooted in a ConstraintLayout, to a holder of six
 * required children: three TextViews, two ImageViews and an AppCompatSeekBar. The inflate
 * overloads and bind follow one path: inflate without attaching, optionally add the root to
 * parent, then resolve each child by ID under that root. A holder is created only when all six
 * exist. Otherwise bind throws a NullPointerException with the first missing ID's resource name.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class AmountSliderSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentAmountView;

  @NonNull
  public final TextView endAmountView;

  @NonNull
  public final ImageView lessButtonAmountSlider;

  @NonNull
  public final ImageView moreButtonAmountSlider;

  @NonNull
  public final AppCompatSeekBar progressAmountSlider;

  @NonNull
  public final TextView startAmountView;

  /**
   * Stores the six views bind found; none is checked again here.
   */
  private AmountSliderSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentAmountView, @NonNull TextView endAmountView,
      @NonNull ImageView lessButtonAmountSlider, @NonNull ImageView moreButtonAmountSlider,
      @NonNull AppCompatSeekBar progressAmountSlider, @NonNull TextView startAmountView) {
    this.rootView = rootView;
    this.currentAmountView = currentAmountView;
    this.endAmountView = endAmountView;
    this.lessButtonAmountSlider = lessButtonAmountSlider;
    this.moreButtonAmountSlider = moreButtonAmountSlider;
    this.progressAmountSlider = progressAmountSlider;
    this.startAmountView = startAmountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountSliderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountSliderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the ConstraintLayout as the returned view, so bind
    // searches it rather than parent.
    View root = inflater.inflate(R.layout.amount_slider_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountSliderSelectorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // Lookups run alphabetically from currentAmountView to startAmountView; if
      // lessButtonAmountSlider and progressAmountSlider are both missing, lessButtonAmountSlider
      // is the one reported.
      id = R.id.currentAmountView;
      TextView currentAmountView = rootView.findViewById(id);
      if (currentAmountView == null) {
        break missingId;
      }

      id = R.id.endAmountView;
      TextView endAmountView = rootView.findViewById(id);
      if (endAmountView == null) {
        break missingId;
      }

      id = R.id.lessButtonAmountSlider;
      ImageView lessButtonAmountSlider = rootView.findViewById(id);
      if (lessButtonAmountSlider == null) {
        break missingId;
      }

      id = R.id.moreButtonAmountSlider;
      ImageView moreButtonAmountSlider = rootView.findViewById(id);
      if (moreButtonAmountSlider == null) {
        break missingId;
      }

      id = R.id.progressAmountSlider;
      // A view with this ID that is not an AppCompatSeekBar, or a subclass of it, throws
      // ClassCastException on this assignment instead of the missing-view error.
      AppCompatSeekBar progressAmountSlider = rootView.findViewById(id);
      if (progressAmountSlider == null) {
        break missingId;
      }

      id = R.id.startAmountView;
      TextView startAmountView = rootView.findViewById(id);
      if (startAmountView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a ConstraintLayout root, and
      // a different root type throws ClassCastException.
      return new AmountSliderSelectorBinding((ConstraintLayout) rootView, currentAmountView,
          endAmountView, lessButtonAmountSlider, moreButtonAmountSlider, progressAmountSlider,
          startAmountView);
    }
    // getResourceName maps the saved id to its full name, for example one ending in
    // id/endAmountView when that text view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
