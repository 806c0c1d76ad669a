/*
 * Connects the Input and InputPhoneView widgets to data binding's android:text attribute in both
 * directions. The setters push a bound string into the view, and the inverse getters read it back.
 * The setTextWatcher adapters attach one TextWatcher that forwards edit events to optional layout
 * listeners. That watcher also calls the InverseBindingListener on each change, which is what
 * makes the binding call the getter. Only one watcher per view is kept in the R.id.textWatcher
 * tag, so rebinding swaps watchers instead of stacking them.
 */
package com.teldelix.widgets.components.inputs

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.teldelix.widgetsdemo.R

object InputBindingAdapter {

    /**
     * Called by the binding after textAttrChanged fires, and returns the view's current text as it
     * is.
     */
    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    @JvmStatic
    fun getTextInput(view: Input): String = view.text

    @BindingAdapter("android:text")
    @JvmStatic
    fun setText(view: InputPhoneView, value: String) {
        // The equality check breaks a loop: writing the text fires the watcher, onChange reads the
        // value back, and the binding would call this setter again with the same string.
        if (view.phoneNumberText != value) {
            view.phoneNumberText = value
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setTextInput(view: Input, value: String) {
        // Uses the same guard as the InputPhoneView setter, so an unchanged value is not written
        // and produces no extra watcher events.
        if (view.text != value) {
            view.text = value
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    fun getTextInput(view: InputPhoneView): String = view.phoneNumberText

    @BindingAdapter(
        value = ["android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged", "android:textAttrChanged"],
        requireAll = false
    )
    @JvmStatic
    fun setTextWatcher(
        view: InputPhoneView,
        beforeListener: BeforeTextChanged?,
        onListener: OnTextChanged?,
        afterListener: AfterTextChanged?,
        listener: InverseBindingListener?
    ) {
        // If none of the four attributes is bound, the watcher is null, so the code below only
        // removes an earlier watcher and adds nothing.
        val newWatcher: TextWatcher? =
            if (beforeListener == null && afterListener == null && onListener == null && listener == null) {
                null
            } else {
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        beforeListener?.beforeTextChanged(s, start, count, after)
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        onListener?.onTextChanged(s, start, before, count)
                        // Runs after the layout's onTextChanged listener, so two-way binding sees
                        // every edit, including ones made by the setter.
                        listener?.onChange()
                    }

                    override fun afterTextChanged(s: Editable) {
                        afterListener?.afterTextChanged(s)
                    }
                }
            }
        // trackListener stores newWatcher in the view tag and returns the one stored before, so
        // the previous watcher can be removed before the new one is added.
        val oldWatcher: TextWatcher? = ListenerUtil.trackListener(view, newWatcher, R.id.textWatcher)
        oldWatcher?.let {
            view.removeTextChangedListener(it)
        }
        newWatcher?.let {
            view.addTextChangedListener(it)
        }
    }

    @BindingAdapter(
        value = ["android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged", "android:textAttrChanged"],
        requireAll = false
    )
    @JvmStatic
    fun setTextWatcher(
        view: Input,
        beforeListener: BeforeTextChanged?,
        onListener: OnTextChanged?,
        afterListener: AfterTextChanged?,
        listener: InverseBindingListener?
    ) {
        // Same logic as the InputPhoneView overload; the binding picks between the two by view
        // type, so they must stay in step.
        val newWatcher: TextWatcher? =
            if (beforeListener == null && afterListener == null && onListener == null && listener == null) {
                null
            } else {
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        beforeListener?.beforeTextChanged(s, start, count, after)
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        onListener?.onTextChanged(s, start, before, count)
                        listener?.onChange()
                    }

                    override fun afterTextChanged(s: Editable) {
                        afterListener?.afterTextChanged(s)
                    }
                }
            }
        val oldWatcher: TextWatcher? = ListenerUtil.trackListener(view, newWatcher, R.id.textWatcher)
        oldWatcher?.let {
            view.removeTextChangedListener(it)
        }
        newWatcher?.let {
            view.addTextChangedListener(it)
        }
    }

    /**
     * Listener types for the layout attributes; the anonymous watchers above always pass non-null
     * arguments, even though these parameters allow null.
     */
    interface BeforeTextChanged {
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    }

    interface OnTextChanged {
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    }

    interface AfterTextChanged {
        fun afterTextChanged(s: Editable?)
    }
}
