/*
 * A date stepper: the left and right arrows move selectedDateCalendar, in epoch milliseconds, by
 * one day within minDateCalendar and maxDateCalendar, and tapping the centre opens a
 * DatePickerDialog bounded by the same limits. Each change goes through the selectedDateCalendar
 * setter, which rewrites the subtitle, and each user action then passes the new value to
 * onSelectedDate. The title comes from the XML attribute first and is then replaced by a non-null
 * constructor title.
 */
package com.teldelix.widgets.components.selector

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ViewSelectorDayCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

class SelectorDateCalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    title: String? = null,
    var onSelectedDate: (Long) -> Unit = {}
) : FrameLayout(context, attributeSet) {

    private val DEFAULT_DATE_FORMAT = "dd MMM yyyy"

    // Inflated during construction, before the init block runs, so the property setters can
    // already write to its views.
    private val binding =
        ViewSelectorDayCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    var selectedDateCalendar = System.currentTimeMillis()
        set(value) {
            field = value
            binding.tvSubtitle.text = formatDateToString(value)
        }
    // Starts at the construction instant, so earlier days cannot be stepped to or picked unless
    // this is reassigned.
    var minDateCalendar = Calendar.getInstance().timeInMillis
    var maxDateCalendar = getDate10yearsFromNow()
    var dateFormat = DEFAULT_DATE_FORMAT

    var title: String? = null
        set(value) {
            // Assigning null leaves the current title unchanged.
            if (value != null) {
                field = value
                binding.tvTitle.text = value
            }
        }

    init {
        if (attributeSet != null) {
            context.styledAttrs(attributeSet, R.styleable.SelectorDateCalendarView) {
                this@SelectorDateCalendarView.title = getString(R.styleable.SelectorDateCalendarView_sdcvTitle).orEmpty()
                dateFormat = getString(R.styleable.SelectorDateCalendarView_sdcvDateFormat) ?: DEFAULT_DATE_FORMAT
            }
        }

        setupViews()

        // Here title is the constructor parameter, which shadows the property, so a non-null
        // argument overrides the XML title.
        if (title != null) {
            this.title = title
        }
    }

    private fun setupViews() {
        binding.imgLeft.setOnClickListener {
            // Each step is 24 hours of milliseconds, so a bound can be passed by part of a day:
            // with the selection one hour after min, one left tap lands 23 hours before min.
            if (selectedDateCalendar > minDateCalendar) {
                selectedDateCalendar -= TimeUnit.DAYS.toMillis(1)
                onSelectedDate(selectedDateCalendar)
            }
        }
        binding.imgRight.setOnClickListener {
            if (selectedDateCalendar < maxDateCalendar) {
                selectedDateCalendar += TimeUnit.DAYS.toMillis(1)
                onSelectedDate(selectedDateCalendar)
            }
        }
        binding.viewClick.setOnClickListener {
            openDatePicker(
                minDateCalendar,
                maxDateCalendar,
                selectedDateCalendar
            ) {
                selectedDateCalendar = it
                onSelectedDate(selectedDateCalendar)
            }
        }
    }

    private fun openDatePicker(
        minVal: Long,
        maxVal: Long,
        selectedDateTime: Long,
        callback: (Long) -> Unit
    ): Long {
        val selectedDate = GregorianCalendar()
        selectedDate.timeInMillis = selectedDateTime

        context?.let {
            val dialog = DatePickerDialog(
                it,
                R.style.DatePickerTheme,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    selectedDate.set(year, monthOfYear, dayOfMonth)
                    // Only year, month and day are replaced, so the picked date keeps the time of
                    // day of the previous selection.
                    callback(selectedDate.timeInMillis)
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
            )

            dialog.datePicker.minDate = minVal
            dialog.datePicker.maxDate = maxVal
            dialog.show()
        }

        // The dialog is asynchronous, so this returns the date as it was before any pick; the
        // chosen date reaches the caller only through callback.
        return selectedDate.timeInMillis
    }

    private fun formatDateToString(date: Long): String {
        val datePicker = GregorianCalendar()
        datePicker.timeInMillis = date

        val today = GregorianCalendar()
        today.timeInMillis = System.currentTimeMillis()

        // Today means the same year and day of year in the default time zone; 0L is also shown as
        // today.
        val result =
            // Es hoy
            if ((datePicker.get(Calendar.YEAR) == today.get(Calendar.YEAR) && datePicker.get(
                    Calendar.DAY_OF_YEAR
                )
                        == today.get(Calendar.DAY_OF_YEAR)) ||
                date == 0L
            ) {
                context.getString(R.string.date_today)
            } else {
                // Uses the current dateFormat pattern with the default locale on every call.
                SimpleDateFormat(dateFormat).format(datePicker.timeInMillis)
            }

        return result
    }

    private fun getDate10yearsFromNow(): Long {
        val date = Calendar.getInstance()
        date.set(Calendar.YEAR, date.get(Calendar.YEAR) + 10)
        return date.timeInMillis
    }
}
