/*
 * Builds and drives a mailbox list for a RecyclerView as one flat list, listado, that mixes
 * section headers, chat queues, pending signature and documentation requests, case files,
 * notification messages, and banner or placeholder rows. Each entry's getTipo() picks its layout
 * and its bind branch. The constructor fills the list in a fixed order, and showConfiguration may
 * then put a notification banner at position 0. The view holder is built with this adapter as its
 * click listener, and message taps mark the message read through a server model action, expand or
 * collapse it, fetch metadata through the listener, or download and open a PDF. Paging runs
 * through the load-more row: binding it asks the listener for the next page, and loadMoreItems
 * swaps that row for the new messages.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.abancanetwork.utils.http.NotificadorCiego;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.actions.ConfiguracionNotificacionesActivityAction;
import com.zenrivan.actions.DocumentosExpedientesActivityAction;
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity;
import com.zenrivan.e_correspondencia.NotificationBuzonActivity;
import com.zenrivan.e_correspondencia.listener.AdapterClickListener;
import com.zenrivan.e_correspondencia.listener.OnECorrespondenciaAdapterListener;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMarcarLeidoModelAction;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.utils.DateUtil;
import com.zenrivan.vo.ColaPendienteChatVO;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.zenrivan.vo.ECorrespondenciaExpedientesVO;
import com.zenrivan.vo.ECorrespondenciaMensajeNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaSolicitudDocumentacionVO;
import com.zenrivan.vo.ECorrespondenciaSolicitudFirmasVO;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.coreutils.CoreUtils;
import com.elroro.core.Result;
import com.elroro.core.documentscache.domain.usecases.DownloadSaveAttachedDocumentUC;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;
import com.elroro.nomasystems.activamovil.vo.NotificationVO;
import com.elroro.nomasystems.util.NomaLog;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

/**
 * Holds the rows and also acts as the click listener handed to every view holder, so row taps come
 * back here through onItemClick.
 */
public class ECorrespondenciaAdapter extends RecyclerView.Adapter<ECorrespondenciaViewHolder> implements Serializable, AdapterClickListener {

    /**
     * Callback for comandoMarcarLeido. estadoActualizado runs on the UI thread once the server
     * request ends, whether it succeeded or failed.
     */
    public interface MarcarLeidoListener {
        void estadoActualizado();
    }

    // Tipos de vista del listado
    private static final int SECCION_HEADER = 0;
    /**
     * These values, with SECCION_HEADER above, are used directly as RecyclerView view types. Each
     * model object's getTipo() must return one of them, including the placeholder rows this
     * adapter creates itself.
     */
    private static final int ITEM = 1;
    private static final int EXPEDIENTES = 2;
    private static final int SOLICITUD_DOCUMENTACION = 3;
    private static final int SOLICITUD_FIRMA = 4;
    private static final int CONTRATACION_NOTIFICACIONES = 5;
    private static final int CONFIGURACION_NOTIFICACIONES = 6;
    private static final int NOTIFICACIONES_DESACTIVADAS = 7;
    private static final int CHAT_ACTIVO = 8;
    private static final int SECCION_VACIA = 10;
    private static final int BTN_CARGAR_MAS = 99;
    private static final int SIGNATURE_INBOX_ACCESS = 786;

    /**
     * Used for strings and resources, to start screens, and to post network results back onto the
     * UI thread.
     */
    public Activity activity;
    /**
     * Koin resolves the download use case lazily, on the first getValue() call in
     * downloadDocument.
     */
    private Lazy<DownloadSaveAttachedDocumentUC> downloadSaveAttachedDocumentUCLazy =
            KoinJavaComponent.inject(DownloadSaveAttachedDocumentUC.class);
    /**
     * Holds every row shown, in display order, so an index here is the adapter position. After the
     * constructor the list always has at least one row, which the banner methods rely on when they
     * read getItemViewType(0).
     */
    public ArrayList<DocumentoECorrespondenciaVO> listado;
    /**
     * Holds only the notification messages, accumulated across pages. loadMoreItems writes this
     * list back into the shared mailbox state, so that state keeps every loaded page.
     */
    public ArrayList<DocumentoECorrespondenciaVO> correspondenceItems;
    public boolean showConfigurationEnabled = false;
    public OnECorrespondenciaAdapterListener listener;

    /**
     * The last page number known. It is set from the server's page value at construction and after
     * each page, and it is pre-incremented when the load-more row requests the next page.
     */
    private int numPaginado;

    /**
     * Set when a page request goes out and cleared by loadMoreItems. While a page loads, repeated
     * binds of the load-more row therefore send only one request.
     */
    private boolean paginacionSolicitada = false;

    public ECorrespondenciaAdapter(Activity context,
                                   ECorrespondenciaVO itemsECorrespondencia, boolean showConfiguration, boolean isForBubble,
                                   OnECorrespondenciaAdapterListener onECorrespondenciaAdapterListener) {

        this.activity = context;
        // Integer.valueOf throws NumberFormatException if the server's page value is not a plain
        // integer, so the adapter cannot be built from such data.
        this.numPaginado = Integer.valueOf(itemsECorrespondencia.getECorrespondenciaNotificaciones().getPagina());
        this.listener = onECorrespondenciaAdapterListener;
        this.showConfigurationEnabled = showConfiguration;

        // Rows are appended in display order: signature inbox access, chat queues, the
        // deferred-signatures section, the notifications section, then the empty placeholder and
        // the load-more row.
        listado = new ArrayList<>();
        correspondenceItems = new ArrayList<>();
        boolean seccionVacia = false;

        if(BuzonIntegrator.getBuzonIntegration().supportSigntaureInbox()){
            listado.add(new DocumentoECorrespondenciaVO(SIGNATURE_INBOX_ACCESS,""));
        }

        if(BuzonIntegrator.getBuzonIntegration().isChatSupported()) {
            List<ColaPendienteChatVO> chatsPendientes = BuzonIntegrator.getBuzonIntegration().getChatsPendientes();
            if (chatsPendientes != null) {
                ArrayList<ColaPendienteChatVO> chatsList = new ArrayList<>(chatsPendientes);
                if (!chatsList.isEmpty()) {
                    for (ColaPendienteChatVO chatsPendiente : chatsList) {
                        // Each pending chat queue becomes a header row with the queue's name,
                        // followed by the queue object itself. That object goes straight into
                        // listado, so its own getTipo() decides how it is drawn.
                        DocumentoECorrespondenciaVO elemento = new DocumentoECorrespondenciaVO(SECCION_HEADER, chatsPendiente.getNombreCola());
                        listado.add(elemento);
                        listado.add(chatsPendiente);
                    }
                }
            }
        }

        //Aqui cargamos los documentos y expedientes que pueda tener firmas diferidas
        if (itemsECorrespondencia.getECorrespondenciaFirmasDiferidas().getExpedientes().size() > 0 ||
                itemsECorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size() > 0 ||
                itemsECorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size() > 0 ) {
            // A single header covers case files, signature requests and documentation requests,
            // which are added beneath it in that order.
            DocumentoECorrespondenciaVO tituloExpedientes = new DocumentoECorrespondenciaVO(SECCION_HEADER, context.getString(R.string.title_seccion_expedientes));
            listado.add(tituloExpedientes);

            if (itemsECorrespondencia.getECorrespondenciaFirmasDiferidas().getExpedientes().size() > 0)
                listado.addAll(itemsECorrespondencia.getECorrespondenciaFirmasDiferidas().getExpedientes());

            if (itemsECorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size() > 0) {
                listado.addAll(itemsECorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma());
            }

            if (itemsECorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size() > 0){
                listado.addAll(itemsECorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos());
            }
        } else {
            // seccionVacia marks that nothing is pending. It is cleared below when messages exist,
            // so the placeholder appears only when both sections are empty. For example, no
            // pending items and three messages give a header plus three message rows, with no
            // placeholder.
            seccionVacia = true;
        }

        if (itemsECorrespondencia.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia().size() > 0) {
            // In bubble mode the messages are listed without their section header.
            if ( !isForBubble ) {
                DocumentoECorrespondenciaVO tituloSeccion = new DocumentoECorrespondenciaVO(SECCION_HEADER, context.getString(R.string.title_seccion_ecorrespondencia));
                listado.add(tituloSeccion);
            }
            listado.addAll(itemsECorrespondencia.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia());
            // Messages are kept twice: as rows in listado and in correspondenceItems, which is
            // used for the paging write-back.
            correspondenceItems.addAll(itemsECorrespondencia.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia());

            seccionVacia = false;
        }

        if (seccionVacia) {
            listado.add( new DocumentoECorrespondenciaVO( SECCION_VACIA, ""));
        }

        // The load-more row is added last. hidePagination and loadMoreItems rely on this when they
        // remove the final row.
        if(itemsECorrespondencia.getECorrespondenciaNotificaciones().getHay_mas())
            listado.add(new DocumentoECorrespondenciaVO(BTN_CARGAR_MAS, ""));

        // This runs after the list is complete, so any banner it inserts lands at position 0,
        // above everything else. It may also ask the listener to load the notification
        // configuration.
        showConfiguration();
    }

    @Override
    public void onBindViewHolder(@NonNull final ECorrespondenciaViewHolder holder, final int position) {
        // Dispatch uses the row's own getTipo(). SECCION_VACIA has no branch, so its layout is
        // shown as inflated. Click listeners are set again on every bind because holders are
        // recycled across rows.
        DocumentoECorrespondenciaVO item = listado.get(position);

        if (getItemViewType(position) == SECCION_HEADER) {
            holder.titulo.setText(item.getTitulo());
        }
        else if(getItemViewType(position) == ITEM) {
            // Unread messages get a bold title and a visible unread marker; read messages get a
            // normal title and a hidden marker.
            marcarLeido(holder, position, ((ECorrespondenciaMensajeNotificacionesVO) item).isLeido());

            if (item.getTitulo() != null && !item.getTitulo().isEmpty()) {
                holder.titulo.setText(item.getTitulo());
            } else {
                holder.titulo.setText(this.activity.getResources().getString(R.string.texto_sin_titulo_item_ecorrespondencia));
            }

            // Expanded rows show either the fetched metadata or the plain content, and collapsed
            // rows show only the category and date. Expansion is stored on the model object, so it
            // survives holder recycling.
            if (item.isExpandido()) {
                if (((ECorrespondenciaMensajeNotificacionesVO) item).isMetadatos()) {
                    pintarMetadatos(holder, item);

                } else {
                    loadContenido(holder, item, false);
                }
            } else {
                loadCategoriaYFecha(holder, item, false);
            }

            //PINTAMOS EL ICONO DE ADJUNTO
            ECorrespondenciaMensajeNotificacionesVO objetoMensajeNotificacionesVO = (ECorrespondenciaMensajeNotificacionesVO) item;

            // The attachment icon shows only for messages with a document URL. This is also the
            // case where a tap downloads a file instead of expanding the row.
            if(objetoMensajeNotificacionesVO.getUrl_documento() != null &&
                    !objetoMensajeNotificacionesVO.isNullOrEmpty(objetoMensajeNotificacionesVO.getUrl_documento())){
                holder.adjunto.setVisibility(View.VISIBLE);

            } else {
                holder.adjunto.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == EXPEDIENTES) {
            // Case-file rows show the record's getTipo_2() as the title and its literal text in
            // the date slot.
            holder.titulo.setText(item != null ? ((ECorrespondenciaExpedientesVO) item).getTipo_2() : "");
            holder.fecha.setText(item != null ? ((ECorrespondenciaExpedientesVO) item).getLiteral() : "");
        } else if (getItemViewType(position) == BTN_CARGAR_MAS ) {
            // Binding this row is what requests the next page, once per load-more row. The counter
            // is incremented first, so page 1 becomes a request for page "2". loadMoreItems later
            // sets the counter again from the server response.
            if (!paginacionSolicitada) {
                paginacionSolicitada = true;
                listener.onPagination(String.valueOf(++numPaginado));
            }
        } else if(getItemViewType(position) == CONFIGURACION_NOTIFICACIONES) {
            // The configuration banner's button runs the action that opens the notification
            // configuration screen.
            holder.botonConfigurar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfiguracionNotificacionesActivityAction action = new ConfiguracionNotificacionesActivityAction(activity);
                    action.execute();
                }
            });
        } else if(getItemViewType(position) == CONTRATACION_NOTIFICACIONES) {

            // When a migration is pending, the banner's title, text and button label are replaced.
            // Otherwise the texts from the contracting layout stay.
            if(BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null &&
                    BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().isMigracionPendiente()) {
                holder.tituloContratacion.setText(activity.getResources().getString(R.string.configuracion_avisos_titulo_banner_migracion));
                holder.textoContratacion.setText(activity.getResources().getString(R.string.configuracion_avisos_texto_banner_migracion));
                holder.botonSolicitar.setText(activity.getResources().getString(R.string.configuracion_avisos_boton_banner_migracion));
            }

            holder.botonSolicitar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The wizard starts on the branch named by the loaded configuration, so that
                    // configuration must be non-null when this button is tapped.
                    BuzonIntegrator.getBuzonIntegration().runWizzardNotificaciones(activity, BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().getRamaWizzardContratacion());
                }
            });
        } else if ( getItemViewType(position) == NOTIFICACIONES_DESACTIVADAS) {
            holder.layInformacion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Android 8.0 (API 26) and later can open this app's notification settings
                    // directly. Older versions get the app details screen instead.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent localIntent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        activity.startActivity(localIntent);
                    } else {
                        CoreUtils.startInstalledAppDetailsActivity(activity);
                    }
                }
            });
        }else if(getItemViewType(position) == SOLICITUD_FIRMA) {
            holder.titulo.setText(this.activity.getString(R.string.ecorrespondencia_solicitud_firmas_titulo));
            final ECorrespondenciaSolicitudFirmasVO firma = (ECorrespondenciaSolicitudFirmasVO) listado.get(position);
            // A missing or empty description falls back to the generic subtitle.
            if (firma.getDescripcion() != null && !firma.getDescripcion().equalsIgnoreCase("")) {
                holder.fecha.setText(firma.getDescripcion());
            } else {
                holder.fecha.setText(this.activity.getString(R.string.ecorrespondencia_solicitud_firmas_subtitulo));
            }

            try {
                // An empty result hides the deadline warning, and so does a ParseException from an
                // unreadable end date. Otherwise the difference is computed a second time and
                // shown.
                String diferenciaFechaLimite = DateUtil.differenceToLimitDate(this.activity,
                        ((ECorrespondenciaSolicitudFirmasVO) listado.get(position)).getFecha_fin());
                if (diferenciaFechaLimite.equalsIgnoreCase("")) {
                    holder.aviso.setVisibility(View.GONE);
                } else {
                    holder.aviso.setVisibility(View.VISIBLE);
                    holder.aviso.setText(DateUtil.differenceToLimitDate(this.activity,
                            ((ECorrespondenciaSolicitudFirmasVO) listado.get(position)).getFecha_fin()));
                }
            } catch (ParseException e) {
                holder.aviso.setVisibility(View.GONE);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives only the request's API id when the signature request
                    // is tapped.
                    listener.onFirmaPendienteClick(firma.getApi_id());
                }
            });

        } else if(getItemViewType(position) == SOLICITUD_DOCUMENTACION) {
            final ECorrespondenciaSolicitudDocumentacionVO documentacion =  (ECorrespondenciaSolicitudDocumentacionVO) listado.get(position);
            // Requests already sent and awaiting validation offer to edit; all others offer to
            // attach.
            holder.btnAccion.setText(documentacion.isPendienteValidar() ?
                    this.activity.getString(R.string.ecorrespondencia_solicitud_documentacion_editar) :
                    this.activity.getString(R.string.ecorrespondencia_solicitud_documentacion_adjuntar));
            // getTipo() must be non-null, since every branch calls equalsIgnoreCase on it. Types
            // other than the three handled leave the title and subtitle as the layout provides
            // them.
            if(documentacion.getTipo().equalsIgnoreCase("DNI")) {
                holder.titulo.setText(this.activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni));
                holder.fecha.setText(documentacion.isPendienteValidar() ?
                        this.activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni_info_validar) :
                        this.activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni_info));
            } else if(documentacion.getTipo().equalsIgnoreCase("ULTIMAS_NOMINAS") ||
                    documentacion.getTipo().equalsIgnoreCase("NOMINA")) {
                holder.titulo.setText(this.activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_nomina));
                holder.fecha.setText(documentacion.isPendienteValidar() ?
                        this.activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni_info_validar) :
                        this.activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_nomina_info));
            }  else if(documentacion.getTipo().equalsIgnoreCase("GENERICO")) {
                holder.titulo.setText(documentacion.getTituloDocumentacion());
                if (documentacion.getSubtitulo() != null && !documentacion.getSubtitulo().equalsIgnoreCase("")) {
                    holder.fecha.setText(documentacion.getSubtitulo());
                } else {
                    holder.fecha.setText(this.activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni_info));
                }
            }

            // The icon separates requests awaiting validation from requests that still need a
            // document.
            if(documentacion.isPendienteValidar()) {
                holder.leido.setImageResource(R.drawable.ic_clock_pendiente);
            } else {
                holder.leido.setImageResource(R.drawable.ic_file_clock);
            }

            try {
                String diferenciaFechaLimite = DateUtil.differenceToLimitDate(this.activity, documentacion.getFecha_fin());
                if (diferenciaFechaLimite.equalsIgnoreCase("")) {
                    holder.aviso.setVisibility(View.GONE);
                } else {
                    holder.aviso.setVisibility(View.VISIBLE);
                    holder.aviso.setText(DateUtil.differenceToLimitDate(this.activity, documentacion.getFecha_fin()));
                }
            } catch (ParseException e) {
                holder.aviso.setVisibility(View.GONE);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number passed tells the listener the request kind: 0 for DNI, 1 for
                    // either payroll type, 2 for GENERICO, and 3 for any other type.
                    if(documentacion.getTipo().equalsIgnoreCase("DNI")) {
                        listener.onDocumentacionPendienteClick(documentacion.getApi_id(), documentacion.getTipo(), 0);
                    } else if(documentacion.getTipo().equalsIgnoreCase("ULTIMAS_NOMINAS") ||
                            documentacion.getTipo().equalsIgnoreCase("NOMINA")) {
                        listener.onDocumentacionPendienteClick(documentacion.getApi_id(), documentacion.getTipo(), 1);
                    } else if(documentacion.getTipo().equalsIgnoreCase("GENERICO")) {
                        listener.onDocumentacionPendienteClick(documentacion.getApi_id(), documentacion.getTipo(), 2);
                    } else {
                        listener.onDocumentacionPendienteClick(documentacion.getApi_id(), documentacion.getTipo(), 3);
                    }
                }
            });

        } else if(getItemViewType(position) == SIGNATURE_INBOX_ACCESS) {
            // A null count from the integration is treated as zero. For example, 3 pending gives
            // the plural text for 3 and the highlighted background, while 0 gives the no-pending
            // text and the plain background.
            int numberOfTasks = (BuzonIntegrator.getBuzonIntegration().pendingSignatures()!=null)?BuzonIntegrator.getBuzonIntegration().pendingSignatures():0;
            holder.titulo.setText(getUnsignedItemMessage(numberOfTasks));
            changeSignatureButtonState(holder.rootView, holder.leido, activity, numberOfTasks);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.launchEnterpriseSignatureInbox();
                }
            });
        } else if (getItemViewType(position) == CHAT_ACTIVO){
            final ColaPendienteChatVO colaPendienteChatVO = (ColaPendienteChatVO) item;

            String fechaUltimoMensaje = "";
            // The dated form of the last message is used when present, and the raw value
            // otherwise. A parse failure leaves the time text empty.
            try {
                if (colaPendienteChatVO.getDateUltimoMensaje() != null)
                    fechaUltimoMensaje = DateUtil.determinateTimeDifference(this.activity, colaPendienteChatVO.getDateUltimoMensaje());
                else
                    fechaUltimoMensaje = DateUtil.determinateTimeDifference(this.activity, colaPendienteChatVO.getUltimoMensaje());
            } catch (ParseException e) {

            }

            // Queues with unread messages show the new-messages layout with the bare relative
            // time. Other queues show the active layout, with the time lowercased inside a
            // sentence, or nothing when the time is empty. Both buttons open the chat by the
            // queue's jid.
            if (colaPendienteChatVO.getMensajesSinLeer() > 0) {
                holder.contenedorMensajesNuevos.setVisibility(View.VISIBLE);
                holder.contenedorMensajesActivos.setVisibility(View.GONE);
                holder.contenido.setText(fechaUltimoMensaje);
                holder.btnAccion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.launchChat(colaPendienteChatVO.getJid());
                    }
                });
            } else {
                holder.contenedorMensajesNuevos.setVisibility(View.GONE);
                holder.contenedorMensajesActivos.setVisibility(View.VISIBLE);
                if (!fechaUltimoMensaje.trim().isEmpty())
                    holder.contenido2.setText(this.activity.getResources().getString(R.string.fecha_item_ultimo_mensaje, fechaUltimoMensaje.toLowerCase()));
                else
                    holder.contenido2.setText("");
                holder.btnAccion2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.launchChat(colaPendienteChatVO.getJid());
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public ECorrespondenciaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row type maps to its own layout. ITEM, and any type not listed here, gets the
        // standard message layout. The holder receives this adapter so that its taps reach
        // onItemClick.
        View view = null;
        if (viewType == ECorrespondenciaAdapter.SECCION_HEADER) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_seccion, parent, false);
        } else if(viewType == ECorrespondenciaAdapter.BTN_CARGAR_MAS) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_load, parent, false);
        } else if(viewType == ECorrespondenciaAdapter.CONTRATACION_NOTIFICACIONES) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_contratacion, parent, false);
        } else if(viewType == ECorrespondenciaAdapter.CONFIGURACION_NOTIFICACIONES) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_configuracion, parent, false);
        } else if(viewType == ECorrespondenciaAdapter.EXPEDIENTES){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_expedientes, parent, false);
        } else if(viewType == ECorrespondenciaAdapter.SECCION_VACIA){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_sin_mensajes, parent, false);
        } else if(viewType == ECorrespondenciaAdapter.SOLICITUD_FIRMA){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_solicitudfirma, parent, false);
        } else if(viewType == ECorrespondenciaAdapter.SOLICITUD_DOCUMENTACION){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_solicituddocumentacion, parent, false);
        } else if(viewType == ECorrespondenciaAdapter.SIGNATURE_INBOX_ACCESS){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_signature_inbox_access, parent, false);
        } else if ( viewType == ECorrespondenciaAdapter.NOTIFICACIONES_DESACTIVADAS){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_notifications_disabled, parent, false);
        } else if(viewType == ECorrespondenciaAdapter.CHAT_ACTIVO){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ecorrespondencia_chat_activo, parent, false);
        }
        else {
            view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ecorrespondencia, parent, false);
        }
        ECorrespondenciaViewHolder holder = new ECorrespondenciaViewHolder(view, this);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Guards against null because setListado can store a null list.
        return listado != null ? listado.size() : 0;
    }

    public ArrayList<DocumentoECorrespondenciaVO> getListado() {
        return listado;
    }

    public void setListado( ArrayList<DocumentoECorrespondenciaVO> listado) {
        // Replaces the list reference without notifying the RecyclerView. correspondenceItems and
        // the paging counters are not touched.
        this.listado = listado;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's model object carries its view type. A new kind of row therefore needs a
        // getTipo value, a layout in onCreateViewHolder and a bind branch.
        return listado.get(position).getTipo();
    }

    @Override
    public void onItemClick(ECorrespondenciaViewHolder holder, int position) {
        // Called with the holder and the adapter position of the tapped row.
        ItemClick(holder, position);
    }

    private void ItemClick(ECorrespondenciaViewHolder holder, int position) {
        DocumentoECorrespondenciaVO documento = getListado().get(position);

        if (documento.getTipo() == ECorrespondenciaAdapter.ITEM) {
            ECorrespondenciaMensajeNotificacionesVO documentoMensaje = (ECorrespondenciaMensajeNotificacionesVO) documento;

            // Only unread messages send the read request, and they pass no callback. The local
            // flag changes when the server confirms.
            if (!documentoMensaje.isLeido()) {
                //Si no está leido te lo marco como leido
                comandoMarcarLeido(holder, position, true, null);
            }

            // isExpandido is the state after this tap. When a row opens, every other message is
            // collapsed first, so at most one message row is expanded at a time.
            boolean isExpandido = !documento.isExpandido();
            if (isExpandido) {
                resetExpandido();
            }
            /*
                Una vez leido controlo la apertura del contenido el comportamiento es
                - Si tiene url me abre el pdf
                - Si tiene solo contenido me lo expande y colapsa
                - Si el tipo es metadatos me expande y colapsa, y tengo que bajarme los metadatos si no lo estan
                 */

            if (documentoMensaje.getUrl_documento() != null && !documentoMensaje.isNullOrEmpty(documentoMensaje.getUrl_documento())) {
                // Checks run in this order: a document URL wins over content, and content applies
                // only to non-metadata messages. A URL tap starts the PDF download and does not
                // set this row's expansion.
                CoreUtils.registrarEvento(BuzonFC.EV_BUZON_ACC_URL);
                // Every download is saved under this same fixed file name.
                String nombreDocumento = "fichero.pdf";
                downloadDocument(documentoMensaje.getUrl_documento(), nombreDocumento, holder);
            } else if (documentoMensaje.getContenido() != null && !documentoMensaje.isNullOrEmpty(documentoMensaje.getContenido()) && !documentoMensaje.isMetadatos()) {
                CoreUtils.registrarEvento(BuzonFC.EV_BUZON_ACC_EXPANDIR);
                documento.setExpandido(isExpandido);
                notifyDataSetChanged();
            } else if (documentoMensaje.isMetadatos()) {
                // For metadata messages, expansion is set before any fetch. If the metadata is not
                // loaded yet, the spinner shows and the listener fetches it; the fetch ends in one
                // of the onItemMetadatosLeido overloads. If the metadata is already loaded, a
                // redraw is enough.
                documento.setExpandido(isExpandido);
                if (isExpandido ) {
                    if(documentoMensaje.getObjetoMetadatos() == null) {
                        //En el caso de tener metadatos tengo que descargar sino expandir y desexpandir
                        showLoadingMetadatos(holder);
                        listener.onMetadataValuesCheck(holder, position, this);
                    } else if(documentoMensaje.getObjetoMetadatos() != null ) {
                        notifyDataSetChanged();
                    }
                } else {
                    notifyDataSetChanged();
                }
            }
        } else if (getItemViewType(position) == EXPEDIENTES) {
            ECorrespondenciaExpedientesVO expedientesVO = (ECorrespondenciaExpedientesVO) documento;
            // A case file opens its documents screen only when requestDocs() is true; otherwise
            // the tap does nothing.
            if (expedientesVO.requestDocs()) {
                DocumentosExpedientesActivityAction expedientesActivityAction = new DocumentosExpedientesActivityAction(activity, documento);
                expedientesActivityAction.execute();
            }
        }
    }

    /**
     * This spinner is shared by metadata fetches and document downloads.
     */
    public void hideLoadingMetadatos(ECorrespondenciaViewHolder holder) {
        holder.loading.setVisibility(View.GONE);
    }

    public void showLoadingMetadatos(ECorrespondenciaViewHolder holder) {
        holder.loading.setVisibility(View.VISIBLE);
    }

    public void loadMetadatos(ECorrespondenciaViewHolder holder,
                              ECorrespondenciaMetadatosVO objetoMetadatosVO, int position) {
        hideLoadingMetadatos(holder);

        // The row at position must still hold a message, because it is cast without a check. A
        // null metadata object is stored as it is, and pintarMetadatos then draws nothing for it.
        DocumentoECorrespondenciaVO documentoMensaje = listado.get(position);
        ((ECorrespondenciaMensajeNotificacionesVO)documentoMensaje).setObjetoMetadatos(objetoMetadatosVO);
        //Lanzo la url de impacto
        if (objetoMetadatosVO != null && objetoMetadatosVO.isHasMetadatos() && objetoMetadatosVO.getUrl_impacto_1() != null) {
            NomaLog.debug(ECorrespondenciaActivity.LOG_TAG, "url_impacto1: " + objetoMetadatosVO.getUrl_impacto_1());
            NotificadorCiego.lanzarNotificacion(activity, objetoMetadatosVO.getUrl_impacto_1());
        }
        // The fetched row is forced open, even if it was collapsed while the fetch ran, and every
        // other message is closed before the full redraw.
        resetExpandido();
        documentoMensaje.setExpandido(true);
        notifyDataSetChanged();
    }

    /**
     * End of a metadata fetch that failed: the spinner goes and the row is drawn again, still
     * unread.
     */
    public void onItemMetadatosLeido(int position, ECorrespondenciaViewHolder holder) {
        hideLoadingMetadatos(holder);
        notifyItemChanged(position);
    }

    /**
     * End of a metadata fetch that worked: the message counts as read and its metadata is shown.
     */
    public void onItemMetadatosLeido(int position, ECorrespondenciaViewHolder holder,
                                     ECorrespondenciaMensajeNotificacionesVO mensaje,
                                     ECorrespondenciaMetadatosVO metadatos) {
        // Sets the local read flag directly; no server request is sent from here.
        mensaje.setLeido("S");
        loadMetadatos(holder, metadatos, position);
    }

    /**
     * Collapses every message row without redrawing, so callers must notify afterwards. Rows of
     * other kinds keep their flag.
     */
    private void resetExpandido() {
        for(int i = 0; i < listado.size(); i++) {
            if(getItemViewType(i) == ITEM) {
                listado.get(i).setExpandido(false);
            }
        }
    }

    /**
     * Draws nothing unless the metadata reports it has content. url_impacto_1 is fired by
     * loadMetadatos when the metadata arrives, not on each bind.
     */
    private void pintarMetadatos(ECorrespondenciaViewHolder holder, DocumentoECorrespondenciaVO documentoMensaje) {
        ECorrespondenciaMensajeNotificacionesVO mensajeTemp = (ECorrespondenciaMensajeNotificacionesVO) documentoMensaje;
        ECorrespondenciaMetadatosVO metadatosVO = mensajeTemp.getObjetoMetadatos();
        // The button is hidden first, so a recycled holder never keeps a button from its previous
        // row. Only the two action branches below make it visible again.
        holder.btnAccion.setVisibility(View.GONE);

        if (metadatosVO != null && metadatosVO.isHasMetadatos()) {
            final ECorrespondenciaMetadatosVO metadatos = metadatosVO;
            String tipo = metadatos.getTipo();

            // Deep-link, upgrade and raw types open NotificationBuzonActivity with the metadata
            // packed into a NotificationVO. The title and text come from the metadata first and
            // fall back to the message's own.
            if ("urn:bm:browser:arm".equalsIgnoreCase(tipo) ||
                    "urn:bm:app:upgrade".equalsIgnoreCase(tipo) ||
                    "urn:bm:dl:v1".equalsIgnoreCase(tipo) ||
                    "urn:bm:dl:v2".equalsIgnoreCase(tipo) ||
                    "urn:raw".equalsIgnoreCase(tipo)) {
                //Se muestra el deeplink al completo
                String titulo = obtenTexto(metadatos.getTitulo(), mensajeTemp.getTitulo());
                String texto = obtenTexto(metadatos.getTexto(), mensajeTemp.getContenido());

                final NotificationVO notificacionVO = new NotificationVO(metadatos.getTipo(), titulo, texto, metadatos.getUrl(), metadatos.getToken(), "0", "0", "");
                notificacionVO.setNumeroTarjeta(metadatos.getTarjeta());
                notificacionVO.setClaveMovimiento(metadatos.getClave_movimiento());
                notificacionVO.setUrlImpacto1(metadatos.getUrl_impacto_1());
                notificacionVO.setUrlImpacto2(metadatos.getUrl_impacto_2());
                notificacionVO.setUrlImpacto3(metadatos.getUrl_impacto_3());

                notificacionVO.setTextoBoton(metadatos.getAccion());
                notificacionVO.setIconUrl(metadatos.getUrl_icono());

                notificacionVO.setLottieUrl(metadatos.getUrl_lottie());
                //Solo es true si el valor recibido es "true"; vacio o nulo queda como false.
                notificacionVO.setLoopLottie("true".equalsIgnoreCase(metadatos.getLoop_lottie()));

                // The intent is built at bind time and captured by the click listener, so a tap
                // opens the data as it stood when the row was last bound.
                Bundle b = new Bundle();
                b.putSerializable("notification", notificacionVO);
                final Intent intent = new Intent(this.activity, NotificationBuzonActivity.class);
                intent.putExtras(b);
                // loadContenido hides btnAccion, so the button has to be made visible after this
                // call, as the next lines do.
                loadContenido(holder, documentoMensaje, true);
                holder.btnAccion.setVisibility(View.VISIBLE);
                holder.btnAccion.setText(this.activity.getString(R.string.cmd_ver_detalles));
                holder.btnAccion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_ACC_DEPPLINK);
                        activity.startActivity(intent);
                    }
                });
            } else if ("urn:bm:tj:multibolsillo".equalsIgnoreCase(tipo) || "urn:bm:tj:compra_especial".equalsIgnoreCase(tipo)) {
                // Special purchase types show the content plus a button that passes the metadata
                // URL to the integration's checkout handler.
                loadContenido(holder, documentoMensaje, true);
                holder.btnAccion.setVisibility(View.VISIBLE);
                holder.btnAccion.setText(this.activity.getString(R.string.notification_button_compras_especiales));
                holder.btnAccion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuzonIntegrator.getBuzonIntegration().forceCheckoutEvent(Uri.parse(metadatos.getUrl()), activity);
                    }
                });
            } else if ("urn:bm:message".equalsIgnoreCase(tipo) ||
                    "urn:bm:token".equalsIgnoreCase(tipo) ||
                    "urn:bm:token:direct".equalsIgnoreCase(tipo)) {
                //Mensaje o token de autenticacion
                holder.contenido.setText(metadatos.getTexto());
                holder.contenido.setVisibility(View.VISIBLE);
                pintarFecha(holder, documentoMensaje);
            } else {
                // Any other type is drawn the same way as messages and tokens: the metadata text
                // and the date line, with no button.
                holder.contenido.setText(metadatos.getTexto());
                holder.contenido.setVisibility(View.VISIBLE);
                pintarFecha(holder, documentoMensaje);
            }
        }
    }

    /**
     * Returns the first argument that is non-null and non-empty, or else an empty string. For
     * example, (null, "Aviso") gives "Aviso", and ("", "") gives "".
     */
    private String obtenTexto(String texto1, String texto2) {
        String resultado = "";

        if (texto1 != null && !texto1.isEmpty()) {
            resultado = texto1;
        } else if (texto2 != null && !texto2.isEmpty()) {
            resultado = texto2;
        }

        return resultado;
    }



    private void pintarFecha(ECorrespondenciaViewHolder holder, DocumentoECorrespondenciaVO documentoMensaje) {
        ECorrespondenciaMensajeNotificacionesVO objetoMensaje =
                (ECorrespondenciaMensajeNotificacionesVO) documentoMensaje;

        String texto;
        if (objetoMensaje.getCategoria_documento() != null &&
                !objetoMensaje.isNullOrEmpty(objetoMensaje.getCategoria_documento())) {
            texto = objetoMensaje.getCategoria_documento();
        } else {
            texto = this.activity.getString(R.string.texto_sin_categoria_item_ecorrespondencia);
        }

        // The category is shown with its first letter upper-cased, so "recibos" becomes "Recibos".
        // substring(0, 1) needs at least one character in the text.
        String categoria = texto.substring( 0, 1).toUpperCase() + texto.substring(1);
        String fechaFormateada = "";

        try {
            // A date that fails to parse leaves the relative date empty, which gives a line like
            // "Recibos - ".
            fechaFormateada = DateUtil.differenceBetweenTwoDates(this.activity,
                    ((ECorrespondenciaMensajeNotificacionesVO)documentoMensaje).getFecha());
        } catch (ParseException e) {
        }

        holder.fecha.setText(String.format("%s - %s", categoria, fechaFormateada));
        // Read messages get the lighter grey and unread messages the darker one, to match the
        // normal or bold title set by marcarLeido.
        holder.fecha.setTextColor(objetoMensaje.isLeido() ? this.activity.getResources().getColor(R.color.toxo_black_666) :
                this.activity.getResources().getColor(R.color.toxo_black_222));
    }

    /**
     *
     * @param holder vista correspondiente
     * @param documentoMensaje informacion del mensaje
     */
    public void loadContenido(ECorrespondenciaViewHolder holder, DocumentoECorrespondenciaVO documentoMensaje, boolean nodrawchildren) {
        // This is the expanded plain-content view: the message text, no action button, and the
        // category/date line.
        holder.contenido.setText(
                ((ECorrespondenciaMensajeNotificacionesVO) documentoMensaje).getContenido());
        holder.contenido.setVisibility(View.VISIBLE);
        holder.btnAccion.setVisibility(View.GONE);
        pintarFecha(holder, documentoMensaje);
    }

    /**
     * Aqui establecemos la visibilidad deseada por situacion de fecha/categoria y boton
     * @param holder vista correspondiente
     * @param documentoMensaje informacion del mensaje
     * @param isCollapsed control de expandir el mismo
     */
    public void loadCategoriaYFecha(ECorrespondenciaViewHolder holder, DocumentoECorrespondenciaVO documentoMensaje,
                                    boolean isCollapsed) {

        // This is the collapsed view: only the category/date line, with the content and the button
        // hidden.
        pintarFecha(holder, documentoMensaje);
        holder.contenido.setVisibility(View.GONE);
        holder.btnAccion.setVisibility(View.GONE);
    }

    /**
     * Precondition: the last row must be the load-more row, because the last row is removed
     * whatever its type.
     */
    public void hidePagination() {
        getListado().remove(getListado().size() - 1);
        this.notifyDataSetChanged();
    }

    public void loadMoreItems(ECorrespondenciaNotificacionesVO eCorrespondenciaNotificacionesVO, boolean isFromSet) {

        // The counter is reset from the server's page value, overriding the pre-increment made
        // when the request went out. The guard is cleared so the next load-more row can request
        // again.
        numPaginado = Integer.valueOf(eCorrespondenciaNotificacionesVO.getPagina());
        paginacionSolicitada = false;
        //Le quito el ultimo elemento previo a pintarlo
        listado.remove(listado.size()-1);
        // New messages go after the removed load-more row, and also into correspondenceItems, so
        // that list keeps every page.
        listado.addAll(eCorrespondenciaNotificacionesVO.getListaItemsCorrespondencia());
        correspondenceItems.addAll(eCorrespondenciaNotificacionesVO.getListaItemsCorrespondencia());

        if(isFromSet) {
            // When isFromSet is true, the shared mailbox state takes this page's object, with its
            // message list replaced by all pages loaded so far. For example, 20 messages on page 1
            // plus 20 on page 2 leave 40 there.
            BuzonIntegrator.getBuzonIntegration().getEcorrespondencia().setECorrespondenciaNotificaciones(eCorrespondenciaNotificacionesVO);
            BuzonIntegrator.getBuzonIntegration().getEcorrespondencia().getECorrespondenciaNotificaciones().setListaItemsCorrespondencia(correspondenceItems);
        }

        // A new load-more row is added only when the server reports more pages and this page had
        // items. An empty page therefore ends paging even if hay_mas is true.
        if ( eCorrespondenciaNotificacionesVO.getHay_mas() && eCorrespondenciaNotificacionesVO.getItems().size() > 0 ) {
            listado.add(new DocumentoECorrespondenciaVO(BTN_CARGAR_MAS, ""));
        }

        notifyDataSetChanged();
    }

    public void marcarTodoLeido() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This change is local only: every unread message is flagged read and the list is
                // redrawn, with no server request. Posting to the UI thread lets callers on other
                // threads use it.
                for (DocumentoECorrespondenciaVO documentoVO : getListado()) {
                    if (documentoVO.getTipo() == ECorrespondenciaAdapter.ITEM) {
                        ECorrespondenciaMensajeNotificacionesVO documentoMensaje = (ECorrespondenciaMensajeNotificacionesVO) documentoVO;
                        if (!documentoMensaje.isLeido()) {
                            documentoMensaje.setLeido("S");
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public void marcarLeido(final ECorrespondenciaViewHolder holder, final int posicion, final boolean valor) {
        if (getListado().get(posicion) instanceof ECorrespondenciaMensajeNotificacionesVO) {
            // Updates only this holder's views and the model's flag ("S" for read, "N" for
            // unread); no request is sent. Rows that are not messages are ignored.
            holder.titulo.setTypeface(null, ((valor) ? Typeface.NORMAL : Typeface.BOLD));
            holder.leido.setVisibility(valor ? View.INVISIBLE : View.VISIBLE);
            ((ECorrespondenciaMensajeNotificacionesVO) getListado().get(posicion)).setLeido(valor ? "S" : "N");
        }
    }

    public void comandoMarcarLeido(final ECorrespondenciaViewHolder holder, final int posicion, final boolean valor, final MarcarLeidoListener listener) {
        // The message is read when the request is sent. The success callback applies the new
        // state to that message, and to the holder while it still shows it; a rebind reads it.
        final ECorrespondenciaMensajeNotificacionesVO mensaje = (ECorrespondenciaMensajeNotificacionesVO) getListado().get(posicion);
        // The listener parameter shadows the adapter's listener field. estadoActualizado therefore
        // goes to the caller's callback, which may be null.
        String id = mensaje.getApi_id();
        new ECorrespondenciaMarcarLeidoModelAction(activity,
                valor,
                id,
                new ResultWithTitleAndScreenModelActionListener() {

                    @Override
                    public void onErrorProcessData(String titulo, String texto, Hashtable data, ModelAction.Acciones screen) {
                        // A failed request leaves the message's flag as it was, but still reports
                        // back to the caller.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null)
                                    listener.estadoActualizado();
                            }
                        });
                    }

                    @Override
                    public void onSuccessProcessData(String titulo, String texto, Hashtable data) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mensaje.setLeido(valor ? "S" : "N");
                                // The message is looked up again because rows may have shifted
                                // since the tap, through a banner inserted at 0 or a new page. The
                                // holder is restyled only if it still shows that message.
                                int posicionActual = getListado().indexOf(mensaje);
                                if (posicionActual >= 0 && holder.getAdapterPosition() == posicionActual) {
                                    marcarLeido(holder, posicionActual, valor);
                                }
                                // Recomputes the unread count in the shared mailbox state after
                                // the flag changes.
                                BuzonIntegrator.getBuzonIntegration().getEcorrespondencia().getECorrespondenciaNotificaciones().actualizaMsgNoLeidos();

                                if (listener != null)
                                    listener.estadoActualizado();
                            }
                        });
                    }
                }).execute();
    }

    private void downloadDocument(String url, String filename, final ECorrespondenciaViewHolder holder) {
        downloadStarted(holder);
        // The callback receives a Result. Only a Response carries the saved file path; any other
        // result counts as a failure.
        downloadSaveAttachedDocumentUCLazy.getValue().invoke(new DownloadSaveAttachedDocumentUC.Params(filename, url),
                                                             new Function1<Result<? extends String>, Unit>() {
            @Override
            public Unit invoke(Result<? extends String> result) {
                if (result instanceof Result.Response) {
                    // The response data is taken as the path string of the saved file.
                    downloadFinished(holder, (String) ((Result.Response)result).getData());
                } else {
                    downloadFinished(holder, null);
                }
                return null;
            }
        });
    }

    /**
     * Swaps the attachment icon for the spinner until downloadFinished swaps them back.
     */
    private void downloadStarted(ECorrespondenciaViewHolder holder) {
        holder.adjunto.setVisibility(View.GONE);
        holder.loading.setVisibility(View.VISIBLE);
    }

    private void downloadFinished(final ECorrespondenciaViewHolder holder, final String path) {

        // The result may arrive off the main thread, so the view changes and the toast are posted
        // to the UI thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.adjunto.setVisibility(View.VISIBLE);
                holder.loading.setVisibility(View.GONE);

                // A null path means the download failed and a toast reports it. Otherwise the
                // saved file is opened.
                if (path == null) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.descarga_no_posible),
                            Toast.LENGTH_SHORT).show();
                } else {
                    openDocument(path, activity);
                }
            }
        });
    }

    private void openDocument(String path, Context context) {
        try {
            // Asks for any app that views PDFs and grants it read access to the URI. If no such
            // app can start, for example because no viewer is installed, an error toast shows
            // instead.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(path), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(
                    context,
                    context.getString(com.elroro.R.string.error_aplicacion_pdf),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isShowConfiguration() {
        return showConfigurationEnabled;
    }

    /**
     * Only stores the flag; it takes effect the next time showConfiguration runs.
     */
    public void setShowConfiguration(boolean showConfiguration) {
        showConfigurationEnabled = showConfiguration;
    }

    // metodo para pintar configuracion de notificaciones en el buzon
    public void showConfiguration() {
        // The disabled-notifications banner takes precedence: when notifications are off it is
        // inserted and nothing else is checked. With a loaded configuration the banner is chosen
        // now; without one, the listener is asked to load the configuration.
        if (isShowConfiguration()) {
            if (checkNotificationsDisabled()){
                return;
            }
            if(BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null) {
                updateConfiguration();
            } else {
                listener.onLoadConfiguration();
            }
        }
    }

    public void updateConfiguration() {
        // Not contracted gets the contracting banner, contracted with notifications off gets the
        // configuration banner, and contracted with notifications on gets none. Precondition: the
        // configuration is non-null.
        if ( BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().isContratoPush()) {
            if ( !BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().isNotificacionesActivadas() ) {
                // A banner is inserted only when row 0 is not already that banner, so repeated
                // calls don't stack it while it stays first.
                if (getItemViewType(0) != CONFIGURACION_NOTIFICACIONES) {
                    listado.add(0, new DocumentoECorrespondenciaVO(CONFIGURACION_NOTIFICACIONES, activity.getString(R.string.title_seccion_ecorrespondencia)));
                    notifyItemInserted(0);
                }
            }
        } else {
            if (getItemViewType(0) != CONTRATACION_NOTIFICACIONES) {
                listado.add(0, new DocumentoECorrespondenciaVO(CONTRATACION_NOTIFICACIONES, ""));
                notifyItemInserted(0);
            }
        }
    }

    private void changeSignatureButtonState(View root, View icon, Context context, int unsignedItems){
        int bgResourceId;
        int colorResourceId;
        // Zero pending keeps the standard row background and the plain icon; any pending count
        // switches both to the highlighted versions. The icon is applied as the view's background.
        if(unsignedItems == 0){
            bgResourceId = R.drawable.ecorrespondencia_item__background;
            colorResourceId = R.drawable.ic_buzon_firmas;
        } else {
            bgResourceId = R.drawable.ecorrespondencia_item_access__background;
            colorResourceId = R.drawable.ic_buzon_firma_pentientes;

        }
        root.setBackground(ContextCompat.getDrawable(context, bgResourceId));
        icon.setBackground(ContextCompat.getDrawable(context, colorResourceId));
    }

    private String getUnsignedItemMessage (int unsignedItems){
        String message;
        if(unsignedItems == 0){
            message = this.activity.getString(R.string.no_unsigned_item_description);
        } else {
            // The plural resource is chosen by the count, and the count is also passed as its
            // format argument.
            message = this.activity.getResources().getQuantityString(R.plurals.unsigned_items_description, unsignedItems, unsignedItems);
        }
        return message;
    }

    public boolean checkNotificationsDisabled() {
        // Reads the system-level switch for this app's notifications. The banner at row 0 is added
        // when notifications are off and removed when they are back on, so calling this on each
        // refresh keeps the banner in step. The result tells showConfiguration to stop.
        boolean notificationsDisabled = !NotificationManagerCompat.from(activity).areNotificationsEnabled();

        if (notificationsDisabled) {
            if (getItemViewType(0) != NOTIFICACIONES_DESACTIVADAS) {
                listado.add(0, new DocumentoECorrespondenciaVO(NOTIFICACIONES_DESACTIVADAS, ""));
                notifyItemInserted(0);
            }
        } else if (getItemViewType(0) == NOTIFICACIONES_DESACTIVADAS) {
            listado.remove(0);
            notifyItemRemoved(0);
        }

        return notificationsDisabled;
    }
}
