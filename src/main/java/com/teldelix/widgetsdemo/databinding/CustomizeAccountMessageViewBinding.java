/*
 * Wraps the customize_account_message_view layout: it inflates or accepts a tree rooted at a
 * ConstraintLayout and resolves nine required views, including a Material switch, a nested
 * ConstraintLayout and a LinearLayout, into public final fields. The inflate overloads create the
 * tree and may attach it to a parent, then hand it to bind. bind runs the lookups in a fixed order
 * and returns a binding only when all nine are present; otherwise it throws and names the first
 * missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class CustomizeAccountMessageViewBinding implements ViewBinding {
  /**
   * The tree's root, reached only through getRoot. Unlike the other fields, it is not found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customizeAccDescText;

  @NonNull
  public final LinearLayout customizeAccMessBenefitsContainer;

  /**
   * A ConstraintLayout found by ID. It is a separate field from the root, which bind takes as
   * given rather than searching for.
   */
  @NonNull
  public final ConstraintLayout customizeAccMessBenefitsLayout;

  @NonNull
  public final TextView customizeAccMessBenefitsText;

  @NonNull
  public final TextView customizeAccMessConfigureText;

  @NonNull
  public final TextView customizeAccMessHeaderText;

  @NonNull
  public final ImageView customizeAccMessStatusImage;

  @NonNull
  public final SwitchMaterial customizeAccMessSwitch;

  @NonNull
  public final TextView customizeAccStatusText;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private CustomizeAccountMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customizeAccDescText,
      @NonNull LinearLayout customizeAccMessBenefitsContainer,
      @NonNull ConstraintLayout customizeAccMessBenefitsLayout,
      @NonNull TextView customizeAccMessBenefitsText,
      @NonNull TextView customizeAccMessConfigureText,
      @NonNull TextView customizeAccMessHeaderText, @NonNull ImageView customizeAccMessStatusImage,
      @NonNull SwitchMaterial customizeAccMessSwitch,
      @NonNull TextView customizeAccStatusText) {
    this.rootView = rootView;
    this.customizeAccDescText = customizeAccDescText;
    this.customizeAccMessBenefitsContainer = customizeAccMessBenefitsContainer;
    this.customizeAccMessBenefitsLayout = customizeAccMessBenefitsLayout;
    this.customizeAccMessBenefitsText = customizeAccMessBenefitsText;
    this.customizeAccMessConfigureText = customizeAccMessConfigureText;
    this.customizeAccMessHeaderText = customizeAccMessHeaderText;
    this.customizeAccMessStatusImage = customizeAccMessStatusImage;
    this.customizeAccMessSwitch = customizeAccMessSwitch;
    this.customizeAccStatusText = customizeAccStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeAccountMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeAccountMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only derives layout parameters from parent. Adding
    // the view happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customize_account_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeAccountMessageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being looked for. A null result breaks out with id
    // unchanged, so the code after the block knows exactly which view was missing.
    missingId: {
      id = R.id.customizeAccDescText;
      TextView customizeAccDescText = rootView.findViewById(id);
      if (customizeAccDescText == null) {
        break missingId;
      }

      id = R.id.customizeAccMessBenefitsContainer;
      LinearLayout customizeAccMessBenefitsContainer = rootView.findViewById(id);
      if (customizeAccMessBenefitsContainer == null) {
        break missingId;
      }

      id = R.id.customizeAccMessBenefitsLayout;
      ConstraintLayout customizeAccMessBenefitsLayout = rootView.findViewById(id);
      if (customizeAccMessBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.customizeAccMessBenefitsText;
      TextView customizeAccMessBenefitsText = rootView.findViewById(id);
      if (customizeAccMessBenefitsText == null) {
        break missingId;
      }

      id = R.id.customizeAccMessConfigureText;
      TextView customizeAccMessConfigureText = rootView.findViewById(id);
      if (customizeAccMessConfigureText == null) {
        break missingId;
      }

      id = R.id.customizeAccMessHeaderText;
      TextView customizeAccMessHeaderText = rootView.findViewById(id);
      if (customizeAccMessHeaderText == null) {
        break missingId;
      }

      id = R.id.customizeAccMessStatusImage;
      ImageView customizeAccMessStatusImage = rootView.findViewById(id);
      if (customizeAccMessStatusImage == null) {
        break missingId;
      }

      id = R.id.customizeAccMessSwitch;
      // findViewById returns the view cast to the declared type. A view of another class under
      // this ID therefore fails with ClassCastException rather than with the missing-ID exception.
      SwitchMaterial customizeAccMessSwitch = rootView.findViewById(id);
      if (customizeAccMessSwitch == null) {
        break missingId;
      }

      id = R.id.customizeAccStatusText;
      TextView customizeAccStatusText = rootView.findViewById(id);
      if (customizeAccStatusText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast happens last, so a missing view
      // is reported before a wrong root type.
      return new CustomizeAccountMessageViewBinding((ConstraintLayout) rootView,
          customizeAccDescText, customizeAccMessBenefitsContainer, customizeAccMessBenefitsLayout,
          customizeAccMessBenefitsText, customizeAccMessConfigureText, customizeAccMessHeaderText,
          customizeAccMessStatusImage, customizeAccMessSwitch, customizeAccStatusText);
    }
    // For example, if customizeAccMessSwitch is absent, the earlier lookups succeed and the
    // message ends with package:id/customizeAccMessSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
