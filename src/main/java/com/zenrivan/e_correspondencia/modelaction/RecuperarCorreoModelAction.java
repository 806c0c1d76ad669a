/*
 * Downloads a PDF document and hands its raw bytes to the listener. The constructor used decides
 * how the document is identified: a DocumentoGenericoVO sends its five ids, a plain number sends
 * NUM, and a number flagged as a transfer sends REFERENCIA_OPERACION.
 */
package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.nomasystems.activamovil.controller.ActivaController;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.vo.DocumentoGenericoVO;

import helpers.JsonAdapterHelper;

import java.util.Hashtable;

public class RecuperarCorreoModelAction extends ModelAction {

	private String num;
	private DocumentoGenericoVO recuperarCorreoVO;
	private ResultWithObjectModelActionListener mListener;
	private boolean esTransferencia = false;

	/**
	 * Shorthand for a non-transfer lookup by number.
	 */
	public RecuperarCorreoModelAction(String num, ResultWithObjectModelActionListener listener) {
		this(num, listener, false);
	}

	public RecuperarCorreoModelAction(DocumentoGenericoVO recuperarCorreoVO, ResultWithObjectModelActionListener listener) {
		this.recuperarCorreoVO = recuperarCorreoVO;
		// A null num is what later tells execute to use the VO's ids.
		this.num = null;
		this.mListener = listener;
		commandName = "RecuperarPdf";
	}

	public RecuperarCorreoModelAction(String num, ResultWithObjectModelActionListener listener, boolean esTransferencia) {

		this.num = num;
		this.mListener = listener;
		this.esTransferencia = esTransferencia;
		commandName = "RecuperarPdf";
	}

	@Override
	public void execute() {

		initParams();
		ActivaController.getInstance().getPIN();
		// The VO path is chosen only by num being null, so the VO constructor must receive a
		// non-null recuperarCorreoVO. For example, new RecuperarCorreoModelAction("123", l, true)
		// sends REFERENCIA_OPERACION=123.
		if (num == null) {
			// Each id is turned into its text form through JsonAdapterHelper before it is added.
			addParam("APP_ID", JsonAdapterHelper.builder("").append(recuperarCorreoVO.getAppId()).toString());
			addParam("COLECCION_ID", JsonAdapterHelper.builder("").append(recuperarCorreoVO.getColeccionId()).toString());
			addParam("GRUPO_ID", JsonAdapterHelper.builder("").append(recuperarCorreoVO.getGrupoId()).toString());
			addParam("OBJ_ID", JsonAdapterHelper.builder("").append(recuperarCorreoVO.getObjId()).toString());
			addParam("SECUENCIA_ID", JsonAdapterHelper.builder("").append(recuperarCorreoVO.getSecuenciaId()).toString());
		} else if (!esTransferencia) {
			addParam("NUM", num);
		}else {
			addParam("REFERENCIA_OPERACION", num);
		}
		sendRequest();
	}

	@Override
	public void onSuccess(Hashtable datos) {

		// The PDF entry is cast straight to byte[]; if it is absent, the listener receives null.
		byte[] byMail = (byte[]) datos.get("PDF");
		mListener.onSuccessProcessData(byMail);
	}

	@Override
	public void onError(Hashtable<String, Object> datos, Acciones acciones) {
		NomaLog.warning(LOG_TAG, "processErrorData [ " + acciones + " ] [ " + datos + " ]");
		Hashtable<String, Object> data = (Hashtable<String, Object>) datos.get("PANTALLA");
		mListener.onErrorProcessData(data, acciones);
	}
}
