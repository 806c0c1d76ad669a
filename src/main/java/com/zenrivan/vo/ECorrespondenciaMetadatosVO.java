/*
 * Unpacks a nested METADATOS table from a Hashtable payload into plain string fields. The
 * constructor does all the work: it records whether that key is present and, if so, copies each
 * known key of the inner table into its field, keeping every value as an unparsed string, counts,
 * TTL and loop flag included. The getters expose those values, and the setters let callers
 * overwrite any one of them afterwards without touching the others.
 */
package com.zenrivan.vo;

import java.util.Hashtable;

public class ECorrespondenciaMetadatosVO {

	/**
	 * Key names are per-instance constants used only as lookup keys in the constructor; changing
	 * one changes which payload entry is read.
	 */
	private final String METADATOS = "METADATOS";
	
	private final String TIPO = "TIPO";
	private final String TOKEN = "TOKEN";
	private final String TEXTO = "TEXTO";
	private final String TITULO = "TITULO";
	private final String URL = "URL";
	private final String COUNT = "COUNT";
	private final String TARJETA = "TARJETA";
	private final String CLAVE_MOVIMIENTO = "CLAVE_MOVIMIENTO";
	private final String ACCION = "ACCION";
    private final String URL_IMPACTO_1 = "URL_IMPACTO_1";
    private final String URL_IMPACTO_2 = "URL_IMPACTO_2";
    private final String URL_IMPACTO_3 = "URL_IMPACTO_3";
    private final String URL_ICONO = "URL_ICONO";
	private final String URL_LOTTIE = "URL_LOTTIE";
	private final String LOOP_LOTTIE = "LOOP_LOTTIE";
	private final String TTL = "TTL";
	
	private String tipo;
	private String token;
	private String texto;
	private String titulo;
	private String url;
	private String count;
	private String tarjeta;
	private String clave_movimiento;
	private String accion;
	private String url_impacto_1;
    private String url_impacto_2;
    private String url_impacto_3;
    private String url_icono;
	private String url_lottie;
	private String loop_lottie;
	private String ttl;
	
	// Variables Auxiliares
	private boolean hasMetadatos = true;
	
	/**
	 * A null argument throws NullPointerException at containsKey; the initial true of hasMetadatos
	 * is always overwritten here.
	 */
	public ECorrespondenciaMetadatosVO(Hashtable objMetadatos) {
		// Hashtable stores no null values, so when this key is present the inner table read next
		// is non-null, though it must really be a Hashtable or the cast throws ClassCastException.
		this.setHasMetadatos(objMetadatos.containsKey(METADATOS));

		// Without METADATOS every string field stays null and only hasMetadatos tells the two
		// cases apart.
		if (this.isHasMetadatos()) {
			Hashtable auxMetadatos = (Hashtable) objMetadatos.get(METADATOS);
		
			// Hashtable.get returns null for an absent key, so a missing entry just leaves its
			// field null; a value of any type but String makes its cast fail and aborts
			// construction.
			this.setTipo((String)auxMetadatos.get(TIPO));
			this.setToken((String)auxMetadatos.get(TOKEN));
			this.setTexto((String)auxMetadatos.get(TEXTO));
			this.setTitulo((String)auxMetadatos.get(TITULO));
			this.setUrl((String)auxMetadatos.get(URL));
			this.setCount((String)auxMetadatos.get(COUNT));
			this.setTarjeta((String)auxMetadatos.get(TARJETA));
			this.setClave_movimiento((String)auxMetadatos.get(CLAVE_MOVIMIENTO));
			this.setAccion((String)auxMetadatos.get(ACCION));
            this.setUrl_impacto_1((String)auxMetadatos.get(URL_IMPACTO_1));
            this.setUrl_impacto_2((String)auxMetadatos.get(URL_IMPACTO_2));
            this.setUrl_impacto_3((String)auxMetadatos.get(URL_IMPACTO_3));
            this.setUrl_icono((String)auxMetadatos.get(URL_ICONO));
			this.setUrl_lottie((String)auxMetadatos.get(URL_LOTTIE));
			this.setLoop_lottie((String)auxMetadatos.get(LOOP_LOTTIE));
			this.setTtl((String)auxMetadatos.get(TTL));
		}
	}

	// GETTERS
	public String getAccion() {
		return accion;
	}

	public String getClave_movimiento() {
		return clave_movimiento;
	}

	public String getCount() {
		return count;
	}

	public String getLoop_lottie() {
		return loop_lottie;
	}

	public String getTarjeta() {
		return tarjeta;
	}

	public String getTexto() {
		return texto;
	}

    public String getTipo() {
		return tipo;
	}
    
	public String getTitulo() {
		return titulo;
	}

	public String getToken() {
		return token;
	}

	public String getTtl() {
		return ttl;
	}

	public String getUrl() {
		return url;
	}

	public String getUrl_icono() {
		return url_icono;
	}

	public String getUrl_impacto_1() {
		return url_impacto_1;
	}

	public String getUrl_impacto_2() {
		return url_impacto_2;
	}

	public String getUrl_impacto_3() {
		return url_impacto_3;
	}

	public String getUrl_lottie() {
		return url_lottie;
	}

	public boolean isHasMetadatos() {
		return hasMetadatos;
	}
	
	// SETTERS
	public void setAccion(String accion) {
		this.accion = accion;
	}

	public void setClave_movimiento(String clave_movimiento) {
		this.clave_movimiento = clave_movimiento;
	}
	
	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * Changing the flag neither clears nor fills the string fields, so after construction it can
	 * disagree with them.
	 */
	public void setHasMetadatos(boolean hasMetadatos) {
		this.hasMetadatos = hasMetadatos;
	}

	public void setLoop_lottie(String loop_lottie) {
		this.loop_lottie = loop_lottie;
	}

	public void setTarjeta(String tarjeta) {
		this.tarjeta = tarjeta;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTtl(String ttl) {
		this.ttl = ttl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrl_icono(String url_icono) {
		this.url_icono = url_icono;
	}

	public void setUrl_impacto_1(String url_impacto_1) {
		this.url_impacto_1 = url_impacto_1;
	}

	public void setUrl_impacto_2(String url_impacto_2) {
		this.url_impacto_2 = url_impacto_2;
	}

	public void setUrl_impacto_3(String url_impacto_3) {
		this.url_impacto_3 = url_impacto_3;
	}

	public void setUrl_lottie(String url_lottie) {
		this.url_lottie = url_lottie;
	}

}
