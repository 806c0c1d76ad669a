/*
 * Serializable result container holding a raw Vector of movimientos with its ParametrosBusqueda,
 * MovType, numeroSecuencia, producto and haymas flag. It has plain getters and setters with no
 * validation or copying.
 */
package com.elroro.utils;

import java.io.Serializable;
import java.util.Vector;

/**
 * movimientos is a raw Vector, so its element type is not checked; the annotation only silences
 * the raw-type warnings.
 */
@SuppressWarnings("rawtypes")
public class ResultadoBusqueda implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean haymas;
	/**
	 * Serialization succeeds only if the Vector's elements, params and movType are serializable
	 * themselves; otherwise a NotSerializableException is thrown.
	 */
	private Vector movimientos;
	private String numeroSecuencia;
	private ParametrosBusqueda params;
	private MovType movType;
	private String producto;

	public MovType getMovType() {
		return movType;
	}

	public Vector getMovimientos() {
		return movimientos;
	}

	public String getNumeroSecuencia() {
		return numeroSecuencia;
	}

	public ParametrosBusqueda getParams() {
		return params;
	}
	
	public String getProducto() {
		return producto;
	}

	public boolean isHaymas() {
		return haymas;
	}

	public void setHaymas(final boolean haymas) {
		this.haymas = haymas;
	}

	public void setMovType(final MovType movType) {
		this.movType = movType;
	}

	public void setMovimientos(final Vector movimientos) {
		this.movimientos = movimientos;
	}

	public void setNumeroSecuencia(final String numeroSecuencia) {
		this.numeroSecuencia = numeroSecuencia;
	}

	public void setParams(final ParametrosBusqueda params) {
		this.params = params;
	}

	public void setProducto(final String producto) {
		this.producto = producto;
	}

}
