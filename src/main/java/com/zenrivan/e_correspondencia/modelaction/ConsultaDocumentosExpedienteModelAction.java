/*
 * Requests the documents of one case file by its NUC and returns them to the listener as a Vector
 * of DocumentoExpedienteVO. Each response handler first logs an analytics event through CoreUtils,
 * then forwards either the documents or the error data to the same listener.
 */
package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.zenrivan.vo.ECorrespondenciaExpedientesVO;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.vo.DocumentoExpedienteVO;

import java.util.Hashtable;
import java.util.Vector;

public class ConsultaDocumentosExpedienteModelAction extends ModelAction {

    private ResultWithObjectModelActionListener mListener;
    private DocumentoECorrespondenciaVO expediente;

    public ConsultaDocumentosExpedienteModelAction(ResultWithObjectModelActionListener listener, DocumentoECorrespondenciaVO expediente) {
        this.mListener = listener;
        this.expediente = expediente;
        this.commandName = "ConsultaDocumentosExpediente";
    }


    /**
     * Records the EV_BUZON_EXPEDIENTES_DOCUMENTOS event as OK or KO, together with the server's
     * RESULTADO text. Both response handlers call it before they notify the listener.
     */
    private void registrarEvento(String titulo, boolean resultadoOK){
        final Hashtable<String, String> param = new Hashtable<>();
        param.put(BuzonFC.P_RESULTADO_OPERACION, resultadoOK ? BuzonFC.V_OK : BuzonFC.V_KO);
        param.put(BuzonFC.P_RESULTADO_SERVIDOR, titulo);

        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_EXPEDIENTES_DOCUMENTOS, param);

    }


    @Override
    public void execute() {
        initParams();
        // The stored expediente must really be an ECorrespondenciaExpedientesVO, or this cast
        // throws ClassCastException.
        addParam("NUC_EXP", ((ECorrespondenciaExpedientesVO) expediente).getNuc());
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> datos) {
        registrarEvento((String)datos.get("RESULTADO"), true);

        // A missing or empty DOCUMENTOS list skips the loop, so the listener gets an empty Vector
        // rather than null. Otherwise each entry becomes one DocumentoExpedienteVO, kept in server
        // order.
        Vector<Hashtable<String, Object>> documentosXML = (Vector<Hashtable<String, Object>>)datos.get("DOCUMENTOS");
        Vector<DocumentoExpedienteVO> documentosVO = new Vector<DocumentoExpedienteVO>();
        if (documentosXML != null && documentosXML.size() > 0){
            for (Hashtable<String, Object> expendientesXML : documentosXML){
                DocumentoExpedienteVO nuevoExp = new DocumentoExpedienteVO(expendientesXML);
                documentosVO.addElement(nuevoExp);
            }
        }
        mListener.onSuccessProcessData(documentosVO);
    }


    @Override
    public void onError(Hashtable<String, Object> datos, Acciones acciones) {
        registrarEvento((String)datos.get("RESULTADO"), false);
        // When the error carries a PANTALLA screen table, the listener gets only that table;
        // otherwise it gets the whole response.
        if (datos.containsKey("PANTALLA")) {
            mListener.onErrorProcessData((Hashtable) datos.get("PANTALLA"), acciones);
        } else {
            mListener.onErrorProcessData(datos, acciones);
        }
    }
}
