/*
 * Lets the user view and change push notification settings: five alert switches, a minimum amount
 * for card alerts picked on a stepped seek bar, and the account the service is charged to. All
 * state lives in the ConfNotificacionesVO held by BuzonIntegrator. onStart renders it if it is
 * present, or fetches it first, and cargarConfiguracion copies it into the widgets. Each user
 * change is written into that shared object at once, then the whole object plus the changed item
 * is sent with GestionConfiguracionAvisosModelAction while the control is swapped for a spinner.
 * On failure the previous switch state, amount or account is restored in both the widgets and the
 * shared object.
 */
package com.zenrivan.configuracionnotificaciones;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.configuracionnotificaciones.modelaction.ConsultaConfiguracionAvisosModelAction;
import com.zenrivan.configuracionnotificaciones.modelaction.GestionConfiguracionAvisosModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.DatosContratoConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.ItemConfNotificacionesVO;
import com.zenrivan.utils.BuzonFC;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.OnItemClickListener;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.screen.dialogs.CuentasTarjetasDialog;
import com.elroro.vo.CuentaVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class ConfiguracionNotificacionesActivity extends BaseActivity {

    /**
     * Bounds and increment of the card alert amount, parsed from the configuration's basic data in
     * cargarConfiguracion. Every step/amount conversion reads them, so they must be set before
     * configuraSeekBar or the converters run.
     */
    public int importeMax;
    public int importeMin;
    public int importeStep;
    /**
     * Seek bar position last loaded or confirmed by the server. An amount update that fails
     * returns the bar here, and a successful one moves this to the new position.
     */
    private int originProgress;

    // Tipos de actualización
    private final int O_INGRESOS = 0;
    /**
     * These values are passed as tipo to ejecutarActualizacion and restaurarConfiguracion to
     * choose which flag and item change. O_CUENTA_CARGO marks a charge account change, and
     * O_IMPORTE_TARJETA marks the amount update.
     */
    private final int O_DESCUBIERTOS = 1;
    private final int O_VALORES = 2;
    private final int O_TARJETAS = 3;
    private final int O_RECIBOS = 4;
    private final int O_IMPORTE_TARJETA = 5;
    private final int O_CUENTA_CARGO = 6;


    /**
     * Built anew on each performCambioCuenta and kept so the item click handler can close it after
     * a pick.
     */
    private CuentasTarjetasDialog cuentasDialog;
    /**
     * Charge account held before the latest pick, so a failed update can put it back.
     */
    private CuentaVO cuentaCargoAnterior;
    /**
     * Click listeners on these switches send updates, and their checked state mirrors the flags in
     * the shared configuration.
     */
    private SwitchCompat swIngresos;
    private SwitchCompat swRecibos;
    private SwitchCompat swValores;
    private SwitchCompat swDescubiertos;
    private SwitchCompat swTarjetas;

    private TextView tvCuenta;
    private TextView tvImporte;
    /**
     * Also serves as the control hidden during a charge account update and shown again by either
     * result.
     */
    private TextView btnCambiar;

    private ProgressBar pbIngresos;
    private ProgressBar pbRecibos;
    private ProgressBar pbValores;
    private ProgressBar pbDescubiertos;
    private ProgressBar pbTarjetas;
    private ProgressBar pbCambiarCuenta;

    private View seccionConfiguracion;
    private View botonSolicitar;
    private View layImportes;
    private View separadorImportes;

    /**
     * Progress is a step index, not an amount; getAmmountForStep converts it.
     */
    private AppCompatSeekBar seekImporte;

    private TextView tvIngresos;
    private TextView tvDescubiertos;
    private TextView tvTarjetas;
    private TextView tvRecibos;
    private TextView tvValores;
    private TextView tvTituloCuenta;
    private TextView tvSeguridad;
    private TextView tvSubtitulo;

    /**
     * Copies the cached configuration into every widget and must run after onCreate has looked up
     * the views and set the listeners. Setting swTarjetas fires its change listener, which shows
     * or hides the amount row, and habilitarChecks then overrides that visibility. The final
     * contratoPush check therefore has to come last so the amount row shows only while card alerts
     * are on.
     */
    private void cargarConfiguracion() {
        if (BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null) {
            final ConfNotificacionesVO conf = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones();

            seccionConfiguracion.setVisibility(conf.isContratoPush() ? View.GONE : View.VISIBLE);

            swIngresos.setChecked(conf.isIngresos());
            swDescubiertos.setChecked(conf.isDescubiertos());
            swTarjetas.setChecked(conf.isTarjetas());
            swRecibos.setChecked(conf.isRecibos());

            // mirar si tiene cartera de valores
            if (CoreUtils.getCarteraValores() != null && CoreUtils.getCarteraValores().size() > 0) {
                swValores.setChecked(conf.isValores());
            } else {
                swValores.setChecked(false);
                swValores.setEnabled(false);
            }

            // parseInt throws NumberFormatException on non-numeric text. importeStep must be
            // nonzero because both converters and configuraSeekBar divide by it.
            importeStep = Integer.parseInt(conf.getDatosBasicos().getImporteStep());

            importeMax = Integer.parseInt(conf.getDatosBasicos().getImporteMax());
            importeMin = Integer.parseInt(conf.getDatosBasicos().getImporteMin());

            // The max is set before setProgress because a progress bar clamps progress to its
            // current max.
            configuraSeekBar();
            seekImporte.setProgress(getStepFromAmmount(conf.getImporteTarjetas()));
            // pintarImporte also writes the amount for this step back into the configuration, so a
            // stored amount between steps is rounded down here. For example, with min 10 and step
            // 10, a stored "45" gives step 3 and is stored back as "40".
            pintarImporte(seekImporte.getProgress());
            // Baseline for rolling back a failed amount update.
            originProgress = seekImporte.getProgress();

            if (conf.getCuentaDeCargo() != null) {
                tvCuenta.setText(conf.getCuentaDeCargo().getAlias());
            } else {
                tvCuenta.setText("");
            }


            this.habilitarChecks(conf.isContratoPush());

            // Mostramos u ocultamos el selector de importe para la notificaci?n de tarjetas dependeindo de si ha marcado checked de tarjetas
            if (conf.isContratoPush()) {
                layImportes.setVisibility(conf.isTarjetas() ? View.VISIBLE : View.GONE);
                separadorImportes.setVisibility(conf.isTarjetas() ? View.VISIBLE : View.GONE);
            }

            // The listener captures conf as loaded now, and each reload replaces it, so the wizard
            // gets the branch of the current configuration.
            botonSolicitar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuzonIntegrator.getBuzonIntegration().runWizzardNotificaciones(ConfiguracionNotificacionesActivity.this, conf.getRamaWizzardContratacion());
                }
            });


        } else {
            // With no configuration loaded the bar resets to zero, and pintarImporte leaves the
            // label as it is because it checks for a configuration itself.
            seekImporte.setProgress(0);
            originProgress = seekImporte.getProgress();
            pintarImporte(0);
        }
    }

    /**
     * Maps a seek bar step to an amount as importeMin + step × importeStep. For example, min 10,
     * step 10 and step index 3 give "40".
     */
    public String getAmmountForStep(int step) {
        int ammount = importeMin + (step * importeStep);
        return String.valueOf(ammount);
    }

    /**
     * Inverse of getAmmountForStep; integer division truncates toward zero. With min 10 and step
     * 10, "45" gives 3 and "5" gives 0, since -5/10 is 0. Null yields step 0, and non-numeric text
     * throws NumberFormatException.
     */
    public int getStepFromAmmount(String ammount) {
        int step = 0;
        if (ammount != null) {
            int am = Integer.valueOf(ammount);
            int st = (am - importeMin) / importeStep;
            step = st;
        }
        return step;
    }

    /**
     * Progress runs from 0 to num_step - 1. With minimum 10, maximum 100 and step 10, that is
     * setMax(9).
     */
    private void configuraSeekBar() {
        // When the range is not a multiple of the step the top is cut off. Min 10, max 95 and step
        // 10 give 85/10 + 1 = 9 steps, so the max is 8 and the top amount is 90.
        int num_step = (importeMax - importeMin) / importeStep + 1;
        seekImporte.setMax(num_step - 1);
    }

    /**
     * Looks up every view and wires the listeners but loads no data. onStart does the loading, so
     * the listeners already exist when cargarConfiguracion sets the switches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracion_notificaciones);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.title_activity_configuracion_notificaciones));


        btnCambiar = (TextView) findViewById(R.id.btnCambiarCuenta);
        pbCambiarCuenta = (ProgressBar) findViewById(R.id.pbCambiarCuenta);
        // Listener para botón de cambiar la cuenta
        btnCambiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performCambioCuenta();
            }
        });

        tvCuenta = (TextView) findViewById(R.id.tv_cuenta);
        tvImporte = (TextView) findViewById(R.id.tv_value);

        // Switches y progress bar
        swIngresos = (SwitchCompat) findViewById(R.id.swIngresos);
        pbIngresos = (ProgressBar) findViewById(R.id.pbIngresos);

        swDescubiertos = (SwitchCompat) findViewById(R.id.swDescubiertos);
        pbDescubiertos = (ProgressBar) findViewById(R.id.pbDescubiertos);

        swTarjetas = (SwitchCompat) findViewById(R.id.swTarjetas);
        pbTarjetas = (ProgressBar) findViewById(R.id.pbTarjetas);

        swRecibos = (SwitchCompat) findViewById(R.id.swRecibos);
        pbRecibos = (ProgressBar) findViewById(R.id.pbRecibos);

        swValores = (SwitchCompat) findViewById(R.id.swValores);
        pbValores = (ProgressBar) findViewById(R.id.pbValores);

        // configurar los textos de los switches:
        tvIngresos = (TextView) findViewById(R.id.tv_notificacionIngresos);
        tvDescubiertos = (TextView) findViewById(R.id.tv_notificacionDescubiertos);
        tvTarjetas = (TextView) findViewById(R.id.tv_notificacionOperacion);
        tvRecibos = (TextView) findViewById(R.id.tv_notificacionRecibos);
        tvValores = (TextView) findViewById(R.id.tv_notificacionValores);
        tvTituloCuenta = (TextView) findViewById(R.id.tv_cobro);
        tvSeguridad = (TextView) findViewById(R.id.tv_seguridad);
        tvSubtitulo = (TextView) findViewById(R.id.tv_subtitulo);


        // configuraci?n importe
        layImportes = findViewById(R.id.layImportes);
        separadorImportes = findViewById(R.id.separadorImportes);

        // secci?n configuraci?n entera
        seccionConfiguracion = findViewById(R.id.seccionConfiguracion);
        botonSolicitar = findViewById(R.id.botonSolicitar);

        // Configurar el SeekBar del Importe de las tarjetas
        seekImporte = (AppCompatSeekBar) findViewById(R.id.sb_configurador);
        // Drags only refresh the label and the stored amount. The server update is sent once, when
        // the touch ends, with originProgress passed along so a failure can roll back.
        // Programmatic setProgress calls arrive with fromUser false and are not repainted here.
        seekImporte.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mostrarImporte(ConfiguracionNotificacionesActivity.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mostrarImporte(ConfiguracionNotificacionesActivity.this, seekBar.getProgress());
                lanzarActualizacionImporte(ConfiguracionNotificacionesActivity.this,
                        getOriginProgress(ConfiguracionNotificacionesActivity.this),
                        O_IMPORTE_TARJETA, getPbTarjetas(ConfiguracionNotificacionesActivity.this),
                        getSwTarjetas(ConfiguracionNotificacionesActivity.this));
            }
        });

        // Configurar el SWitch del importe de las tarjetas
        swTarjetas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Fires for clicks and for programmatic setChecked alike, so rollbacks and reloads
            // also show or hide the amount row.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getLayImportes(ConfiguracionNotificacionesActivity.this).setVisibility(isChecked ? View.VISIBLE : View.GONE);
                getSeparadorImportes(ConfiguracionNotificacionesActivity.this).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // Setup de los switches -> manejar el lanzamiento de la gestion
        configurarSwitch(swIngresos, O_INGRESOS, pbIngresos);
        configurarSwitch(swDescubiertos, O_DESCUBIERTOS, pbDescubiertos);
        configurarSwitch(swRecibos, O_RECIBOS, pbRecibos);
        configurarSwitch(swTarjetas, O_TARJETAS, pbTarjetas);
        // Configurar el SWitch de Valores s?lo si hay cuentas de valores
        if (CoreUtils.getCarteraValores() != null && CoreUtils.getCarteraValores().size() > 0) {
            configurarSwitch(swValores, O_VALORES, pbValores);
        }
    }

    /**
     * Returns true for every item, consuming it, but only Home is acted on, as back navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    /**
     * Enables or disables all alert switches and greys their labels, and the amount row and the
     * change-account button follow the same flag. The Valores switch stays off and disabled while
     * there is no portfolio, even when habilitar is true.
     */
    private void habilitarChecks(boolean habilitar) {
        swDescubiertos.setEnabled(habilitar);
        swIngresos.setEnabled(habilitar);
        swRecibos.setEnabled(habilitar);
        swTarjetas.setEnabled(habilitar);

        if (CoreUtils.getCarteraValores() != null && CoreUtils.getCarteraValores().size() > 0) {
            swValores.setEnabled(habilitar);
        } else {
            swValores.setChecked(false);
            swValores.setEnabled(false);
        }

        layImportes.setVisibility(habilitar ? View.VISIBLE : View.GONE);
        separadorImportes.setVisibility(habilitar ? View.VISIBLE : View.GONE);

        // ponemos los textos del color correspondiente
        tvIngresos.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvDescubiertos.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvTarjetas.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvRecibos.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvValores.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvImporte.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvTituloCuenta.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvSeguridad.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvSubtitulo.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));

        btnCambiar.setVisibility(habilitar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The screen event is logged on every start, before any data is shown.
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_AVISOS_CONFIGURACION);

        // check si hay que consultar la info de la notificaci?n
        if (BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null) {
            // ya est? cargada: pintarla
            cargarConfiguracion();

        } else {
            // pillar la informaci?n de servidor
            consultarConfiguracion();
        }
    }

    /**
     * Uses a click listener rather than a checked-change listener, so only user taps send updates.
     * setChecked calls made while loading or rolling back start no new request.
     */
    private void configurarSwitch(final SwitchCompat sw, final int tipo, final ProgressBar progreso) {
        sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lanzarActualizacion(ConfiguracionNotificacionesActivity.this, tipo, progreso, sw);
            }
        });
    }

    /**
     * Shows the waiting indicator, then runs the query. The success path stops waiting inside
     * consultaOK after storing and rendering, and the error path stops it itself.
     */
    private void consultarConfiguracion() {
        ResultWithTitleAndObjectModelActionListener resultWithTitleAndObjectModelActionListener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String codigo, final String descripcion, Hashtable datos, final ModelAction.Acciones accion) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopWaiting();
                        // The message is shown and the activity finishes only when
                        // checkTimeoutResult returns true. A null description falls back to the
                        // generic resource string.
                        if (CoreUtils.checkTimeoutResult(ConfiguracionNotificacionesActivity.this, accion)) {
                            String msg = descripcion == null ? getResources().getString(R.string.error_recuperando_contrato_avisos) : descripcion;
                            finishWithMessage(ConfiguracionNotificacionesActivity.this, msg);
                        }
                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object result) {
                ConfNotificacionesVO cfg = (ConfNotificacionesVO) result;
                handleConsultaOk(ConfiguracionNotificacionesActivity.this, cfg);
            }
        };

        startWaiting();
        new ConsultaConfiguracionAvisosModelAction(resultWithTitleAndObjectModelActionListener).execute();
    }

    /**
     * A null message finishes without a toast.
     */
    private void exitActivity(String msg) {
        if (msg != null)
            Toast.makeText(ConfiguracionNotificacionesActivity.this, msg, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The fetched configuration is stored in BuzonIntegrator first because cargarConfiguracion
     * reads it from there.
     */
    private void consultaOK(final ConfNotificacionesVO cfg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BuzonIntegrator.getBuzonIntegration().setConfiguracionNotificaciones(cfg);
                recargarConfiguracion(ConfiguracionNotificacionesActivity.this);
                stopWaiting();
            }
        });
    }


    /**
     * Applies one user change and sends it. For switches the click has already toggled the state,
     * so the new value is copied into the configuration, and the matching item, found by its type
     * key, is the only entry sent. For O_CUENTA_CARGO, performCambioCuenta has already set the
     * account, so the list stays empty and alta is true.
     */
    private void ejecutarActualizacion(final int tipo, final ProgressBar progreso, final View control) {
        boolean alta = false;

        ResultWithTitleAndObjectModelActionListener resultWithTitleAndObjectModelActionListener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String codigo, String descripcion, Hashtable datos, ModelAction.Acciones accion) {
                notificarError(ConfiguracionNotificacionesActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progreso.setVisibility(View.GONE);
                        control.setVisibility(View.VISIBLE);
                        if (control instanceof SwitchCompat) {
                            // marcamos el check como estaba
                            ((SwitchCompat) control).setChecked(!((SwitchCompat) control).isChecked());
                            restaurarConfiguracion(tipo, ((SwitchCompat) control).isChecked());
                        } else if (tipo == O_CUENTA_CARGO) {
                            BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().setCuentaDeCargo(cuentaCargoAnterior);
                            tvCuenta.setText(cuentaCargoAnterior != null ? cuentaCargoAnterior.getAlias() : "");
                        }
                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object result) {
                DatosContratoConfNotificacionesVO datos = (DatosContratoConfNotificacionesVO) result;
                notificarContratoOk(ConfiguracionNotificacionesActivity.this, datos);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progreso.setVisibility(View.GONE);
                        control.setVisibility(View.VISIBLE);
                    }
                });

            }
        };

        // The control stays hidden until an answer arrives, so it cannot be used again while the
        // request is pending.
        control.setVisibility(View.GONE);
        progreso.setVisibility(View.VISIBLE);

        // Actualizar la instancia que tenemos con la nueva informaci?n:
        ItemConfNotificacionesVO item = null;
        ConfNotificacionesVO conf = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones();
        // The switch-driven types cast control to SwitchCompat, so callers must pass the switch
        // for those types.
        switch (tipo) {
            case O_INGRESOS: // Ingresos
                conf.setIngresos(((SwitchCompat) control).isChecked());
                item = conf.getItemConfFromType("BM_AL_INGRESOS_CUENTA");
                break;

            case O_DESCUBIERTOS: // Descubiertos
                conf.setDescubiertos(((SwitchCompat) control).isChecked());
                item = conf.getItemConfFromType("BM_AL_DESCUBIERTOS_CUENTA");
                break;

            case O_VALORES: // Valores
                conf.setValores(((SwitchCompat) control).isChecked());
                item = conf.getItemConfFromType("BM_AL_OPERACIONES_VALORES");
                break;

            case O_TARJETAS: // Tarjetas
                conf.setTarjetas(((SwitchCompat) control).isChecked());
                item = conf.getItemConfFromType("BM_AL_OPERACIONES_TARJETA");
                break;

            case O_RECIBOS: // Recibos
                conf.setRecibos(((SwitchCompat) control).isChecked());
                item = conf.getItemConfFromType("BM_AL_RECIBOS_DEVUELTOS");
                break;
            case O_CUENTA_CARGO: // Cuenta de cargo
                alta = true;
                break;

            default:
                break;

        }

        // Creamos la lista de items modificados
        ArrayList<ItemConfNotificacionesVO> items = new ArrayList<ItemConfNotificacionesVO>();
        // The list is empty when no item was picked, as for the charge account change or an
        // unknown type.
        if (item != null)
            items.add(item);

        // llamada al modelaction de actualizaci?n de la configuraci?n:

        new GestionConfiguracionAvisosModelAction(conf, 1, items, alta, resultWithTitleAndObjectModelActionListener).execute();
    }


    /**
     * Rolls back a single flag after a failed update. O_CUENTA_CARGO and unknown types change
     * nothing here, because the error handler restores the account itself.
     */
    private void restaurarConfiguracion(int tipo, boolean valor) {
        ConfNotificacionesVO conf = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones();
        switch (tipo) {
            case O_INGRESOS: conf.setIngresos(valor); break;
            case O_DESCUBIERTOS: conf.setDescubiertos(valor); break;
            case O_VALORES: conf.setValores(valor); break;
            case O_TARJETAS: conf.setTarjetas(valor); break;
            case O_RECIBOS: conf.setRecibos(valor); break;
            default: break;
        }
    }

    /**
     * Sends the card alert item with the configuration whose importeTarjetas pintarImporte already
     * set during the drag. On failure the bar returns to origin; on success originProgress
     * advances to the new position.
     */
    private void ejecutarActualizacionImporteTarjeta(final int origin, final int tipo, final ProgressBar progreso, final View control) {
        ResultWithTitleAndObjectModelActionListener resultWithTitleAndObjectModelActionListener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String codigo, String descripcion, Hashtable datos, ModelAction.Acciones accion) {
                notificarError(ConfiguracionNotificacionesActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progreso.setVisibility(View.GONE);
                        control.setVisibility(View.VISIBLE);
                        // setProgress here is programmatic, so the change listener does not
                        // repaint. mostrarImporte does that and also resets the stored amount to
                        // the origin step.
                        getSeekImporte(ConfiguracionNotificacionesActivity.this).setProgress(origin);
                        mostrarImporte(ConfiguracionNotificacionesActivity.this, origin);
                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object result) {
                DatosContratoConfNotificacionesVO datos = (DatosContratoConfNotificacionesVO) result;
                notificarContratoOk(ConfiguracionNotificacionesActivity.this, datos);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progreso.setVisibility(View.GONE);
                        control.setVisibility(View.VISIBLE);
                        setOriginProgress(ConfiguracionNotificacionesActivity.this, getSeekImporte(ConfiguracionNotificacionesActivity.this).getProgress());
                    }
                });

            }
        };

        control.setVisibility(View.GONE);
        progreso.setVisibility(View.VISIBLE);

        // Actualizar la instancia que tenemos con la nueva informaci?n:
        ItemConfNotificacionesVO item = null;
        boolean alta = false;
        ConfNotificacionesVO conf = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones();
        item = conf.getItemConfFromType("BM_AL_OPERACIONES_TARJETA");

        // llamada al modelaction de actualizaci?n de la configuraci?n:
        // Creamos la lista de items modificados
        ArrayList<ItemConfNotificacionesVO> items = new ArrayList<ItemConfNotificacionesVO>();
        if (item != null)
            items.add(item);

        new GestionConfiguracionAvisosModelAction(conf, 1, items, alta, resultWithTitleAndObjectModelActionListener).execute();
    }


    /**
     * Lists the accounts offered as the new charge account: visible, allowed the
     * "AlertasGestionContrato" operation, and not the current charge account, matched by account
     * number ignoring case. A null current account excludes nothing.
     */
    private Vector<CuentaVO> getValidAccounts(CuentaVO cuentaCargo) {
        Vector<CuentaVO> validAccounts = new Vector<>();
        Vector<CuentaVO> cuentas = CoreUtils.getCuentas();
        for (CuentaVO cuentaVO : cuentas) {
            if (cuentaVO.getVisible() && cuentaVO.canMakeOperation("AlertasGestionContrato") && (cuentaCargo != null ? !cuentaCargo.getNumeroCuenta().equalsIgnoreCase(cuentaVO.getNumeroCuenta()) : true)) {
                validAccounts.add(cuentaVO);
            }
        }
        return validAccounts;
    }

    /**
     * Opens a picker of valid accounts. The pick is applied before the server answers: label and
     * configuration are updated, the dialog is closed, and the update is sent with btnCambiar as
     * the control, so its spinner replaces the button.
     */
    public void performCambioCuenta() {
        final Vector<CuentaVO> cuentas = getValidAccounts(BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().getCuentaDeCargo());

        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                CuentaVO c = cuentas.get(pos);
                // Captured before the configuration is overwritten; otherwise a rollback would
                // restore the newly picked account.
                cuentaCargoAnterior = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().getCuentaDeCargo();
                mostrarCuenta(ConfiguracionNotificacionesActivity.this, c);
                BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().setCuentaDeCargo(c);
                getDialog(ConfiguracionNotificacionesActivity.this).closeDialog();
                lanzarActualizacion(ConfiguracionNotificacionesActivity.this, O_CUENTA_CARGO, getPbCambiarCuenta(ConfiguracionNotificacionesActivity.this), getBtnCambiar(ConfiguracionNotificacionesActivity.this));
            }
        };

        cuentasDialog = new CuentasTarjetasDialog(ConfiguracionNotificacionesActivity.this, cuentas, itemClickListener, "Cuenta de cargo");
        if (!cuentasDialog.isShowing())
            cuentasDialog.show();
    }

    @Override
    public String getLogTag() {
        return "ConfiguracionNotificaciones";
    }


    /**
     * Shows the amount for a step with its currency and stores it as importeTarjetas, so the
     * display and the configuration match. It does nothing when no configuration is loaded.
     */
    private void pintarImporte(int progreso) {
        if (BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null) {
            tvImporte.setText(getString(R.string.cliente_con_avisos_sms_configuracion_tarjetas_valor,
                    getAmmountForStep(progreso), BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().getMonedaTarjetas()));
            BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().setImporteTarjetas(getAmmountForStep(progreso));
        }
    }

    /**
     * Posted with runOnUiThread because the update listeners call it straight from their
     * callbacks.
     */
    private void procesarError() {
        ConfiguracionNotificacionesActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ConfiguracionNotificacionesActivity.this, "Error procesando alta/actualizacion", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the contract data returned by a successful update in the shared configuration.
     */
    private void procesarOk(final DatosContratoConfNotificacionesVO datos) {
        ConfiguracionNotificacionesActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().setDatosContrato(datos);
            }
        });
    }


    /**
     * Static forwarders like this one let anonymous listeners reach instance members; each only
     * delegates to the activity passed in or reads one of its fields.
     */
    public static void finishWithMessage(ConfiguracionNotificacionesActivity context, String msg) {
        context.exitActivity(msg);
    }

    public static void handleConsultaOk(ConfiguracionNotificacionesActivity context, ConfNotificacionesVO cfg) {
        context.consultaOK(cfg);
    }

    public static void lanzarActualizacion(ConfiguracionNotificacionesActivity context, int tipo, ProgressBar progreso, View control) {
        context.ejecutarActualizacion(tipo, progreso, control);
    }

    public static View getSeparadorImportes(ConfiguracionNotificacionesActivity context) {
        return context.separadorImportes;
    }

    public static View getLayImportes(ConfiguracionNotificacionesActivity context) {
        return context.layImportes;
    }

    public static void lanzarActualizacionImporte(ConfiguracionNotificacionesActivity context, int origin, int tipo, ProgressBar progreso, View control) {
        context.ejecutarActualizacionImporteTarjeta(origin, tipo, progreso, control);
    }

    public static void notificarError(ConfiguracionNotificacionesActivity context) {
        context.procesarError();
    }

    public static void notificarContratoOk(ConfiguracionNotificacionesActivity context, DatosContratoConfNotificacionesVO datos) {
        context.procesarOk(datos);
    }

    public static ProgressBar getPbTarjetas(ConfiguracionNotificacionesActivity context) {
        return context.pbTarjetas;
    }

    public static SwitchCompat getSwTarjetas(ConfiguracionNotificacionesActivity context) {
        return context.swTarjetas;
    }

    public static AppCompatSeekBar getSeekImporte(ConfiguracionNotificacionesActivity context) {
        return context.seekImporte;
    }

    public static TextView getBtnCambiar(ConfiguracionNotificacionesActivity context) {
        return context.btnCambiar;
    }

    public static ProgressBar getPbCambiarCuenta(ConfiguracionNotificacionesActivity context) {
        return context.pbCambiarCuenta;
    }

    public static CuentasTarjetasDialog getDialog(ConfiguracionNotificacionesActivity context) {
        return context.cuentasDialog;
    }

    public static void mostrarImporte(ConfiguracionNotificacionesActivity context, int progreso) {
        context.pintarImporte(progreso);
    }

    public static void mostrarCuenta(ConfiguracionNotificacionesActivity context, CuentaVO cuenta) {
        context.pintarCuenta(cuenta);
    }

    private void pintarCuenta(CuentaVO cuentaVO) {
        tvCuenta.setText(cuentaVO.getAlias());
    }

    /**
     * Returns the value just stored.
     */
    public static int setOriginProgress(ConfiguracionNotificacionesActivity context, int progress) {
        context.originProgress = progress;
        return context.originProgress;
    }

    public static int getOriginProgress(ConfiguracionNotificacionesActivity context) {
        return context.originProgress;
    }


    /**
     * Re-renders from the shared configuration. consultaOK calls it right after storing a freshly
     * fetched one.
     */
    public static void recargarConfiguracion(ConfiguracionNotificacionesActivity context) {
        context.cargarConfiguracion();
    }
}
