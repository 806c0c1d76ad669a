/*
 * Answers device questions for the UI: form factor, density bucket, network type, OS and app
 * versions, screen size, and clipboard copying with a confirmation toast. Tablet, real-tablet and
 * density results are computed from the first Activity passed in and cached in static fields for
 * the life of the process, so later calls ignore their argument and never re-measure, even after a
 * configuration change.
 */
package com.elroro.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;

public class DeviceUtils {
	public static final String TABLET_DEVICE = "tablet";
	public static final String PHONE_DEVICE = "phone";
	
	/**
	 * Shared buffer filled by isRealTablet instead of allocating one per call.
	 */
	private static DisplayMetrics metrics = new DisplayMetrics();
		
	/**
	 * Each answer field is paired with a flag below marking it as computed; nothing in this class
	 * clears a flag.
	 */
	private static boolean isTablet = false;
	private static boolean isRealTablet = false;
	private static boolean detected = false;
	private static boolean realTabletDetected = false;
	private static String deviceDensity = null;
	public static final String LOG_TAG = "DeviceUtils";

	/**
	 * Copies the text as plain text under a fixed clip label and confirms with a short toast; the
	 * three-argument overload lets the caller choose the label.
	 */
	public static void copyToClipboard(Context context, String text){
	    ClipboardManager cb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	    //copy to clipboard
	    ClipData clip = ClipData.newPlainText("SAMPLEBANK", text);
	    cb.setPrimaryClip(clip);
	    
        Toast.makeText(context, context.getResources().getText(R.string.clipboard_success), Toast.LENGTH_SHORT).show();		
	}

	public static String getApplicationBranding() {
		return CoreIntegrator.getCoreIntegration().getApplicationBranding();
	}
	
	public static float getDensity(Activity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}

	public static String getDeviceDensity(Activity activity) {
		// Read once from a string resource and cached; null marks it as not yet read.
		if (DeviceUtils.deviceDensity == null) {
			DeviceUtils.deviceDensity = activity.getResources().getString(R.string.device_layout_density);
		}
		return DeviceUtils.deviceDensity;
	}

	/**
	 * Follows isTablet, so the answer comes from the screen_type resource, not from the measured
	 * screen size.
	 */
	public static String getDeviceType(Activity activity) {
		if (DeviceUtils.isTablet(activity)) {
			return DeviceUtils.TABLET_DEVICE;
		}
		return "mobile";
		
	}

	public static String getNetConf(Activity activity) {
		ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

		// No active network yields an empty string; type 0 is mobile, and any other active type is
		// reported as WIFI.
		if (activeNetwork == null)
			return "";

		// Case of Mobile Network
		if (activeNetwork.getType() == 0)
			return "MOBILE_NETWORK";

		// Case of Wifi Network
		return "WIFI";

	}

	public static String getSWVersion() {
		String resultado;

		try {
			String build = Build.VERSION.RELEASE;
			resultado = "" + build;
		} catch (Exception e) {
			NomaLog.warning("ACTIVA_CONTROLLER", "Exception in getSWVersion [ " + e.getMessage() + " ]", e);
			// On failure a fixed fallback is returned instead of propagating the exception.
			resultado = "1.6";
		}

		return resultado;
	}

	public static String getScreenSize(Activity activity) {
		StringBuilder sb = new StringBuilder();
		Display display = activity.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		sb.append("");
		// Width and height in pixels joined by x, for example 1080x1920.
		sb.append(width).append("x").append(height);

		return sb.toString();
	}

	public static String getVersion(Activity activity) {
		String version = "";
		try {
			// Flags 0 request only the basic package record, enough for versionName; on either
			// caught failure the method returns an empty string.
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			version = packageInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			NomaLog.warning("ACTIVA_CONTROLLER", "PackageManager.NameNotFoundException getting version [ " + e.getMessage() + " ]", e);
		} catch (NullPointerException e) {
			NomaLog.warning("ACTIVA_CONTROLLER", "Exception getting version [ " + e.getMessage() + " ]", e);
		}

		return version;
	}
	
	public static boolean  isRealTablet(Activity activity){
		if (realTabletDetected) {
			return isRealTablet;
		}
		isRealTablet = false;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics); 
		// Pixels divided by dots per inch on each axis give inches, and a diagonal of 6.5 or more
		// counts as a tablet. A 1080x1920 screen at 400 dpi gives 2.7 by 4.8 inches, about 5.5
		// diagonal, so false; 1600x2560 at 300 dpi gives about 10.1, so true.
		float widthInches = metrics.widthPixels/metrics.xdpi; 
		float heightInches = metrics.heightPixels/metrics.ydpi; 
		double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2)); 
		if (diagonalInches>=6.5) { 
			isRealTablet = true;
			}

		realTabletDetected = true;
		return isRealTablet;
	}
	
	/**
	 * True only when the variant from CoreIntegrator is BLACKBERRY_10 and bit 0x10 of the
	 * configuration's screenLayout is set; any exception while reading the configuration leaves
	 * the result false.
	 */
	public static boolean isSmallBlackberry(Activity activity) {
		boolean result = false;
		String brand = CoreIntegrator.getCoreIntegration().getVariante();
		boolean pantallaSmall = false;
		
		if ("BLACKBERRY_10".equalsIgnoreCase(brand)) {
			String size = getScreenSize(activity);
			
			try {
				Configuration config = activity.getResources().getConfiguration();
				pantallaSmall = (config.screenLayout & 0x10) == 16;
				
				if (pantallaSmall) {
					result = true;
				}
			} catch (Exception e) {
				NomaLog.warning(LOG_TAG, "Exception trying to determine square BB screen", e);
			}
		}
		
		return result;
	}
	
	public static boolean isSmallDevice(Activity activity) {
		boolean result = false;
		String deviceDensity = DeviceUtils.getDeviceDensity(activity);
		// Either an ldpi density bucket or the BlackBerry small-screen test marks the device as
		// small.
		if ("ldpi".equalsIgnoreCase(deviceDensity) || isSmallBlackberry(activity)) {
			result = true;
		}
		return result;
	}
	public static boolean isTablet(Activity activity) {
		if (detected) {
			return DeviceUtils.isTablet;
		}
		// Only a screen_type resource equal to tablet, ignoring case, gives true; any other value
		// gives false.
		String screenType = activity.getResources().getString(R.string.screen_type);

		if (screenType.equalsIgnoreCase(DeviceUtils.TABLET_DEVICE)) {
			DeviceUtils.isTablet = true;
		} else if (screenType.equalsIgnoreCase(DeviceUtils.TABLET_DEVICE)) {
			DeviceUtils.isTablet = false;
		} else {
			DeviceUtils.isTablet = false;
		}
		detected = true;

		return isTablet;

	}
	
	public static void copyToClipboard(Context context, String text,String label) {
		ClipboardManager cb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// copy to clipboard
		ClipData clip = ClipData
				.newPlainText(label, text);
		cb.setPrimaryClip(clip);

		Toast.makeText(context,
				context.getResources().getText(R.string.clipboard_success),
				Toast.LENGTH_SHORT).show();
	}
	
	
}
