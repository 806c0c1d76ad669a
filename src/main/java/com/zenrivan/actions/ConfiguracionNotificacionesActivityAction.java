package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;

import com.zenrivan.configuracionnotificaciones.ConfiguracionNotificacionesActivity;
import com.elroro.actions.ActivityAction;

/**
 * Opens the notification settings of the mailbox (from its banner and its menu).
 */
public class ConfiguracionNotificacionesActivityAction extends ActivityAction {

    public ConfiguracionNotificacionesActivityAction(Context context) {
        super(context);
    }

    @Override
    public void execute() {
        loguearExecute("ConfiguracionNotificacionesActivityAction");
        Intent i = new Intent(getContext().getApplicationContext(), ConfiguracionNotificacionesActivity.class);
        getContext().startActivity(i);
    }
}
