/*
 * Holds typed references to the views of the info_block_overview_view layout: a ConstraintLayout
 * root, a ProgressCircleChartView and four TextViews. Both inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind looks up each child by id, one after
 * another. It calls the private constructor only after all five are found, so callers can read the
 * public final fields without null checks and without calling findViewById themselves.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.charts.ProgressCircleChartView;
import com.teldelix.widgetsdemo.R;

public final class InfoBlockOverviewViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoBlockOverviewAvailableLabelText;

  @NonNull
  public final TextView infoBlockOverviewAvailableText;

  @NonNull
  public final ProgressCircleChartView infoBlockOverviewChart;

  @NonNull
  public final TextView infoBlockOverviewSpentLabelText;

  @NonNull
  public final TextView infoBlockOverviewSpentText;

  private InfoBlockOverviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoBlockOverviewAvailableLabelText,
      @NonNull TextView infoBlockOverviewAvailableText,
      @NonNull ProgressCircleChartView infoBlockOverviewChart,
      @NonNull TextView infoBlockOverviewSpentLabelText,
      @NonNull TextView infoBlockOverviewSpentText) {
    this.rootView = rootView;
    this.infoBlockOverviewAvailableLabelText = infoBlockOverviewAvailableLabelText;
    this.infoBlockOverviewAvailableText = infoBlockOverviewAvailableText;
    this.infoBlockOverviewChart = infoBlockOverviewChart;
    this.infoBlockOverviewSpentLabelText = infoBlockOverviewSpentLabelText;
    this.infoBlockOverviewSpentText = infoBlockOverviewSpentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockOverviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params and attaches nothing,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBlockOverviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root rather than the
    // parent; parent only supplies layout params. Attaching happens separately below, so parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.info_block_overview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBlockOverviewViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // holding the first missing view's id, and the code after the block reports that id.
    missingId: {
      id = R.id.infoBlockOverviewAvailableLabelText;
      TextView infoBlockOverviewAvailableLabelText = rootView.findViewById(id);
      if (infoBlockOverviewAvailableLabelText == null) {
        break missingId;
      }

      id = R.id.infoBlockOverviewAvailableText;
      TextView infoBlockOverviewAvailableText = rootView.findViewById(id);
      if (infoBlockOverviewAvailableText == null) {
        break missingId;
      }

      id = R.id.infoBlockOverviewChart;
      ProgressCircleChartView widget = rootView.findViewById(id);
      if (widget == null) {
        break missingId;
      }
      ProgressCircleChartView infoBlockOverviewChart = widget;

      id = R.id.infoBlockOverviewSpentLabelText;
      TextView infoBlockOverviewSpentLabelText = rootView.findViewById(id);
      if (infoBlockOverviewSpentLabelText == null) {
        break missingId;
      }

      id = R.id.infoBlockOverviewSpentText;
      TextView infoBlockOverviewSpentText = rootView.findViewById(id);
      if (infoBlockOverviewSpentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example when bind is called on a child view instead of the layout root.
      return new InfoBlockOverviewViewBinding((ConstraintLayout) rootView,
          infoBlockOverviewAvailableLabelText, infoBlockOverviewAvailableText,
          infoBlockOverviewChart, infoBlockOverviewSpentLabelText, infoBlockOverviewSpentText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
