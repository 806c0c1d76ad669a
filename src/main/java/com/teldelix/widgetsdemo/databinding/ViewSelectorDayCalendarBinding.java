/*
 * Gives typed references to the views of view_selector_day_calendar: two arrow images, a title and
 * subtitle, a click target and the root layout. Each inflate call inflates detached, optionally
 * adds the root to the parent, then calls bind. bind resolves the five children in declaration
 * order and throws naming the first absent id. mainContainer is the root itself rather than a
 * child.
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
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ViewSelectorDayCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class with this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewClick;

  private ViewSelectorDayCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View viewClick) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.mainContainer = mainContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorDayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below. A null parent combined with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_selector_day_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorDayCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.imgLeft;
      // The lookup result is cast to ImageView; a view with this id but of another class throws a
      // ClassCastException instead of being reported missing.
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      // Needs no lookup and cannot be missing: the root itself, cast to ConstraintLayout, which
      // throws ClassCastException if the root is another layout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      // The constructor takes its views positionally. The two ImageViews and the two TextViews
      // share types, so swapping them would compile yet bind the wrong views.
      return new ViewSelectorDayCalendarBinding((ConstraintLayout) rootView, imgLeft, imgRight,
          mainContainer, tvSubtitle, tvTitle, viewClick);
    }
    // Only the first absent id is reported, in lookup order. For example, with both imgRight and
    // tvTitle absent the message names imgRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
