/*
 * Serializable holder for search parameters, built with defaults and filled through setters.
 * fechaInicio and fechaFinal start at 0 and pedirMas at false; the string fields stay null until
 * set.
 */
package com.elroro.utils;

import java.io.Serializable;

public class ParametrosBusqueda implements Serializable {

	/**
	 * Fixed serialization version; Java serialization accepts older streams while this value stays
	 * the same, and leaves fields missing from a stream at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	private String bolsillo;
	private long fechaInicio;
	private long fechaFinal;
	private String numeroSecuencia;
	private boolean pedirMas;
	private int tipoBusqueda;
	private String producto;

	/**
	 * These values match Java's field defaults; tipoBusqueda is likewise 0 unless set.
	 */
	public ParametrosBusqueda() {
		fechaInicio = 0;
		fechaFinal = 0;
		pedirMas = false;
	}

	public String getBolsillo() {
		return bolsillo;
	}

	public long getFechaFinal() {
		return fechaFinal;
	}

	public long getFechaInicio() {
		return fechaInicio;
	}

	public String getNumeroSecuencia() {
		return numeroSecuencia;
	}

	public String getProducto() {
		return producto;
	}
	public int getTipoBusqueda() {
		return tipoBusqueda;
	}
	public boolean isPedirMas() {
		return pedirMas;
	}

	public void setBolsillo(final String bolsillo) {
		this.bolsillo = bolsillo;
	}

	public void setFechaFinal(final long fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public void setFechaInicio(final long fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	/**
	 * The parameter numSecuencia is stored in numeroSecuencia.
	 */
	public void setNumeroSecuencia(final String numSecuencia) {
		this.numeroSecuencia = numSecuencia;
	}

	public void setPedirMas(final boolean pedirMas) {
		this.pedirMas = pedirMas;
	}
	public void setProducto(final String producto) {
		this.producto = producto;
	}

	public void setTipoBusqueda(int tipoBusqueda) {
		this.tipoBusqueda = tipoBusqueda;
	}
}
