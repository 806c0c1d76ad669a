/*
 * Binds the slider_selector layout to five typed child views, among them an AppCompatSeekBar and
 * two ImageViews, plus its ConstraintLayout root. inflate creates the view tree and hands the root
 * to bind. bind looks up each child in field order and either returns a binding holding all of
 * them or throws an exception naming the first one not found. The fields are final and set once in
 * the private constructor.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class SliderSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView currentOptionName;

    @NonNull
    public final ImageView lessButton;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final AppCompatSeekBar slider;

    @NonNull
    public final TextView tvHeader;

    /**
     * Only bind calls this, after every view has been found, so no field is null.
     */
    private SliderSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView currentOptionName, @NonNull ImageView lessButton,
            @NonNull ImageView moreButton, @NonNull AppCompatSeekBar slider,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.currentOptionName = currentOptionName;
        this.lessButton = lessButton;
        this.moreButton = moreButton;
        this.slider = slider;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place getRoot in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliderSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, the parent supplies layout params for the root. attachToParent true with a
        // null parent fails at the addView call below.
        View root = inflater.inflate(R.layout.slider_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderSelectorBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        // A break from any lookup skips the return and leaves id naming the view that failed. For
        // example, with currentOptionName and lessButton found but moreButton absent, the message
        // names moreButton.
        missingId: {
            id = R.id.currentOptionName;
            TextView currentOptionName = rootView.findViewById(id);
            if (currentOptionName == null) {
                break missingId;
            }

            id = R.id.lessButton;
            ImageView lessButton = rootView.findViewById(id);
            if (lessButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            ImageView moreButton = rootView.findViewById(id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.slider;
            // The assignment casts the found view. If the view with this ID is not an
            // AppCompatSeekBar, ClassCastException is thrown instead of the missing-view
            // exception.
            AppCompatSeekBar slider = rootView.findViewById(id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new SliderSelectorBinding((ConstraintLayout) rootView, currentOptionName,
                    lessButton, moreButton, slider, tvHeader);
        }
        // getResourceName expands the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
