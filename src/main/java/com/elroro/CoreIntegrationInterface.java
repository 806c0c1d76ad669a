/*
 * Groups the calls the library makes back into the host application: product lookups by number,
 * session start, exit and timeout checks, analytics events in four registrarEvento forms plus the
 * end of timed events, crash logging, locale and language switching, notification handling and the
 * Trusteer risk step. It holds no state of its own; every method is answered by whatever
 * implementation the application supplies.
 */
package com.elroro;

import android.app.Activity;
import android.content.Context;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.core.models.TrusteerModelAction;
import com.elroro.nomasystems.activamovil.util.PersistenceManager;
import com.elroro.nomasystems.activamovil.vo.NotificationVO;
import com.elroro.screen.activity.NotificationActivity;
import com.elroro.screen.activity.WaitingProgressInterface;
import com.elroro.vo.CuentaVO;
import com.elroro.vo.LabelValueVO;
import com.elroro.vo.TarjetaVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * What the application does for the library: its products, session, analytics, crash log,
 * language and navigation. Set through {@link CoreIntegrator#setCoreIntegration}.
 */
public interface CoreIntegrationInterface {

    Object getUrlServicioImagenesTarjetas();

    /**
     * The exit action has the type ModelAction.Acciones, the same one DefaultModelListener hands
     * to onErrorProcessData, so an error result's action can be passed straight in.
     */
    boolean checkTimeoutResult(Context self, ModelAction.Acciones actionToBeDoneOnExit);

    TarjetaVO getTarjeta(String tarjetaCargo);

    CuentaVO getCuenta(String cuentaCargo);

    void setLocale();

    void start(Activity currentActivity, String token);

    void exit(Activity currentActivity);

    void invalidateCache();

    boolean isSessionReadyToRun(Activity a);

    Vector<CuentaVO> getCuentas();

    Vector<?> getCarteraValores();

    String getMarcarLeidoURL();

    void copyToClipboard(Context eu, String string, String s);

    void registrarEvento(String event);

    void registrarEvento(String event, String resultadoOperacion, String valor);

    void registrarEvento(String evento, boolean timed);

    /**
     * The parameters are typed Hashtable<?, ?> here, while endTimedEvent needs Hashtable<String,
     * String>.
     */
    void registrarEvento(String eventName, Hashtable<?, ?> params);

    void endTimedEvent(String evento, Hashtable<String, String> params);

    String getGcmSenderId();

    void home(Context context, boolean enter, int index);

    void crashLyticsLog(String log);

    void crashLyticsLogException(Throwable ex);

    void crashLyticsBool(String key, boolean value);

    void mostrarCatalogoSeguros(Context context, WaitingProgressInterface wInterface);

    boolean isRelease();

    String getVendor();

    String getVariante();

    String getLocale();

    String getDevName();

    String getNotificationsId();

    /**
     * PreferenceProvider extends PersistenceManager, so an application's PreferenceProvider can be
     * the value returned here.
     */
    PersistenceManager getPersistenceManager();

    String getPlatform();

    String getSystemProperty(String s);

    Context getInternalContext();

    void startInstalledAppDetailsActivity(Context context);

    Context changeLang(Context newBase, String locale);

    void configFirebase(NotificationActivity notificationActivity, String version);

    String getApplicationBranding();

    ArrayList<LabelValueVO> newHashtable2LabeValue(Hashtable<String, Object> ht);

    boolean checkLastActivity(Activity baseActivity);

    Context getApplicationContext();

    void launchDefaultNotificationBehaviour(Context context, String o, NotificationVO notificationVO);

    void editActivityAction(Context context);

    /**
     * Takes a TrusteerModelAction, the abstract ModelAction subclass for operations whose risk is
     * evaluated with Trusteer, together with the command name.
     */
    void evaluateRisk(TrusteerModelAction modelAction, String commandName);
}
