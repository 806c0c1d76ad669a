/*
 * Shows a full-screen dialog where the user picks a time window for filtering movements, either
 * from a fixed list of periods or as a custom from/to range chosen in a date picker. show() stores
 * the incoming list position and remembered range before the dialog opens. onActivityCreated then
 * seeds the picker bounds, wires the click handlers and calls initPeriodList, which chooses the
 * first highlighted row and fills filterDates through setPeriodDates. Row taps and date picks both
 * rewrite filterDates and selectedPeriod, which are the values passed to OnGetPeriodDatesListener.
 * setDates and resetDates switch the header between placeholder labels and formatted day and
 * month-year labels.
 */
package com.elroro.coreui.widgets.movementfilter

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.CoreUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date

class MovementFilterFragment : DialogFragment() {

    companion object {
        /**
         * These values are matched in setPeriodDates to choose a range; they are not list
         * positions, which run 0 to 3 in the order initPeriodList adds rows.
         */
        const val PERIOD_50_LAST_MOVEMENTS = 50
        const val PERIOD_LAST_24_HOURS = 24
        const val PERIOD_LAST_7_DAYS = 7
        const val PERIOD_LAST_30_DAYS = 30
        /**
         * These tell showDatePicker and its callback which end of the custom range is being
         * edited.
         */
        const val DATE_FROM = 1
        const val DATE_TO = 2
    }

    /**
     * Sent as the screen name to analytics in onStart.
     */
    val TAG = "FilterMovements"
    /**
     * When null, row taps and the filter button only change local state and report nothing.
     */
    private var listener: OnGetPeriodDatesListener? = null
    /**
     * This holds a list position, or -1 for a custom range. It is written by show(), by a period
     * row tap and by a date pick.
     */
    private var selectedPeriod: Int = -1
    private var movementFilterPeriodAdapter: MovementFilterPeriodAdapter? = null
    /**
     * One day in milliseconds, 86,400,000; because it is a Long, 30 * day = 2,592,000,000 does not
     * overflow as an Int product would.
     */
    private val day: Long = 24 * 60 * 60 * 1000
    /**
     * The custom range handed to show(); setPeriodDates(null) restores it into filterDates.
     */
    private var rememberedMovementFilterDates: MovementFilterPeriodDates? = null

    private fun initPeriodList() {
        val movementSearchPeriodList = mutableListOf<MovementFilterPeriod>()

        movementSearchPeriodList.add(MovementFilterPeriod(R.drawable.ic_50_ultimos_movimientos, R.string.movement_search_period_50,
                PERIOD_50_LAST_MOVEMENTS))
        movementSearchPeriodList.add(MovementFilterPeriod(R.drawable.ic_hoy, R.string.movement_search_period_24,
                PERIOD_LAST_24_HOURS))
        movementSearchPeriodList.add(MovementFilterPeriod(R.drawable.ic_ultimos_7_dias, R.string.movement_search_period_7,
                PERIOD_LAST_7_DAYS))
        movementSearchPeriodList.add(MovementFilterPeriod(R.drawable.ic_ultimos_30_dias, R.string.movement_search_period_30,
                PERIOD_LAST_30_DAYS))

        // Only positions 1 to 3 are kept; 0, -1 or anything out of range becomes 0, for example
        // selectedPeriod 5 gives row 0.
        val positionByDefault = if (selectedPeriod > 0 && selectedPeriod < movementSearchPeriodList.count()) {
            selectedPeriod
        } else {
            0
        }

        // The first three branches select the row at positionByDefault, and the third ignores the
        // remembered range. Every other combination, such as -1 with a remembered range, restores
        // that range and highlights no row (-1).
        val position: Int = if (selectedPeriod == -1 && rememberedMovementFilterDates == null) {
            setPeriodDates(movementSearchPeriodList[positionByDefault].value)
            positionByDefault
        } else if (selectedPeriod == 0 && rememberedMovementFilterDates == null) {
            setPeriodDates(movementSearchPeriodList[positionByDefault].value)
            positionByDefault
        } else if (selectedPeriod >= 0 && rememberedMovementFilterDates != null) {
            setPeriodDates(movementSearchPeriodList[positionByDefault].value)
            positionByDefault
        } else {
            setPeriodDates(null)
            -1
        }

        // The adapter is only built while the view exists; a row tap stores the tapped position,
        // recomputes the dates and reports them at once, without waiting for the filter button.
        view?.let {
            movementFilterPeriodAdapter = MovementFilterPeriodAdapter(movementSearchPeriodList, it.context, object :
                    MovementFilterPeriodInterface {
                override fun selectedPeriod(period: Int, position: Int) {
                    selectedPeriod = position
                    setPeriodDates(period)
                    listener?.onGetPeriodDates(filterDates, position)
                }
            }, position)
            requireView().findViewById<RecyclerView>(R.id.rvPeriods).adapter = movementFilterPeriodAdapter
        }
        // requireView throws if the view is gone, unlike the view?.let guard above.
        requireView().findViewById<RecyclerView>(R.id.rvPeriods).layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Bounds for the date picker's ordering checks, seeded in onActivityCreated and changed only
     * by accepted picks; setPeriodDates never updates them.
     */
    private var dateFrom: Date? = null
    private var dateTo: Date? = null
    /**
     * The millisecond range sent to the listener; null for the 50-last-movements row or when no
     * remembered range exists.
     */
    private var filterDates: MovementFilterPeriodDates? = null

    /**
     * Each helper reads the clock again, so within one setPeriodDates call the stored range and
     * the shown labels can differ by a few milliseconds; for example, dateWeekAgo is now minus
     * 604,800,000.
     */
    private fun dateToday() = System.currentTimeMillis()
    private fun dateYesterday() = dateToday().minus(day)
    private fun dateWeekAgo() = dateToday().minus(7 * day)
    private fun dateMonthAgo() = dateToday().minus(30 * day)

    /**
     * Takes a period value, not a list position; null means restore the remembered range.
     */
    private fun setPeriodDates(period: Int?) {
        if (period != null) {
            when (period) {
                // No date range applies to this row, so filterDates is cleared and the
                // placeholders are shown.
                PERIOD_50_LAST_MOVEMENTS -> {
                    filterDates = null
                    resetDates()
                }
                PERIOD_LAST_24_HOURS -> {
                    filterDates = MovementFilterPeriodDates(dateYesterday(), dateToday())
                    this.setDates(Date(dateYesterday()), Date(dateToday()))
                }
                PERIOD_LAST_7_DAYS -> {
                    filterDates = MovementFilterPeriodDates(dateWeekAgo(), dateToday())
                    this.setDates(Date(dateWeekAgo()), Date(dateToday()))
                }
                PERIOD_LAST_30_DAYS -> {
                    filterDates = MovementFilterPeriodDates(dateMonthAgo(), dateToday())
                    this.setDates(Date(dateMonthAgo()), Date(dateToday()))
                }
                else -> {
                }
            }
        } else {
            // If no range was remembered, filterDates becomes null and the labels keep their
            // current state.
            this.filterDates = rememberedMovementFilterDates
            this.filterDates?.let {
                this.setDates(Date(it.dateInit), Date(it.dateEnd))
            }
        }
    }

    /**
     * Shows the "select" placeholders and hides all four date labels, the inverse of setDates.
     */
    private fun resetDates() {
        requireView().findViewById<TextView>(R.id.tvFromSelection).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvToSelection).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFromDay).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvFromMontYear).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvToDay).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvToMonthYear).visibility = View.GONE
    }

    /**
     * The parameters shadow the dateFrom and dateTo fields, so this only updates the labels and
     * never the picker bounds.
     */
    private fun setDates(dateFrom: Date, dateTo: Date) {
        requireView().findViewById<TextView>(R.id.tvFromSelection).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvToSelection).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvFromDay).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFromMontYear).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvToDay).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvToMonthYear).visibility = View.VISIBLE

        // The patterns come from string resources, so the displayed format depends on the app's
        // localized strings.
        requireView().findViewById<TextView>(R.id.tvFromDay).text = DateFormat.format(context?.getString(R.string.format_day), dateFrom)
        requireView().findViewById<TextView>(R.id.tvFromMontYear).text = DateFormat.format(context?.getString(R.string.format_date_month_year),
                dateFrom)
                .toString()
        requireView().findViewById<TextView>(R.id.tvToDay).text = DateFormat.format(context?.getString(R.string.format_day), dateTo)
        requireView().findViewById<TextView>(R.id.tvToMonthYear).text = DateFormat.format(context?.getString(R.string.format_date_month_year),
                dateTo)
                .toString()
    }

    /**
     * Shows a date picker for the from or to date
     */
    private fun showDatePicker(dateType: Int) {
        // Only used for the picker's starting date: today, or seven days earlier for the from end.
        val calendar = Calendar.getInstance()
        // The from picker starts 7 days back
        if (dateType == DATE_FROM) calendar.add(Calendar.DAY_OF_YEAR, -7)

        val datePickerDialog = DatePickerDialog.newInstance(
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(dialog: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        val calendarTmp = Calendar.getInstance()
                        // The year, month and day are replaced but the current time of day from
                        // getInstance is kept; monthOfYear is zero-based, as Calendar expects.
                        calendarTmp.set(year, monthOfYear, dayOfMonth)

                        when (dateType) {
                            DATE_FROM -> {
                                // Check if before to date
                                if (dateTo == null || calendarTmp.time.before(dateTo)) {
                                    dateFrom = Date(calendarTmp.timeInMillis)
                                    // After setting de data, show
                                    requireView().findViewById<TextView>(R.id.tvFromDay).visibility = View.VISIBLE
                                    // Asign day selected
                                    requireView().findViewById<TextView>(R.id.tvFromDay).text = DateFormat.format(context?.getString(R.string.format_day),
                                            dateFrom)
                                    // Hide the tv to select a date now that one is set
                                    requireView().findViewById<TextView>(R.id.tvFromSelection).visibility = View.GONE
                                    // Show tv date selected
                                    requireView().findViewById<TextView>(R.id.tvFromMontYear).visibility = View.VISIBLE
                                    // Set month and year
                                    requireView().findViewById<TextView>(R.id.tvFromMontYear).text = DateFormat.format(
                                            context?.getString(R.string.format_date_month_year),
                                            dateFrom
                                    )
                                }
                            }
                            DATE_TO -> {
                                // Check if after from date
                                if (dateFrom == null || calendarTmp.time.after(dateFrom)) {
                                    dateTo = Date(calendarTmp.timeInMillis)
                                    // After setting de data, show
                                    requireView().findViewById<TextView>(R.id.tvToDay).visibility = View.VISIBLE
                                    // Asign day selected
                                    requireView().findViewById<TextView>(R.id.tvToDay).text = DateFormat.format(context?.getString(R.string.format_day),
                                            dateTo)
                                    // Hide the tv to select a date now that one is set
                                    requireView().findViewById<TextView>(R.id.tvToSelection).visibility = View.GONE
                                    // Show tv date selected
                                    requireView().findViewById<TextView>(R.id.tvToMonthYear).visibility = View.VISIBLE
                                    // Set month and year
                                    requireView().findViewById<TextView>(R.id.tvToMonthYear).text = DateFormat.format(
                                            context?.getString(R.string.format_date_month_year),
                                            dateTo
                                    )
                                }
                            }
                        }
                        // Assign time
                        if (dateFrom != null && dateTo != null) {
                            // Since onActivityCreated seeds both fields, this runs after every
                            // pick, accepted or not, and switches the dialog to a custom range.
                            filterDates = MovementFilterPeriodDates(dateFrom!!.time, dateTo!!.time)
                            selectedPeriod = -1
                        }

                        // Clears the row highlight so that no fixed period looks selected once a
                        // date was picked.
                        resetPeriodSelection()
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        )
        view?.let {
            // The accent color is only applied while the view exists.
            datePickerDialog.setAccentColor(ColorUtils.getBrarotoBlue(it.context))
        }
        datePickerDialog.vibrate(false)

        // activity!! throws if the fragment is detached; the picker goes on the activity's
        // fragment manager, not a child manager.
        datePickerDialog.show(activity!!.supportFragmentManager, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hour and minute are cleared before the offset; dateTo ends up 13 hours past the
        // resulting time and dateFrom seven days before dateTo.
        val calendar = Calendar.getInstance()
        calendar.clear(Calendar.HOUR_OF_DAY)
        calendar.clear(Calendar.MINUTE)

        // Default to date, 13 hours ahead
        calendar.add(Calendar.HOUR_OF_DAY, 13)
        dateTo = calendar.time
        // Default from date, one week before the to date
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        dateFrom = calendar.time

        // Reports the current range and position without dismissing the dialog.
        requireView().findViewById<Button>(R.id.btnFilterMovements).setOnClickListener {
            listener?.onGetPeriodDates(filterDates, selectedPeriod)
        }

        // Closes without reporting anything to the listener.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // Open the from date picker
        requireView().findViewById<TextView>(R.id.tvFromSelection).setOnClickListener {
            showDatePicker(DATE_FROM)
        }
        // Open the to date picker
        requireView().findViewById<TextView>(R.id.tvToSelection).setOnClickListener {
            showDatePicker(DATE_TO)
        }
        // Open the from date picker
        requireView().findViewById<TextView>(R.id.tvFromDay).setOnClickListener {
            showDatePicker(DATE_FROM)
        }
        // Open the to date picker
        requireView().findViewById<TextView>(R.id.tvToDay).setOnClickListener {
            showDatePicker(DATE_TO)
        }

        // Runs last, once the view is inflated, because setPeriodDates writes the labels through
        // requireView.
        initPeriodList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen style; onStart also stretches the window to match it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_movement_search, container, false)

    override fun onStart() {
        super.onStart()

        // Logs a screen hit each time the dialog starts, including when it returns to the
        // foreground.
        CoreUtils.analytics().registerScreenHit(TAG)

        dialog?.let {
            // window!! throws if the dialog has no window at this point.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun resetPeriodSelection() {
        // The adapter clears its selection, then redraws all rows so the old highlight goes away.
        movementFilterPeriodAdapter?.resetSelection()
        movementFilterPeriodAdapter?.notifyDataSetChanged()
    }

    fun setOnGetPeriodDatesListener(listener: OnGetPeriodDatesListener) {
        this.listener = listener
    }

    /**
     * Use this overload rather than plain show so that initPeriodList sees the position and range;
     * both are stored before the transaction is committed.
     */
    fun show(manager: FragmentManager, tag: String, selectedPeriod: Int, rememberedMovementFilterDates: MovementFilterPeriodDates? =
            null) {
        this.selectedPeriod = selectedPeriod
        this.rememberedMovementFilterDates = rememberedMovementFilterDates
        show(manager, tag)
    }

    interface OnGetPeriodDatesListener {
        /**
         * The range is null for the 50-last-movements row; selectedPeriod is a list position, or
         * -1 for a custom range.
         */
        fun onGetPeriodDates(filterPeriodDates: MovementFilterPeriodDates?, selectedPeriod: Int)
    }
}
