package com.zenrivan.configuracionnotificaciones.vo;

import com.elroro.vo.CuentaVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The client's alert settings (AlertasConsultaEstado): whether there is a push contract, its
 * contract data, the alerts and the card amount limits. Each switch setter also updates its alert,
 * so the alert sent afterwards carries the new state.
 */
public class ConfNotificacionesVO implements Serializable {

	public static final String INGRESOS = "BM_AL_INGRESOS_CUENTA";
	public static final String DESCUBIERTOS = "BM_AL_DESCUBIERTOS_CUENTA";
	public static final String VALORES = "BM_AL_OPERACIONES_VALORES";
	public static final String TARJETAS = "BM_AL_OPERACIONES_TARJETA";
	public static final String RECIBOS = "BM_AL_RECIBOS_DEVUELTOS";

	/**
	 * Step and limits of the card amount selector, as strings.
	 */
	public static class DatosBasicos implements Serializable {
		private final String importeStep;
		private final String importeMax;
		private final String importeMin;

		DatosBasicos(Hashtable ht) {
			importeStep = ht != null ? (String) ht.get("IMPORTE_STEP") : null;
			importeMax = ht != null ? (String) ht.get("IMPORTE_MAX") : null;
			importeMin = ht != null ? (String) ht.get("IMPORTE_MIN") : null;
		}

		public String getImporteStep() {
			return importeStep;
		}

		public String getImporteMax() {
			return importeMax;
		}

		public String getImporteMin() {
			return importeMin;
		}
	}

	private boolean contratoPush;
	private boolean notificacionesActivadas;
	private boolean migracionPendiente;
	private String ramaWizzardContratacion;
	private String monedaTarjetas;
	private DatosBasicos datosBasicos;
	private DatosContratoConfNotificacionesVO datosContrato;
	private CuentaVO cuentaDeCargo;
	private final ArrayList<ItemConfNotificacionesVO> items = new ArrayList<>();

	public ConfNotificacionesVO(Hashtable ht) {
		contratoPush = "S".equals(ht.get("CONTRATO_PUSH"));
		notificacionesActivadas = "S".equals(ht.get("NOTIFICACIONES_ACTIVADAS"));
		migracionPendiente = "S".equals(ht.get("MIGRACION_PENDIENTE"));
		ramaWizzardContratacion = (String) ht.get("RAMA_WIZZARD_CONTRATACION");
		monedaTarjetas = (String) ht.get("MONEDA_TARJETAS");
		datosBasicos = new DatosBasicos((Hashtable) ht.get("DATOS_BASICOS"));
		if (ht.get("DATOS_CONTRATO") instanceof Hashtable) {
			datosContrato = new DatosContratoConfNotificacionesVO((Hashtable) ht.get("DATOS_CONTRATO"));
		}
		if (ht.get("ALERTAS") instanceof Vector) {
			for (Object alerta : (Vector) ht.get("ALERTAS")) {
				items.add(new ItemConfNotificacionesVO((Hashtable) alerta));
			}
		}
	}

	/**
	 * The alert of that type, or null when the contract has none.
	 */
	public ItemConfNotificacionesVO getItemConfFromType(String tipo) {
		for (ItemConfNotificacionesVO item : items) {
			if (tipo.equals(item.getTipo())) {
				return item;
			}
		}
		return null;
	}

	private boolean isActiva(String tipo) {
		ItemConfNotificacionesVO item = getItemConfFromType(tipo);
		return item != null && item.isActiva();
	}

	private void setActiva(String tipo, boolean activa) {
		ItemConfNotificacionesVO item = getItemConfFromType(tipo);
		if (item != null) {
			item.setActiva(activa);
		}
	}

	public boolean isContratoPush() {
		return contratoPush;
	}

	public boolean isNotificacionesActivadas() {
		return notificacionesActivadas;
	}

	public boolean isMigracionPendiente() {
		return migracionPendiente;
	}

	public String getRamaWizzardContratacion() {
		return ramaWizzardContratacion;
	}

	public String getMonedaTarjetas() {
		return monedaTarjetas;
	}

	public DatosBasicos getDatosBasicos() {
		return datosBasicos;
	}

	public DatosContratoConfNotificacionesVO getDatosContrato() {
		return datosContrato;
	}

	public void setDatosContrato(DatosContratoConfNotificacionesVO datosContrato) {
		this.datosContrato = datosContrato;
	}

	public CuentaVO getCuentaDeCargo() {
		return cuentaDeCargo;
	}

	public void setCuentaDeCargo(CuentaVO cuentaDeCargo) {
		this.cuentaDeCargo = cuentaDeCargo;
	}

	public boolean isIngresos() {
		return isActiva(INGRESOS);
	}

	public void setIngresos(boolean activa) {
		setActiva(INGRESOS, activa);
	}

	public boolean isDescubiertos() {
		return isActiva(DESCUBIERTOS);
	}

	public void setDescubiertos(boolean activa) {
		setActiva(DESCUBIERTOS, activa);
	}

	public boolean isValores() {
		return isActiva(VALORES);
	}

	public void setValores(boolean activa) {
		setActiva(VALORES, activa);
	}

	public boolean isTarjetas() {
		return isActiva(TARJETAS);
	}

	public void setTarjetas(boolean activa) {
		setActiva(TARJETAS, activa);
	}

	public boolean isRecibos() {
		return isActiva(RECIBOS);
	}

	public void setRecibos(boolean activa) {
		setActiva(RECIBOS, activa);
	}

	public String getImporteTarjetas() {
		ItemConfNotificacionesVO item = getItemConfFromType(TARJETAS);
		return item != null ? item.getImporte() : null;
	}

	public void setImporteTarjetas(String importe) {
		ItemConfNotificacionesVO item = getItemConfFromType(TARJETAS);
		if (item != null) {
			item.setImporte(importe);
		}
	}
}
