package com.zenrivan.configuracionnotificaciones.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The alerts contract: its number, the number of the charge account and that account's number as
 * the client knows it. A null table leaves every field null.
 */
public class DatosContratoConfNotificacionesVO implements Serializable {

	private String nucContratoAlertas;
	private String nucCuentaCargo;
	private String cuentaCargo;

	public DatosContratoConfNotificacionesVO(Hashtable ht) {
		if (ht != null) {
			this.nucContratoAlertas = (String) ht.get("NUC_CONTRATO_ALERTAS");
			this.nucCuentaCargo = (String) ht.get("NUC_CUENTA_CARGO");
			this.cuentaCargo = (String) ht.get("CUENTA_CARGO");
		}
	}

	public String getNucContratoAlertas() {
		return nucContratoAlertas;
	}

	public String getNucCuentaCargo() {
		return nucCuentaCargo;
	}

	public String getCuentaCargo() {
		return cuentaCargo;
	}
}
