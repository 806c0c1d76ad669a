/*
 * Binds the views of the pin_keyboard_view_widget layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up the PinContainerView, PinKeyboardView and Space
 * children by ID. bind returns a binding holding all three plus the ConstraintLayout root, or
 * throws an exception naming the first child it could not find. The fields are final and set once
 * in the private constructor.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardView;
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView;
import com.teldelix.widgetsdemo.R;

public final class PinKeyboardViewWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PinContainerView pinContainer;

    @NonNull
    public final PinKeyboardView pinKeyboard;

    @NonNull
    public final Space pinTopSpace;

    private PinKeyboardViewWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull PinContainerView pinContainer, @NonNull PinKeyboardView pinKeyboard,
            @NonNull Space pinTopSpace) {
        this.rootView = rootView;
        this.pinContainer = pinContainer;
        this.pinKeyboard = pinKeyboard;
        this.pinTopSpace = pinTopSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinKeyboardViewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinKeyboardViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only lends layout params to the inflated root.
        // Attaching is done by addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.pin_keyboard_view_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinKeyboardViewWidgetBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block past the return, and id still holds
        // the ID just tried. For example, if pinContainer is found but pinKeyboard is not, the
        // message names pinKeyboard. Lookups run in field order, so only the first missing view is
        // reported.
        missingId: {
            id = R.id.pinContainer;
            PinContainerView pinContainer = rootView.findViewById(id);
            if (pinContainer == null) {
                break missingId;
            }

            id = R.id.pinKeyboard;
            PinKeyboardView pinKeyboard = rootView.findViewById(id);
            if (pinKeyboard == null) {
                break missingId;
            }

            id = R.id.pinTopSpace;
            Space pinTopSpace = rootView.findViewById(id);
            if (pinTopSpace == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every lookup has succeeded.
            return new PinKeyboardViewWidgetBinding((ConstraintLayout) rootView, pinContainer,
                    pinKeyboard, pinTopSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
