package com.zenrivan.configuracionnotificaciones.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * One alert of the contract: its type (BM_AL_...), whether it is on and, for card operations, the
 * amount from which it is sent.
 */
public class ItemConfNotificacionesVO implements Serializable {

	private static final String TIPO = "TIPO";
	private static final String ACTIVA = "ACTIVA";
	private static final String IMPORTE = "IMPORTE";

	private String tipo;
	private boolean activa;
	private String importe;

	public ItemConfNotificacionesVO(Hashtable ht) {
		this.tipo = (String) ht.get(TIPO);
		this.activa = "S".equals(ht.get(ACTIVA));
		this.importe = (String) ht.get(IMPORTE);
	}

	public String getTipo() {
		return tipo;
	}

	public boolean isActiva() {
		return activa;
	}

	public void setActiva(boolean activa) {
		this.activa = activa;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public Hashtable<String, Object> toKHashtable() {
		Hashtable<String, Object> ht = new Hashtable<>();
		ht.put(TIPO, tipo);
		ht.put(ACTIVA, activa ? "S" : "N");
		if (importe != null) {
			ht.put(IMPORTE, importe);
		}
		return ht;
	}
}
