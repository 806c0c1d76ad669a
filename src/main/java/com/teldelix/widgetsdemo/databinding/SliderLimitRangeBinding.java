/*
 * Binds the slider_limit_range layout to fourteen public typed fields plus its root. inflate
 * creates the view tree and passes its root to bind, which looks up each required child in turn
 * and builds the binding only when every lookup succeeds. One field, limitSliderRoot, is the root
 * itself rather than a looked-up child, so it and getRoot return the same ConstraintLayout. A
 * missing child ends binding with an exception that names it. The binding keeps no state beyond
 * these final references.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class SliderLimitRangeBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot. limitSliderRoot refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView dynamicLabelView;

    @NonNull
    public final View endLimitSlider;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View limitProgress;

    /**
     * Not found by ID but taken directly from the root passed to bind, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout limitSliderRoot;

    @NonNull
    public final TextView minLimitLabel;

    @NonNull
    public final TextView newLimitLabel;

    @NonNull
    public final TextView previousLimitView;

    @NonNull
    public final View progress;

    @NonNull
    public final TextView sliderLimitRangeDynamicLabelUpper;

    @NonNull
    public final TextView sliderLimitRangeStaticLabelUpper;

    @NonNull
    public final View startLimitSlider;

    @NonNull
    public final TextView staticLabelView;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private SliderLimitRangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull View backgroundView, @NonNull TextView dynamicLabelView,
            @NonNull View endLimitSlider, @NonNull Guideline guideline, @NonNull View limitProgress,
            @NonNull ConstraintLayout limitSliderRoot, @NonNull TextView minLimitLabel,
            @NonNull TextView newLimitLabel, @NonNull TextView previousLimitView,
            @NonNull View progress, @NonNull TextView sliderLimitRangeDynamicLabelUpper,
            @NonNull TextView sliderLimitRangeStaticLabelUpper, @NonNull View startLimitSlider,
            @NonNull TextView staticLabelView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.dynamicLabelView = dynamicLabelView;
        this.endLimitSlider = endLimitSlider;
        this.guideline = guideline;
        this.limitProgress = limitProgress;
        this.limitSliderRoot = limitSliderRoot;
        this.minLimitLabel = minLimitLabel;
        this.newLimitLabel = newLimitLabel;
        this.previousLimitView = previousLimitView;
        this.progress = progress;
        this.sliderLimitRangeDynamicLabelUpper = sliderLimitRangeDynamicLabelUpper;
        this.sliderLimitRangeStaticLabelUpper = sliderLimitRangeStaticLabelUpper;
        this.startLimitSlider = startLimitSlider;
        this.staticLabelView = staticLabelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliderLimitRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to create layout params for the root, and
        // nothing is attached. The caller must place getRoot in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliderLimitRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater. Attaching is done by the explicit addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.slider_limit_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderLimitRangeBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        // Each failed lookup leaves id at the ID just tried and breaks out past the return to the
        // throw below. The order of lookups decides which view is named when several are missing.
        // For example, if both guideline and staticLabelView are absent, only guideline is
        // reported.
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.dynamicLabelView;
            // findViewById is generic, so assigning its result to TextView casts it. A view with
            // this ID of another type throws ClassCastException rather than being reported as
            // missing.
            TextView dynamicLabelView = rootView.findViewById(id);
            if (dynamicLabelView == null) {
                break missingId;
            }

            id = R.id.endLimitSlider;
            View endLimitSlider = rootView.findViewById(id);
            if (endLimitSlider == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.limitProgress;
            View limitProgress = rootView.findViewById(id);
            if (limitProgress == null) {
                break missingId;
            }

            // The root is used without a lookup and id is left unchanged, so this step can never
            // be the one reported as missing. The cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            ConstraintLayout limitSliderRoot = (ConstraintLayout) rootView;

            id = R.id.minLimitLabel;
            TextView minLimitLabel = rootView.findViewById(id);
            if (minLimitLabel == null) {
                break missingId;
            }

            id = R.id.newLimitLabel;
            TextView newLimitLabel = rootView.findViewById(id);
            if (newLimitLabel == null) {
                break missingId;
            }

            id = R.id.previousLimitView;
            TextView previousLimitView = rootView.findViewById(id);
            if (previousLimitView == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.sliderLimitRangeDynamicLabelUpper;
            TextView sliderLimitRangeDynamicLabelUpper = rootView.findViewById(id);
            if (sliderLimitRangeDynamicLabelUpper == null) {
                break missingId;
            }

            id = R.id.sliderLimitRangeStaticLabelUpper;
            TextView sliderLimitRangeStaticLabelUpper = rootView.findViewById(id);
            if (sliderLimitRangeStaticLabelUpper == null) {
                break missingId;
            }

            id = R.id.startLimitSlider;
            View startLimitSlider = rootView.findViewById(id);
            if (startLimitSlider == null) {
                break missingId;
            }

            id = R.id.staticLabelView;
            TextView staticLabelView = rootView.findViewById(id);
            if (staticLabelView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the field order.
            // rootView and limitSliderRoot receive the same object.
            return new SliderLimitRangeBinding((ConstraintLayout) rootView, backgroundView,
                    dynamicLabelView, endLimitSlider, guideline, limitProgress, limitSliderRoot,
                    minLimitLabel, newLimitLabel, previousLimitView, progress,
                    sliderLimitRangeDynamicLabelUpper, sliderLimitRangeStaticLabelUpper,
                    startLimitSlider, staticLabelView);
        }
        // Reached only through a break. getResourceName expands the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
