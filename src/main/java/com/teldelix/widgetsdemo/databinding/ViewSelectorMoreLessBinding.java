/*
 * Gives typed references to the views of view_selector_more_less: less and more buttons, a seek
 * bar and two labels under a ConstraintLayout root. inflate creates the layout detached,
 * optionally adds it to the parent, and passes it to bind. bind finds each child by id in a fixed
 * order and throws naming the first that is absent. Every field is final and set once in the
 * private constructor.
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

public final class ViewSelectorMoreLessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLess;

  @NonNull
  public final ImageView btnMore;

  /**
   * An AppCompatSeekBar, so the view with this id in the layout must be of that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar sbOptions;

  @NonNull
  public final TextView tvCurrentOptionName;

  @NonNull
  public final TextView tvTitleSelector;

  private ViewSelectorMoreLessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLess, @NonNull ImageView btnMore, @NonNull AppCompatSeekBar sbOptions,
      @NonNull TextView tvCurrentOptionName, @NonNull TextView tvTitleSelector) {
    this.rootView = rootView;
    this.btnLess = btnLess;
    this.btnMore = btnMore;
    this.sbOptions = sbOptions;
    this.tvCurrentOptionName = tvCurrentOptionName;
    this.tvTitleSelector = tvTitleSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorMoreLessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorMoreLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attachToParent only triggers the explicit
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_selector_more_less, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorMoreLessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.btnLess;
      // Each lookup result is cast to the declared type, so a view with the right id but the wrong
      // class fails with a ClassCastException, not the missing-view message.
      ImageView btnLess = rootView.findViewById(id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.sbOptions;
      AppCompatSeekBar sbOptions = rootView.findViewById(id);
      if (sbOptions == null) {
        break missingId;
      }

      id = R.id.tvCurrentOptionName;
      TextView tvCurrentOptionName = rootView.findViewById(id);
      if (tvCurrentOptionName == null) {
        break missingId;
      }

      id = R.id.tvTitleSelector;
      TextView tvTitleSelector = rootView.findViewById(id);
      if (tvTitleSelector == null) {
        break missingId;
      }

      // The root cast is the only place this binding requires a ConstraintLayout root. A different
      // root class throws here, after all lookups have succeeded.
      return new ViewSelectorMoreLessBinding((ConstraintLayout) rootView, btnLess, btnMore,
          sbOptions, tvCurrentOptionName, tvTitleSelector);
    }
    // The id still holds the lookup that broke out. For example, if btnLess and sbOptions are both
    // absent, only btnLess is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
