/*
 * Launches MapActivity with the stored starting location as the "location" extra, the only extra
 * set here, so the map opens with no requested destination.
 */
package com.braroto.login.maps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braroto.login.maps.vo.ToxoLocationVO;
import com.elroro.actions.ActivityAction;

public class MapActivityAction extends ActivityAction {

    private ToxoLocationVO initialLocation;

    public MapActivityAction(Context context, ToxoLocationVO initialLocation) {
        super(context);
        setInitialLocation(initialLocation);
    }

    @Override
    public void execute() {
        loguearExecute("MapActivityAction");

        Bundle bundle = new Bundle();
        bundle.putSerializable("location", getInitialLocation());

        // The intent targets MapActivity through the application context, but startActivity is
        // called on the context passed to the constructor.
        Intent i = new Intent(getContext().getApplicationContext(), MapActivity.class);
        i.putExtras(bundle);

        getContext().startActivity(i);
    }

    public ToxoLocationVO getInitialLocation() {
        return initialLocation;
    }

    public void setInitialLocation(ToxoLocationVO initialLocation) {
        this.initialLocation = initialLocation;
    }

}
