/*
 * Binds the item_select_bottom_sheet layout to typed fields: a ConstraintLayout root with two
 * ImageViews and one TextView. The static inflate entry points inflate the layout resource and
 * pass its root to bind, which looks up the three children by id in turn. Only when all three
 * exist does bind build the binding; otherwise it throws a NullPointerException that names the
 * missing id.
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

public final class ItemSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCheckItemSelectBS;

  @NonNull
  public final ImageView imageItemSelectBS;

  @NonNull
  public final TextView textItemSelectBS;

  private ItemSelectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCheckItemSelectBS, @NonNull ImageView imageItemSelectBS,
      @NonNull TextView textItemSelectBS) {
    this.rootView = rootView;
    this.imageCheckItemSelectBS = imageCheckItemSelectBS;
    this.imageItemSelectBS = imageItemSelectBS;
    this.textItemSelectBS = textItemSelectBS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attach fixed to false, so the returned View is
    // this layout's root. If attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.item_select_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and falls through to the throw below. For example, if
    // imageItemSelectBS is missing, id equals R.id.imageItemSelectBS at that point and its
    // resource name goes into the message.
    missingId: {
      id = R.id.imageCheckItemSelectBS;
      ImageView imageCheckItemSelectBS = rootView.findViewById(id);
      if (imageCheckItemSelectBS == null) {
        break missingId;
      }

      id = R.id.imageItemSelectBS;
      ImageView imageItemSelectBS = rootView.findViewById(id);
      if (imageItemSelectBS == null) {
        break missingId;
      }

      id = R.id.textItemSelectBS;
      TextView textItemSelectBS = rootView.findViewById(id);
      if (textItemSelectBS == null) {
        break missingId;
      }

      return new ItemSelectBottomSheetBinding((ConstraintLayout) rootView, imageCheckItemSelectBS,
          imageItemSelectBS, textItemSelectBS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
