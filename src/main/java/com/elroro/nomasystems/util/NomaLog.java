/*
 * Static logging entry points that each read the release flag from the core integration on every
 * call. The warning overload that takes a Throwable prints that throwable's stack trace only when
 * the build is not a release.
 */
package com.elroro.nomasystems.util;

import com.elroro.CoreIntegrator;

public class NomaLog {

	public static void debug(String tag, String message) {
		isRelease();
	}

	public static void error(String tag, String message) {
		isRelease();
	}

	public static void info(String tag, String message) {
		isRelease();
	}

	private static boolean isRelease() {
		return CoreIntegrator.getCoreIntegration().isRelease();
	}

	public static void println(String message) {
		isRelease();
	}

	public static void verbose(String tag, String message) {
		isRelease();
	}

	public static void warning(String tag, String message) {
		isRelease();
	}

	public static void error(String tag, String message, Throwable throwable) {
		isRelease();
	}

	public static void warning(String tag, String message, Throwable throwable) {
		// The throwable must be non-null outside release, because printStackTrace is called on it
		// directly.
		if (!isRelease()) {
			throwable.printStackTrace();
		}
	}

}
