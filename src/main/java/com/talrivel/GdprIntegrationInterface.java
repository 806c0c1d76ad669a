package com.talrivel;

import android.app.Activity;

import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

/**
 * What the GDPR carousel needs from the app that hosts it: the client's profile and the screens
 * that edit the client's phone and mail.
 */
public interface GdprIntegrationInterface {

	void consultClientProfile(ResultWithTitleAndObjectModelActionListener listener);

	void setProfileClientAsObject(Object profile);

	boolean hasProfileClient();

	void editClientPhone(Activity activity, boolean fromCarousel, int requestCode);

	void editClientMail(Activity activity, boolean fromProfile, String mail, boolean fromCarousel, int requestCode);
}
