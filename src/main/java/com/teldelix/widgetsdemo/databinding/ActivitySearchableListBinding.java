/*
 * Binds the activity_searchable_list layout, rooted in a CoordinatorLayout, to a holder with its
 * four required children: a CardView, an EditText, a RecyclerView and an AppCompat Toolbar. The
 * inflate overloads inflate unattached, optionally add the root to a parent, and hand it to bind.
 * bind looks up each child by ID and throws, naming the first absent ID, before any holder is
 * built.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ActivitySearchableListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvSearchBox;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final RecyclerView rvAccountCard;

  /**
   * Typed as the androidx.appcompat Toolbar, so a platform android.widget.Toolbar with this ID
   * fails the cast during lookup in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchableListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvSearchBox, @NonNull EditText etSearchBox,
      @NonNull RecyclerView rvAccountCard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cvSearchBox = cvSearchBox;
    this.etSearchBox = etSearchBox;
    this.rvAccountCard = rvAccountCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the CoordinatorLayout, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_searchable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The order cvSearchBox, etSearchBox, rvAccountCard, toolbar decides which ID is reported
      // when several are missing; with etSearchBox and toolbar both absent, the message names
      // etSearchBox.
      id = R.id.cvSearchBox;
      CardView cvSearchBox = rootView.findViewById(id);
      if (cvSearchBox == null) {
        break missingId;
      }

      id = R.id.etSearchBox;
      EditText etSearchBox = rootView.findViewById(id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.rvAccountCard;
      RecyclerView rvAccountCard = rootView.findViewById(id);
      if (rvAccountCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs a CoordinatorLayout root.
      return new ActivitySearchableListBinding((CoordinatorLayout) rootView, cvSearchBox, etSearchBox,
          rvAccountCard, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
