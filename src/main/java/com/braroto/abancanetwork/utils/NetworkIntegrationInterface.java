/*
 * Host-side services the network layer calls into. ModelAction puts the identification field and
 * its stored value, plus version and locale, into every request, and records the last-activity
 * time after each successful reply.
 */
package com.braroto.abancanetwork.utils;

import android.content.Context;

import java.util.Hashtable;

/**
 * Interfaz <i>NetworkIntegrationInterface</i>. Lo que el frontend le proporciona al acceso a red.
 *
 */
public interface NetworkIntegrationInterface {

    Context getContext();

    void persistenceDeleteAll();

    void persistenceDeleteAllButResources();

    void persistenceDeleteForm(String formName);

    void persistenceStoreForm(String formName, String formText);

    String persistenceGetForm(String formName);

    boolean isRelease();

    String getAppVersion();

    String getAppLocale();

    IDFieldNames getIDFieldName();

    void registrarEventoFlurry(String evento, Hashtable<String, String> params);

    void setLastActivityTime(long lastActivityTime);
}
