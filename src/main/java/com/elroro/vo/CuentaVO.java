/*
 * Holds one account as a direct-operation product, built either from explicit values or from a
 * Hashtable whose keys are the constants below. The Hashtable constructor hands the table to the
 * superclass for the hidden-image list and notification id, then reads the account fields, giving
 * some optional keys a default of empty string or false and accepting the credit flag as either
 * Boolean or S. fillHashtable writes a subset of the fields back, and the inherited toKHashtable
 * adds OCULTAS on top. Both constructors mark the account visible.
 */
package com.elroro.vo;

import java.util.Hashtable;
import java.util.Vector;

/**
 * VO class for Account management
 * 
 */
public class CuentaVO extends DirectOperationVO {

    private static final String SALDO_CENTIMOS = "SALDO_CENTIMOS";
    private static final String DISPONIBLE_CENTIMOS = "DISPONIBLE_CENTIMOS";
    private static final String SALDO = "SALDO";
    private static final String MONEDA = "MONEDA";
    private static final String TIPO = "TIPO";
    private static final String NUMEROCUENTA = "NUMEROCUENTA";
    private static final String IBAN = "IBAN";
    private static final String ALIASCUENTA = "ALIASCUENTA";
    private static final String DESTINO_FONDOS = "DESTINOFONDOS";
    private static final String DESTINO_OTEE = "DESTINOOTEE";
    private static final String DESTINO_PRESTAMO = "DESTINO_PRESTAMO";
    private static final String ES_CUENTA_CREDITO = "ES_CUENTA_CREDITO";
    private static final String DISPONIBLE = "DISPONIBLE";

    private String numeroCuenta;
    private String iban;

    /**
     * Balances are kept as the strings received; the Centimos variants come from separate keys and
     * are left null by the value constructor.
     */
    private String saldo;
    private String saldoCentimos;
    private String saldoDisponible;
    private String saldoDisponibleCentimos;

    private String moneda;
    private String tipo;

    /**
     * Explicit false initialisers; the Hashtable constructor overwrites both, falling back to
     * false when the key is missing.
     */
    private boolean destinoOtee = false;
    private boolean visible;

    private boolean destinoPrestamo = false;

    private boolean esCuentaCredito;

    private static final String LIMITE = "LIMITE";

    private static final String LIMITE_CENTIMOS = "LIMITE_CENTIMOS";

    private String limite;

    private String limiteCentimos;

    /**
     * Constructor with the account data
     * 
     * @param numeroCuenta
     * @param iban
     * @param alias
     * @param saldo
     * @param saldoDisponible
     * @param moneda
     * @param tipo
     * @param destinoFondos
     * @param ocultas
     */
    public CuentaVO(String numeroCuenta, String iban, String alias, String saldo, String saldoDisponible,
		    String moneda, String tipo, boolean destinoFondos, Vector ocultas) {
	// Only the hidden-image list goes to the superclass here; the notification id, balances in
	// cents, limits and credit flag stay null or false.
	super(ocultas);
	this.numeroCuenta = numeroCuenta; // account number
	this.iban = iban;
	setAlias(alias);
	this.saldo = saldo;
	this.saldoDisponible = saldoDisponible;
	this.moneda = moneda;
	this.tipo = tipo;
	setDestinoFondos(destinoFondos);
	this.visible = true;
    }

    /**
     * Default constructor with Hashtable
     * 
     * @param hCuenta
     */
    public CuentaVO(Hashtable hCuenta) {
	// Runs first so BaseProductVO reads OCULTAS and NOTIF_HASH_ID from the same table.
	super(hCuenta);
	numeroCuenta = (String) hCuenta.get(NUMEROCUENTA);
	// IBAN, DISPONIBLE and DISPONIBLE_CENTIMOS default to an empty string when absent, unlike
	// SALDO or MONEDA, which become null.
	if (hCuenta.containsKey(IBAN)) {
	    setIban((String) hCuenta.get(IBAN));
	} else {
	    setIban("");
	}
	setAlias((String) hCuenta.get(ALIASCUENTA));
	saldo = (String) hCuenta.get(SALDO);
	saldoCentimos = (String) hCuenta.get(SALDO_CENTIMOS);
	if (hCuenta.containsKey(DISPONIBLE)) {
	    saldoDisponible = (String) hCuenta.get(DISPONIBLE);
	} else {
	    saldoDisponible = "";
	}
	if (hCuenta.containsKey(DISPONIBLE_CENTIMOS)) {
	    saldoDisponibleCentimos = (String) hCuenta.get(DISPONIBLE_CENTIMOS);
	} else {
	    saldoDisponibleCentimos = "";
	}
	moneda = (String) hCuenta.get(MONEDA);
	tipo = (String) hCuenta.get(TIPO);
	// DESTINOFONDOS is required: unboxing a missing value throws NullPointerException, which,
	// unlike the next two flags, is not caught here.
	setDestinoFondos((Boolean) hCuenta.get(DESTINO_FONDOS));
	// A missing DESTINOOTEE unboxes null and throws NullPointerException, caught here to default
	// the flag to false.
	try {
	    destinoOtee = (Boolean) hCuenta.get(DESTINO_OTEE);
	} catch (NullPointerException e) {
	    destinoOtee = false;
	}
	try {
	    setDestinoPrestamo((Boolean) hCuenta.get(DESTINO_PRESTAMO));
	} catch (NullPointerException e) {
	    setDestinoPrestamo(false);
	}
	// El valor puede llegar como Boolean o como String ("S")
	Object o = hCuenta.get(ES_CUENTA_CREDITO);
	// Example: "s" or "S" gives true, "N" gives false, Boolean.TRUE gives true, an Integer fails
	// the cast and falls back to false, and no key gives false.
	if (o != null) {
	    if (o instanceof String) {
		this.esCuentaCredito = ((String) hCuenta.get(ES_CUENTA_CREDITO)).equalsIgnoreCase("S");
	    } else {
		try {
		    this.esCuentaCredito = (Boolean) o;
		} catch (Exception e) {
		    this.esCuentaCredito = false;
		}
	    }
	} else {
	    this.esCuentaCredito = false;
	}
	this.visible = true;
	// Limits are optional and stay null when absent.
	limite = (String) hCuenta.get(LIMITE);
	limiteCentimos = (String) hCuenta.get(LIMITE_CENTIMOS);
    }

    /**
     * Fills out the table with the account data
     * 
     * @param table
     *            to fill out
     */
    @Override
    public Hashtable<String, Object> fillHashtable(Hashtable<String, Object> table) {
	// Hashtable rejects null values, so every field written here must be non-null or put throws
	// NullPointerException; cents, available balance, limits and the loan and credit flags are not
	// written, and would come back as their defaults if this table were passed to the Hashtable
	// constructor.
	table.put(NUMEROCUENTA, numeroCuenta);
	table.put(IBAN, getIban());
	table.put(ALIASCUENTA, getAlias());
	table.put(SALDO, saldo);
	table.put(MONEDA, moneda);
	table.put(TIPO, tipo);
	table.put(DESTINO_FONDOS, isDestinoFondos());
	table.put(DESTINO_OTEE, destinoOtee);
	return table;
    }

    public boolean getDestinoOtee() {
	return destinoOtee;
    }

    /**
     * @return the iban
     */
    public String getIban() {
	return iban;
    }

    public String getLimite() {
	return limite;
    }

    public String getLimiteCentimos() {
	return limiteCentimos;
    }

    /**
     * @return the moneda
     */
    public String getMoneda() {
	return moneda;
    }

    @Override
    public String getNetworkId() {
	// The account number serves as the identifier that DirectOperationVO declares for network
	// calls.
	return getNumeroCuenta();
    }

    /**
     * @return the numeroCuenta
     */
    public String getNumeroCuenta() {
	return numeroCuenta;
    }

    /**
     * @return the saldo
     */
    public String getSaldo() {
	return saldo;
    }

    /**
     * @return the saldoCentimos
     */
    public String getSaldoCentimos() {
	return saldoCentimos;
    }

    /**
     * @return the saldoDisponible
     */
    public String getSaldoDisponible() {
	return saldoDisponible;
    }

    /**
     * @return the tipo
     */
    public String getTipo() {
	return tipo;
    }

    public boolean getVisible() {
	return visible;
    }

    public boolean isCuentaCredito() {
	return esCuentaCredito;
    }

    public boolean isDestinoPrestamo() {
	return destinoPrestamo;
    }

    /**
     * @param destinoPrestamo
     *            the esDestinoPrestamo to set
     */
    public void setDestinoPrestamo(boolean destinoPrestamo) {
	this.destinoPrestamo = destinoPrestamo;
    }

    public void setEsCuentaCredito(boolean esCuentaCredito) {
	this.esCuentaCredito = esCuentaCredito;
    }

    /**
     * @param iban
     *            the iban to set
     */
    public void setIban(String iban) {
	this.iban = iban;
    }

    /**
     * @param visible
     *            the visible to set
     */
    public void setVisible(boolean visible) {
	this.visible = visible;
    }

    @Override
    public String toString() {
	String viewAlias = "";
	// Example: alias "" shows the account number and alias "Casa" shows "Casa"; a null alias, left
	// by a table without ALIASCUENTA, makes equals throw NullPointerException.
	if (getAlias().equals("")) {
	    viewAlias = getNumeroCuenta();
	} else {
	    viewAlias = getAlias();
	}
	return viewAlias;
    }
}
