/*
 * Holds one process-wide BuzonIntegrationInterface set through setBuzonIntegration;
 * getBuzonIntegration returns null until that setter has run.
 */
package com.zenrivan;

public class BuzonIntegrator {
	
	private static BuzonIntegrationInterface _instance;
	
	private BuzonIntegrator(){}
	
	public static BuzonIntegrationInterface getBuzonIntegration(){
		return _instance;
	}

	public static void setBuzonIntegration(BuzonIntegrationInterface _instance) {
		BuzonIntegrator._instance = _instance;
	}



}
