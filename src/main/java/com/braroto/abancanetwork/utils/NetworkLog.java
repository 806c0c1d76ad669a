/*
 * Static log calls that each ask the frontend's release flag through NetworkIntegrator. Only the
 * warning overload that takes a Throwable acts on the answer, printing the stack trace outside
 * release builds.
 */
package com.braroto.abancanetwork.utils;

/**
 * Clase <i>NetworkLog</i>. Es el *conducto* por el que se emiten mensajes de log.
 *
 */

public class NetworkLog {
    public static void debug(String tag, String msg) {
        isRelease();
    }

    public static void error(String tag, String msg) {
        isRelease();
    }

    public static void info(String tag, String msg) {
        isRelease();
    }

    private static boolean isRelease() {
        boolean result = false;
        // A network integration must be set beforehand, or this call throws NullPointerException.
        result = NetworkIntegrator.getNetworkIntegration().isRelease();
        return result;
    }

    public static void println(String msg) {
        isRelease();
    }

    public static void verbose(String tag, String msg) {
        isRelease();
    }

    public static void warning(String tag, String msg) {
        isRelease();
    }

    public static void error(String tag, String msg, Throwable e) {
        isRelease();
    }

    public static void warning(String tag, String msg, Throwable e) {
        // In release builds nothing is printed.
        if (!isRelease()) {
            e.printStackTrace();
        }
    }
}
