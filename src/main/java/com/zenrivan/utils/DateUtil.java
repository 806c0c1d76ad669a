/*
 * Turns timestamps into short localized phrases by measuring the gap between a date and the
 * current clock and picking a string resource for the unit that fits. The string overload and the
 * other two public methods first go through parseDate, so every text input shares its two accepted
 * patterns and its ParseException. The Activity is used only to look up string resources and a
 * date pattern, and the phrase methods return an empty string when no range applies.
 */
package com.zenrivan.utils;

import android.app.Activity;

import com.zenrivan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;


public class DateUtil {

    /**
     * Tests units from smallest to largest and stops at the first whose truncated count is in
     * range: 1-59 seconds, 1-59 minutes, 1-23 hours, 1-6 days, then weeks for 7-30 days and months
     * after that. Each branch takes the plural resource when its count exceeds 1 and passes the
     * count as the only format argument.
     */
    public static String determinateTimeDifference(Activity activity, Date dateToParse) {
		String message;
		Date today = new Date();
        // Positive for past dates; a future date gives a negative gap whose truncated counts are
        // never above zero, so it ends in the empty result.
        long diff = today.getTime() - dateToParse.getTime();
        if ((TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS) > 0) && (TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS) < 60)) {
            int segundos = (int)TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
            if (TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS) > 1) {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_segundos_plural), String.valueOf(segundos));
            } else {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_segundos), String.valueOf(segundos));
            }
        } else if ((TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) > 0) && (TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) < 60)) {
            int minutos = (int)TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS);
            if (TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) > 1) {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_minutos_plural), String.valueOf(minutos));
            } else {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_minutos), String.valueOf(minutos));
            }
        } else if ((TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) > 0) && (TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) < 24)) {
            int horas = (int)TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);
            if (TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) > 1) {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_horas_plural), String.valueOf(horas));
            } else {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_horas), String.valueOf(horas));
            }
        } else if ((TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 0) && (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) < 7)) {
            int days = (int)TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 1) {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_dias_plural), String.valueOf(days));
            } else {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_dias), String.valueOf(days));
            }
        } else if ((TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) >= 7) && (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) < 31)) {
            // The cast applies to the day count before the division, so 20 days gives 20 / 7 = 2
            // weeks and 30 days gives 4.
            int weeks = (int)TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) / 7;
            if ((TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) / 7) > 1) {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_semanas_plural), String.valueOf(weeks));
            } else {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_semanas), String.valueOf(weeks));
            }
        } else if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) >= 30) {
            int months = (int)TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) / 30;
            if ((TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) / 30) > 1) {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_meses_plural), String.valueOf(months));
            } else {
                message = String.format(activity.getString(R.string.ecorrespondencia_tiempo_recepcion_meses), String.valueOf(months));
            }
        } else {
            // Only gaps under one second, or negative gaps, get here.
            message = "";
        }
        return message;
    }

    /**
     * An unparseable string throws ParseException from parseDate.
     */
    public static String determinateTimeDifference(Activity activity, String stringDateToParse) throws ParseException {
        return determinateTimeDifference(activity, parseDate(stringDateToParse));
    }

    /**
     * Gives a clock time for gaps of 1-23 hours, a weekday name for 1-6 days, and the resource
     * date pattern otherwise, which includes gaps under one hour and future dates.
     */
    public static String differenceBetweenTwoDates(Activity activity, String stringDateToParse) throws ParseException {
        String message;
        Date dateToParse = parseDate(stringDateToParse);
        Date today = new Date();
        long diff = today.getTime() - dateToParse.getTime();
        if ((TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) > 0) && (TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) < 24)) {
            // The text is parsed as UTC, but these formatters use the default time zone and
            // locale, so the printed hour and weekday are local.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            message = format.format(dateToParse);
        } else if ((TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 0) && (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) < 7)) {
            SimpleDateFormat format = new SimpleDateFormat("EEEE");
            message = format.format(dateToParse);
        } else {
            SimpleDateFormat format = new SimpleDateFormat(activity.getString(R.string.message_date_format));
            message = format.format(dateToParse);
        }
        return message;
    }

    /**
     * Measures forward from now, so only deadlines still ahead count; with 50 hours left the day
     * count truncates to 2 and the plural resource gets "2", while under 24 hours or six or more
     * whole days left gives an empty string.
     */
    public static String differenceToLimitDate(Activity activity, String stringDateToParse) throws ParseException {
        String message;
        Date dateToParse = parseDate(stringDateToParse);
        Date today = new Date();
        long diff = dateToParse.getTime() - today.getTime();
        if ((TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 0) && (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) <= 5)) {
            int days = (int)TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 1) {
                message = String.format(activity.getString(R.string.ecorrespondencia_solicitud_documentacion_tiempo_limite_dias_plural), String.valueOf(days));
            } else {
                message = String.format(activity.getString(R.string.ecorrespondencia_solicitud_documentacion_tiempo_limite_dias_singular), String.valueOf(days));
            }
        } else {
            message = "";
        }
        return message;
    }

	/**
	 * Parsea una fecha UTC con o sin milisegundos; si ninguno de los dos
	 * formatos encaja, se propaga la ParseException.
	 */
	public static Date parseDate(String stringDateToParse) throws ParseException {
		// Both patterns quote the Z as a literal, so the zone is not read from the text and must
		// be set to UTC here for the instant to come out right.
		SimpleDateFormat miFormatoFecha1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		SimpleDateFormat miFormatoFecha2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		miFormatoFecha1.setTimeZone(TimeZone.getTimeZone("UTC"));
		miFormatoFecha2.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date dateToParse;
		try {
			// A string without the fraction fails this pattern at the missing dot and falls
			// through to the plain pattern.
			dateToParse = miFormatoFecha1.parse(stringDateToParse);
		} catch (ParseException e) {
			dateToParse = miFormatoFecha2.parse(stringDateToParse);
		}
		return dateToParse;
	}
}
