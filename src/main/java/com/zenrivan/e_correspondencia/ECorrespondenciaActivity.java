/*
 * Hosts the e-correspondence mailbox screen, which shows one of three fragments (list, search,
 * notification) in a single container and switches between them according to actualStep. The
 * fragments call back into the activity through the listener interfaces it implements, and the
 * activity runs the matching model actions asynchronously and passes their results back to the
 * fragments on the UI thread. Initial loading is chained: when signature documentation is
 * supported, deferred signatures are fetched first and only then the notifications. Both results
 * are merged into the ECorrespondenciaVO held by BuzonIntegrator, which acts as shared state.
 * Recent text searches are kept in the PersistenceManager under a fixed key, and actualStep
 * survives recreation through the saved instance state.
 */
package com.zenrivan.e_correspondencia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.actions.ConfiguracionNotificacionesActivityAction;
import com.zenrivan.actions.DetalleDocumentacionPendienteDNIActivityAction;
import com.zenrivan.actions.DetalleDocumentacionPendienteNominaActivityAction;
import com.zenrivan.actions.DetalleFirmasPendientesActivityAction;
import com.zenrivan.actions.SubidaGenericaActivityAction;
import com.zenrivan.configuracionnotificaciones.modelaction.ConsultaConfiguracionAvisosModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;
import com.zenrivan.e_correspondencia.model.ObjetoBusquedaCorrespondencia;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMarcarTodosLeidosModelAction;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMetadatosModelAction;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaModelAction;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaMensajeNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;
import com.elroro.nomasystems.activamovil.util.PersistenceManager;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.widgets.OnCustomSearchEditTextListener;

import es.allatro.bancamovil.reports.e_correspondencia.modelaction.ECorrespondenciaFirmasDiferidasModelAction;
import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class ECorrespondenciaActivity extends NCGActivity implements ECorrespondenciaFragment_Listado.OnECorrespondenciaListadoListener, OnCustomSearchEditTextListener, ECorrespondenciaFragment_Busqueda.OnECorrespondenciaBusquedaListener {

    public static String LOG_TAG = "ECorrespondenciaActivityLogTag";
    /**
     * Step values stored in actualStep; onPostResume, onBackPressed and onCreateOptionsMenu branch
     * on them, and onRestoreInstanceState falls back to 1, which is the list step.
     */
    private static final int PASO_BUZON_LISTADO = 1;
    private static final int PASO_BUZON_BUSQUEDA = 2;
    private static final int PASO_BUZON_NOTIFICACION = 3;
    /**
     * Fragment tags used by changeFragment to look up an already attached fragment, so a restored
     * fragment is reused instead of a second copy being added.
     */
    private final String TAG_FRAGMENT_LISTADO = "ECORRESPONDENCIA_LISTADO";
    private final String TAG_FRAGMENT_BUSQUEDA = "ECORRESPONDENCIA_BUSQUEDA";
    private final String TAG_FRAGMENT_NOTIFICACION = "ECORRESPONDENCIA_NOTIFICACION";


    /**
     * Current screen step, saved under "ACTUAL_STEP" so that after recreation onPostResume
     * rebuilds the same fragment.
     */
    private int actualStep = PASO_BUZON_LISTADO;
    private Toolbar toolbar;
    /**
     * Request code for the speech recognizer launched in onShowSearchDialogButtomClick;
     * onActivityResult only handles results that carry this code.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * Point to the fragment instances the callbacks act on; changeFragment repoints them to the
     * attached instance whenever a fragment with the same tag already exists.
     */
    public ECorrespondenciaFragment_Listado fragmentListado;
    public ECorrespondenciaFragment_Busqueda fragmentBusqueda;
    public ECorrespondenciaFragment_Notificacion fragmentNotificacion;
    public PersistenceManager persistenceManager;

    /**
     * Values of tipoDocumentacion in onDocumentacionPendienteClick; OTROS and any other value
     * match no case, so nothing is launched for them.
     */
    public static final int DNI = 0;
    public static final int NOMINA = 1;
    public static final int GENERICO = 2;
    public static final int OTROS = 3;

    /**
     * One-shot flag read from the "IR_A_BUSQUEDA" extra; onPostResume consumes it and resets it,
     * so only the first resume jumps straight to search.
     */
    private boolean irABusqueda = false;
    /**
     * Text of the current search; cleared to "" when going back to the list, and getBusqueda turns
     * null into "".
     */
    private String busqueda;
    /**
     * Maximum number of recent searches saveSearch keeps; once the stored list holds exactly this
     * many, the oldest entry is overwritten.
     */
    private static final int NUMERO_BUSQUEDAS_RECIENTES = 10;
    /**
     * Refreshed from persistence on every getBusquedasRecientes call, so it may be null if nothing
     * has been stored yet.
     */
    public ArrayList<ECorrespondenciaBusquedaRecienteModel> busquedasRecientes;

    /**
     * Built once in onCreate from a string resource pattern; used only to render the dates shown
     * as search titles.
     */
    private SimpleDateFormat formatoFechaTitulo;

    /**
     * Action id of the last failed request, written by statusError and read by exitActivity to
     * decide how to leave the screen.
     */
    public ModelAction.Acciones lastAction2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecorrespondencia);
        // No fragment is attached here; onPostResume chooses and attaches it, so it also runs
        // after returning from other screens.
        persistenceManager = CoreUtils.getPersistenceManager();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Bundle bundle = getIntent().getExtras();
        // Intent extras are optional; without them notifHashID stays null and irABusqueda stays
        // false.
        if (bundle != null) {
            notifHashID = bundle.getString("HASH_MENSAJE");
            irABusqueda = bundle.getBoolean("IR_A_BUSQUEDA", false);
        }

        // The pattern comes from resources, and SimpleDateFormat uses the device's default locale
        // and time zone.
        formatoFechaTitulo = new SimpleDateFormat(getString(R.string.buzon_formato_fecha_titulos));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the step is saved; fragments are found again by tag in changeFragment.
        outState.putInt("ACTUAL_STEP", actualStep);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Default 1 is PASO_BUZON_LISTADO, so a missing value opens the list.
            actualStep = savedInstanceState.getInt("ACTUAL_STEP", 1);
        }
    }

    /**
     * Static entry point used by the deferred-signature callbacks in onBusquedaInicial to start
     * loading notifications; isInicial true means the signature fetch failed.
     */
    public static void triggerInicialSearch(ECorrespondenciaActivity activity, boolean isInicial) {
        activity.searchECorrespondenciaInicial(isInicial);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // CoreUtils.exit is called, but the method keeps going, so the fragment switch below still
        // runs.
        if (!CoreUtils.isSessionReadyToRun(this)) {
            CoreUtils.exit(this);
        }

        // The search extra takes precedence over the saved step. Setting actualStep afterwards
        // keeps later resumes and back presses consistent with the search screen.
        if (irABusqueda) {
            changeFragment(fragmentBusqueda = new ECorrespondenciaFragment_Busqueda(), TAG_FRAGMENT_BUSQUEDA);
            hideToolBar();
            irABusqueda = false;
            actualStep = PASO_BUZON_BUSQUEDA;
        } else if (actualStep == PASO_BUZON_LISTADO) {
            configureCustomActionBar(getString(R.string.title_ecorrespondencia));
            changeFragment(fragmentListado = new ECorrespondenciaFragment_Listado(), TAG_FRAGMENT_LISTADO);
            showToolBar();
        } else if (actualStep == PASO_BUZON_BUSQUEDA) {
            changeFragment(fragmentBusqueda = new ECorrespondenciaFragment_Busqueda(), TAG_FRAGMENT_BUSQUEDA);
            hideToolBar();
        } else if (actualStep == PASO_BUZON_NOTIFICACION) {
            configureCustomActionBar(getString(R.string.title_ecorrespondencia));
            changeFragment(fragmentNotificacion = new ECorrespondenciaFragment_Notificacion(), TAG_FRAGMENT_NOTIFICACION);
            showToolBar();
        }
    }

    /**
     * changeFragment; metodo usado para cambiar de fragment principal del activity
     * @param fragment
     * @param tag
     */
    private void changeFragment(Fragment fragment, String tag){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentTransaction.add(R.id.frameContainer, fragment, tag);
        } else {
            fragment = fragmentManager.findFragmentByTag(tag);
            switch (tag){
                case TAG_FRAGMENT_LISTADO:
                    fragmentListado = (ECorrespondenciaFragment_Listado) fragment;
                    break;
                case TAG_FRAGMENT_BUSQUEDA:
                    fragmentBusqueda = (ECorrespondenciaFragment_Busqueda)fragment;
                    break;
                case TAG_FRAGMENT_NOTIFICACION:
                    fragmentNotificacion = (ECorrespondenciaFragment_Notificacion)fragment;
            }
            fragmentTransaction.replace(R.id.frameContainer, fragment, tag);
        }

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets the transaction run even after the state has been saved,
        // instead of throwing; the change may then be lost on restore, and onPostResume rebuilds
        // it anyway.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pulsa el botón home.
     */
    public void performResultContinue() {
        // Returns to the home screen and shows the waiting indicator with the OK background
        // colour.
        CoreUtils.home(this, false, 0);
        startWaiting(R.color.bg_ref_ok);
    }

    /**
     * Pulsado botón hardware back.
     **/
    @Override
    public void onBackPressed() {
        // From search or notification it clears the search text, switches back to the list and
        // shows the toolbar again, which search had hidden. Only on the list does the default back
        // behaviour close the activity.
        if(actualStep != PASO_BUZON_LISTADO){
            if(actualStep == PASO_BUZON_BUSQUEDA || actualStep == PASO_BUZON_NOTIFICACION){
                setBusqueda("");
                setActualStep(PASO_BUZON_LISTADO);
                changeFragment(fragmentListado = new ECorrespondenciaFragment_Listado(), TAG_FRAGMENT_LISTADO);
                showToolBar();
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onBackClick(){
        // Called from the search fragment's own back control, so the keyboard is hidden before the
        // fragment is replaced.
        fragmentBusqueda.hideKeyboard();
        onBackPressed();
    }

    @Override
    public String getLogTag() {
        return "ECorrespondenciaActivity";
    }

    private String notifHashID;

    @Override
    public String getHashABuscar() {
        return notifHashID;
    }

    @Override
    public void onMetadataValuesCheck(ECorrespondenciaViewHolder viewHolder, int itemPosition, ECorrespondenciaAdapter adapter) {
        // Loads metadata for the item at itemPosition using its api_id. On error the row is reset
        // to the unread-letter and magnifier icons and the adapter gets the short callback. On
        // success the adapter receives the item and its ECorrespondenciaMetadatosVO, both on the
        // UI thread.
        new ECorrespondenciaMetadatosModelAction(this, ((ECorrespondenciaMensajeNotificacionesVO)adapter.getListado().get(itemPosition)).getApi_id(), new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String titulo, String texto, Hashtable errores, ModelAction.Acciones idAccion) {
                NomaLog.error("ERROR E-CORRESPONDENCIA METADATOS ITEM", "titulo -> " + titulo + "   Texto -> " + texto);
                runOnUiThread(() -> {
                   viewHolder.updateImgCarta(R.drawable.ico_carta_no_leida_36x32);
                   viewHolder.updateImgLupa(R.drawable.ico_lupa);
                   adapter.onItemMetadatosLeido(itemPosition, viewHolder);
                });
            }

            @Override
            public void onSuccessProcessData(Object data) {
                NomaLog.info("ECorrespondenciaActivity", "Metadatos correo cargados");
                runOnUiThread(()-> { adapter.onItemMetadatosLeido(itemPosition, viewHolder, ((ECorrespondenciaMensajeNotificacionesVO)adapter.getListado().get(itemPosition)), (ECorrespondenciaMetadatosVO)data); });
            }
        }).execute();
    }

    @Override
    public void onBusquedaCorrespondencia(ObjetoBusquedaCorrespondencia objetoBusqueda) {
        onSearchECorrespondencia(objetoBusqueda);
    }

    /**
     * Null dates are sent as empty strings, and the first query argument is null, whereas
     * onPagination passes its busqueda argument there. The waiting indicator started here is
     * stopped in both callbacks.
     */
    public void onSearchECorrespondencia(ObjetoBusquedaCorrespondencia objetoBusqueda){
        startWaiting();
        ECorrespondenciaModelAction model;
        model = new ECorrespondenciaModelAction(ECorrespondenciaActivity.this, null,objetoBusqueda.getTextoBuscado(), objetoBusqueda.getFechaInicial()!=null?dateToStringForServer(objetoBusqueda.getFechaInicial()):"",objetoBusqueda.getFechaFinal()!=null?dateToStringForServer(objetoBusqueda.getFechaFinal()):"", new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String titulo, String texto, Hashtable errores, ModelAction.Acciones idAccion) {
                NomaLog.error("ERROR E-CORRESPONDENCIA BUSQUEDA", "titulo -> " + titulo + "   Texto -> " + texto);
                stopWaiting();
                runOnUiThread(() -> {
                    if (!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)) {
                        exitActivity();
                    }
                    else {
                        // Type 5 is the free-text search; on error its recent-search dropdown is
                        // closed before the error is shown.
                        if(objetoBusqueda.getTipoBusqueda() == 5){
                            fragmentBusqueda.hideFullListLastSearch();
                        }
                        statusError(idAccion, titulo, texto, fragmentBusqueda);
                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object data) {
                NomaLog.info("ECorrespondenciaActivity", "Busqueda de ecorrespondencia por fecha ultimos 30 dias ok");
                stopWaiting();
                // Only type 5 searches are written to recent searches, and only after a successful
                // response.
                if(objetoBusqueda.getTipoBusqueda() == 5){
                    saveSearch(objetoBusqueda.getTextoBuscado());
                }
                runOnUiThread(() -> {

                    // An empty result shows the no-result view and forces the clear button.
                    // Otherwise the notifications are wrapped in a new ECorrespondenciaVO for the
                    // search fragment.
                    if(((ECorrespondenciaNotificacionesVO)data).getListaItemsCorrespondencia().size() == 0){
                        fragmentBusqueda.showNoResult();
                        fragmentBusqueda.forceShorClearButton();
                    }else {
                        fragmentBusqueda.showListado();
                        ECorrespondenciaVO objeto;
                        objeto = new ECorrespondenciaVO();
                        objeto.setECorrespondenciaNotificaciones((ECorrespondenciaNotificacionesVO)data);
                        fragmentBusqueda.loadCorrespondencia(objeto);
                    }
                    // Date-based searches (every type other than 5) lock the search field, so the
                    // title set below acts as a label.
                    if(objetoBusqueda.getTipoBusqueda() != 5) {
                        fragmentBusqueda.lockSearch();
                    }
                    setBusqueda(objetoBusqueda.getTextoBuscado());
                    // Picks the title shown in the search field: 1 is the last 30 days, 2 "from"
                    // the start date, 3 "before" the end date, and 4 the range as "start - end" in
                    // formatoFechaTitulo. For 5 the title is the typed text; any other type leaves
                    // the title unchanged.
                    switch (objetoBusqueda.getTipoBusqueda()) {
                        case 1:
                            fragmentBusqueda.setBusqueda(getString(R.string.ecorrespondencia_fechas_ultimos_30));
                            break;
                        case 2:
                            fragmentBusqueda.setBusqueda(getString(R.string.ecorrespondencia_fechas_a_partir_seleccionada, getFormatoFechaTitulo(ECorrespondenciaActivity.this).format(objetoBusqueda.getFechaInicial())));
                            break;
                        case 3:
                            fragmentBusqueda.setBusqueda(getString(R.string.ecorrespondencia_fechas_anteriores_seleccionada, getFormatoFechaTitulo(ECorrespondenciaActivity.this).format(objetoBusqueda.getFechaFinal())));
                            break;
                        case 4:
                            fragmentBusqueda.setBusqueda(String.format("%s - %s", getFormatoFechaTitulo(ECorrespondenciaActivity.this).format(objetoBusqueda.getFechaInicial()), getFormatoFechaTitulo(ECorrespondenciaActivity.this).format(objetoBusqueda.getFechaFinal())));
                            break;
                        case 5:
                            fragmentBusqueda.setBusqueda(objetoBusqueda.getTextoBuscado());
                            break;
                    }
                    fragmentBusqueda.hideFullListLastSearch();
                });
            }
        });
        model.execute();
    }

    public String dateToStringForServer(Date dateValue) {
        // A new formatter is built on each call. It formats in the device's default time zone, and
        // the quoted 'Z' is written as a literal letter rather than an offset.
        SimpleDateFormat dateFormatForServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        return dateFormatForServer.format(dateValue);
    }

    @Override
    public ArrayList<ECorrespondenciaBusquedaRecienteModel> getBusquedasRecientes(){
        loadSearch();
        return busquedasRecientes;
    }

    public void loadSearch() {
        // Unchecked cast of whatever is stored under the key; null when nothing has been stored.
        busquedasRecientes = (ArrayList<ECorrespondenciaBusquedaRecienteModel>) persistenceManager.getObject("BUSQUEDASRECIENTESECORRESPONDENCIA");
    }

    /**
     * Adds the text as a recent search stamped with the current time. If a title matching
     * case-insensitively already exists, nothing is changed and its date is not refreshed. With
     * exactly 10 entries the one with the earliest date is overwritten in place; for example, if
     * index 3 is oldest, index 3 gets the new title and date.
     */
    public void saveSearch(String busqueda){
        int flagAnadirBusqueda = 1, ind = 0;
        ArrayList<ECorrespondenciaBusquedaRecienteModel> busquedaRecientes;
        Date fechaBusqueda = new Date();
        ECorrespondenciaBusquedaRecienteModel objetoBusqueda = new ECorrespondenciaBusquedaRecienteModel();
        objetoBusqueda.setFecha(fechaBusqueda);
        objetoBusqueda.setTitulo(busqueda);

        busquedaRecientes = getBusquedasRecientes();

        if(busquedaRecientes == null){
            busquedaRecientes = new ArrayList<>();
        }
        // Stops at the first case-insensitive match; a match clears the flag and skips the insert.
        while(ind<busquedaRecientes.size() && flagAnadirBusqueda == 1){
            if(busquedaRecientes.get(ind).getTitulo().equalsIgnoreCase(busqueda)){
                flagAnadirBusqueda = 0;
            }
            ind++;
        }
        if(flagAnadirBusqueda == 1){
            // The strict after() comparison keeps the first of several equally old entries. Only a
            // size of exactly NUMERO_BUSQUEDAS_RECIENTES triggers the overwrite; any other size
            // appends.
            if(busquedaRecientes.size() == NUMERO_BUSQUEDAS_RECIENTES) {
                Date minimo = busquedaRecientes.get(0).getFecha();
                int posicionMinimo = 0;
                for(int i=1; i<busquedaRecientes.size(); i++){
                    if(minimo.after(busquedaRecientes.get(i).getFecha())){
                        minimo = busquedaRecientes.get(i).getFecha();
                        posicionMinimo = i;
                    }
                }
                busquedaRecientes.get(posicionMinimo).setTitulo(objetoBusqueda.getTitulo());
                busquedaRecientes.get(posicionMinimo).setFecha(objetoBusqueda.getFecha());
            }else{
                busquedaRecientes.add(objetoBusqueda);
            }
        }
        // The list is stored even when it did not change.
        persistenceManager.storeObject("BUSQUEDASRECIENTESECORRESPONDENCIA", busquedaRecientes);
    }

    public void setActualStep(int paso){
        actualStep = paso;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only on the list step; on the other steps it stays empty. The
        // configuration item is hidden when the integration does not offer notification settings.
        if(actualStep == PASO_BUZON_LISTADO) {
            getMenuInflater().inflate(R.menu.buzonmenu, menu);
            if (!BuzonIntegrator.getBuzonIntegration().isNotificationConfigAvailable()) {
                menu.findItem(R.id.configuracion_menu).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public void onSearchText(String textoBuscado) {
        ObjetoBusquedaCorrespondencia objetoBusqueda;
        objetoBusqueda = new ObjetoBusquedaCorrespondencia();
        objetoBusqueda.setTextoBuscado(textoBuscado);
        onSearchECorrespondencia(objetoBusqueda);
    }

    @Override
    public void onPagination(String busqueda, ObjetoBusquedaCorrespondencia objetoBusqueda, Fragment fragment) {
        String textoBuscado = objetoBusqueda!=null?objetoBusqueda.getTextoBuscado():null;
        Date fechaInicial = objetoBusqueda!=null?objetoBusqueda.getFechaInicial():null, fechaFinal = objetoBusqueda!=null?objetoBusqueda.getFechaFinal():null;
        String stringFechaInicial = fechaInicial!=null?dateToStringForServer(fechaInicial):"", stringFechaFinal = fechaFinal!=null?dateToStringForServer(fechaFinal):"";

        new ECorrespondenciaModelAction(ECorrespondenciaActivity.this, busqueda,textoBuscado, stringFechaInicial, stringFechaFinal, new ResultWithTitleAndObjectModelActionListener() {
          @Override
          public void onErrorProcessData(String titulo, String texto, Hashtable errores, ModelAction.Acciones idAccion) {
              NomaLog.error("ERROR E-CORRESPONDENCIA PAGINATION", "titulo -> " + titulo + "   Texto -> " + texto);

              runOnUiThread(() -> {
                  if (!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)) {
                      exitActivity();
                  } else {

                      // On error the pagination footer is hidden on the matching adapter before
                      // the error is shown.
                      if (fragment instanceof ECorrespondenciaFragment_Busqueda) {
                          fragmentBusqueda.getAdapter().hidePagination();
                          fragmentBusqueda.hideFullListLastSearch();
                          statusError(idAccion, titulo, texto, fragmentBusqueda);
                      } else if (fragment instanceof ECorrespondenciaFragment_Listado) {
                          fragmentListado.getAdapter().hidePagination();
                          statusError(idAccion, titulo, texto, fragmentListado);
                      }
                  }
              });
          }

          @Override
          public void onSuccessProcessData(Object data) {
              NomaLog.info("ECorrespondenciaActivity", "Pagination correoUpdated");

              runOnUiThread(() -> {
                  if (fragment instanceof ECorrespondenciaFragment_Busqueda) {
                      fragmentBusqueda.getAdapter().loadMoreItems((ECorrespondenciaNotificacionesVO) data, false);
                      fragmentBusqueda.hideFullListLastSearch();
                  } else if (fragment instanceof ECorrespondenciaFragment_Listado) {
                      // The list adapter gets true and the search adapter false as the second
                      // loadMoreItems argument. After loading, a notification hash from the intent
                      // is opened in the list.
                      fragmentListado.getAdapter().loadMoreItems((ECorrespondenciaNotificacionesVO) data, true);
                      if(getHashABuscar() != null && !getHashABuscar().equalsIgnoreCase("")){
                          fragmentListado.showNotificacionByHash(getHashABuscar());
                      }
                  }
              });
          }
        }).execute();
    }

    @Override
    public void onShowSearchDialogButtomClick() {

        // Hides the keyboard, then launches the system speech recognizer using the device's
        // default locale and a localized prompt. If no recognizer is installed,
        // ActivityNotFoundException is caught and a short toast is shown.
        fragmentBusqueda.hideKeyboard();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, java.util.Locale.getDefault());

        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.ecorrespondencia_dialogo_microfono));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), getString(R.string.ecorrespondencia_error_microfono), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClearText(){
        // Clearing the text brings the search options back.
        fragmentBusqueda.showSearchOptions();
    }


    @Override
    public void onSearchChangeText(boolean content) {
        // Shows the recent-searches dropdown while the field has content and hides it when it is
        // empty.
        if (content) {
            fragmentBusqueda.showFullListLastSearch();
        } else {
            fragmentBusqueda.hideFullListLastSearch();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognizer or null data leaves the search untouched.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Uses only the first recognized result, the recognizer's best match. It is
                    // written into the fragment field and the activity, then searched.
                    fragmentBusqueda.setBusqueda(result.get(0));
                    setBusqueda(result.get(0));
                    ObjetoBusquedaCorrespondencia objeto = new ObjetoBusquedaCorrespondencia();
                    objeto.setTextoBuscado(result.get(0));
                    onSearchECorrespondencia(objeto);
                }
                break;
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow behaves like back, so it follows the same step rules.
        if (id == android.R.id.home) {
            onBackPressed();
        }else{
            if (id == R.id.search_menu) {
                // Going to search only changes the step and fragment; the options menu is not
                // rebuilt here.
                setActualStep(PASO_BUZON_BUSQUEDA);
                changeFragment(fragmentBusqueda = new ECorrespondenciaFragment_Busqueda(), TAG_FRAGMENT_BUSQUEDA);

                hideToolBar();

            } else if (id == R.id.configuracion_menu) {
                new ConfiguracionNotificacionesActivityAction(this).execute();
            } else if (id == R.id.marcar_todos_leido_menu) {
                marcarTodosComoLeidos();
            }
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }

    public void showToolBar(){
        // The support action bar can be null, so every access is guarded.
        if(getSupportActionBar() !=null)
            getSupportActionBar().show();
    }
    public void hideToolBar(){
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
    }

    /**
     * Marks every message as read on the server. On failure a long toast is shown; on success the
     * list adapter is updated, but only if the list fragment exists.
     */
    private void marcarTodosComoLeidos() {
        startWaiting();
        ECorrespondenciaMarcarTodosLeidosModelAction model = new ECorrespondenciaMarcarTodosLeidosModelAction(new ResultWithTitleAndScreenModelActionListener() {
            @Override
            public void onErrorProcessData(String titulo, String texto, Hashtable errores, ModelAction.Acciones idAccion) {
                ECorrespondenciaActivity.this.stopWaiting();
                ECorrespondenciaActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ECorrespondenciaActivity.this, getString(R.string.ecorrespondencia_error_marcar_todos), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onSuccessProcessData(String titulo, String texto, Hashtable datos) {
                ECorrespondenciaActivity.this.stopWaiting();
                runOnUiThread(() -> {
                    if (fragmentListado != null)
                        fragmentListado.getAdapter().marcarTodoLeido();
                });
            }
        });

        model.execute();
    }

    @Override
    public void onBusquedaInicial() {
        // When signature documentation is supported, deferred signatures are fetched first and
        // stored in the shared VO, then notifications load with inicial false. If that fetch
        // fails, notifications load with inicial true. Without support the notifications load
        // directly with inicial true. Either way the waiting indicator is started right after the
        // request is issued.
        if (BuzonIntegrator.getBuzonIntegration().supportSignatureDocumentation()) {
            ECorrespondenciaFirmasDiferidasModelAction model = new ECorrespondenciaFirmasDiferidasModelAction(new ResultWithTitleAndObjectModelActionListener() {
                @Override
                public void onErrorProcessData(String titulo, String texto, Hashtable errores, ModelAction.Acciones idAccion) {
                    NomaLog.error("ERROR E-CORRESPONDENCIA", "titulo -> " + titulo + "   Texto -> " + texto);
                    triggerInicialSearch(ECorrespondenciaActivity.this, true);
                }

                @Override
                public void onSuccessProcessData(Object data) {
                    ECorrespondenciaVO ecorrespondencia = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                    if (ecorrespondencia == null) {
                        ecorrespondencia = new ECorrespondenciaVO();
                    }
                    ecorrespondencia.setECorrespondenciaFirmasDiferidas((ECorrespondenciaFirmasDiferidasVO) data);

                    BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(ecorrespondencia);

                    triggerInicialSearch(ECorrespondenciaActivity.this, false);
                }
            });

            model.execute();
            startWaiting();
        } else {
            searchECorrespondenciaInicial(true);
            startWaiting();
        }
    }


    @Override
    public void onFirmaPendienteClick(String idFirma) {
        // Opens the pending-signature detail for the given id.
        new DetalleFirmasPendientesActivityAction(this, idFirma).execute();
    }

    @Override
    public void onDocumentacionPendienteClick(String idDocumentacion, String provider, int tipoDocumentacion) {
        // Launches the upload screen that matches the document type, passing the provider and
        // document id.
        switch (tipoDocumentacion) {
            case DNI:
                new DetalleDocumentacionPendienteDNIActivityAction(this, provider, idDocumentacion).execute();
                break;
            case NOMINA:
                new DetalleDocumentacionPendienteNominaActivityAction(this, provider, idDocumentacion).execute();
                break;
            case GENERICO:
                new SubidaGenericaActivityAction(this, provider, idDocumentacion).execute();
                break;


        }

    }

    /**
     * Loads the mailbox without filters, passing null for every query argument. On success the
     * notifications are merged into the shared VO, which is created if missing. The empty view is
     * shown only when notifications, expedientes, signature requests and document requests are all
     * empty.
     */
    private void searchECorrespondenciaInicial(boolean inicial) {
        ECorrespondenciaModelAction model = new ECorrespondenciaModelAction(this, null, null, null, null, new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String title, String description, Hashtable errors, ModelAction.Acciones action) {
                NomaLog.error("ERROR E-CORRESPONDENCIA", "titulo -> " + title + "   Texto -> " + description);
                stopWaiting();
                runOnUiThread(() -> {
                    if (!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)) {
                        exitActivity();
                    } else {
                        // With inicial true no signatures were loaded, so the error is shown. With
                        // inicial false the signatures already loaded are shown instead of an
                        // error, provided any of the four lists has items.
                        if (inicial)
                            statusError(action, title, description, fragmentListado);
                        else {
                            ECorrespondenciaVO ecorrespondencia = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                            //mostramos los resultados de firmas si hay inicialmente
                            if (ecorrespondencia.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia().size()>0 ||
                                    ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size()>0 ||
                                    ecorrespondencia.getECorrespondenciaFirmasDiferidas().getExpedientes().size()>0 ||
                                    ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size()>0) {
                                fragmentListado.showCorrespondencia(ecorrespondencia);
                            }
                        }

                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object data) {
                NomaLog.info("ECorrespondenciaActivity", "correoUpdated");
                stopWaiting();
                ECorrespondenciaVO ecorrespondencia = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                if (ecorrespondencia == null)
                    ecorrespondencia = new ECorrespondenciaVO();
                ecorrespondencia.setECorrespondenciaNotificaciones((ECorrespondenciaNotificacionesVO) data);

                BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(ecorrespondencia);

                runOnUiThread(() -> {
                    ECorrespondenciaVO ecorrespondenciaAOutro = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                    //mostramos un vacío o con las firmas pendientes
                    if (ecorrespondenciaAOutro.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia().size() == 0 &&
                            ecorrespondenciaAOutro.getECorrespondenciaFirmasDiferidas().getExpedientes().size()==0 &&
                            ecorrespondenciaAOutro.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size()==0 &&
                            ecorrespondenciaAOutro.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size()==0)
                        fragmentListado.showEmpty();
                    else
                        fragmentListado.showCorrespondencia(ecorrespondenciaAOutro);
                });
            }
        });

        model.execute();
    }

    @Override
    public void onLoadConfiguration() {
        // Only queries the settings when the integration offers notification configuration.
        if (BuzonIntegrator.getBuzonIntegration().isNotificationConfigAvailable())
            consultarConfiguracion();
    }

    /**
     * Consulta la configuración de notificaciones en el flujo de eCorrespondencia.
     */
    public void consultarConfiguracion() {
        // Fetches the notification settings. On error the activity only reacts when the session
        // has ended. On success the settings are stored in the integration, the list adapter is
        // refreshed to pick them up, and the list scrolls to the top unless a notification hash is
        // waiting to be opened.
        ConsultaConfiguracionAvisosModelAction ventanaModal = new ConsultaConfiguracionAvisosModelAction(new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String titulo, String texto, Hashtable errores, ModelAction.Acciones idAccion) {
                runOnUiThread(() -> {
                    if (!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)) {
                        exitActivity();
                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object data) {
                runOnUiThread(() -> {
                    BuzonIntegrator.getBuzonIntegration().setConfiguracionNotificaciones((ConfNotificacionesVO) data);

                    /*
                     * Recarga el adapter del listado para que se coja la nueva configuración
                     */
                    fragmentListado.getAdapter().updateConfiguration();
                    if(getHashABuscar() == null || getHashABuscar().isEmpty()){
                        /*
                         * Hace scroll al top de listado
                         */
                        fragmentListado.gotoTop();
                    }

                });
            }
        });

        ventanaModal.execute();
    }

    /**
     * Sets the title and turns on the up arrow and the custom and home display options; nothing
     * happens when there is no action bar.
     */
    public void configureCustomActionBar(String tituloVentana) {

        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(tituloVentana);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Static accessor for the title date formatter built in onCreate.
     */
    public static SimpleDateFormat getFormatoFechaTitulo(ECorrespondenciaActivity activity){
        return activity.formatoFechaTitulo;
    }

    public String getBusqueda(){
        // Lazily turns a null search into "", so callers never get null.
        if(busqueda==null){
            busqueda = "";
        }
        return busqueda;
    }

    public void setBusqueda(String busqueda){
        this.busqueda = busqueda;
    }
    public int getActualStep(){
        return actualStep;
    }

    @Override
    public void launchChat(String from) {
        // The activity is finished before the chat is opened.
        finish();
        BuzonIntegrator.getBuzonIntegration().abrirChat(from);
    }

    @Override
    public void launchEnterpriseSignatureInbox() {
        // Delegates to the integration, passing this activity.
        BuzonIntegrator.getBuzonIntegration().launchSignatureInbox(this);
    }

    public void exitActivity() {
        try {
            // A null action is treated as BASE_SCREEN_ACTION.
            if (lastAction2 == null)
                lastAction2 = ModelAction.Acciones.BASE_SCREEN_ACTION;

            // la acción se evalúa por su posición dentro de ModelAction.Acciones
            switch (lastAction2.ordinal()) {
                // Ordinal 0 records the session-expired event and exits. Ordinal 1 goes home when
                // there are no accounts and otherwise performs the default back behaviour. Ordinal
                // 2 goes home. Any other ordinal does nothing, and reordering ModelAction.Acciones
                // changes which branch runs.
                case 0:
                    CoreUtils.registrarEvento(BuzonFC.EV_SESION_EXPIRADA);
                    CoreUtils.exit(this);
                    break;

                case 1:
                    if (CoreUtils.getCuentas() == null) {
                        performResultContinue();
                    } else {
                        // super.onBackPressed bypasses this class's override, so the activity's
                        // default back behaviour runs instead of the step handling.
                        super.onBackPressed();
                    }
                    break;

                case 2:
                    performResultContinue();
                    break;
            }
        } catch (NullPointerException e) {
            // A NullPointerException from any branch falls back to exiting.
            NomaLog.warning("ECorrespondenciaActivity", "NPE on exitActivity()", e);
            CoreUtils.exit(this);
        }
    }


    /**
     * Records the failed action for exitActivity, then on the UI thread stops the waiting
     * indicator. Only when the activity is not finishing and checkTimeoutResult returns true does
     * it clear the shared VO and show the error view. The error goes to whichever fragment type
     * was passed; a null fragment matches neither branch.
     */
    public void statusError(ModelAction.Acciones idAccion, String title, String description, Fragment fragment) {

        NomaLog.warning("ECorrespondenciaActivity", "onErrorProcessData");
        lastAction2 = idAccion;

        ECorrespondenciaActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ECorrespondenciaActivity.this.stopWaiting();

                if (!isFinishing() && CoreUtils.checkTimeoutResult((Context) ECorrespondenciaActivity.this, idAccion)) {
                    BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(null); // borramos el listado temporal de e-correspondencia para que no se muestre
                    if(fragment instanceof ECorrespondenciaFragment_Listado){
                        fragmentListado.showError();
                    }else if(fragment instanceof ECorrespondenciaFragment_Busqueda){
                        fragmentBusqueda.showError();
                    }


                }
            }
        });
    }


}
