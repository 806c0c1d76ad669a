/*
 * Queries the correspondence mailbox for notifications, optionally paged, filtered by free text
 * and by a date range, and scoped to the company contract id. The parsed
 * ECorrespondenciaNotificacionesVO goes to the listener. The constructor's strings decide both
 * which parameters execute sends and how registrarEvento classifies the logged event from each
 * handler. On error, the PANTALLA screen's title and error line are forwarded.
 */
package com.zenrivan.e_correspondencia.modelaction;

import android.content.Context;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.Hashtable;

public class ECorrespondenciaModelAction extends ModelAction {

    private Context ctx;
    private String numeroDePagina;
    private String busqueda;
    private String fechaDesde;
    private String fechaHasta;
    private ResultWithTitleAndObjectModelActionListener mListener;

    public ECorrespondenciaModelAction(Context ctx, String numeroDePagina, String busqueda, String fechaDesde, String fechaHasta, final ResultWithTitleAndObjectModelActionListener listener) {
        this.ctx = ctx;
        this.numeroDePagina = numeroDePagina;
        this.busqueda = busqueda;
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
        this.mListener = listener;
        this.commandName = "BuzonConsulta";
    }

    /**
     * Picks the search type by precedence: text beats dates, and dates beat the default. For
     * example, busqueda "factura" with fechaDesde set logs V_TEXTO, only fechaHasta set logs
     * V_FECHA, and nothing set logs V_POR_DEFECTO. A non-empty page number switches to the
     * paginated event name.
     */
    private void registrarEvento(boolean resultadoOK){
        final Hashtable<String, String> param = new Hashtable<>();
        param.put(BuzonFC.P_RESULTADO_OPERACION, resultadoOK ? BuzonFC.V_OK : BuzonFC.V_KO);
        if ((busqueda != null)&&(!busqueda.equalsIgnoreCase("")))
            param.put(BuzonFC.P_TIPO, BuzonFC.V_TEXTO);
        else if (((fechaDesde != null)&&(!fechaDesde.equalsIgnoreCase("")))||((fechaHasta != null)&&(!fechaHasta.equalsIgnoreCase(""))))
            param.put(BuzonFC.P_TIPO, BuzonFC.V_FECHA);
        else
            param.put(BuzonFC.P_TIPO, BuzonFC.V_POR_DEFECTO);

        if (numeroDePagina != null && !numeroDePagina.equalsIgnoreCase("")) {
            CoreUtils.registrarEvento(BuzonFC.EV_BUZON_CONSULTA_NOTIFICACIONES_PAGINADA, param);
        }else{
            CoreUtils.registrarEvento(BuzonFC.EV_BUZON_CONSULTA_NOTIFICACIONES, param);
        }
    }

    @Override
    public void execute() {
        initParams();

        // Each optional filter is added only when it is non-null and non-empty, so an empty string
        // behaves the same as null.
        if (numeroDePagina != null && !numeroDePagina.equalsIgnoreCase(""))
            addParam("PAGINA", this.numeroDePagina);

        if (busqueda != null && !busqueda.equalsIgnoreCase("")) {
            addParam("TEXTO", this.busqueda);
        }

        if (fechaDesde != null && !fechaDesde.equalsIgnoreCase("")) {
            addParam("FECHA_INICIO", this.fechaDesde);
        }

        if (fechaHasta != null && !fechaHasta.equalsIgnoreCase("")) {
            addParam("FECHA_FIN", this.fechaHasta);
        }

        // The contract id is looked up from BuzonIntegrator at send time, not at construction.
        if (BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato() != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato());
        }

        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> datos) {

        registrarEvento(true);

        ECorrespondenciaNotificacionesVO eCorrespondenciaNotificacionVO = new ECorrespondenciaNotificacionesVO(datos);
        mListener.onSuccessProcessData(eCorrespondenciaNotificacionVO);
    }

    @Override
    public void onError(Hashtable<String, Object> datos, ModelAction.Acciones acciones) {

        registrarEvento(false);

        // The error response must include PANTALLA, because its entries are read without a check.
        Hashtable<String, Object> data = (Hashtable<String, Object>) datos.get("PANTALLA");

        String titulo = (String) data.get("00_TITULO");
        String errorTitulo = (String) data.get("00_LIN_PAN_Error");

        mListener.onErrorProcessData(titulo, errorTitulo, data, acciones);
    }
}
