/*
 * Gives typed references to the root layout of view_searchable_item and its icon and two text
 * views. Both inflate overloads end in bind, which looks each child up by id in a fixed order and
 * stops at the first one that is absent. It then throws with that view's resource name. The
 * container field is the root itself, so it and getRoot return the same object.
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

import com.teldelix.widgetsdemo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewSearchableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind casts the root view into this field, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView sivIcon;

  @NonNull
  public final TextView sivName;

  @NonNull
  public final TextView sivValue;

  private ViewSearchableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView sivIcon,
      @NonNull TextView sivName, @NonNull TextView sivValue) {
    this.rootView = rootView;
    this.container = container;
    this.sivIcon = sivIcon;
    this.sivName = sivName;
    this.sivValue = sivValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added separately afterwards. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_searchable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchableItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException, before any
      // child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.sivIcon;
      // The generic findViewById result is cast to the field type, so a view with this id but of
      // another class throws a ClassCastException rather than being reported as missing.
      ShapeableImageView sivIcon = rootView.findViewById(id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.id.sivName;
      TextView sivName = rootView.findViewById(id);
      if (sivName == null) {
        break missingId;
      }

      id = R.id.sivValue;
      TextView sivValue = rootView.findViewById(id);
      if (sivValue == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ViewSearchableItemBinding((ConstraintLayout) rootView, container, sivIcon,
          sivName, sivValue);
    }
    // Turns the numeric id held when the loop broke into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
