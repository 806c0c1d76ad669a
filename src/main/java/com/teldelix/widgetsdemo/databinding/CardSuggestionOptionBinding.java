package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

/**
 * Root view : Constraint Layout
 */
public final class CardSuggestionOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Receives a title view that bind has already checked as non-null.
     */
    private CardSuggestionOptionBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView cardSuggestionOptionTitleTextView) {
        this.rootView = rootView;
        this.cardSuggestionOptionTitleTextView = cardSuggestionOptionTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Selected view : TextView
     */
    @NonNull
    public final TextView cardSuggestionOptionTitleTextView;

    /**
     * Inflates the layout.
     *
     * @param layoutInflater The layout inflater.
     * @return Root view binding.
     */
    @NonNull
    public static CardSuggestionOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static CardSuggestionOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. attachToParent
        // true with a null parent throws NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.card_suggestion_option, parent, false);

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
    public static CardSuggestionOptionBinding bind(@NonNull View view) {
        int id;

        // With a single required view, there is no labeled block; the error is thrown directly
        // when the title is absent.
        id = R.id.cardSuggestionOptionTitleTextView;
        TextView textView = view.findViewById(id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new CardSuggestionOptionBinding((ConstraintLayout) view, textView);
    }
}
