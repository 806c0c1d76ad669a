/*
 * Holds typed references to the children of the fragment_pin_keyboard_widget layout, all under a
 * ConstraintLayout root. The children are the Buttons ibPinKey00 to ibPinKey09, two ImageButtons,
 * a TextView and a nested keysContainer. Each inflate overload builds the view tree and passes it
 * to bind. bind looks up every child by ID in a fixed order and calls the private constructor only
 * once all of them are found, so no instance exists with a missing view. The first child that
 * cannot be found ends the lookup and is reported by its resource name.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class FragmentPinKeyboardWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibImagePinKeyBack;

  @NonNull
  public final Button ibPinKey00;

  @NonNull
  public final Button ibPinKey01;

  @NonNull
  public final Button ibPinKey02;

  @NonNull
  public final Button ibPinKey03;

  @NonNull
  public final Button ibPinKey04;

  @NonNull
  public final Button ibPinKey05;

  @NonNull
  public final Button ibPinKey06;

  @NonNull
  public final Button ibPinKey07;

  @NonNull
  public final Button ibPinKey08;

  @NonNull
  public final Button ibPinKey09;

  @NonNull
  public final ImageButton ibPinKeyNone;

  @NonNull
  public final TextView ibtTextPinKeyBack;

  /**
   * A second ConstraintLayout found by ID somewhere under the root, kept separately from rootView.
   */
  @NonNull
  public final ConstraintLayout keysContainer;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private FragmentPinKeyboardWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibImagePinKeyBack, @NonNull Button ibPinKey00,
      @NonNull Button ibPinKey01, @NonNull Button ibPinKey02, @NonNull Button ibPinKey03,
      @NonNull Button ibPinKey04, @NonNull Button ibPinKey05, @NonNull Button ibPinKey06,
      @NonNull Button ibPinKey07, @NonNull Button ibPinKey08, @NonNull Button ibPinKey09,
      @NonNull ImageButton ibPinKeyNone, @NonNull TextView ibtTextPinKeyBack,
      @NonNull ConstraintLayout keysContainer) {
    this.rootView = rootView;
    this.ibImagePinKeyBack = ibImagePinKeyBack;
    this.ibPinKey00 = ibPinKey00;
    this.ibPinKey01 = ibPinKey01;
    this.ibPinKey02 = ibPinKey02;
    this.ibPinKey03 = ibPinKey03;
    this.ibPinKey04 = ibPinKey04;
    this.ibPinKey05 = ibPinKey05;
    this.ibPinKey06 = ibPinKey06;
    this.ibPinKey07 = ibPinKey07;
    this.ibPinKey08 = ibPinKey08;
    this.ibPinKey09 = ibPinKey09;
    this.ibPinKeyNone = ibPinKeyNone;
    this.ibtTextPinKeyBack = ibtTextPinKeyBack;
    this.keysContainer = keysContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinKeyboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout parameters,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinKeyboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so that inflate returns the layout's own root rather
    // than the parent. It is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_keyboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinKeyboardWidgetBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step stores the ID before searching, so a failed check leaves id naming the view that
    // was not found. For example, if ibPinKey03 is absent the block exits there, and the later
    // IDs, from ibPinKey04 on, are never searched.
    missing: {
      id = R.id.ibImagePinKeyBack;
      ImageButton ibImagePinKeyBack = rootView.findViewById(id);
      if (ibImagePinKeyBack == null) {
        break missing;
      }

      id = R.id.ibPinKey00;
      Button ibPinKey00 = rootView.findViewById(id);
      if (ibPinKey00 == null) {
        break missing;
      }

      id = R.id.ibPinKey01;
      Button ibPinKey01 = rootView.findViewById(id);
      if (ibPinKey01 == null) {
        break missing;
      }

      id = R.id.ibPinKey02;
      Button ibPinKey02 = rootView.findViewById(id);
      if (ibPinKey02 == null) {
        break missing;
      }

      id = R.id.ibPinKey03;
      Button ibPinKey03 = rootView.findViewById(id);
      if (ibPinKey03 == null) {
        break missing;
      }

      id = R.id.ibPinKey04;
      Button ibPinKey04 = rootView.findViewById(id);
      if (ibPinKey04 == null) {
        break missing;
      }

      id = R.id.ibPinKey05;
      Button ibPinKey05 = rootView.findViewById(id);
      if (ibPinKey05 == null) {
        break missing;
      }

      id = R.id.ibPinKey06;
      Button ibPinKey06 = rootView.findViewById(id);
      if (ibPinKey06 == null) {
        break missing;
      }

      id = R.id.ibPinKey07;
      Button ibPinKey07 = rootView.findViewById(id);
      if (ibPinKey07 == null) {
        break missing;
      }

      id = R.id.ibPinKey08;
      Button ibPinKey08 = rootView.findViewById(id);
      if (ibPinKey08 == null) {
        break missing;
      }

      id = R.id.ibPinKey09;
      Button ibPinKey09 = rootView.findViewById(id);
      if (ibPinKey09 == null) {
        break missing;
      }

      id = R.id.ibPinKeyNone;
      ImageButton ibPinKeyNone = rootView.findViewById(id);
      if (ibPinKeyNone == null) {
        break missing;
      }

      id = R.id.ibtTextPinKeyBack;
      TextView ibtTextPinKeyBack = rootView.findViewById(id);
      if (ibtTextPinKeyBack == null) {
        break missing;
      }

      id = R.id.keysContainer;
      ConstraintLayout keysContainer = rootView.findViewById(id);
      if (keysContainer == null) {
        break missing;
      }

      // Reached only after all fourteen lookups return non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPinKeyboardWidgetBinding((ConstraintLayout) rootView, ibImagePinKeyBack,
          ibPinKey00, ibPinKey01, ibPinKey02, ibPinKey03, ibPinKey04, ibPinKey05, ibPinKey06,
          ibPinKey07, ibPinKey08, ibPinKey09, ibPinKeyNone, ibtTextPinKeyBack, keysContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
