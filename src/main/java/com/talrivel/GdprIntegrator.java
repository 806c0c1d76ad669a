/*
 * Keeps one GdprIntegrationInterface in a static field for the process; getGdprIntegration returns
 * null until setGdprIntegration is called.
 */
package com.talrivel;

/**
 * Holder of the app's GDPR integration.
 */
public class GdprIntegrator {

	private static GdprIntegrationInterface _instance;

	private GdprIntegrator(){}

	public static GdprIntegrationInterface getGdprIntegration(){
		return _instance;
	}

	public static void setGdprIntegration(GdprIntegrationInterface _instance) {
		GdprIntegrator._instance = _instance;
	}
}
