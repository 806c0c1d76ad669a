/*
 * Binds the label_view layout: a ConstraintLayout root with a divider View and two TextViews. bind
 * looks up the three children by id and throws a NullPointerException naming the first missing id.
 * The root needs no lookup and is stored twice, as rootView and as clLabelView.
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

public final class LabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout clLabelView;

  /**
   * Typed only as View, so bind accepts any view class found under R.id.dividerView.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelSubtitleText;

  @NonNull
  public final TextView labelTitleText;

  private LabelViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLabelView,
      @NonNull View dividerView, @NonNull TextView labelSubtitleText,
      @NonNull TextView labelTitleText) {
    this.rootView = rootView;
    this.clLabelView = clLabelView;
    this.dividerView = dividerView;
    this.labelSubtitleText = labelSubtitleText;
    this.labelTitleText = labelTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used for layout params only; the attach step below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as clLabelView directly, so no id is checked for it. A root of the wrong
      // type fails here with ClassCastException rather than with the missing-id
      // NullPointerException.
      ConstraintLayout clLabelView = (ConstraintLayout) rootView;

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.labelSubtitleText;
      TextView labelSubtitleText = rootView.findViewById(id);
      if (labelSubtitleText == null) {
        break missingId;
      }

      id = R.id.labelTitleText;
      TextView labelTitleText = rootView.findViewById(id);
      if (labelTitleText == null) {
        break missingId;
      }

      return new LabelViewBinding((ConstraintLayout) rootView, clLabelView, dividerView,
          labelSubtitleText, labelTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
