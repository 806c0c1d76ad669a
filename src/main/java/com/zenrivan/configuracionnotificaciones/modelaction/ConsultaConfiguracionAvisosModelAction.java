package com.zenrivan.configuracionnotificaciones.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.utils.BuzonFC;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.Hashtable;

/**
 * Model action para obtener la configuración actual del servicio de 
 * avisos
 */
public class ConsultaConfiguracionAvisosModelAction extends ModelAction {
	
	/**
	 * Listener de resultado para poder leer los datos obtenidos
	 * en la pantalla originaria
	 */
	private ResultWithTitleAndObjectModelActionListener mListener;
	
	
	/**
	 * Constructor completo
	 * @param mListener Listener de resultado para poder leer los datos obtenidos
	 * en la pantalla originaria
	 */
	public ConsultaConfiguracionAvisosModelAction(ResultWithTitleAndObjectModelActionListener mListener){
		// The listener receives either a ConfNotificacionesVO on success or the error popup data
		// on failure.
		this.mListener = mListener;
		commandName = "AlertasConsultaEstado" ;
	}
	
	@Override
	public void execute() {
		// Flujo normal de peticiones de ModelAction
		initParams();
		sendRequest();
	}

	/**
	 * The charge account is looked up only when the response carries contract data; otherwise
	 * cuentaDeCargo is left unset on the VO.
	 */
	@Override
	public void onSuccess(Hashtable respuesta) {
		
		// Evento de éxito de consulta
		CoreUtils.registrarEvento(BuzonFC.EV_AVISOS_CONSULTA_CONFIGURACION, "resultado_operacion", "OK");
		
		// Obtenemos datos
		ConfNotificacionesVO vo = new ConfNotificacionesVO(respuesta);
		
		// Buscamos la cuenta de cargo
		if (vo.getDatosContrato() != null)
			vo.setCuentaDeCargo(CoreUtils.getCuenta(vo.getDatosContrato().getCuentaCargo()));
		
		// Devolvemos objeto
		mListener.onSuccessProcessData(vo);
	}

	/**
	 * KO is logged before the error is read. A missing title, text or PANTALLA reaches the
	 * listener as null, while a value of another type fails the cast.
	 */
	@Override
	public void onError(Hashtable<String, Object> respuesta, Acciones acciones) {
		// Evento de fracaso de consulta
		CoreUtils.registrarEvento(BuzonFC.EV_AVISOS_CONSULTA_CONFIGURACION, "resultado_operacion", "KO");
		
		Hashtable tFlujo = (Hashtable) respuesta.get("PANTALLA");
		String titulo = (String) respuesta.get("POPUP_TITULO");
		String descripcion = (String) respuesta.get("POPUP_TEXTO");
		
		mListener.onErrorProcessData(titulo, descripcion, tFlujo, acciones);
	}

}
