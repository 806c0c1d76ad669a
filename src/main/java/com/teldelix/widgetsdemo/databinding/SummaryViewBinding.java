/*
 * Binds the summary_view layout, whose ConstraintLayout root holds a Group, a DottedLineView, a
 * SliderLimitRange and several icons and labels. The two inflate overloads create the layout and
 * route its root through bind, the single place where children are resolved and checked. bind
 * looks up nine children one by one in a fixed order. It either returns a binding holding every
 * one of them or throws a NullPointerException naming the first missing id. Callers then reach the
 * views through the public final fields and the root through getRoot.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.slider.SliderLimitRange;
import com.teldelix.widgets.utils.DottedLineView;
import com.teldelix.widgetsdemo.R;

public final class SummaryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a View, so bind finds it by id like any other child.
   */
  @NonNull
  public final Group protectionGroup;

  @NonNull
  public final DottedLineView summaryDottedLineView;

  @NonNull
  public final ImageView summaryIconSecurityProtectionImageView;

  @NonNull
  public final TextView summaryMoreInfoLabelTextView;

  @NonNull
  public final ImageView summaryNewLimitIconImageView;

  @NonNull
  public final TextView summaryNewLimitTextView;

  @NonNull
  public final TextView summaryProtectionLabelTextView;

  @NonNull
  public final SliderLimitRange summarySliderLimitRange;

  @NonNull
  public final TextView summaryTittleTextView;

  /**
   * Private, so the only way to build one is through bind after all nine lookups succeed. The
   * parameter order must match the call at the end of bind, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private SummaryViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group protectionGroup,
      @NonNull DottedLineView summaryDottedLineView,
      @NonNull ImageView summaryIconSecurityProtectionImageView,
      @NonNull TextView summaryMoreInfoLabelTextView,
      @NonNull ImageView summaryNewLimitIconImageView,
      @NonNull TextView summaryNewLimitTextView,
      @NonNull TextView summaryProtectionLabelTextView,
      @NonNull SliderLimitRange summarySliderLimitRange,
      @NonNull TextView summaryTittleTextView) {
    this.rootView = rootView;
    this.protectionGroup = protectionGroup;
    this.summaryDottedLineView = summaryDottedLineView;
    this.summaryIconSecurityProtectionImageView = summaryIconSecurityProtectionImageView;
    this.summaryMoreInfoLabelTextView = summaryMoreInfoLabelTextView;
    this.summaryNewLimitIconImageView = summaryNewLimitIconImageView;
    this.summaryNewLimitTextView = summaryNewLimitTextView;
    this.summaryProtectionLabelTextView = summaryProtectionLabelTextView;
    this.summarySliderLimitRange = summarySliderLimitRange;
    this.summaryTittleTextView = summaryTittleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call so that inflate returns the new root, not the
    // parent, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.summary_view, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.protectionGroup;
      // Each cast sits before its null check. A null result casts without error, while a view of
      // the wrong class throws ClassCastException instead of the missing-view error.
      Group protectionGroup = (Group) rootView.findViewById(id);
      if (protectionGroup == null) {
        break missingId;
      }

      id = R.id.summaryDottedLineView;
      DottedLineView summaryDottedLineView = (DottedLineView) rootView.findViewById(id);
      if (summaryDottedLineView == null) {
        break missingId;
      }

      id = R.id.summaryIconSecurityProtectionImageView;
      ImageView summaryIconSecurityProtectionImageView = (ImageView) rootView.findViewById(id);
      if (summaryIconSecurityProtectionImageView == null) {
        break missingId;
      }

      id = R.id.summaryMoreInfoLabelTextView;
      TextView summaryMoreInfoLabelTextView = (TextView) rootView.findViewById(id);
      if (summaryMoreInfoLabelTextView == null) {
        break missingId;
      }

      id = R.id.summaryNewLimitIconImageView;
      ImageView summaryNewLimitIconImageView = (ImageView) rootView.findViewById(id);
      if (summaryNewLimitIconImageView == null) {
        break missingId;
      }

      id = R.id.summaryNewLimitTextView;
      TextView summaryNewLimitTextView = (TextView) rootView.findViewById(id);
      if (summaryNewLimitTextView == null) {
        break missingId;
      }

      id = R.id.summaryProtectionLabelTextView;
      TextView summaryProtectionLabelTextView = (TextView) rootView.findViewById(id);
      if (summaryProtectionLabelTextView == null) {
        break missingId;
      }

      // The custom slider is found like the platform views. If it is absent, id holds
      // R.id.summarySliderLimitRange at the break, so the message names that id and the title
      // lookup after it never runs.
      id = R.id.summarySliderLimitRange;
      SliderLimitRange summarySliderLimitRange = (SliderLimitRange) rootView.findViewById(id);
      if (summarySliderLimitRange == null) {
        break missingId;
      }

      id = R.id.summaryTittleTextView;
      TextView summaryTittleTextView = (TextView) rootView.findViewById(id);
      if (summaryTittleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine children were found.
      return new SummaryViewBinding((ConstraintLayout) rootView, protectionGroup,
          summaryDottedLineView, summaryIconSecurityProtectionImageView,
          summaryMoreInfoLabelTextView, summaryNewLimitIconImageView, summaryNewLimitTextView,
          summaryProtectionLabelTextView, summarySliderLimitRange, summaryTittleTextView);
    }
    // getResourceName turns the int id back into its package-qualified name. A missing dotted line
    // would therefore read as "Missing required view with ID: " followed by something of the form
    // package:id/summaryDottedLineView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
