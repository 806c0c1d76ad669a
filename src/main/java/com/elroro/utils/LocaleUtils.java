/*
 * Chooses date formats by locale name and formats money amounts in Spanish notation. For "en_GB"
 * the date patterns put the month first and use a plain SimpleDateFormat; every other locale uses
 * day-first patterns with a literal " de ", built through GalicianAwareSimpleDateFormat. The
 * getDefault methods read the configured locale and fall back to "es_ES".
 */
package com.elroro.utils;

import com.elroro.coreutils.CoreUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocaleUtils {

	public static SimpleDateFormat getDefaultNumberDateFormat() {
		String localeName = CoreUtils.getLocale();
		return getNumberDateFormatForLocale(localeName != null ? localeName : "es_ES");
	}

	public static SimpleDateFormat getDefaultShortDateFormat() {
		String localeName = CoreUtils.getLocale();
		return getDateFormatForLocale(localeName != null ? localeName : "es_ES");
	}

	public static SimpleDateFormat getDefaultLongtDateFormat() {
		String localeName = CoreUtils.getLocale();
		return getLongDateFormat(localeName != null ? localeName : "es_ES");
	}

	public static SimpleDateFormat getDefaultLongtDateFormatWithOutDay() {
		String localeName = CoreUtils.getLocale();
		return getLongDateFormatWithOutDay(localeName != null ? localeName : "es_ES");
	}

	public static SimpleDateFormat getNumberDateFormatForLocale(String langCode) {
		SimpleDateFormat dateFormat;
		Locale locale = LocaleExtensionsKt.toLocale(langCode);
		// Only "en_GB" (ignoring case) is special; "en_US", for example, takes the day-first
		// branch.
		if (langCode.equalsIgnoreCase("en_GB")) {
			dateFormat = new SimpleDateFormat("MM/dd/yyyy", locale);
		} else {
			dateFormat = GalicianAwareSimpleDateFormat.newInstance("dd/MM/yyyy", locale);
		}
		return dateFormat;
	}

	public static SimpleDateFormat getDateFormatForLocale(String langCode) {
		SimpleDateFormat dateFormat;
		Locale locale = LocaleExtensionsKt.toLocale(langCode);
		if (langCode.equalsIgnoreCase("en_GB")) {
			dateFormat = new SimpleDateFormat("MMM dd yyyy", locale);
		} else {
			dateFormat = GalicianAwareSimpleDateFormat.newInstance("dd MMM yyyy", locale);
		}
		return dateFormat;
	}

	public static SimpleDateFormat getLongDateFormat(String langCode) {
		SimpleDateFormat dateFormat;
		Locale locale = LocaleExtensionsKt.toLocale(langCode);
		if (langCode.equalsIgnoreCase("en_GB")) {
			dateFormat = new SimpleDateFormat("EEEE, MMMM dd yyyy", locale);
		} else {
			dateFormat = GalicianAwareSimpleDateFormat.newInstance("EEEE, dd ' de ' MMMM ' de ' yyyy", locale);
		}
		return dateFormat;
	}

	public static SimpleDateFormat getLongDateFormatWithOutDay(String langCode) {
		SimpleDateFormat dateFormat;
		Locale locale = LocaleExtensionsKt.toLocale(langCode);
		if (langCode.equalsIgnoreCase("en_GB")) {
			dateFormat = new SimpleDateFormat("MMMM dd yyyy", locale);
		} else {
			dateFormat = GalicianAwareSimpleDateFormat.newInstance("dd ' de ' MMMM ' de ' yyyy", locale);
		}
		return dateFormat;
	}

	/**
	 * Reads Spanish notation by dropping the thousands dots and turning the comma into a point, so
	 * "1.234,56" gives 1234.56f. Null or empty gives 0, and other malformed text throws
	 * NumberFormatException.
	 */
	public static float parseServerAmmount(String serverAmmount) {
		return serverAmmount != null && !"".equalsIgnoreCase(serverAmmount)?
				Float.parseFloat(serverAmmount.replace(".", "").replace(",", ".")) :
				0.0f;
	}

	/**
	 * Si ammount es nulo o esta vacio, devuelve una cadena vacía.
	 * Si ammount no se puede parsear, el importe formateado queda vacío.
	 *
	 * @param includeCurrencySymbol añade un sufijo con el símbólo € al importe.
	 */
	public static String formatImporte(String ammount, boolean includeCurrencySymbol) {
		// Uses es_ES with exactly two decimals.
		return formatImporte(ammount, includeCurrencySymbol, new Locale("es", "ES"), 2);
	}

	public static String formatImporte(
			String importe,
			boolean includeCurrencySymbol,
			Locale language,
			int decimalNumbers
	) {

		if (importe == null) {
			return "";
		}
		if (importe.equals("")) {
			return "";
		}

		String importeFormateado = "";
		// The same NumberFormat both parses and prints, so the input must follow the locale. In
		// es_ES, "1234,5" becomes "1.234,50", while "1234.5" is read with '.' as a grouping mark
		// and gives "12.345,00".
		NumberFormat format = NumberFormat.getInstance(language);
		format.setMinimumFractionDigits(decimalNumbers);
		format.setMaximumFractionDigits(decimalNumbers);

		try {
			Number number = format.parse(importe);
			String importeFormateadoEUR = format.format(number);
			importeFormateado = importeFormateadoEUR;
		} catch (Exception e) {
			//no hago nada. No hago log porque no es error de la aplicación
		}

		// The symbol is appended even when parsing failed, giving " €" on its own.
		if (includeCurrencySymbol) {
			importeFormateado = importeFormateado + " €";
		}
		return importeFormateado;
	}
}
