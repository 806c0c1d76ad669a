/*
 * Binds the alternative_success_header layout, rooted in a ConstraintLayout, to a holder of its
 * four required children: two ImageViews and two TextViews. Each inflate overload inflates the
 * layout without attaching, adds it to parent only when asked, and passes the root to bind. bind
 * resolves the children by ID in a fixed order. It either returns a complete holder or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class AlternativeSuccessHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alternativeHeaderIconImageView;

  @NonNull
  public final TextView alternativeHeaderMessageTextView;

  @NonNull
  public final ImageView alternativeHeaderReadyImageView;

  @NonNull
  public final TextView alternativeHeaderReadyTextView;

  /**
   * Private and free of checks: bind passes only non-null views, in the order icon image, message
   * text, ready image, ready text.
   */
  private AlternativeSuccessHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alternativeHeaderIconImageView,
      @NonNull TextView alternativeHeaderMessageTextView,
      @NonNull ImageView alternativeHeaderReadyImageView,
      @NonNull TextView alternativeHeaderReadyTextView) {
    this.rootView = rootView;
    this.alternativeHeaderIconImageView = alternativeHeaderIconImageView;
    this.alternativeHeaderMessageTextView = alternativeHeaderMessageTextView;
    this.alternativeHeaderReadyImageView = alternativeHeaderReadyImageView;
    this.alternativeHeaderReadyTextView = alternativeHeaderReadyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the header is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternativeSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alternative_success_header, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternativeSuccessHeaderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // When none of the four views is found, id holds the icon image's ID at the break, so that
      // is the one reported.
      id = R.id.alternativeHeaderIconImageView;
      ImageView alternativeHeaderIconImageView = rootView.findViewById(id);
      if (alternativeHeaderIconImageView == null) {
        break missingId;
      }

      id = R.id.alternativeHeaderMessageTextView;
      TextView alternativeHeaderMessageTextView = rootView.findViewById(id);
      if (alternativeHeaderMessageTextView == null) {
        break missingId;
      }

      id = R.id.alternativeHeaderReadyImageView;
      ImageView alternativeHeaderReadyImageView = rootView.findViewById(id);
      if (alternativeHeaderReadyImageView == null) {
        break missingId;
      }

      id = R.id.alternativeHeaderReadyTextView;
      TextView alternativeHeaderReadyTextView = rootView.findViewById(id);
      if (alternativeHeaderReadyTextView == null) {
        break missingId;
      }

      return new AlternativeSuccessHeaderBinding((ConstraintLayout) rootView,
          alternativeHeaderIconImageView, alternativeHeaderMessageTextView,
          alternativeHeaderReadyImageView, alternativeHeaderReadyTextView);
    }
    // Resolves the failing int ID to its resource name, so when the message text is missing the
    // error ends in id/alternativeHeaderMessageTextView rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
