/*
 * Wraps the edit_text_amount_label layout: a ConstraintLayout root holding an EditText and a
 * TextView label, exposed as public final fields. The inflate overloads delegate to bind, which
 * returns a binding only when both views are found.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class EditTextAmountLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText textInputEdit;

  @NonNull
  public final TextView textInputLabel;

  private EditTextAmountLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText textInputEdit, @NonNull TextView textInputLabel) {
    this.rootView = rootView;
    this.textInputEdit = textInputEdit;
    this.textInputLabel = textInputLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextAmountLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextAmountLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text_amount_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextAmountLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout IDs use underscores while the fields use camel case, so text_input_edit fills
      // textInputEdit.
      id = R.id.text_input_edit;
      EditText textInputEdit = rootView.findViewById(id);
      if (textInputEdit == null) {
        break missingId;
      }

      // Order matters for the report: if both views are missing, id still holds text_input_edit,
      // because the first break skips this step.
      id = R.id.text_input_label;
      TextView textInputLabel = rootView.findViewById(id);
      if (textInputLabel == null) {
        break missingId;
      }

      return new EditTextAmountLabelBinding((ConstraintLayout) rootView, textInputEdit,
          textInputLabel);
    }
    // For example, a missing label yields a message ending in package:id/text_input_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
