package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

/**
 * Root view : Constraint Layout
 */
public final class BottomSheetSearchableListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores views that bind has already checked as non-null. No lookups happen here, so instances
     * should only come from bind.
     */
    private BottomSheetSearchableListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull EditText etSearchBox, @NonNull ImageView ivArrowBack,
                                             @NonNull RecyclerView rvAccountCard, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSearchBox = etSearchBox;
        this.ivArrowBack = ivArrowBack;
        this.rvAccountCard = rvAccountCard;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Selected view : EditText
     */
    @NonNull
    public final EditText etSearchBox;

    /**
     * Selected view : ImageView
     */
    @NonNull
    public final ImageView ivArrowBack;

    /**
     * Selected view : RecyclerView
     */
    @NonNull
    public final RecyclerView rvAccountCard;

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Inflates the layout.
     *
     * @param layoutInflater The layout inflater.
     * @return Root view binding.
     */
    @NonNull
    public static BottomSheetSearchableListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent. The root's layout_* attributes are then not resolved against
        // any container, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout, and attaches it to the parent container.
     *
     * @param layoutInflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent True to attach to the parent view group.
     * @return Root view binding.
     */
    @NonNull
    public static BottomSheetSearchableListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout params for the root, and
        // attaching is done explicitly below. If attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_searchable_list, parent, false);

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
    public static BottomSheetSearchableListBinding bind(@NonNull View view) {
        int id;

        // Each step sets id before its lookup, so a break leaves id holding the first missing
        // view's ID for the error below. If several views are absent, the lookup order decides
        // which one is reported.
        missingId:
        {
            id = R.id.etSearchBox;
            EditText editText = view.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.ivArrowBack;
            ImageView imageView = view.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.rvAccountCard;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView textView = view.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new BottomSheetSearchableListBinding((ConstraintLayout) view, editText,
                    imageView, recyclerView, textView);
        }

        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
