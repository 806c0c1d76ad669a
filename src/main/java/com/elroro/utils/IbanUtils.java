/*
 * Computes ISO 7064 mod 97 check digits as used by IBANs, finds the IBAN of one of the user's
 * accounts by its account number, and formats IBANs in groups of four. formatAccount gives plain
 * text and formatHTMLAccount gives a Spanned with the first group in bold.
 */
package com.elroro.utils;

import com.elroro.coreutils.CoreUtils;
import com.elroro.vo.CuentaVO;

import java.util.Vector;

import lombok.SneakyThrows;

public class IbanUtils {
	public static final long MODULUS = 97;
	/**
	 * Once the running total passes this value it is reduced mod 97, so the next ×100 + 35 step
	 * stays far inside the long range.
	 */
	public static final long MAX = 999999999L;

	@SneakyThrows
 	public static int calculateModulus(String code) {

		// Moves the first four characters to the end. calculate returns 98 minus the remainder,
		// which is the IBAN check when positions 2–3 hold "00".
		String reformattedCode = code.substring(4) + code.substring(0, 4);

		long total = 0;
		for (int i = 0; i < reformattedCode.length(); i++) {
			// Digits map to 0–9 and letters A–Z to 10–35; anything else gives -1 and is rejected.
			// Letters add two decimal digits, hence the ×100 below.
			int character = Character.getNumericValue(reformattedCode.charAt(i));
			if (character < 0 || character > 35) {
				throw new CheckDigitException("Invalid Character[" + i + "] = '" + character + "'");
			}
			total = (character > 9 ? total * 100 : total * 10) + character;
			if (total > MAX) {
				total = total % MODULUS;
			}
		}

		return (int) (total % MODULUS);
	}

	@SneakyThrows
	public static String calculate(String code) {

		if (code == null || code.length() < 5) {
			// Codes shorter than five characters are rejected; null reports a length of 0.
			throw new CheckDigitException("Invalid Code length=" + (code == null ? 0 : code.length()));
		}

		int modulusResult = calculateModulus(code);

		// For example, a remainder of 3 gives 95, and a remainder of 90 gives 8, which is padded
		// to "08".
		int charValue = (int)(MODULUS + 1 - modulusResult);
		String checkDigit = Integer.toString(charValue);
		return charValue > 9 ? checkDigit : "0" + checkDigit;
	}


	public static CharSequence formatInHtmlCCCasIbanifFound(String accountNumber) {
		CharSequence formattedNumber = null;
		String ibanDePotrfolio = convertCCCifFound(accountNumber);
		if (ibanDePotrfolio != null) {
			formattedNumber = IbanUtils.formatHTMLAccount(ibanDePotrfolio);
		}
		return formattedNumber;
	}

	/**
	 * Matches account numbers ignoring case and returns the first match's IBAN, or null when there
	 * is no match or no account list.
	 */
	public static String convertCCCifFound(String accountNumber) {
		String ibanDePotrfolio = null;
		Vector<CuentaVO> cuentas = CoreUtils.getCuentas();
		if (cuentas != null) {
			for(CuentaVO cuenta : cuentas) {
				if (cuenta.getNumeroCuenta().equalsIgnoreCase(accountNumber)) {
					ibanDePotrfolio = cuenta.getIban();
					break;
				}
			}
		}
		return ibanDePotrfolio;
	}

	public static CharSequence formatCCCasIbanifFound(String accountNumber) {
		CharSequence formattedNumber = null;
		String ibanDePotrfolio = convertCCCifFound(accountNumber);
		if (ibanDePotrfolio != null) {
			formattedNumber = IbanUtils.formatAccount(ibanDePotrfolio);
		}
		return formattedNumber;
	}

	public static String formatAccount(CharSequence account) {

		String accountWithOutSpaces = account.toString().replaceAll(" ", "");

		StringBuilder accountWithSpaces = new StringBuilder(accountWithOutSpaces);
		int start = 4;
		int index = start;
		int spaces = 0;
		// t never changes, so the loop stops only when the next insert position reaches the end.
		// Positions 4, 9, 14 and so on allow for earlier spaces; for example,
		// "ES9121000418450200051332" becomes "ES91 2100 0418 4502 0005 1332".
		for (int t = 0; t < accountWithSpaces.length() && (index = start + 5 * spaces++) < accountWithSpaces.length(); ) {
			accountWithSpaces.insert(index, " ");
		}
		return accountWithSpaces.toString();
	}

	public static CharSequence formatHTMLAccount(CharSequence account) {

		String accountWithOutSpaces = account.toString().replaceAll(" ", "");

		StringBuffer accountWithSpaces = new StringBuffer(accountWithOutSpaces);
		int start = 4;
		int index = start;
		int spaces = 0;
		// the first group of four characters is shown in bold
		while (index < accountWithSpaces.length()) {
			if (spaces == 0) {
				accountWithSpaces.insert(index, "</b> ");
				index += 9;
			} else {
				accountWithSpaces.insert(index, " ");
				index += 5;
			}
			spaces++;
		}

		// The result text looks like "<b>ES91</b> 2100 0418 …" before it is parsed as HTML.
		accountWithSpaces.insert(0, "<b>");
		return GuiUtils.fromHtml(accountWithSpaces.toString());
	}
}
