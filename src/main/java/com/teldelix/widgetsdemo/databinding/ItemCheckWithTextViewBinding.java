/*
 * Binds the item_check_with_text_view layout, a LinearLayout holding one ImageView and one
 * TextView, to typed fields. Both inflate overloads end in bind. bind finds each child by id and
 * throws a NullPointerException naming the first id it cannot find, so the private constructor
 * only ever receives non-null views.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ItemCheckWithTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheckWithTextImage;

  @NonNull
  public final TextView itemCheckWithTextText;

  private ItemCheckWithTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCheckWithTextImage, @NonNull TextView itemCheckWithTextText) {
    this.rootView = rootView;
    this.itemCheckWithTextImage = itemCheckWithTextImage;
    this.itemCheckWithTextText = itemCheckWithTextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckWithTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach, so the root is returned
    // detached and the layout params on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckWithTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_with_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckWithTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemCheckWithTextImage;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      ImageView itemCheckWithTextImage = rootView.findViewById(id);
      if (itemCheckWithTextImage == null) {
        break missingId;
      }

      id = R.id.itemCheckWithTextText;
      TextView itemCheckWithTextText = rootView.findViewById(id);
      if (itemCheckWithTextText == null) {
        break missingId;
      }

      return new ItemCheckWithTextViewBinding((LinearLayout) rootView, itemCheckWithTextImage,
          itemCheckWithTextText);
    }
    // At this point id is the id of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
