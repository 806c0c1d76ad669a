/*
 * Concrete binding for activity_denied_permission. It collects the views of the inflated tree,
 * writes the title, subtitle and button labels from PermissionVO into them, and routes clicks to
 * PermissionViewModel. Setters set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. The
 * three click listeners are built with this and ids 1 to 3, and they reach
 * _internalCallbackOnClick through the Listener interface, which reads mPermissionVO and
 * mViewModel at click time. PermissionVO.isMandatory swaps both the labels and the actions of the
 * two buttons.
 */
package com.alnezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnezo.BR;
import com.alnezo.R;

public class ActivityDeniedPermissionBindingImpl extends ActivityDeniedPermissionBinding implements com.alnezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound expression are found by id and land at indexes 6 and 7 of the
        // bindings array; the bound ones, 0 to 5, are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notGrantedPermissionsInfoLayout, 6);
        sViewsWithIds.put(R.id.notGrantedPermissionsImage, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener ids: mCallback4 is 1 (toolbar), mCallback5 is 2 (text button) and mCallback6 is 3
     * (rounded button). _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityDeniedPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index from 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDeniedPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags used only to find views are cleared so they do not stay on the views after mapping.
        this.btnRoundedDeniedPermission.setTag(null);
        this.btnTextDeniedPermission.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notGrantedPermissionsSubtitle.setTag(null);
        this.notGrantedPermissionsTitle.setTag(null);
        this.toolbar.setTag(null);
        // The root keeps a reference to this binding under the library's dataBinding id, so the
        // binding can be fetched from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback5 = new com.alnezo.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.alnezo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.alnezo.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings sees the full-rebind bit and sets both the
        // listeners and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 replaces any pending bits. That is enough because
                // executeBindings tests the 0x9 mask and 0x8, and both include 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.permissionVO == variableId) {
            setPermissionVO((com.alnezo.presentation.model.PermissionVO) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.alnezo.presentation.viewmodel.PermissionViewModel) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next executeBindings refresh the texts. notifyPropertyChanged reports the
     * change to listeners of this binding, and requestRebind schedules the pass.
     */
    @Override
    public void setPermissionVO(@Nullable com.alnezo.presentation.model.PermissionVO PermissionVO) {
        this.mPermissionVO = PermissionVO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.permissionVO);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which executeBindings never tests. No view text depends on the view model, and
     * clicks read mViewModel when they happen, so a new value applies from the next click.
     */
    @Override
    public void setViewModel(@Nullable com.alnezo.presentation.viewmodel.PermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings does not read it.
     */
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called while this pass runs
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnRoundedDeniedPermissionAndroidStringButtonPermissionsOpenSettingBtnTextDeniedPermissionAndroidStringButtonPermissionsContinue = null;
        java.lang.String btnTextDeniedPermissionAndroidStringButtonPermissionsNotNowBtnRoundedDeniedPermissionAndroidStringButtonPermissionsOpenSettings = null;
        int permissionVOSubtitle = 0;
        int permissionVOTitle = 0;
        com.alnezo.presentation.model.PermissionVO permissionVO = mPermissionVO;
        boolean permissionVOIsMandatory = false;

        // 0x9 is the permissionVO bit 0x1 or the full-rebind bit 0x8. Setting only the view model
        // (0x2) skips this block.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null permissionVO, the title and subtitle ids stay 0 and isMandatory
                // stays false.
                if (permissionVO != null) {
                    // read permissionVO.subtitle
                    permissionVOSubtitle = permissionVO.getSubtitle();
                    // read permissionVO.title
                    permissionVOTitle = permissionVO.getTitle();
                    // read permissionVO.isMandatory
                    permissionVOIsMandatory = permissionVO.isMandatory();
                }
                // Bits 0x10 to 0x80 record which label branch was taken; they are set only in the
                // local copy.
                if((dirtyFlags & 0x9L) != 0) {
                    if(permissionVOIsMandatory) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // button texts swap depending on whether the permission is mandatory
                btnRoundedDeniedPermissionAndroidStringButtonPermissionsOpenSettingBtnTextDeniedPermissionAndroidStringButtonPermissionsContinue = ((permissionVOIsMandatory) ? (btnRoundedDeniedPermission.getResources().getString(R.string.button_permissions_open_settings)) : (btnRoundedDeniedPermission.getResources().getString(R.string.button_permissions_continue)));
                // Example: a mandatory permission gives the rounded button open settings and this
                // one not now; a non-mandatory one gives continue and open settings.
                btnTextDeniedPermissionAndroidStringButtonPermissionsNotNowBtnRoundedDeniedPermissionAndroidStringButtonPermissionsOpenSettings = ((permissionVOIsMandatory) ? (btnTextDeniedPermission.getResources().getString(R.string.button_permissions_not_now)) : (btnTextDeniedPermission.getResources().getString(R.string.button_permissions_open_settings)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRoundedDeniedPermission, btnRoundedDeniedPermissionAndroidStringButtonPermissionsOpenSettingBtnTextDeniedPermissionAndroidStringButtonPermissionsContinue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTextDeniedPermission, btnTextDeniedPermissionAndroidStringButtonPermissionsNotNowBtnRoundedDeniedPermissionAndroidStringButtonPermissionsOpenSettings);
            // The int overload of setText treats the value as a string resource id.
            this.notGrantedPermissionsSubtitle.setText(permissionVOSubtitle);
            this.notGrantedPermissionsTitle.setText(permissionVOTitle);
        }
        // The listener objects never change after construction, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnRoundedDeniedPermission.setOnClickListener(mCallback6);
            this.btnTextDeniedPermission.setOnClickListener(mCallback5);
            this.toolbar.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Toolbar click calls onFinish.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFinish();
                }
                break;
            }
            // Text button: a mandatory permission calls onFinish, matching its not now label;
            // otherwise it calls onGoToSettings, matching open settings.
            case 2: {
                // permissionVO
                com.alnezo.presentation.model.PermissionVO permissionVO = mPermissionVO;
                // permissionVO.isMandatory
                boolean permissionVOIsMandatory = false;
                // permissionVO != null
                boolean permissionVOJavaLangObjectNull = false;
                // viewModel
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                permissionVOJavaLangObjectNull = (permissionVO) != (null);
                if (permissionVOJavaLangObjectNull) {

                    permissionVOIsMandatory = permissionVO.isMandatory();
                    if (permissionVOIsMandatory) {

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            viewModel.onFinish();
                        }
                    }
                    else {

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            viewModel.onGoToSettings();
                        }
                    }
                }
                break;
            }
            // Rounded button, the mirror of case 2: a mandatory permission calls onGoToSettings
            // (open settings label); otherwise it calls onFinish (continue label).
            case 3: {
                // permissionVO
                com.alnezo.presentation.model.PermissionVO permissionVO = mPermissionVO;
                // permissionVO.isMandatory
                boolean permissionVOIsMandatory = false;
                // permissionVO != null
                boolean permissionVOJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModel = mViewModel;

                permissionVOJavaLangObjectNull = (permissionVO) != (null);
                if (permissionVOJavaLangObjectNull) {

                    permissionVOIsMandatory = permissionVO.isMandatory();
                    if (permissionVOIsMandatory) {

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            viewModel.onGoToSettings();
                        }
                    }
                    else {

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            viewModel.onFinish();
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 permissionVO, 0x2 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
