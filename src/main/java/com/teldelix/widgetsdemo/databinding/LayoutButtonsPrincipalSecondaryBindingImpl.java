/*
 * Concrete binding for layout_buttons_principal_secondary; executeBindings sets no view
 * properties, so the only runtime state is a dirty-flag word. The public constructor lets
 * mapBindings collect the views into a three-slot array, with the root at slot 0 and the buttons
 * at the slots given in sViewsWithIds. The private constructor casts those slots into the parent's
 * fields. invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package com.teldelix.widgetsdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.button.MaterialButton;

public class LayoutButtonsPrincipalSecondaryBindingImpl extends LayoutButtonsPrincipalSecondaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slot numbers must match the indexes read in the private constructor: bindings[2]
    // becomes buttonPrimary and bindings[1] becomes buttonSecondary.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonSecondary, 1);
    sViewsWithIds.put(R.id.buttonPrimary, 2);
  }
  /**
   * -1L has every bit set, so the binding counts as pending from construction.
   */
  private long mDirtyFlags = -1L;

  public LayoutButtonsPrincipalSecondaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutButtonsPrincipalSecondaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[1]
        , (LinearLayout) bindings[0]
        );
    this.flFlatButtonContainer.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
    // later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

}
