/*
 * Holds references to the four children of the info_block_info_view layout, all under a
 * ConstraintLayout root: two ImageViews and two TextViews, a title and a subtitle. The inflate
 * overloads inflate the layout and pass it to bind. bind searches for each child by ID in order
 * and builds the binding only when all are present; otherwise it throws with the name of the first
 * missing ID.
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

public final class InfoBlockInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoBlockInfoCloseImage;

  @NonNull
  public final ImageView infoBlockInfoImage;

  @NonNull
  public final TextView infoBlockInfoSubtitleText;

  @NonNull
  public final TextView infoBlockInfoTitleText;

  /**
   * Private, so instances come only from bind, which has checked each view against null.
   */
  private InfoBlockInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoBlockInfoCloseImage, @NonNull ImageView infoBlockInfoImage,
      @NonNull TextView infoBlockInfoSubtitleText, @NonNull TextView infoBlockInfoTitleText) {
    this.rootView = rootView;
    this.infoBlockInfoCloseImage = infoBlockInfoCloseImage;
    this.infoBlockInfoImage = infoBlockInfoImage;
    this.infoBlockInfoSubtitleText = infoBlockInfoSubtitleText;
    this.infoBlockInfoTitleText = infoBlockInfoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBlockInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the binding's root is this layout's root, never the parent.
    // Attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.info_block_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBlockInfoViewBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup records its ID first, so a failed check exits the block with id naming the
    // missing view. For example, if the subtitle is absent, the title is never searched.
    missing: {
      id = R.id.infoBlockInfoCloseImage;
      ImageView infoBlockInfoCloseImage = rootView.findViewById(id);
      if (infoBlockInfoCloseImage == null) {
        break missing;
      }

      id = R.id.infoBlockInfoImage;
      ImageView infoBlockInfoImage = rootView.findViewById(id);
      if (infoBlockInfoImage == null) {
        break missing;
      }

      id = R.id.infoBlockInfoSubtitleText;
      TextView infoBlockInfoSubtitleText = rootView.findViewById(id);
      if (infoBlockInfoSubtitleText == null) {
        break missing;
      }

      id = R.id.infoBlockInfoTitleText;
      TextView infoBlockInfoTitleText = rootView.findViewById(id);
      if (infoBlockInfoTitleText == null) {
        break missing;
      }

      // Reached only when all four views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new InfoBlockInfoViewBinding((ConstraintLayout) rootView, infoBlockInfoCloseImage,
          infoBlockInfoImage, infoBlockInfoSubtitleText, infoBlockInfoTitleText);
    }
    // Resolves the recorded ID to its resource name for the exception message. An unknown ID makes
    // getResourceName throw Resources.NotFoundException instead.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
