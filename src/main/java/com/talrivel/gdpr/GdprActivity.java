/*
 * Runs a consent screen flow. On start it loads a query result through a model action, keeps only
 * the indicators whose ids were passed in the intent, groups them, and shows a fragment chosen by
 * the current step. The fragments and the options dialog call back through the listener interfaces
 * to read the loaded data, mark indicators and move between steps. The flow ends in either an
 * update action or a postpone action. The loaded result, filter ids, step, change flag and
 * carousel flag are saved in the instance state bundle and restored in onPostCreate, so a
 * recreated activity repaints instead of querying again.
 */
package com.talrivel.gdpr;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.utils.DialogUtils;
import com.talrivel.R;
import com.talrivel.dialogs.GdprOptionsDialog;
import com.talrivel.gdpr.fragments.GdprInitialFragment;
import com.talrivel.gdpr.fragments.GdprMainFragment;
import com.talrivel.gdpr.fragments.GdprPuntosPendientesFragment;
import com.talrivel.gdpr.fragments.GdprPuntosPendientesNegativosFragment;
import com.talrivel.gdpr.model.ActualizacionGDPRModelAction;
import com.talrivel.gdpr.model.ConsultaGDPRModelAction;
import com.talrivel.gdpr.model.PostponerGDPRModelAction;
import com.talrivel.gdpr.utils.GdprFC;
import com.talrivel.vo.GrupoGDPRVO;
import com.talrivel.vo.IndicadorGDPRVO;
import com.talrivel.vo.ResultadoConsultaGDPRVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class GdprActivity extends NCGActivity
        implements GdprMainFragment.GdprMainFragmentListener,
        GdprInitialFragment.GdprInitialFragmentListener,
        GdprPuntosPendientesFragment.GdprPendientesFragmentListener,
        GdprOptionsDialog.GdprOptionsDialogListener,
        GdprPuntosPendientesNegativosFragment.GdprPendientesNegativoFragmentListener
{

    /**
     * Read from the GDPR_TAG extra only when that key is present, otherwise null; passed to the
     * query and postpone actions.
     */
    private String gdprTag;
    /**
     * Loaded query result, null until the query succeeds; the getters below return null while it
     * is unset.
     */
    private ResultadoConsultaGDPRVO consultaGDPR;

    /**
     * pasoActual holds one of these steps, and gotoStep maps each one to a fragment tag; any other
     * value shows the main fragment.
     */
    private final int PASO_INICIAL = 1;
    private final int PASO_MAIN = 2;
    private final int PASO_PREGUNTA = 3;
    private final int PASO_PREGUNTA_NEGATIVO = 4;
    private final int PASO_FINAL = 5; // de momento no lo uso
    /**
     * Each tag is used both to find an existing fragment in the manager and to name a new one, and
     * changeFragment's switch matches these exact strings.
     */
    private final String TAG_INITIAL_FRAGMENT = "GDPR_INITIAL_FRAGMENT";
    private final String TAG_MAIN_FRAGMENT = "GDPR_MAIN_FRAGMENT";
    private final String TAG_PENDIENTE_FRAGMENT = "GDPR_PENDIENTE_FRAGMENT";
    private final String TAG_PENDIENTE_NEGATIVO_FRAGMENT = "GDPR_PENDIENTE_NEGATIVO_FRAGMENT";

    /**
     * Set only by gotoStep when that step's fragment is shown, so pintarIndicadores can repaint it
     * later.
     */
    private GdprInitialFragment initialFragment;
    private GdprMainFragment mainFragment;

    /**
     * Comma-separated indicator ids from the INDICADORES_PUBLICIDAD extra; an empty value means
     * every indicator is shown.
     */
    private String idsMostrar = "";
    /**
     * When true, exitActivity finishes with a result code; when false, exitActivity goes home
     * through CoreUtils.home.
     */
    private boolean modoCarrusel = false;
    /**
     * Controls both the back key and the toolbar up arrow, and stays false when no extras are
     * given.
     */
    private boolean allowBack;
    /**
     * Set by setCambioAlgo and read by actualizarPermisos to choose between the options dialog and
     * the pending-questions step.
     */
    private boolean cambioAlgo = false;

    /**
     * -1 until onCreate sets the initial step; an unmatched value like this would show the main
     * fragment.
     */
    private int pasoActual = -1;

    //----------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (!CoreUtils.isSessionReadyToRun(this))
        {
            CoreUtils.exit(this);
        }

        setContentView(R.layout.activity_gdpr);

        // With no extras the defaults stay in place: empty filter, no back, null tag, carousel
        // off.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null)
        {
            idsMostrar = bundle.getString("INDICADORES_PUBLICIDAD");

            // Keeps idsMostrar non-null so filtrarIndicadores can split it; the empty string then
            // means no filter.
            if (idsMostrar == null)
            {
                idsMostrar = "";
            }

            allowBack = bundle.getBoolean("ALLOW_BACK", false);
            if (bundle.containsKey("GDPR_TAG"))
            {
                gdprTag = bundle.getString("GDPR_TAG");
            }

            modoCarrusel = bundle.getBoolean("MODO_CARRUSEL");

        }

        // onPostCreate may overwrite this step from the saved state.
        this.pasoActual = PASO_INICIAL;

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        NomaLog.info(getLogTag(), "onPostCreate");

        // Restoring pasoActual lets onResume's gotoStep show the same fragment as before
        // recreation.
        if (savedInstanceState != null)
        {
            this.consultaGDPR = (ResultadoConsultaGDPRVO) savedInstanceState.getSerializable("RESULTADO_CONSULTA");
            this.idsMostrar = savedInstanceState.getString("IDS_MOSTRAR");
            this.pasoActual = savedInstanceState.getInt("PASO_ACTUAL");
            this.cambioAlgo = savedInstanceState.getBoolean("CAMBIO_ALGO");
            this.modoCarrusel = savedInstanceState.getBoolean("MODO_CARRUSEL");
        }

        // Without a saved result the query runs and its answer arrives in getListenerConsulta;
        // with one, the screen repaints without a new query.
        if (consultaGDPR == null)
        {
            startWaiting();

            new ConsultaGDPRModelAction(getListenerConsulta(), gdprTag).execute();
        }
        else
        {
            this.pintarIndicadores();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // The whole result is serialized so a recreated activity skips the network query.
        outState.putSerializable("RESULTADO_CONSULTA", this.consultaGDPR);
        outState.putString("IDS_MOSTRAR", this.idsMostrar);
        outState.putInt("PASO_ACTUAL", this.pasoActual);
        outState.putBoolean("CAMBIO_ALGO", this.cambioAlgo);
        outState.putBoolean("MODO_CARRUSEL", this.modoCarrusel);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume; changeFragment reuses a fragment already registered under the
        // step's tag instead of creating a new one.
        this.gotoStep();
    }


    //----------------------------------------------------------------------------
    // KEYBOARD
    //----------------------------------------------------------------------------

    @Override
    public void onBackPressed()
    {
        // When back is not allowed the key press is swallowed and the user stays in the flow; when
        // it is allowed the result is RESULT_CANCELED.
        if (allowBack)
        {
            setResult(RESULT_CANCELED);

            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar up arrow follows the same allowBack rule; every item, including unknown
        // ones, is reported as handled.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }

        return true;
    }

    //----------------------------------------------------------------------------
    // TOOLBAR
    //----------------------------------------------------------------------------

    @Override
    public void updateToolBar(Toolbar toolbar)
    {
        toolbar.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);

        // The up arrow is shown only when back is allowed, matching onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(allowBack);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(allowBack);
        getSupportActionBar().setTitle(this.getString(R.string.title_permisos_activity));
    }

    @Override
    public String getLogTag()
    {
        return GdprActivity.class.getSimpleName();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The single action item, with item id 0, starts the same actualizarPermisos path that the
        // fragments can call.
        MenuItem item2 = menu.add(0, 0, 0, this.getString(R.string.btn_update_app));
        item2.setIcon(R.drawable.icon_ok);
        MenuItemCompat.setShowAsAction(item2, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        item2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                GdprActivity.this.actualizarPermisos();

                return true;
            }
        });

        return true;
    }

    //----------------------------------------------------------------------------------

    private ResultadoConsultaGDPRVO getConsultaGDPR()
    {
        return consultaGDPR;
    }

    private void setConsultaGDPR(ResultadoConsultaGDPRVO consultaGDPR)
    {
        this.consultaGDPR = consultaGDPR;
    }

    //----------------------------------------------------------------------------------

    @Override
    public ArrayList<GrupoGDPRVO> getGrupos()
    {
        // This getter and the three below return null until the query has loaded, so callers must
        // handle null.
        if (consultaGDPR != null)
        {
            return consultaGDPR.getGrupos();
        }

        return null;
    }

    @Override
    public ArrayList<IndicadorGDPRVO> getListadoIndicadores()
    {
        if (consultaGDPR != null)
        {
            return consultaGDPR.getIndicadores();
        }

        return null;
    }

    @Override
    public String getTextoBienvenida()
    {
        if (consultaGDPR != null)
        {
            return consultaGDPR.getMensajeBienvenida();
        }

        return null;
    }

    @Override
    public String getTituloCabecera()
    {
        if (consultaGDPR != null)
        {
            return consultaGDPR.getMensaje();
        }

        return null;
    }

    @Override
    public void marcarTodos(boolean flag)
    {
        ArrayList<IndicadorGDPRVO> listadoIndicadores = getListadoIndicadores();

        for (IndicadorGDPRVO indicadorGDPR : listadoIndicadores)
        {
            indicadorGDPR.setSeleccionado(flag ? "S" : "N");
        }
    }

    //----------------------------------------------------------------------------------

    private void ejecutarActualizacion()
    {
        // Logs the filter ids, then sends the current indicators with their selection state;
        // getListenerActualizacion handles the answer and closes the activity.
        CoreUtils.registrarEvento(GdprFC.EV_GDPR_MOSTRAR_PERMISOS_ACTUALIZAR, "indicadores", idsMostrar);

        ActualizacionGDPRModelAction actualizacionGDPRModelAction = new ActualizacionGDPRModelAction(getListenerActualizacion(), consultaGDPR.getIndicadores());

        startWaiting(getString(R.string.messages_actualizando_permisos));

        actualizacionGDPRModelAction.execute();
    }

    @Override
    public void aceptarConsentimientos()
    {
        // Marks everything first, so the update sends every indicator as accepted.
        marcarTodos(true);
        ejecutarActualizacion();
    }

    @Override
    public void continuarConConsentimientos()
    {
        // Sends the selection exactly as the user left it.
        ejecutarActualizacion();
    }

    @Override
    public void enOtroMomento()
    {
        CoreUtils.registrarEvento(GdprFC.EV_GDPR_RECORDAR_MAS_TARDE);

        // The postpone action is started with no listener, and the activity finishes right away
        // without waiting for it.
        PostponerGDPRModelAction postponer = new PostponerGDPRModelAction(consultaGDPR.getIndicadores(), gdprTag);
        postponer.execute();

        if (modoCarrusel)
        {
            // Result code 10 is set only in carousel mode; otherwise no result is set here.
            setResult(10);
        }

        finish();
    }

    //----------------------------------------------------------------------------------

    private void exitActivity(String message, boolean finish, boolean success, boolean timeout)
    {
        // The toast is shown even when finish is false, in which case nothing else happens.
        if (message != null)
        {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }

        if (finish)
        {
            // Carousel precedence is timeout, then success, then cancel. For example, timeout=true
            // with success=false gives 666, and timeout=false with success=true gives RESULT_OK.
            if (modoCarrusel)
            {
                if (timeout)
                {
                    setResult(666);
                }
                else if (success)
                {
                    setResult(RESULT_OK);
                }
                else
                {
                    setResult(RESULT_CANCELED);
                }

                finish();
            }
            else
            {
                // Outside carousel mode the activity goes home the same way whether or not the
                // update succeeded.
                CoreUtils.home(this, true, 0);
            }
        }
    }

    //----------------------------------------------------------------------------------

    private ResultWithTitleAndObjectModelActionListener getListenerActualizacion()
    {
        // The activity is captured as a Context for CoreUtils.checkTimeoutResult inside the
        // callbacks.
        final Context activity = this;

        return new ResultWithTitleAndObjectModelActionListener()
        {
            @Override
            public void onErrorProcessData(String s, final String textoError, Hashtable hashtable, final ModelAction.Acciones acciones)
            {
                // Model action callbacks may arrive off the UI thread, so the waiting dialog and
                // toasts are posted through runOnUiThread.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        stopWaiting();

                        // The activity exits, flagged as a timeout, only when checkTimeoutResult
                        // returns true; otherwise waiting stops and the user stays on the current
                        // screen.
                        if (CoreUtils.checkTimeoutResult(activity, acciones))
                        {
                            exitActivity(textoError, true, false, true);
                        }
                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object resObj)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        stopWaiting();

                        // Success shows a confirmation toast and, in carousel mode, finishes with
                        // RESULT_OK.
                        exitActivity(getString(R.string.messages_permisos_actualizados), true, true, false);
                    }
                });
            }
        };
    }

    private ResultWithTitleAndObjectModelActionListener getListenerConsulta()
    {
        // Same error handling as the update listener; a failed query that is not a timeout leaves
        // the activity on screen with no loaded result.
        final Context activity = this;

        return new ResultWithTitleAndObjectModelActionListener()
        {
            @Override
            public void onErrorProcessData(String s, final String textoError, Hashtable hashtable, final ModelAction.Acciones acciones)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        stopWaiting();

                        if (CoreUtils.checkTimeoutResult(activity, acciones))
                        {
                            exitActivity(textoError, true, false, true);
                        }
                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object object)
            {
                // Filtering and storing run on the callback thread before the UI runnable is
                // posted, so the runnable always sees the filtered result.
                ResultadoConsultaGDPRVO resultadoConsultaGDPR = (ResultadoConsultaGDPRVO) object;

                // filtrar los indicadores para quitar los que de momento no hay que mostrar
                resultadoConsultaGDPR.setIndicadores(filtrarIndicadores(resultadoConsultaGDPR.getIndicadores()));

                setConsultaGDPR(resultadoConsultaGDPR);

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        stopWaiting();

                        // For the initial step only the step field changes here. The visible
                        // fragment is switched by gotoStep, which runs from onResume, the
                        // navigation callbacks and the main step below.
                        // refreshIndicators repaints whichever of the initial or main fragment
                        // matches the step and is attached.
                        if (getConsultaGDPR().getIndicadores().size() > 0)
                        {
                            // At least one indicator survived filtering, so the valid event is
                            // logged with the filter ids.
                            CoreUtils.registrarEvento(GdprFC.EV_GDPR_MOSTRAR_PERMISOS_VALIDOS, "indicadores", getIdsMostrar(GdprActivity.this));

                            // A non-empty welcome message keeps the initial step; a null or empty
                            // one goes straight to the main view.
                            if (getConsultaGDPR().getMensajeBienvenida() != null
                                    && !getConsultaGDPR().getMensajeBienvenida().isEmpty())
                            {
                                setPasoActual(GdprActivity.this, PASO_INICIAL);
                            }
                            else
                            {
                                gotoMainView();
                            }

                            refreshIndicators(GdprActivity.this);
                        }
                        else
                        {
                            // Nothing survived filtering, so the invalid event is logged and the
                            // activity closes with success true, giving RESULT_OK in carousel mode
                            // without showing any indicator.
                            CoreUtils.registrarEvento(GdprFC.EV_GDPR_MOSTRAR_PERMISOS_INVALIDOS, "indicadores", getIdsMostrar(GdprActivity.this));

                            closeActivity(GdprActivity.this, null, true, false, true);
                        }
                    }
                });
            }
        };
    }

    //------------------------------------------------------------------------------
    // VISTAS
    //------------------------------------------------------------------------------

    private ArrayList<IndicadorGDPRVO> filtrarIndicadores(ArrayList<IndicadorGDPRVO> arrayList)
    {
        // Keeps the indicators that mostrarIndicador accepts, in input order, then reorders them
        // by group.
        ArrayList<IndicadorGDPRVO> filtrados = new ArrayList<>();

        Iterator<IndicadorGDPRVO> iterator = arrayList.iterator();

        // For example, "7,12" splits to ["7","12"] and an empty filter splits to a single empty
        // element, which mostrarIndicador treats as show all.
        String[] ids = idsMostrar.split(",");

        while (iterator.hasNext())
        {
            IndicadorGDPRVO indicador = iterator.next();

            if (mostrarIndicador(indicador, ids))
            {
                filtrados.add(indicador);
            }
        }

        return ordenarPorGrupos(filtrados);
    }

    private boolean mostrarIndicador(IndicadorGDPRVO indicador, String[] ids)
    {
        boolean salida = false;

        // A single empty or null entry means no filter, so every indicator passes.
        if (ids.length == 1 && (ids[0] == null || ids[0].equalsIgnoreCase("")))
        {
            // si vienen vacios debo mostrar todos los indicadores disponibles
            salida = true;
        }
        else
        {
            // si vienen con datos, debo mostrar solo los de mi lista de mostrar
            if (ids.length > 0)
            {
                // Case-sensitive exact match, stopping at the first hit. For example, with ids
                // ["7","12"] and indicator id "12", the second pass returns true. Spaces are not
                // trimmed, so " 12" does not match "12".
                int i = 0;

                while (i < ids.length && !salida)
                {
                    salida = ids[i].contentEquals(indicador.getId());
                    i++;
                }
            }
            else
            {
                // A zero-length array, for example from splitting ",", also lets every indicator
                // pass.
                salida = true;
            }
        }

        return salida;
    }

    private ArrayList<IndicadorGDPRVO> ordenarPorGrupos(final ArrayList<IndicadorGDPRVO> filtrados)
    {
        ArrayList<IndicadorGDPRVO> salida = new ArrayList<>();
        Hashtable<String, ArrayList<IndicadorGDPRVO>> grupos = new Hashtable<>();

        // Indicators with no group id go first in their original order; grouped ones are appended
        // afterwards.
        for (IndicadorGDPRVO indicador : filtrados)
        {
            if (indicador.getIdGrupo() != null && !indicador.getIdGrupo().isEmpty())
            {
                ArrayList<IndicadorGDPRVO> grupo = grupos.get(indicador.getIdGrupo());

                if (grupo == null)
                {
                    grupo = new ArrayList<>();
                }

                grupo.add(indicador);

                // Putting the same list back under its key is harmless; it only stores the list
                // the first time.
                grupos.put(indicador.getIdGrupo(), grupo);
            }
            else
            {
                salida.add(indicador);
            }
        }

        // Hashtable key order is not insertion order, so groups stay contiguous with their members
        // in input order, but the order of the groups themselves is unspecified.
        Set<String> idGrupos = grupos.keySet();

        for (String idGrupo : idGrupos)
        {
            ArrayList<IndicadorGDPRVO> gruposIndicadores = grupos.get(idGrupo);
            salida.addAll(gruposIndicadores);
        }

        return salida;
    }

    private Fragment changeFragment(String TAG)
    {
        boolean reset = true;
        FragmentTransaction transaction;

        FragmentManager fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // An existing fragment under the tag is reused; otherwise a new one is built, and an
        // unknown tag builds the main fragment.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);

        if (fragment == null)
        {
            reset = false;

            switch (TAG)
            {
                case TAG_MAIN_FRAGMENT:
                    fragment = new GdprMainFragment();
                    break;

                case TAG_INITIAL_FRAGMENT:
                    fragment = new GdprInitialFragment();
                    break;

                case TAG_PENDIENTE_FRAGMENT:
                    fragment = new GdprPuntosPendientesFragment();
                    break;

                case TAG_PENDIENTE_NEGATIVO_FRAGMENT:
                    fragment = new GdprPuntosPendientesNegativosFragment();
                    break;

                default:
                    fragment = new GdprMainFragment();
                    break;
            }
        }

        if (!reset)
        {
            transaction.replace(R.id.frameContainer, fragment, TAG);
        }
        else
        {
            transaction.replace(R.id.frameContainer, fragment, TAG);
        }

        // commitAllowingStateLoss lets the switch run after state has been saved, for example from
        // an async callback, at the risk that the transaction is dropped on restore.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

        // The commit is asynchronous, so the returned fragment may not be attached yet;
        // pintarIndicadores checks isAdded for this reason.
        return fragment;
    }

    private void pintarIndicadores()
    {
        // The initial step updates the initial fragment; every other step targets the main
        // fragment, and the isAdded check skips a fragment that is not attached.
        if (pasoActual == PASO_INICIAL)
        {
            if (initialFragment != null && initialFragment.isAdded())
            {
                initialFragment.update();
            }
        }
        else
        {
            if (mainFragment != null && mainFragment.isAdded())
            {
                mainFragment.pintarIndicadores();
            }
        }
    }

    @Override
    public void gotoMainView()
    {
        // Called by the query listener when there is no welcome message, and by the fragment
        // callback that leaves the welcome screen.
        pasoActual = PASO_MAIN;
        gotoStep();
    }

    private void gotoStep()
    {
        Fragment fragment;

        // Only the initial and main fragments are kept in fields, because only those are repainted
        // by pintarIndicadores.
        switch (pasoActual)
        {
            case PASO_INICIAL:
                fragment = changeFragment(TAG_INITIAL_FRAGMENT);
                initialFragment = (GdprInitialFragment) fragment;
                break;

            case PASO_MAIN:
                fragment = changeFragment(TAG_MAIN_FRAGMENT);
                mainFragment = (GdprMainFragment) fragment;
                break;

            case PASO_PREGUNTA:
                fragment = changeFragment(TAG_PENDIENTE_FRAGMENT);
                break;

            case PASO_PREGUNTA_NEGATIVO:
                fragment = changeFragment(TAG_PENDIENTE_NEGATIVO_FRAGMENT);
                break;

            default:
                fragment = changeFragment(TAG_MAIN_FRAGMENT);
                mainFragment = (GdprMainFragment) fragment;
                break;
        }
    }

    //---------------------------------------------------------------------------------
    // METODOS PROPIOS
    //---------------------------------------------------------------------------------

    @Override
    public void actualizarPermisos()
    {
        // Does nothing until consultaGDPR is loaded. If all indicators are selected, the update
        // is sent. If not all are selected and nothing was touched, the options dialog is shown.
        // If not all are selected after a change, the flow moves to the pending-questions step.
        if (consultaGDPR != null && consultaGDPR.getIndicadores() != null)
        {
            if (!todosMarcados())
            {
                if (!cambioAlgo)
                {
                    CoreUtils.registrarEvento(GdprFC.EV_GDPR_AVISO_NO_INTERACCION);

                    // The dialog gets this activity as its listener, so the user's choice returns
                    // through the listener methods implemented here.
                    new GdprOptionsDialog(this, this).show();
                }
                else
                {
                    // A partial selection after changes moves to the pending-questions fragment.
                    pasoActual = PASO_PREGUNTA;
                    gotoStep();
                }
            }
            else
            {
                ejecutarActualizacion();
            }
        }
    }

    @Override
    public void setCambioAlgo()
    {
        // Once set, the flag stays true for the life of the activity and survives recreation
        // through the saved state.
        this.cambioAlgo = true;
    }

    @Override
    public boolean todosMarcados()
    {
        // si hay alguno sin marcar devuelve false
        Iterator<IndicadorGDPRVO> iterator = consultaGDPR.getIndicadores().iterator();

        // Stops at the first unselected indicator. An empty list returns true, so
        // actualizarPermisos would send the update directly. The method needs a loaded result.
        boolean salida = true;
        IndicadorGDPRVO indicadorGDPRVO;

        while (iterator.hasNext() && salida)
        {
            indicadorGDPRVO = iterator.next();

            salida = indicadorGDPRVO.isSeleccionado();
        }

        return salida;
    }

    @Override
    public void seguroNoAceptar()
    {
        CoreUtils.registrarEvento(GdprFC.EV_GDPR_CONFIRMACION_NO_INTERACCION);

        // Confirming the refusal moves to the negative pending step.
        pasoActual = PASO_PREGUNTA_NEGATIVO;
        gotoStep();
    }

    @Override
    public void mostrarTextoDescriptivo(String idIndicadorGDPR)
    {
        if (consultaGDPR != null && consultaGDPR.getIndicadores() != null)
        {
            Iterator<IndicadorGDPRVO> iterator = consultaGDPR.getIndicadores().iterator();

            IndicadorGDPRVO encontrado = null;

            while (iterator.hasNext() && encontrado == null)
            {
                IndicadorGDPRVO indicadorGDPRVO = iterator.next();

                // Ids match case-insensitively here, unlike the case-sensitive filter in
                // mostrarIndicador; the first match wins, and no match shows nothing.
                if (indicadorGDPRVO.getId().equalsIgnoreCase(idIndicadorGDPR))
                {
                    encontrado = indicadorGDPRVO;
                }
            }

            if (encontrado != null)
            {
                // The explanation opens in a dialog with an empty title.
                DialogUtils.showSimpleStandardDialog(this, "",
                        encontrado.getTextoExplicativo(),
                        0, null);
            }
        }
    }

    /**
     * These static helpers take the activity explicitly so the anonymous listeners can reach its
     * private members; the setters return the value they store.
     */
    public static ResultadoConsultaGDPRVO setConsultaGDPR(GdprActivity from, ResultadoConsultaGDPRVO resultadoConsultaGDPRVO)
    {
        from.setConsultaGDPR(resultadoConsultaGDPRVO);

        return resultadoConsultaGDPRVO;
    }

    public static ArrayList filterIndicators(GdprActivity from, ArrayList lista)
    {
        return from.filtrarIndicadores(lista);
    }

    /**
     * Passes the arguments straight to exitActivity, with the same order and precedence of flags.
     */
    public static void closeActivity(GdprActivity from, String message, boolean finish, boolean success, boolean timeOut)
    {
        from.exitActivity(message, finish, success, timeOut);
    }

    public static ResultadoConsultaGDPRVO getConsultaGDPR(GdprActivity from)
    {
        return from.getConsultaGDPR();
    }

    public static String getIdsMostrar(GdprActivity from)
    {
        return from.idsMostrar;
    }

    /**
     * Sets the step without switching fragments; the visible fragment changes only at the next
     * gotoStep call.
     */
    public static int setPasoActual(GdprActivity from, int i)
    {
        from.pasoActual = i;

        return i;
    }

    /**
     * Repaints the initial or main fragment according to the current step.
     */
    public static void refreshIndicators(GdprActivity from)
    {
        from.pintarIndicadores();
    }
}
