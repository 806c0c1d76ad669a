/*
 * Maps a currency code, compared ignoring case, to either a drawable icon or a display symbol. The
 * two methods run parallel chains of checks over the same five codes and differ only in their
 * fallback.
 */
package com.elroro.utils;

import com.elroro.R;

public class MonedaUtils 
{
	public static int codigoMonedaToIconResource(final String currCode)
	{
		// Euro icon is the default, so null, empty or unknown codes still return it; calling
		// equalsIgnoreCase on the literal never throws for a null code.
		int res = R.drawable.icon_moneda_euro;
		
		if("EUR".equalsIgnoreCase(currCode))
		{
			res = R.drawable.icon_moneda_euro;
		}
		else
		{	
			if("CAD".equalsIgnoreCase(currCode))
			{
				res = R.drawable.icon_moneda_dolar_canadiense;
			}
			else
			{
				if("GBP".equalsIgnoreCase(currCode))
				{
					res = R.drawable.icon_moneda_libra;
				}
				else
				{
					if("CHF".equalsIgnoreCase(currCode))
					{
						res = R.drawable.icon_moneda_franco_suizo;
					}
					else
					{
						// MXN shares the plain dollar icon with USD.
						if("USD".equalsIgnoreCase(currCode) 
								|| "MXN".equalsIgnoreCase(currCode))
						{
							res = R.drawable.icon_moneda_dolar;
						}
					}
				}
			}
		}
		
		return res;
	}
	
	public static String codigoMonedaToSimbol(final String currCode) {
		// Unlisted codes come back unchanged, e.g. "JPY" returns "JPY" and null returns null.
		String coin = currCode;
		 
		if("EUR".equalsIgnoreCase(currCode)) {
			coin = "\u20AC";
		} else {	
			if("CAD".equalsIgnoreCase(currCode)) {
				coin = "C$";
			} else {
				if("GBP".equalsIgnoreCase(currCode)) {
					coin = "\u00A3";
				} else {
					if("CHF".equalsIgnoreCase(currCode)) {
						coin = "\u20A3";
					} else {
						if("USD".equalsIgnoreCase(currCode) 
								|| "MXN".equalsIgnoreCase(currCode)) {
							coin = "$";
						}
					}
				}
			}
		}
		
		return coin;
	}
}
