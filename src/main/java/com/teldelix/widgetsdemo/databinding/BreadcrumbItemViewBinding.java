package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

/**
 * Root view : Linear Layout
 */
public final class BreadcrumbItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Receives views that bind has already checked as non-null. Instances should only come from
     * bind.
     */
    private BreadcrumbItemViewBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView breadcrumbSeparatorArrowImage,
                                      @NonNull View breadcrumbSeparatorLine,
                                      @NonNull TextView breadcrumbText) {
        this.rootView = rootView;
        this.breadcrumbSeparatorArrowImage = breadcrumbSeparatorArrowImage;
        this.breadcrumbSeparatorLine = breadcrumbSeparatorLine;
        this.breadcrumbText = breadcrumbText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Selected view : ImageView
     */
    @NonNull
    public final ImageView breadcrumbSeparatorArrowImage;

    /**
     * Selected view : View
     */
    @NonNull
    public final View breadcrumbSeparatorLine;

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView breadcrumbText;

    /**
     * Inflates the layout.
     *
     * @param layoutInflater The layout inflater.
     * @return Root view binding.
     */
    @NonNull
    public static BreadcrumbItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout, and attaches it to the parent container.
     *
     * @param layoutInflater The layout inflater.
     * @param parent         The parent view group.
     * @param attachToParent True to attach to the parent view group.
     * @return Root view binding.
     */
    @NonNull
    public static BreadcrumbItemViewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.breadcrumb_item_view, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Binds the view.
     *
     * @param view The inflated view.
     * @return Root view binding.
     */
    @NonNull
    public static BreadcrumbItemViewBinding bind(@NonNull View view) {
        int id;

        // id is set before every lookup, so a break leaves it naming the first missing view. The
        // lookup order decides which one is reported.
        missingId:
        {
            id = R.id.breadcrumbSeparatorArrowImage;
            ImageView imageView = view.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.breadcrumbSeparatorLine;
            // Typed as plain View, so a view of any class with this ID passes the check.
            View view2 = view.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.breadcrumbText;
            TextView textView = view.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new BreadcrumbItemViewBinding((LinearLayout) view, imageView, view2, textView);
        }

        // Reached only through a break. The message names the resource of the first missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
