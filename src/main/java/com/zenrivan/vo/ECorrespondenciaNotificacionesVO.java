/*
 * Wraps one page of a notifications response: the constructor reads the unread count, more-pages
 * flag, page number and raw item tables, and turns each item table into a list entry. The unread
 * count is kept as text and read back through getMsg_no_leidos_int, which actualizaMsgNoLeidos
 * uses to decrement it.
 */
package com.zenrivan.vo;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class ECorrespondenciaNotificacionesVO implements Serializable{

    public static final String HAYMAS_TYPE = "S";

	private final String MSG_NO_LEIDOS = "MSG_NO_LEIDOS";
	private final String HAY_MAS = "HAY_MAS";
	private final String PAGINA = "PAGINA";
	private final String ITEMS = "ITEMS";

	private String msg_no_leidos;
	private String hay_mas;
	private String pagina;
	private Vector<Hashtable<String,String>> items;
	
	// MODELO
	private ArrayList<DocumentoECorrespondenciaVO> listaItemsCorrespondencia = new ArrayList<DocumentoECorrespondenciaVO>();

	/**
	 * Items keep their payload order; a missing ITEMS key leaves the list empty, and a later
	 * setItems does not rebuild it.
	 */
	public ECorrespondenciaNotificacionesVO(Hashtable ws) {
		this.setMsg_no_leidos((String)ws.get(MSG_NO_LEIDOS));
		this.setHay_mas((String)ws.get(HAY_MAS));
		this.setPagina((String)ws.get(PAGINA));
		this.setItems((Vector<Hashtable<String, String>>) ws.get(ITEMS));
		if (this.items!=null) {
			for (int i=0; i<this.items.size(); i++) {
				// ECorrespondenciaMensajeNotificacionesVO must extend DocumentoECorrespondenciaVO
				// for this add to compile.
				listaItemsCorrespondencia.add(new ECorrespondenciaMensajeNotificacionesVO(this.items.get(i)));
			}
		}
	}
	
	public void actualizaMsgNoLeidos() {
		// Starting from "3" this stores "2"; an absent or empty count parses as 0 and becomes
		// "-1".
		this.setMsg_no_leidos( String.valueOf(this.getMsg_no_leidos_int() - 1) );
	}
	
	/** GETTERS */

    public boolean getHay_mas() {
		// True only for "S" in either case; null, empty or any other text gives false.
		return (this.hay_mas!=null && !this.hay_mas.equalsIgnoreCase(""))? 
				this.hay_mas.equalsIgnoreCase("S"): false;
	}

	public Vector<Hashtable<String,String>> getItems() {
		return this.items;
	}

	public ArrayList<DocumentoECorrespondenciaVO> getListaItemsCorrespondencia() {
		return this.listaItemsCorrespondencia;
	}

	public String getMsg_no_leidos() {
		return msg_no_leidos;
	}
	
	/**
	 * A comma or a dot is taken as the decimal separator and intValue drops the fraction, so "3,7"
	 * gives 3; a ParseException is printed and leaves 0, but text with neither mark goes to
	 * Integer.valueOf, whose NumberFormatException is not caught.
	 */
	public int getMsg_no_leidos_int() {
		int parsedValue = 0;
		if (this.msg_no_leidos != null && !this.msg_no_leidos.equalsIgnoreCase("")) {
			if (this.msg_no_leidos.contains(",")) {
				DecimalFormatSymbols symbol = new DecimalFormatSymbols();
				symbol.setDecimalSeparator(',');
				DecimalFormat decFormat = new DecimalFormat("0.#");
				decFormat.setDecimalFormatSymbols(symbol);
				try {
					parsedValue = decFormat.parse(this.msg_no_leidos).intValue();
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else if (this.msg_no_leidos.contains(".")) {
				DecimalFormatSymbols symbol = new DecimalFormatSymbols();
				symbol.setDecimalSeparator('.');
				DecimalFormat decFormat = new DecimalFormat("0.#");
				decFormat.setDecimalFormatSymbols(symbol);
				try {
					parsedValue = decFormat.parse(this.msg_no_leidos).intValue();
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				parsedValue = Integer.valueOf(this.msg_no_leidos);
			}
		}
		return parsedValue;
	}

	public String getPagina() {
		// A missing page is reported as "0".
		return this.pagina == null? "0": this.pagina; 
	}

	/** SETTERS */
	
	public void setHay_mas(String hay_mas) {
		this.hay_mas = hay_mas;
		
	}

	public void setItems(Vector<Hashtable<String,String>> items) {
		this.items = items;
	}

	public void setListaItemsCorrespondencia(ArrayList<DocumentoECorrespondenciaVO> listaItemsCorrespondencia) {
		this.listaItemsCorrespondencia = listaItemsCorrespondencia;
	}

	public void setMsg_no_leidos(String msg_no_leidos) {
		this.msg_no_leidos = msg_no_leidos;
	}

	public void setPagina(String pagina) {
		this.pagina = pagina;
	}
	
	
}
