/*
 * Adds a document number, size and URL to the generic document read from a Hashtable. Only NUM
 * goes back into the table built by toKHashtable; the URL and size are read but not written.
 */
package com.elroro.vo;

import helpers.JsonAdapterHelper;

import java.util.Hashtable;

public class DocumentoExpedienteVO extends DocumentoGenericoVO {

    private static final String NUM = "NUM";

    private static final String PESO_DOCUMENTO = "PESO_DOCUMENTO";

    private static final String URL_DOCUMENTO = "URL_DOCUMENTO";

    private String num;
    private String pesoDocumento;
    private String urlDocumento;

    /**
     * Default constructor
     * 
     * @param documento
     */
    public DocumentoExpedienteVO(Hashtable documento) {
	super(documento);
	// NUM is read without a presence check and is null when missing.
	setNum((String) documento.get(NUM));
	// URL and size are optional: the setters run only when the key exists, so absent values leave
	// the fields null.
	if (documento.containsKey(URL_DOCUMENTO)) {
	    setUrlDocumento((String) documento.get(URL_DOCUMENTO));
	}
	if (documento.containsKey(PESO_DOCUMENTO)) {
	    setPesoDocumento((String) documento.get(PESO_DOCUMENTO));
	}
    }

    /**
     * @return the num
     */
    public String getNum() {
	return num;
    }

    /**
     * @return the pesoDocumento
     */
    public String getPesoDocumento() {
	return pesoDocumento;
    }

    /**
     * @return the urlDocumento
     */
    public String getUrlDocumento() {
	return urlDocumento;
    }

    /**
     * @param num
     *            the num to set
     */
    public void setNum(String num) {
	this.num = num;
    }

    /**
     * @param pesoDocumento
     *            the pesoDocumento to set
     */
    public void setPesoDocumento(String pesoDocumento) {
	this.pesoDocumento = pesoDocumento;
    }

    /**
     * @param urlDocumento
     *            the urlDocumento to set
     */
    public void setUrlDocumento(String urlDocumento) {
	this.urlDocumento = urlDocumento;
    }

    @Override
    public Hashtable toKHashtable() {
	// Starts from the superclass table and adds NUM; Hashtable rejects null values, so a null num
	// makes put throw NullPointerException.
	Hashtable hDocumento = super.toKHashtable();
	hDocumento.put(NUM, num);
	return hDocumento;
    }

    @Override
    public String toString() {
	// Builds one bracketed line listing num followed by inherited descriptive and id fields as
	// name=value pairs.
	StringBuilder builder = JsonAdapterHelper.createBuilder("CorreoVO [num=");
	builder.append(getNum());
	builder.append(", descripcion=").append(getDescripcion());
	builder.append(", fechaEmision=").append(getFechaEmision());
	builder.append(", appId=").append(getAppId());
	builder.append(", coleccionId=").append(getColeccionId());
	builder.append(", grupoId=").append(getGrupoId());
	builder.append(", secuenciaId=").append(getSecuenciaId());
	builder.append(", objId=").append(getAppId());
	builder.append(" ]");
	return builder.toString();
    }

}
