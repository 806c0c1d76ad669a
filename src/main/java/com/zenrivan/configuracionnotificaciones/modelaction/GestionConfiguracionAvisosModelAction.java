package com.zenrivan.configuracionnotificaciones.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.DatosContratoConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.ItemConfNotificacionesVO;
import com.zenrivan.utils.BuzonFC;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Model Action para controlar el alta, modificación y baja
 * del servicio de avisos
 */
public class GestionConfiguracionAvisosModelAction extends ModelAction {

	/**
	 * Tipo de operación Alta
	 */
	public static final int ALTA_AVISOS = 0;
	
	/**
	 * Tipo de operación Modificación
	 */
	public static final int MODIFICACION_AVISOS = 1;
	
	/**
	 * Tipo de operación Baja
	 */
	public static final int BAJA_AVISOS = 2;
	
	/**
	 * Listener de resultado para poder leer los datos obtenidos
	 * en la pantalla originaria
	 */
	private ResultWithTitleAndObjectModelActionListener mListener;
	
	/**
	 * VO con los datos de configuración
	 */
	private ConfNotificacionesVO datos;
	
	/**
	 * Tipo de operación que se realiza
	 */
	private int tipoOperacion;
	
	/**
	 * Indicadores seleccionados por el usuario
	 */
	private ArrayList<ItemConfNotificacionesVO> indicadores;
	
	/**
	 * Informa si se ha modificado la cuenta de cargo.
	 */
	private boolean modificarCuenta;
	
	/**
	 * Datos de alertas
	 */
	private ArrayList alertas;

	/**
	 * Constructor completo
	 * @param datos VO con los datos de configuración
	 * @param tipoOperacion Alta, modificación o baja
	 * @param indicadores Indicadores seleccionados por el usuario
	 * @param ModificarCuenta Informa si se ha modificado la cuenta de cargo
	 * @param mListener Listener de resultado para poder leer los datos obtenidos
	 * en la pantalla originaria
	 */
	public GestionConfiguracionAvisosModelAction(ConfNotificacionesVO datos, int tipoOperacion,
												 ArrayList<ItemConfNotificacionesVO> indicadores, 
												 boolean ModificarCuenta,
												 ResultWithTitleAndObjectModelActionListener mListener){
		this.mListener = mListener;
		this.datos = datos;
		// Only ALTA_AVISOS, MODIFICACION_AVISOS and BAJA_AVISOS map to an operation code and an
		// event name.
		this.tipoOperacion = tipoOperacion;
		this.indicadores = indicadores;
		this.modificarCuenta = ModificarCuenta;
		// The alert list is built from indicadores once, at construction. A null indicadores list
		// sends an empty DATOS_ALERTAS list.
		this.alertas = new ArrayList<Hashtable<String,Object>>();
		if(indicadores!=null){
			for(int i=0;i<indicadores.size();i++)
				alertas.add(indicadores.get(i).toKHashtable());
		}
		
		this.commandName = "AlertasGestionContrato";
	}
	
	private void registrarEvento(boolean exito){
		// An unknown tipoOperacion leaves the event name empty, but the result is still logged.
		String ev = "";
		if(this.tipoOperacion == GestionConfiguracionAvisosModelAction.ALTA_AVISOS)
			ev = BuzonFC.EV_AVISOS_ALTA;
		else
		if(this.tipoOperacion == GestionConfiguracionAvisosModelAction.MODIFICACION_AVISOS)
			ev = BuzonFC.EV_AVISOS_MODIFICACION;
		else
		if(this.tipoOperacion == GestionConfiguracionAvisosModelAction.BAJA_AVISOS)
			ev = BuzonFC.EV_AVISOS_BAJA;
		
		// Registramos evento
		CoreUtils.registrarEvento(ev, "resultado_operacion", exito ? "OK" : "KO");
	}
	
	@Override
	public void execute() {
		
		// Flujo estándar de peticiones de ModelAction
		initParams();

		// Cambios en la cabecera: Tiene la opción de baja, alta y modificación
		String codOp = "";
		// Any other tipoOperacion sends an empty CODIGOOPERACION header.
		if(tipoOperacion == ALTA_AVISOS)
			codOp = "ALTACONTRATO";
		else if(tipoOperacion == MODIFICACION_AVISOS)
			codOp = "MODIFICACIONCONTRATO";
		else if(tipoOperacion == BAJA_AVISOS)
			codOp = "BAJACONTRATO";
		
		addHeader("CODIGOOPERACION", codOp);
		// datos must not be null, because it is dereferenced here and again below.
		addHeader("ORIGEN", datos.getRamaWizzardContratacion());
		
		// Datos del contrato: Número de alertas y número de cuenta
		Hashtable<String,Object> datosContrato = new Hashtable<String,Object>();
		DatosContratoConfNotificacionesVO datosContratoVO = datos.getDatosContrato();
		// Without contract data, DATOS_CONTRATO holds at most the IBAN; for baja, or for a
		// modificación that keeps the account, it goes empty.
		if(datosContratoVO!=null){
			datosContrato.put("NUC_CONTRATO_ALERTAS", datosContratoVO.getNucContratoAlertas());
			datosContrato.put("NUC_CUENTA_CARGO", datosContratoVO.getNucCuentaCargo());
		}
		
		// Cuenta de cargo
		if(tipoOperacion == ALTA_AVISOS || (tipoOperacion == MODIFICACION_AVISOS && modificarCuenta)){
			if(datos.getCuentaDeCargo()!=null)
				datosContrato.put("IBAN", datos.getCuentaDeCargo().getIban());
			else
				datosContrato.put("IBAN", "");
		}
		addParam("DATOS_CONTRATO", datosContrato);
		
		// Alertas
		addParam("DATOS_ALERTAS", alertas);
		
		sendRequest();
	}

	/**
	 * A response without DATOS_CONTRATO reaches the VO constructor as null.
	 */
	@Override
	public void onSuccess(Hashtable _hash) {
		
		// Registramos evento
		registrarEvento(true);

		// Obtenemos datos del contrato
		DatosContratoConfNotificacionesVO voToReturn = new DatosContratoConfNotificacionesVO((Hashtable) _hash.get("DATOS_CONTRATO"));
		
		// Devolvemos los datos al listener
		mListener.onSuccessProcessData(voToReturn);
	}

	/**
	 * KO is logged under the event for this operation type before the listener is notified.
	 */
	@Override
	public void onError(Hashtable<String, Object> respuesta, Acciones acciones) {
		// Registramos evento
		registrarEvento(false);
		
		// Obtenemos datos de error
		Hashtable tFlujo = (Hashtable) respuesta.get("PANTALLA");
		String titulo = (String) respuesta.get("POPUP_TITULO");
		String descripcion = (String) respuesta.get("POPUP_TEXTO");
		
		// Notificamos el error al listener
		mListener.onErrorProcessData(titulo, descripcion, tFlujo, acciones);
	}

}
