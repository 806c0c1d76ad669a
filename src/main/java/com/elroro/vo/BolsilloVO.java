/*
 * Holds the settings of one bolsillo, either set field by field through the setters or read in one
 * go from a Hashtable keyed by the private constants below. Amounts, percentages and descriptions
 * stay as the strings found in the table, S-or-other flags become booleans through isAffirmative,
 * and the payment-method code and id are unboxed from Integers. getDescripcionFormaPago turns the
 * payment-method code into a string resource id, and toString shows only the description.
 */
package com.elroro.vo;

import com.elroro.CoreIntegrator;
import com.elroro.R;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class BolsilloVO implements Serializable {

    /**
     * Fixed serial version, so serialized instances keep loading as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Keys looked up by the Hashtable constructor; nothing in this class writes them back into a
     * table.
     */
    private static final String DESTINO_TRASPASO = "DESTINO_TRASPASO";
    private static final String DESCRIPCION = "DESCRIPCION";
    private static final String MULTIPLOS_CAMBIO_FORMA_PAGO = "MULTIPLOS_CAMBIO_FORMA_PAGO";
    private static final String IMPORTE_CUOTA_MINIMA = "IMPORTE_CUOTA_MINIMA";
    private static final String BOLSILLO = "BOLSILLO";
    private static final String FORMA_PAGO = "FORMA_PAGO";
    private static final String MODIFICAR_FORMA_PAGO = "MODIFICAR_FORMA_PAGO";
    private static final String ORIGEN_TRASPASO = "ORIGEN_TRASPASO";
    private static final String PLAZOS_REINTEGRO = "PLAZOS_REINTEGRO";
    private static final String PLAZOS_COMPRAS = "PLAZOS_COMPRAS";
    private static final String CUOTA_ACTUAL = "CUOTA_ACTUAL";
    private static final String STR_PORCENTAJE_MINIMO_SALDO = "STR_PORCENTAJE_MINIMO_SALDO";
    private static final String IMPORTE_MAX_AMORTIZAR = "IMPORTE_MAX_AMORTIZAR";
    private static final String IMPORTE_DISPUESTO = "IMPORTE_DISPUESTO";

    /**
     * Payment-method codes compared in getDescripcionFormaPago; any other value of formaPago maps
     * to the empty-text resource.
     */
    public static final int FORMA_PAGO_SIN_APLAZAMIENTOS = 1;
    public static final int FORMA_PAGO_PLAZOS = 9;
    public static final int FORMA_PAGO_CUOTA_FIJA = 15;

    private String descripcion;
    private String cuotaActual;
    private String multiplosCambioFormaPago;
    private String importeCuotaMinima;
    private String importeMaximoAmortizar;
    private String importeDispuesto;
    private String porcentajeMinimoSaldo;
    private Vector plazosCompras;
    private Vector plazosReintegro;

    private boolean destinoTraspaso;
    private boolean origenTraspaso;
    private boolean modificarFormaPago;

    /**
     * Both are read from Integer table values and stay 0 when the default constructor is used.
     */
    private int bolsilloId;
    private int formaPago;

    /**
     * Default Constructor
     */
    public BolsilloVO() {
	// Leaves every field at its Java default: strings and vectors null, flags false, formaPago and
	// bolsilloId 0.
	super();
    }

    /**
     * Constructor for hashes
     * 
     * @param table
     *            to fill data out
     */
    @SuppressWarnings("boxing")
    public BolsilloVO(Hashtable table) {

	// DESCRIPCION is a precondition: if the key is missing the value is null and the
	// equalsIgnoreCase call below throws NullPointerException.
	descripcion = (String) table.get(DESCRIPCION);
	// Si aparece el nombre a fuego ("N PLAZOS"), se sustituye por el titulo
	// adecuado en el idioma correspondiente.
	if (descripcion.equalsIgnoreCase("N PLAZOS")) {
	    // Matching ignores case, so "n plazos" is replaced too; the localized text is taken from
	    // the application context returned by the core integration.
	    descripcion = CoreIntegrator.getCoreIntegration().getApplicationContext()
			    .getString(R.string.descripcion_n_plazos);
	}
	multiplosCambioFormaPago = (String) table.get(MULTIPLOS_CAMBIO_FORMA_PAGO);
	importeCuotaMinima = (String) table.get(IMPORTE_CUOTA_MINIMA);
	// Unboxing: FORMA_PAGO must hold an Integer; a missing key throws NullPointerException and a
	// value of another type throws ClassCastException.
	formaPago = (Integer) table.get(FORMA_PAGO);
	// Flag keys are optional; an absent key or any value other than S gives false.
	modificarFormaPago = isAffirmative(table, MODIFICAR_FORMA_PAGO);
	destinoTraspaso = isAffirmative(table, DESTINO_TRASPASO);
	importeMaximoAmortizar = (String) table.get(IMPORTE_MAX_AMORTIZAR);
	importeDispuesto = (String) table.get(IMPORTE_DISPUESTO);
	plazosReintegro = (Vector) table.get(PLAZOS_REINTEGRO);
	porcentajeMinimoSaldo = (String) table.get(STR_PORCENTAJE_MINIMO_SALDO);
	cuotaActual = (String) table.get(CUOTA_ACTUAL);
	plazosCompras = (Vector) table.get(PLAZOS_COMPRAS);
	origenTraspaso = isAffirmative(table, ORIGEN_TRASPASO);
	// Same rule as formaPago: BOLSILLO must be present as an Integer.
	bolsilloId = (Integer) table.get(BOLSILLO);
    }

    /**
     * Returns true only when the key holds a String equal to S ignoring case, so "s" and "S" give
     * true while null, "N" or "SI" give false; a non-String value throws ClassCastException.
     */
    private boolean isAffirmative(Hashtable table, String key) {
	String value = (String) table.get(key);
	return value != null && "S".equalsIgnoreCase(value);
    }

    public int getBolsilloId() {
	return bolsilloId;
    }

    public String getCuotaActual() {
	return cuotaActual;
    }

    public String getDescripcion() {
	return descripcion;
    }

    /**
     * 
     * @return El id del string para la descripcion de la forma de pago de este bolsillo.
     */
    public int getDescripcionFormaPago() {

	// Example: formaPago 9 returns titulo_formaPagoNPlazos, while 0, as left by the default
	// constructor, falls to the default branch.
	switch (getFormaPago()) {
	case FORMA_PAGO_CUOTA_FIJA:
	    return R.string.titulo_formaPagoCuotaFija;
	case FORMA_PAGO_PLAZOS:
	    return R.string.titulo_formaPagoNPlazos;
	case FORMA_PAGO_SIN_APLAZAMIENTOS:
	    return R.string.titulo_formaPagoSinAplazamiento;
	default:
	    // Unknown codes get the empty-text resource instead of an exception, so every code yields
	    // a resource id.
	    return R.string.messages_emptyString;

	}

    }

    public int getFormaPago() {
	return formaPago;
    }

    public String getImporteCuotaMinima() {
	return importeCuotaMinima;
    }

    public String getImporteDispuesto() {
	return importeDispuesto;
    }

    public String getImporteMaximoAmortizar() {
	return importeMaximoAmortizar;
    }

    public String getMultiplosCambioFormaPago() {
	return multiplosCambioFormaPago;
    }

    public Vector getPlazosCompras() {
	return plazosCompras;
    }

    public Vector getPlazosReintegro() {
	return plazosReintegro;
    }

    public String getPorcentajeMinimoSaldo() {
	return porcentajeMinimoSaldo;
    }

    public boolean isDestinoTraspaso() {
	return destinoTraspaso;
    }

    public boolean isModificarFormaPago() {
	return modificarFormaPago;
    }

    public boolean isOrigenTraspaso() {
	return origenTraspaso;
    }

    public void setBolsilloId(int bolsilloId) {
	this.bolsilloId = bolsilloId;
    }

    public void setCuotaActual(String cuotaActual) {
	this.cuotaActual = cuotaActual;
    }

    public void setDescripcion(String descripcion) {
	this.descripcion = descripcion;
    }

    public void setDestinoTraspaso(boolean destinoTraspaso) {
	this.destinoTraspaso = destinoTraspaso;
    }

    public void setFormaPago(int formaPago) {
	this.formaPago = formaPago;
    }

    public void setImporteCuotaMinima(String importeCuotaMinima) {
	this.importeCuotaMinima = importeCuotaMinima;
    }

    public void setImporteDispuesto(String importeDispuesto) {
	this.importeDispuesto = importeDispuesto;
    }

    public void setImporteMaximoAmortizar(String importeMaximoAmortizar) {
	this.importeMaximoAmortizar = importeMaximoAmortizar;
    }

    public void setModificarFormaPago(boolean modificarFormaPago) {
	this.modificarFormaPago = modificarFormaPago;
    }

    public void setMultiplosCambioFormaPago(String multiplosCambioFormaPago) {
	this.multiplosCambioFormaPago = multiplosCambioFormaPago;
    }

    public void setOrigenTraspaso(boolean origenTraspaso) {
	this.origenTraspaso = origenTraspaso;
    }

    public void setPlazosCompras(Vector plazosCompras) {
	this.plazosCompras = plazosCompras;
    }

    public void setPlazosReintegro(Vector plazosReintegro) {
	this.plazosReintegro = plazosReintegro;
    }

    public void setPorcentajeMinimoSaldo(String porcentajeMinimoSaldo) {
	this.porcentajeMinimoSaldo = porcentajeMinimoSaldo;
    }

    @Override
    public String toString() {
	// Returns the description as-is, which is null on an instance built with the default
	// constructor and never filled.
	return getDescripcion();
    }

}
