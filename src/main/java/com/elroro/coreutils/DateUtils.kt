/*
 * Formats and parses dates with SimpleDateFormat in the locale from CoreUtils.locale(), counts
 * whole days between two instants, and compares instants by calendar day or month. Parsing goes
 * through parseDate, whose default pattern is the ISO-style one with a numeric zone offset, and
 * both daysBetween overloads build on it.
 */
package com.elroro.coreutils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DateUtils {

    /**
     * 'T' is a literal, and Z reads or writes an offset such as +0100.
     */
    const val yyyyMMddSeparatedExtendedPattern = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val ddmmyyyySeparatedPattern = "dd/MM/yyyy"
    const val ddMMyyyySeparetedMiddleDash = "dd-MM-yyyy"
    const val ddMMyyyySeparetedMiddleDashWithTime = "yyyy-MM-dd'T'HH.mm.ss.SSSSSS"
    const val ddMMyyyPattern = "ddMMyyyy"

    @JvmStatic
    fun formatDate(date: Long?, format: String) =
        if (date == null) {
            ""
        } else {
            // The Long is taken as epoch milliseconds.
            SimpleDateFormat(format, CoreUtils.locale().locale).format(date)
        }

    fun daysBetween(
        startDate: String?,
        formatStart: String,
        endDate: String?,
        formatEnd: String,
    ): Long {
        val start = parseDate(startDate, formatStart)
        val end = parseDate(endDate, formatEnd)
        // A missing date counts as the epoch, and a non-positive difference gives 0, so the order
        // of the arguments matters.
        val diff = (end?.time ?: 0L) - (start?.time ?: 0L)
        return if (diff > 0) {
            // The conversion truncates, so a gap of 47 hours counts as 1 day.
            TimeUnit.DAYS.convert(
                diff,
                TimeUnit.MILLISECONDS,
            )
        } else {
            0
        }
    }

    fun isSameDay(date1: Long?, date2: Long?): Boolean {
        if (date1 == null || date2 == null) {
            return false
        } else {
            // Calendar.getInstance uses the default time zone, so two instants count as the same
            // day only in that zone.
            val calendar = Calendar.getInstance(CoreUtils.locale().locale).apply {
                timeInMillis = date1
            }
            val dayOfYear1 = calendar.get(Calendar.DAY_OF_YEAR)
            val year1 = calendar.get(Calendar.YEAR)

            // The same Calendar is reused, so the first fields must be read before timeInMillis is
            // overwritten.
            calendar.apply {
                timeInMillis = date2
            }
            val dayOfYear2 = calendar.get(Calendar.DAY_OF_YEAR)
            val year2 = calendar.get(Calendar.YEAR)

            // Both fields are compared because the same day of year in two different years must
            // not match.
            return dayOfYear1 == dayOfYear2 && year1 == year2
        }
    }

    fun isSameMonth(date1: Long?, date2: Long?): Boolean {
        if (date1 == null || date2 == null) {
            return false
        } else {
            val calendar = Calendar.getInstance(CoreUtils.locale().locale).apply {
                timeInMillis = date1
            }
            val month1 = calendar.get(Calendar.MONTH)
            val year1 = calendar.get(Calendar.YEAR)

            calendar.apply {
                timeInMillis = date2
            }
            val month2 = calendar.get(Calendar.MONTH)
            val year2 = calendar.get(Calendar.YEAR)

            return month1 == month2 && year1 == year2
        }
    }

    /**
     * Returns null for null or empty text; text that does not fit formatIn makes parse throw
     * ParseException.
     */
    fun parseDate(stringDate: String?, formatIn: String = yyyyMMddSeparatedExtendedPattern) =
        if (stringDate.isNullOrEmpty()) {
            null
        } else {
            val sdf = SimpleDateFormat(formatIn, CoreUtils.locale().locale)
            sdf.parse(stringDate)
        }

    fun formatDate(
        stringDate: String?,
        formatIn: String = yyyyMMddSeparatedExtendedPattern,
        formatOut: String,
    ): String? =
        if (stringDate.isNullOrEmpty()) {
            null
        } else {
            val sdf = SimpleDateFormat(formatIn, CoreUtils.locale().locale)
            // The text is parsed with formatIn and reformatted with formatOut, both in the same
            // locale; a mismatch throws as in parseDate.
            val date = sdf.parse(stringDate)
            val sdf2 = SimpleDateFormat(formatOut, CoreUtils.locale().locale)
            sdf2.format(date)
        }

    fun daysBetween(startDate: Date?, endDate: String?, formatEnd: String): Long {
        val end = parseDate(endDate, formatEnd)
        // The same rule applies as in the other overload: missing values count as the epoch, and a
        // start after the end gives 0.
        val diff = (end?.time ?: 0L) - (startDate?.time ?: 0L)
        return if (diff > 0) {
            TimeUnit.DAYS.convert(
                diff,
                TimeUnit.MILLISECONDS,
            )
        } else {
            0
        }
    }
}
