/*
 * Builds SimpleDateFormat instances that print Galician month and weekday names for any locale
 * whose language is "gl", and behave as normal for other locales. For Galician it starts from an
 * es_ES formatter and swaps in the local names, so all other symbols come from Spanish.
 */
package com.elroro.utils;

import com.elroro.coreutils.CoreUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class GalicianAwareSimpleDateFormat extends SimpleDateFormat {

	/**
	 * Thirteen entries, because DateFormatSymbols month arrays have a thirteenth slot, which stays
	 * empty for the Gregorian calendar.
	 */
	private static String meses[] = {"xaneiro", "febreiro", "marzo", "abril", "maio", "xuño", "xullo", "agosto", "setembro", "outubro", "novembro", "decembro",""};
	private static String abMeses[] = {"xan", "feb", "mar", "abr", "maio", "xuño", "xullo", "ago", "set", "out", "nov", "dec",""};
	/**
	 * Indexed by the Calendar day constants, where SUNDAY is 1, so slot 0 is left empty.
	 */
	private static String dias[] = {"", "domingo","luns", "martes", "mércores", "xoves", "venres", "sábado"}; // el domingo es el día 1
	private static String abDias[] = {"", "do", "lu", "ma", "me", "xo", "ve", "sa"};
	private static String LOG_TAG = "GalicianAwareSimpleDateFormat";

	public GalicianAwareSimpleDateFormat(String template, Locale locale) {
		super(template, locale);
	}

	public GalicianAwareSimpleDateFormat(){}

	public static GalicianAwareSimpleDateFormat newInstance(String template) {
		// Falls back to "es_ES" when no locale is configured.
		String localeName = CoreUtils.getLocale();
		return newInstance(template, localeName != null ? localeName : "es_ES");
	}

	public static GalicianAwareSimpleDateFormat newInstance(String template, String localeName) {
		return newInstance(template, LocaleExtensionsKt.toLocale(localeName));
	}

	public static GalicianAwareSimpleDateFormat newInstance(String template, Locale locale) {
		GalicianAwareSimpleDateFormat result;
		if ("gl".equalsIgnoreCase(locale.getLanguage())) {
			result = new GalicianAwareSimpleDateFormat(template, new Locale("es", "ES"));
			// getDateFormatSymbols returns a copy, so the edited symbols only take effect through
			// setDateFormatSymbols below.
			DateFormatSymbols symbols = result.getDateFormatSymbols();
			symbols.setMonths(meses);
			symbols.setShortMonths(abMeses);
			symbols.setWeekdays(dias);
			symbols.setShortWeekdays(abDias);
			result.setDateFormatSymbols(symbols);
		} else {
			result = new GalicianAwareSimpleDateFormat(template, locale);
		}

		return result;
	}
}
