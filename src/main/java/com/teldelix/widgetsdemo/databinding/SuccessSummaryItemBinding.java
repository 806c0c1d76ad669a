/*
 * Gives typed access to the single SummaryView inside the success_summary_item layout, whose root
 * is a CardView. inflate builds the layout and passes its root to bind, which looks up the summary
 * child and fails with a NullPointerException naming the id when it is absent.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.summary.SummaryView;
import com.teldelix.widgetsdemo.R;

public final class SuccessSummaryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SummaryView summary;

  private SuccessSummaryItemBinding(@NonNull CardView rootView, @NonNull SummaryView summary) {
    this.rootView = rootView;
    this.summary = summary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.success_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessSummaryItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.summary;
      SummaryView summary = (SummaryView) rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      // The root is cast to CardView only after the child lookup succeeds, so a missing summary is
      // reported before a wrong root type would be.
      return new SuccessSummaryItemBinding((CardView) rootView, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
