/*
 * Holds a monetary amount as four strings (amount, amount in cents, currency label and currency
 * code) and derives numeric and display forms from them. Every numeric value comes from
 * stringToDouble, which parses with the Spanish locale, so a comma is the decimal separator and a
 * period groups thousands, e.g. "1.234,56" gives 1234.56. The formatter is lazily created and not
 * serialized.
 */
package com.elroro.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Locale;

public class ImporteVO implements Serializable {

    public static final String IMPORTE = "IMPORTE";
    public static final String IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS";
    public static final String MONEDA = "MONEDA";
    public static final String CODIGO_MONEDA = "CODIGO_MONEDA";

    @SerializedName("importe")
    public String importe = "";
    @SerializedName("importe_centimos")
    public String importeCentimos = "";
    @SerializedName("moneda")
    public String moneda = "";
    @SerializedName("codigo_moneda")
    public String codigoMoneda = "";

    /**
     * Transient, so it is null again after Java deserialization and getDecimalFormat rebuilds it
     * on first use.
     */
    private transient DecimalFormat df;

    /**
     * A null table keeps the empty-string defaults; otherwise each field takes the table's value,
     * null for an absent key.
     */
    public ImporteVO(Hashtable hashtable) {

        if(hashtable != null){
            this.importe = (String) hashtable.get(IMPORTE);
            this.importeCentimos = (String) hashtable.get(IMPORTE_CENTIMOS);
            this.moneda = (String) hashtable.get(MONEDA);
            this.codigoMoneda = (String) hashtable.get(CODIGO_MONEDA);
        }
    }


    private DecimalFormat getDecimalFormat() {
        if (df == null) {
            df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("es", "ES"));
        }
        return df;
    }

    public String getCodigoMoneda() {
        return codigoMoneda;
    }

    public String getFormatImporte() {
        if (importe != null) {
            return importe + " " + moneda;
        }
        return "";
    }

    public String getFormatImporteAbsoluto() {
        if (importe != null) {
            // Prints the parsed double with Java's default formatting, not the Spanish one:
            // importe "-1.234,5" with moneda "EUR" gives "1234.5 EUR".
            return Math.abs(getImporteInDouble()) + " " + moneda;
        }
        return "";
    }

    public String getFormatImporteCentimos() {
        // Gives "" only when importe is null; otherwise the text comes from importeCentimos, e.g.
        // "1250" with "EUR" gives "12.5 EUR".
        if (importe != null) {
            return getImporteCentimosComoAbsoluto() + " " + moneda;
        }
        return "";
    }

    public String getImporte() {
        return this.importe;
    }

    public String getImporteCentimos() {
        return this.importeCentimos;
    }

    public double getImporteCentimosComoAbsoluto() {
        // Divides by 100 without changing sign: "1250" gives 12.5, "-1250" gives -12.5.
        return getImporteCentimosInDouble() / 100;
    }

    public double getImporteCentimosInDouble() {
        if (this.importeCentimos != null) {
            return stringToDouble(importeCentimos).doubleValue();
        }
        return 0.0D;
    }

    public double getImporteInDouble() {
        if (this.importe != null) {
            return stringToDouble(importe).doubleValue();
        }
        return 0.0D;
    }

    public String getMoneda() {
        return moneda;
    }


    public void setCodigoMoneda(String cm) {
        this.codigoMoneda = cm;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public void setImporteCentimos(String importeCentimos) {
        this.importeCentimos = importeCentimos;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public Double stringToDouble(String s) {
        Number n = null;
        try {
            // parse reads from the start of s and may stop before trailing text, so "10,5 EUR"
            // gives 10.5; input with no leading number, such as "", prints the stack trace and
            // yields 0.0.
            n = getDecimalFormat().parse(s);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return n != null ? n.doubleValue() : 0.0;
    }

    /**
     * importeCentimos keeps its "" default, which stringToDouble turns into 0.0.
     */
    public ImporteVO(String importe, String moneda, String codigoMoneda) {
        this.importe = importe;
        this.moneda = moneda;
        this.codigoMoneda = codigoMoneda;
    }
}
