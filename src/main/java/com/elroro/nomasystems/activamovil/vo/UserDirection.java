/*
 * Holds a postal address as four strings, set once in the constructor, and joins them into a
 * single display line.
 */
package com.elroro.nomasystems.activamovil.vo;

import java.io.Serializable;

public class UserDirection implements Serializable {

	private String domicilio;
	private String codigoPostal;
	private String poblacion;
	private String provincia;
	
	/**
	 * The postal code is the first parameter here, unlike the field order.
	 */
	public UserDirection(String codigoPostal, String domicilio, String poblacion, String provincia){
		this.codigoPostal = codigoPostal;
		this.domicilio = domicilio;
		this.poblacion = poblacion;
		this.provincia = provincia;
		
	}
	
	public String getCodigoPostal() {
		return codigoPostal;
	}
	
	public String getDireccionFormateada() {
		
		// The result reads "domicilio, codigoPostal poblacion, provincia", and any null part
		// prints as "null".
		String direccionFormateada = domicilio+", "+codigoPostal+" "+poblacion+", "+provincia; 
		return direccionFormateada;
		
	}
	
	public String getDomicilio() {
		return domicilio;
	}
	
	public String getPoblacion() {
		return poblacion;
	}
	
	public String getProvincia() {
		return provincia;
	}
	
}
