/*
 * Abstract base for the home screen fragments: each subclass reports which of the five
 * HOME_FRAGMENT_ type codes it is, supplies a name string and shows or hides its catalog button,
 * while a waiting-progress interface is set from outside and read back by callers.
 */
package com.elroro.fragments;

import androidx.fragment.app.Fragment;

import com.elroro.screen.activity.WaitingProgressInterface;

public abstract class HomeFragment extends Fragment {
    public static final int HOME_FRAGMENT_CUENTAS = 1;
    public static final int HOME_FRAGMENT_TARJETAS = 2;
    public static final int HOME_FRAGMENT_PRESTAMOS = 3;
    public static final int HOME_FRAGMENT_INVERSIONES = 4;
    public static final int HOME_FRAGMENT_SEGUROS = 5;

    private WaitingProgressInterface waitingInterface;

    public WaitingProgressInterface getWaitingInterface() {
        return waitingInterface;
    }
    public void setWaitingInterface(WaitingProgressInterface waitingInterface) {
        this.waitingInterface = waitingInterface;
    }

    private final long EXIT_TIMESTAMP_LIMIT = 2000;
    private long lastExitTimestamp = 0;
    public abstract String flurryName();

    public abstract int getHomeFragmentType ();

    public abstract void showCatalogButton();

    public abstract void hideCatalogButton();
}
