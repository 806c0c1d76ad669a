/*
 * A parcelable value object for one location. It holds a code, float coordinates, address and
 * contact fields, a type string and an opening flag. Getters and setters only store state.
 * isCajero, isOficina and isMixta compare tipo with the TIPO_ constants ignoring case, and isPm
 * compares opening with OPENING_E. writeToParcel and CREATOR handle all fifteen fields in the same
 * order and with the same types, because a Parcel is read back by position.
 */
package com.braroto.login.maps.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CentroSQLVO implements Parcelable {

	private String codigo;
	/**
	 * Coordinates are floats, so only about seven significant digits survive; a latitude like
	 * 40.416775 keeps roughly five decimal places.
	 */
	private float longitud;
	private float latitud;
	private String address;
	private String name;
	private String opening;
	private String phone;
	private String postCode;
	/**
	 * Matched ignoring case against the TIPO_ constants by the is* methods; none of them checks
	 * TIPO_DESCONOCIDO.
	 */
	private String tipo;
	private String localidad;
	private String provicia;
	private String pais;
	private String openingString;
	private String urlInfoOficina;
	private String paramsInfoOficina;
	

	/**
	 * These fields are not final, so reassigning one changes what the matching is* method accepts.
	 */
	public static String TIPO_CAJERO = "cajero";
	public static String TIPO_OFICINA = "oficina";
	public static String TIPO_MIXTA = "mixta";
	public static String TIPO_DESCONOCIDO = "desconocido";
	
	/**
	 * isPm matches only OPENING_E; OPENING_N is not referenced anywhere in this class.
	 */
	public static String OPENING_E = "E";
	public static String OPENING_N = "N";
	
	
	
	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}
	/**
	 * @return the longitud
	 */
	public float getLongitud() {
		return longitud;
	}
	/**
	 * @return the latitud
	 */
	public float getLatitud() {
		return latitud;
	}
	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the opening
	 */
	public String getOpening() {
		return opening;
	}
	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}
	/**
	 * @return the postCode
	 */
	public String getPostCode() {
		return postCode;
	}
	/**
	 * @return the tipo
	 */
	public String getTipo() {
		return tipo;
	}
	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	/**
	 * @param longitud the longitud to set
	 */
	public void setLongitud(float longitud) {
		this.longitud = longitud;
	}
	/**
	 * @param latitud the latitud to set
	 */
	public void setLatitud(float latitud) {
		this.latitud = latitud;
	}
	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param opening the opening to set
	 */
	public void setOpening(String opening) {
		this.opening = opening;
	}
	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * @param postCode the postCode to set
	 */
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	/**
	 * @param tipo the tipo to set
	 */
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write sequence is the wire format. createFromParcel reads the same sequence, so a
		// new field must be added at the same position in both places.
		dest.writeString(codigo);
		dest.writeFloat(longitud);
		dest.writeFloat(latitud);
		dest.writeString(address);
		dest.writeString(name);
		dest.writeString(opening);
		dest.writeString(phone);
		dest.writeString(postCode);
		dest.writeString(tipo);
		dest.writeString(localidad);
		dest.writeString(provicia);
		dest.writeString(pais);
		dest.writeString(openingString);
		dest.writeString(urlInfoOficina);
		dest.writeString(paramsInfoOficina);


	}
	
	public boolean isCajero() {
		// Calling equalsIgnoreCase on the constant means a null tipo gives false instead of
		// throwing.
		return TIPO_CAJERO.equalsIgnoreCase(getTipo());
	}
	
	public boolean isOficina() {
		return TIPO_OFICINA.equalsIgnoreCase(getTipo());
	}
	
	public boolean isMixta() {
		return TIPO_MIXTA.equalsIgnoreCase(getTipo());
	}
	
	public boolean isPm() {
		// Uses the same null-tolerant pattern, so a lowercase "e" also counts.
		return OPENING_E.equalsIgnoreCase(getOpening());
	}
	public String getLocalidad() {
		return localidad;
	}
	public String getProvicia() {
		return provicia;
	}
	public String getPais() {
		return pais;
	}
	public String getOpeningString() {
		return openingString;
	}
	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}
	public void setProvicia(String provicia) {
		this.provicia = provicia;
	}
	public void setPais(String pais) {
		this.pais = pais;
	}
	public void setOpeningString(String openingString) {
		this.openingString = openingString;
	}
	public String getUrlInfoOficina() {
		return urlInfoOficina;
	}
	public void setUrlInfoOficina(String urlInfoOficina) {
		this.urlInfoOficina = urlInfoOficina;
	}
	public String getParamsInfoOficina() {
		return paramsInfoOficina;
	}
	public void setParamsInfoOficina(String paramsInfoOficina) {
		this.paramsInfoOficina = paramsInfoOficina;
	}


	public static final Creator<CentroSQLVO> CREATOR = new Creator<CentroSQLVO>() {
    	public CentroSQLVO createFromParcel(Parcel in) {
    		// Built with the implicit no-arg constructor; the nested creator can assign the
    		// private fields directly.
    		CentroSQLVO item = new CentroSQLVO();

    		item.codigo = in.readString();
    		// Longitude is read before latitude, in the same order writeToParcel wrote them.
    		item.longitud = in.readFloat();
    		item.latitud = in.readFloat();
    		item.address = in.readString();
    		item.name = in.readString();
    		item.opening = in.readString();
    		item.phone = in.readString();
    		item.postCode = in.readString();
    		item.tipo = in.readString();
    		item.localidad = in.readString();
    		item.provicia = in.readString();
    		item.pais = in.readString();
    		item.openingString = in.readString();
    		item.urlInfoOficina = in.readString();
    		item.paramsInfoOficina = in.readString();
    		
	        return item;
    	}

    	// Required by Parcelable.Creator for typed arrays; every element starts as null.
    	public CentroSQLVO[] newArray(int size) {
    		return new CentroSQLVO[size];
    	}
    };

}
