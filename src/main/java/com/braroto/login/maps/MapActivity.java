/*
 * Hosts a map fragment inside a toolbar layout and configures it from intent extras: a serialized
 * location under "location" and an optional "destination" string. onCreate reads those extras and
 * records an analytics event saying whether a location was supplied. onPostCreate then creates the
 * map fragment with them, or reattaches the one already registered under the FRAGMENT_MAPAS tag.
 * Back presses, from both the hardware key and the toolbar home button, go through the fragment's
 * canPressBack, and window focus changes are forwarded to any FocusListener that was registered.
 */
package com.braroto.login.maps;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.login.R;
import com.braroto.login.maps.listeners.FocusListener;
import com.braroto.login.maps.vo.ToxoLocationVO;
import com.elroro.coreutils.CoreUtils;
import com.elroro.screen.activity.base.LangSupportAppCompatActivity;

import java.util.Hashtable;

/**
 * Actividad donde se muestran las oficinas, entre otras cosas.
 */
public class MapActivity extends LangSupportAppCompatActivity {

    private static String LOG_TAG = "MapActivity";

    public static final int REQUEST_PERMISSION_STORAGE = 0;
    private ToxoMapFragment mapFragment;

    private String destinoSolicitado;
    private ToxoLocationVO myLocation;
    private FocusListener listener;
    private Runnable mRunnableForBug;

    @Override
    public void onBackPressed() {

        // Before onPostCreate assigns mapFragment, back behaves normally; after that the fragment
        // decides, and when canPressBack returns false the press is consumed without leaving the
        // activity.
        if (mapFragment != null) {
            if (mapFragment.canPressBack()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toxo_map_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        Bundle arguments = getIntent().getExtras();
        if (arguments == null) {
            // Launching without any extras crashes immediately.
            throw new RuntimeException("Debe haber argumentos en la llamada a mapas");
        }
        // A missing location extra leaves myLocation null, which is recorded below as not located
        // and passed on to the fragment as is.
        myLocation = (ToxoLocationVO) arguments.getSerializable("location");
        if(arguments.containsKey("destination")){
            destinoSolicitado = arguments.getString("destination");
        } else {
            destinoSolicitado = null;
        }


        Hashtable<String, String> registros = new Hashtable<>();
        if(myLocation == null) {
            registros.put("localizado", "FALSE");
        }
        else{
            registros.put("localizado", "TRUE");
        }
        CoreUtils.registrarEvento(OficinasFC.EV_MAPA_GENERAL, registros);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, including ones it does not handle, so no selection is
        // passed on to other menu handlers.
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft;
        ft = fm.beginTransaction();
        // After a configuration change the fragment manager has already restored the fragment, so
        // looking it up by tag avoids adding a second map on top of it.
        Fragment fragment = fm.findFragmentByTag("FRAGMENT_MAPAS");
        if (fragment == null) {
            mapFragment = ToxoMapFragment.newInstance(myLocation, destinoSolicitado);
            ft.add(R.id.mapFragmentContainer, mapFragment, "FRAGMENT_MAPAS");
        } else {
            mapFragment = (ToxoMapFragment) fragment;
            ft.attach(mapFragment);
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs the pending task at most once, after the activity has fully resumed, and then drops
        // it.
        if (mRunnableForBug != null) {
            mRunnableForBug.run();
            mRunnableForBug = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (listener != null) {
            // Focus changes are forwarded only while a listener is registered;
            // setFocusListener(null) stops forwarding.
            listener.windowsFocusChanged(hasFocus);
        }
    }

    public void setFocusListener(FocusListener listener) {
        this.listener = listener;
    }

}
