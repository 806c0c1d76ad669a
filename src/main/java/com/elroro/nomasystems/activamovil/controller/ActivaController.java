/*
 * Holds one process-wide session state object: the current activity, login and background flags,
 * PIN, customer data, configuration parameters and dates, each read and written through plain
 * accessors. getInstance(Activity) creates the shared instance or swaps the activity on the
 * existing one, and start and exit hand that activity to CoreIntegrator's core integration. init
 * and exit reset the same four flags, before a session begins or as it ends; exit also sets
 * hasToExit and then calls the integration's exit.
 */
package com.elroro.nomasystems.activamovil.controller;

import android.app.Activity;

import com.elroro.CoreIntegrator;
import com.elroro.nomasystems.activamovil.vo.UserDirection;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.vo.ParametrosConfiguracionVO;

import java.util.Date;

public class ActivaController {

    /* -----------------------  ATRIBUTOS --------------------- */

    public static ActivaController instance;
    public Activity activity;
    private boolean loged;
    private boolean cambioPinObligatorio;
    private boolean cambioPinObligatorioPorLongitud;
    private boolean mostradaPromoFingerPrint;
    private boolean readOnly;
    private boolean inBackground;
    private boolean hasToExit;
    private boolean startedFromDeepLink;
    private String pin;
    private String customerName;
    private String customerEmail;
    private ParametrosConfiguracionVO parametrosConfiguracion;
    private UserDirection userDirection;
    private Date fechaCaducidad;
    private Date fechaUltimoAcceso;
    private boolean tieneGestor;
    private boolean chatSupported;
    private boolean brarotoRefiere;

    /* -----------------------  METODOS --------------------- */

    public ActivaController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates the instance with no activity if none exists, leaving activity null until
     * setActivity or getInstance(Activity) supplies one.
     */
    public static ActivaController getInstance() {
        if (instance == null) {
            instance = new ActivaController(null);
        }
        return instance;
    }

    /**
     * An existing instance keeps all its session state and only takes the new activity, so each
     * call with a different activity repoints start and exit to it.
     */
    public static ActivaController getInstance(Activity activity) {
        if (instance == null) {
            instance = new ActivaController(activity);
        } else {
            instance.setActivity(activity);
        }
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ParametrosConfiguracionVO getParametrosConfiguracion() {
        // A missing configuration is logged as an error but null is still returned, so callers
        // have to handle it.
        if (parametrosConfiguracion == null) {
            NomaLog.error("ActivaController", "Los parametros de configuración son nulos");
        }
        return parametrosConfiguracion;
    }

    /**
     * Brings the four session flags back to false; every other field keeps whatever an earlier
     * session set.
     */
    public void init() {
        setHasToExit(false);
        setLoged(false);
        setInBackground(false);
        setMostradaPromoFingerPrint(false);
    }

    /**
     * Logs when the object is collected, and sends any Throwable from Object.finalize to the log
     * and the stack trace instead of rethrowing it.
     */
    @Override
    public void finalize() {
        NomaLog.info("ACTIVA_CONTROLLER", "Controller destroyed");
        try {
            super.finalize();
        } catch (Throwable e) {
            NomaLog.warning("ACTIVA_CONTROLLER", "Exception on finalize() " + e.getMessage(), e);
            e.printStackTrace();
        }
    }


    public void setParametrosConfiguracion(ParametrosConfiguracionVO parametrosConfiguracionVO) {
        parametrosConfiguracion = parametrosConfiguracionVO;
    }

    public String getPIN() {
        return pin;
    }

    public Date getFechaCaducidad() {
        return fechaCaducidad;
    }

    public Date getFechaUltimoAcceso() {
        return fechaUltimoAcceso;
    }

    public void setPIN(String pin) {
        this.pin = pin;
    }

    public boolean getLoged() {
        return loged;
    }

    /**
     * Any change of login state also clears inBackground.
     */
    public void setLoged(boolean loged) {
        this.loged = loged;
        this.inBackground = false;
    }

    public boolean getHasToExit() {
        return hasToExit;
    }

    public void setHasToExit(boolean hasToExit) {
        this.hasToExit = hasToExit;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public boolean isCambioPinObligatorio() {
        return cambioPinObligatorio;
    }

    public void setCambioPinObligatorio(boolean cambioPinObligatorio) {
        this.cambioPinObligatorio = cambioPinObligatorio;
    }

    public boolean isCambioPinObligatorioPorLongitud() {
        return cambioPinObligatorioPorLongitud;
    }

    public void setCambioPinObligatorioPorLongitud(boolean cambioPinObligatorioPorLongitud) {
        this.cambioPinObligatorioPorLongitud = cambioPinObligatorioPorLongitud;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isStartedFromDeepLink() {
        return startedFromDeepLink;
    }

    public void setStartedFromDeepLink(boolean startedFromDeepLink) {
        this.startedFromDeepLink = startedFromDeepLink;
    }

    public UserDirection getUserDirection() {
        return userDirection;
    }

    public void setUserDirection(UserDirection userDirection) {
        this.userDirection = userDirection;
    }

    public boolean isTieneGestor() {
        return tieneGestor;
    }

    public void setTieneGestor(boolean tieneGestor) {
        this.tieneGestor = tieneGestor;
    }

    public boolean isChatSupported() {
        return chatSupported;
    }

    public void setChatSupported(boolean chatSupported) {
        this.chatSupported = chatSupported;
    }

    public boolean isBrarotoRefiere() {
        return brarotoRefiere;
    }

    public void setBrarotoRefiere(boolean brarotoRefiere) {
        this.brarotoRefiere = brarotoRefiere;
    }

    public boolean isMostradaPromoFingerPrint() {
        return mostradaPromoFingerPrint;
    }

    public void setMostradaPromoFingerPrint(boolean mostradaPromoFingerPrint) {
        this.mostradaPromoFingerPrint = mostradaPromoFingerPrint;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    /**
     * Takes milliseconds since the epoch and wraps them in a Date; for example 0 gives the epoch
     * instant itself.
     */
    public void setFechaCaducidad(long fechaCaducidad) {
        this.fechaCaducidad = new Date(fechaCaducidad);
    }

    public void setFechaUltimoAcceso(Date fechaUltimoAcceso) {
        this.fechaUltimoAcceso = fechaUltimoAcceso;
    }

    public void start(String profile) {
        // Passes the activity held right now, which is null if the instance came from
        // getInstance() and no activity was set since.
        CoreIntegrator.getCoreIntegration().start(activity, profile);
    }

    /**
     * The flags are reset before the integration's exit runs, so code reached from that call
     * already sees loged false and hasToExit true.
     */
    public void exit() {
        setLoged(false);
        setHasToExit(true);
        setInBackground(false);
        setMostradaPromoFingerPrint(false);
        CoreIntegrator.getCoreIntegration().exit(activity);
    }


}
