/*
 * Binds the activity_detail layout, whose root is a ScrollView, to a holder exposing its one
 * required child, the LinearLayout with ID ll_container_detail. Both inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and pass the root to bind. bind throws, naming
 * that ID, if the child is absent.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llContainerDetail;

  private ActivityDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llContainerDetail) {
    this.rootView = rootView;
    this.llContainerDetail = llContainerDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the ScrollView itself, not parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.ll_container_detail;
      LinearLayout llContainerDetail = rootView.findViewById(id);
      if (llContainerDetail == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView; a different root type throws
      // ClassCastException here.
      return new ActivityDetailBinding((ScrollView) rootView, llContainerDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
