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

/**
 * Root view : Constraint Layout
 */
public final class CardInfoOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds views that bind has already verified. Nothing here looks them up again.
     */
    private CardInfoOptionBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView cardInfoOptionIcon,
                                  @NonNull TextView cardInfoOptionTitleTextView) {
        this.rootView = rootView;
        this.cardInfoOptionIcon = cardInfoOptionIcon;
        this.cardInfoOptionTitleTextView = cardInfoOptionTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Selected view : ImageView
     */
    @NonNull
    public final ImageView cardInfoOptionIcon;

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView cardInfoOptionTitleTextView;

    /**
     * Inflates the layout.
     *
     * @param layoutInflater The layout inflater.
     * @return Root view binding.
     */
    @NonNull
    public static CardInfoOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static CardInfoOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params; attaching happens explicitly. attachToParent
        // true with a null parent throws NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.card_info_option, parent, false);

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
    public static CardInfoOptionBinding bind(@NonNull View view) {
        int id;

        // id tracks the current lookup, so after a break it names the first view not found. The
        // icon is checked before the title.
        missingId:
        {
            id = R.id.cardInfoOptionIcon;
            ImageView imageView = view.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.cardInfoOptionTitleTextView;
            TextView textView = view.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new CardInfoOptionBinding((ConstraintLayout) view, imageView, textView);
        }

        // Only reached through a break.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
