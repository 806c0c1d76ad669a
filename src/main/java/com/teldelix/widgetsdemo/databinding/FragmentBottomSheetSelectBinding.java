/*
 * Wraps the fragment_bottom_sheet_select layout: a ConstraintLayout root holding a close image, a
 * RecyclerView and a title text, resolved into public final fields. The inflate overloads create
 * the tree and may attach it, then delegate to bind. bind checks each view in order and returns a
 * binding only when all three exist; otherwise it throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class FragmentBottomSheetSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCloseSelectBottomSheet;

  /**
   * Only the reference is held. Nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerSelectBottomSheet;

  @NonNull
  public final TextView textTitleSelectBottomSheet;

  private FragmentBottomSheetSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCloseSelectBottomSheet,
      @NonNull RecyclerView recyclerSelectBottomSheet,
      @NonNull TextView textTitleSelectBottomSheet) {
    this.rootView = rootView;
    this.imageCloseSelectBottomSheet = imageCloseSelectBottomSheet;
    this.recyclerSelectBottomSheet = recyclerSelectBottomSheet;
    this.textTitleSelectBottomSheet = textTitleSelectBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to generate layout parameters for, so the
    // root's own layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds each ID in turn. The first null result breaks out with that ID still set, for the
    // message built after the block.
    missingId: {
      id = R.id.imageCloseSelectBottomSheet;
      ImageView imageCloseSelectBottomSheet = rootView.findViewById(id);
      if (imageCloseSelectBottomSheet == null) {
        break missingId;
      }

      id = R.id.recyclerSelectBottomSheet;
      RecyclerView recyclerSelectBottomSheet = rootView.findViewById(id);
      if (recyclerSelectBottomSheet == null) {
        break missingId;
      }

      id = R.id.textTitleSelectBottomSheet;
      TextView textTitleSelectBottomSheet = rootView.findViewById(id);
      if (textTitleSelectBottomSheet == null) {
        break missingId;
      }

      return new FragmentBottomSheetSelectBinding((ConstraintLayout) rootView,
          imageCloseSelectBottomSheet, recyclerSelectBottomSheet, textTitleSelectBottomSheet);
    }
    // For example, if the RecyclerView is absent, the close image passes and the message ends with
    // package:id/recyclerSelectBottomSheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
