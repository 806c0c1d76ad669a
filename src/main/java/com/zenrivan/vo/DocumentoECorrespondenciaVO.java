/*
 * Serializable list entry pairing an integer type code with an optional title, an expanded flag
 * and a notification hash. The int constants are the codes callers pass as tipo and the two string
 * constants are read-state flags; nothing in the class checks tipo against them.
 */
package com.zenrivan.vo;

import java.io.Serializable;

public class DocumentoECorrespondenciaVO implements Serializable {
	private static final long	serialVersionUID		= 4204685473473403984L;
	public static final int SECTION_TYPE = 0;
	public static final int ECORRESPONDENCIA_TYPE = 1;
	public static final int EXPEDIENTE_TYPE = 2;
	public static final int SOLICITUD_DOCUMENTACION_TYPE = 3;
	public static final int SOLICITUD_FIRMAS_TYPE = 4;
	public static final int CONTRATACION_TYPE = 5;
	public static final int CONFIGURACION_TYPE = 6;
	public static final int NOTIFICATIONS_DISABLED = 7;
	public static final int CHAT_TYPE = 8;
    public static final int EMPTY_TYPE = 10;

	public static final int LOADELEMENTS_TYPE = 99;
	public static final int SIGNATURE_INBOX_ACCESS_TYPE = 786;

	public static final String LEIDO_TYPE = "S";
	public static final String NO_LEIDO_TYPE = "N";
	private int							tipo;
	private String							titulo;

	/** indica si el item indicado se muestra expandido o no */
	private boolean 						expandido;

	/**
	 * Stays null until setNotifHashID is called; neither constructor sets it.
	 */
	private String notifHashID;

	// CONSTRUCTORES

	public DocumentoECorrespondenciaVO(int tipo, String titulo) {
		this.setTipo(tipo);
		// Entries always start collapsed; only setExpandido changes this.
		this.expandido = false;
		this.setTitulo(titulo);
	}

	/**
	 * Leaves titulo null, so callers of getTitulo must handle entries built this way.
	 */
	public DocumentoECorrespondenciaVO(int tipo) {
		this.setTipo(tipo);
		this.expandido = false;
	}

    public String getNotifHashID() {
        return notifHashID;
    }

    public int getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isExpandido() {
        return expandido;
    }

    public void setExpandido(boolean expandido) {
        this.expandido = expandido;
    }

    public void setNotifHashID(String notifHashID) {
        this.notifHashID = notifHashID;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
