/*
 * Launches ECorrespondenciaActivity with a Bundle that carries an optional message hash and a flag
 * for opening the search; each constructor sets at most one of the two, and the other keeps its
 * default.
 */
package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivan.e_correspondencia.ECorrespondenciaActivity;
import com.elroro.actions.ActivityAction;

public class CorrespondenciaActivityAction extends ActivityAction {
    private String hash;
    private boolean irABusqueda = false;

    public CorrespondenciaActivityAction(Context context) {
        super(context);
    }

    public CorrespondenciaActivityAction(Context context, String hash) {
        this(context);
        this.hash = hash;
    }

    public CorrespondenciaActivityAction(Context context, boolean irABusqueda) {
        this(context);
        this.irABusqueda = irABusqueda;
    }

    @Override
    public void execute() {

        loguearExecute("ECorrespondenciaActivityAction");
        Intent i = new Intent(getContext().getApplicationContext(), ECorrespondenciaActivity.class);

        Bundle data = new Bundle();

        // HASH_MENSAJE is put only when a hash was given, while IR_A_BUSQUEDA is always sent and
        // stays false unless the boolean constructor set it.
        if (hash != null)
            data.putString("HASH_MENSAJE", hash);

        data.putBoolean("IR_A_BUSQUEDA", irABusqueda);

        i.putExtras(data);

        getContext().startActivity(i);
    }

}
