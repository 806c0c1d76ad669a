/*
 * Gives typed references to view_selector_two_dates_calendar: a start and an end
 * SelectorDateCalendarView with a divider view between them under a ConstraintLayout root. Both
 * inflate overloads inflate detached and hand the root to bind, which finds the three children by
 * id. bind throws with the resource name of the first one absent.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.selector.SelectorDateCalendarView;
import com.teldelix.widgetsdemo.R;

public final class ViewSelectorTwoDatesCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View datesDivider;

  @NonNull
  public final SelectorDateCalendarView endSelectorDate;

  @NonNull
  public final SelectorDateCalendarView startSelectorDate;

  private ViewSelectorTwoDatesCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View datesDivider, @NonNull SelectorDateCalendarView endSelectorDate,
      @NonNull SelectorDateCalendarView startSelectorDate) {
    this.rootView = rootView;
    this.datesDivider = datesDivider;
    this.endSelectorDate = endSelectorDate;
    this.startSelectorDate = startSelectorDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorTwoDatesCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorTwoDatesCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added explicitly, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.view_selector_two_dates_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorTwoDatesCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.datesDivider;
      View datesDivider = rootView.findViewById(id);
      if (datesDivider == null) {
        break missingId;
      }

      id = R.id.endSelectorDate;
      // Cast to SelectorDateCalendarView; a view with this id but of another class throws a
      // ClassCastException rather than the missing-view message.
      SelectorDateCalendarView endSelectorDate = rootView.findViewById(id);
      if (endSelectorDate == null) {
        break missingId;
      }

      id = R.id.startSelectorDate;
      SelectorDateCalendarView startSelectorDate = rootView.findViewById(id);
      if (startSelectorDate == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a non-ConstraintLayout root
      // with all children present still fails at this point.
      return new ViewSelectorTwoDatesCalendarBinding((ConstraintLayout) rootView, datesDivider,
          endSelectorDate, startSelectorDate);
    }
    // The message names only the first absent view, checked in the order divider, end, then start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
