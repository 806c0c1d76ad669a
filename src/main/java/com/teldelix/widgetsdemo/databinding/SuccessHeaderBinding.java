/*
 * Binds the success_header layout to an ImageView and a TextView under a ConstraintLayout root.
 * inflate creates the view tree and passes the root to bind. bind looks up both children and
 * returns a binding holding them, or throws an exception naming the first one not found.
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

public final class SuccessHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView successImageView;

    @NonNull
    public final TextView successTextView;

    /**
     * Private, so bind is the only way to build one, after both views have been found.
     */
    private SuccessHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView successImageView, @NonNull TextView successTextView) {
        this.rootView = rootView;
        this.successImageView = successImageView;
        this.successTextView = successTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only provides layout params. A true attachToParent
        // adds the root through addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.success_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessHeaderBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        // With successImageView found but successTextView missing, id holds R.id.successTextView
        // when the block is left, and that name goes into the message.
        missingId: {
            id = R.id.successImageView;
            ImageView successImageView = rootView.findViewById(id);
            if (successImageView == null) {
                break missingId;
            }

            id = R.id.successTextView;
            TextView successTextView = rootView.findViewById(id);
            if (successTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new SuccessHeaderBinding((ConstraintLayout) rootView, successImageView,
                    successTextView);
        }
        // Reached only through a break. getResourceName gives the ID's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
