/*
 * Binds a layout holding two SimpleAccountView children, exposing them as accountViewFrom and
 * accountViewTo alongside the ConstraintLayout root. inflate inflates the layout resource and
 * passes its root to bind, which looks up both ids and throws naming the first absent one.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.account.SimpleAccountView;
import com.teldelix.widgetsdemo.R;

public final class ViewDoubleAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleAccountView accountViewFrom;

  @NonNull
  public final SimpleAccountView accountViewTo;

  private ViewDoubleAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleAccountView accountViewFrom, @NonNull SimpleAccountView accountViewTo) {
    this.rootView = rootView;
    this.accountViewFrom = accountViewFrom;
    this.accountViewTo = accountViewTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoubleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens in the next step and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_double_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoubleAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // accountViewFrom is checked before accountViewTo, so when both are absent the exception
      // names accountViewFrom.
      id = R.id.accountViewFrom;
      SimpleAccountView accountViewFrom = rootView.findViewById(id);
      if (accountViewFrom == null) {
        break missingId;
      }

      id = R.id.accountViewTo;
      SimpleAccountView accountViewTo = rootView.findViewById(id);
      if (accountViewTo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new ViewDoubleAccountBinding((ConstraintLayout) rootView, accountViewFrom,
          accountViewTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
