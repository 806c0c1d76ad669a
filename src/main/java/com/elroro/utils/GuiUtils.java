/*
 * Static UI helpers: status bar colouring, circular images loaded with Picasso, contact lookup by
 * phone number, clipboard copy, HTML text whose links go to a callback, amounts with smaller
 * decimals, a lock menu icon and circular reveal animations. The reveal show and hide helpers
 * share getCenterLocation to turn an anchor view into a reveal centre.
 */
package com.elroro.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.MenuItemCompat;

import com.elroro.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

@SuppressWarnings({"WeakerAccess", "unused"})
public class GuiUtils {

	// Posted to the UI thread, so it can be called from any thread. From API 23, a luminance of
	// 0.5 or more (white is 1.0) gets dark icons and darker colours get light icons; either call
	// replaces any other system UI flags on the decor view.
	public static void setStatusBarColorAndFonts(final Activity activity, final int color){

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int version = Build.VERSION.SDK_INT;
				// The status bar colour only takes effect while the window draws the system bar
				// backgrounds.
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				if (version >= 23) {
					if (ColorUtils.calculateLuminance(color) >= 0.5) {
						activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
					} else {
						activity.getWindow().getDecorView().setSystemUiVisibility(0);
					}
				}
				activity.getWindow().setStatusBarColor(color);
			}
		});
	}


	/**
	 * The status bar in a colour given as text ("#RRGGBB"); a bad text throws, a null one changes
	 * nothing.
	 */
	public static void changeStatusBarColor(final Activity activity, final String color) {
		if (color != null) {
			setStatusBarColorAndFonts(activity, Color.parseColor(color));
		}
	}

	// Darkens the colour by cutting its HSV value by 20%, for example from 1.0 to 0.8, and leaves
	// the icon colours as they are.
	public static void cambiarStatusBar(final Activity activity, final int color) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				float[] hsv = new float[3];
				Color.colorToHSV(color, hsv);
				hsv[2] *= 0.8f; // value component
				int darkerColor = Color.HSVToColor(hsv);
				activity.getWindow().setStatusBarColor(darkerColor);
			}
		});
	}

	// The image is resized to 500x500, centre-cropped and then wrapped as a circle; a null Uri or
	// a load error shows defaultImage.
	public static void loadRoundImage(final Context context, Uri fileUri, final ImageView imageView, final int defaultImage) {
		if (fileUri != null) {
			Picasso.get()
					.load(fileUri)
					.resize(500, 500)
					.centerCrop()
					.into(imageView, new Callback() {
				@Override
				public void onSuccess() {
					// Reads back the bitmap Picasso has just put in the view so that it can be
					// re-wrapped as a rounded drawable.
					Bitmap imageBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
					RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), imageBitmap);
					imageDrawable.setCircular(true);
					// The radius is half the larger side; for 500x500 that is 250.
					imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
					imageView.setImageDrawable(imageDrawable);
				}

				@Override
				public void onError(Exception e) {
					imageView.setImageResource(defaultImage);
				}});
		} else {
			imageView.setImageResource(defaultImage);
		}
	}

	// Looks up a phone number in the contacts and returns the first match's display name, or null
	// when there is none. When imageView is given, it shows that contact's photo as a circle or
	// defaultImageResource. The query runs before the try, so an exception it throws reaches the
	// caller.
	public static String getContactDisplayNameByNumber(final Context context, String number, final ImageView imageView, final int defaultImageResource) {
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		String contactName = null;
		Cursor cursor = context.getContentResolver().query(
				uri,
				new String[]{
						ContactsContract.PhoneLookup._ID,
						ContactsContract.PhoneLookup.DISPLAY_NAME,
						ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI},
				null,
				null,
				null
		);

		try {
			// Only the first matching row is used.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToNext();
				String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
				String contactPhotoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI));
				if (imageView != null) {
					if (contactPhotoUri != null) {
						// Unlike loadRoundImage, the photo is resized to 200x200 without cropping.
						Picasso.get()
								.load(contactPhotoUri)
								.resize(200, 200)
								.into(imageView, new Callback() {
									@Override
									public void onSuccess() {
										Bitmap imageBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
										RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), imageBitmap);
										imageDrawable.setCircular(true);
										imageDrawable.setCornerRadius(Math.max(imageBitmap.getWidth(), imageBitmap.getHeight()) / 2.0f);
										imageView.setImageDrawable(imageDrawable);
									}

									@Override
									public void onError(Exception e) {
										imageView.setImageResource(defaultImageResource);
									}
								});
					} else
						imageView.setImageResource(defaultImageResource);
				}
				// Set after the image handling, so an exception thrown earlier leaves the result
				// null.
				contactName = displayName;
			} else {
				if (imageView != null)
					imageView.setImageResource(defaultImageResource);
			}
		} catch (Exception e) {
			if (imageView != null)
				imageView.setImageResource(defaultImageResource);
		} finally {
			// The cursor is closed on every path, including the exception path.
			if (cursor != null) {
				cursor.close();
			}
		}
		return contactName;
	}

	// Puts the value on the clipboard as plain text under the given label and confirms it with a
	// short toast.
	public static void copyToClipboard(Context context, String label, String value) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip ;
		clip = ClipData.newPlainText(label, value);
		cm.setPrimaryClip(clip);
		Toast.makeText(context, context.getResources().getString(R.string.clipboard_copiar_portapapeles), Toast.LENGTH_SHORT).show();
	}
	public static Spanned fromHtml(String html) {
		Spanned result;
		// From API 24 the legacy mode keeps the same paragraph handling as the older
		// single-argument call used below that level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
		} else {
			result = fromHtmlDeprecated(html);
		}
		return result;
	}

	@SuppressWarnings("deprecation")
	private static Spanned fromHtmlDeprecated(String html) {
		return Html.fromHtml(html);
	}

	// Shows an amount written with a decimal comma and shrinks everything from the first comma
	// onwards to 75%; for example, in "1.234,56 €" the part ",56 €" is drawn smaller. Text without
	// a comma is shown as it is, and null clears the view.
	public static void paintAmmount(
			String ammount,
			TextView tv
	) {
		if (ammount != null){
			int posComa = ammount.indexOf(",");
			if (posComa > -1){
				SpannableString spannableString = new SpannableString(ammount);
				spannableString.setSpan(new RelativeSizeSpan(0.75f), posComa, ammount.length() , 0);
				tv.setText(spannableString);
			} else {
				tv.setText(ammount);
			}
		} else {
			tv.setText("");
		}
	}

	public interface MakeTextViewClickableCallback {
		void execute(String url);
	}

	// Link span that sends the clicked URL to the callback instead of opening it, and draws the
	// link without an underline.
	public static class GuiUtilsClickableSpan extends ClickableSpan {
		public MakeTextViewClickableCallback callback;
		public String url;

		public GuiUtilsClickableSpan(MakeTextViewClickableCallback callback, String url) {
			this.callback = callback;
			this.url = url;
		}

		@Override
		public void onClick(View tv) {
			callback.execute(url);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false); // set to false to remove underline
		}
	}

	// Parses the HTML and replaces each URLSpan with a GuiUtilsClickableSpan over the same range
	// and flags. LinkMovementMethod is needed so that taps reach the spans.
	public static void makeTextViewClickable(
			TextView textView,
			String texto,
			final MakeTextViewClickableCallback callback
	) {
		Spanned result = GuiUtils.fromHtml(texto);
		SpannableStringBuilder builder = new SpannableStringBuilder(result);

		URLSpan[] currentSpans =
				builder.getSpans(0, result.length(), URLSpan.class);

		// getSpans returns an array, so removing spans from the builder during the loop does not
		// disturb it.
		for (URLSpan span : currentSpans) {
			ClickableSpan mySpan = new GuiUtilsClickableSpan(callback, span.getURL());
			builder.setSpan(mySpan, builder.getSpanStart(span),
					builder.getSpanEnd(span), builder.getSpanFlags(span));
			builder.removeSpan(span);
		}

		textView.setText(builder);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	// Shows the lock icon when there is room and disables the item, so it acts as an indicator and
	// cannot be tapped.
	public static void setupSecureIndicator(MenuItem secureIndicatorMenuItem) {
		secureIndicatorMenuItem.setIcon(R.drawable.provision_lock_icon);
		MenuItemCompat.setShowAsAction(
				secureIndicatorMenuItem,
				MenuItem.SHOW_AS_ACTION_IF_ROOM
		);
		secureIndicatorMenuItem.setEnabled(false);
	}

	// Screen coordinates of the view's centre: its top-left on screen plus half its width and
	// height.
	private static int[] getCenterLocation(View v) {
		int[] l = new int[2];
		v.getLocationOnScreen(l);
		l[0] += (v.getWidth() / 2);
		l[1] += (v.getHeight() / 2);

		return l;
	}

	// Uses the anchor view's top-left screen position, not its centre, as the reveal origin.
	public static void launchCircularOnFragmentView(
			View fragmentView,
			View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		launchCircularOnFragmentView(
				fragmentView,
				location[0],
				location[1]
		);
	}

	// Passing -1, -1 makes the reveal start from the bottom-right corner.
	public static void launchCircularOnFragmentView(View fragmentView) {
		launchCircularOnFragmentView(
				fragmentView,
				-1,
				-1
		);
	}

	// Waits for the next layout, because a reveal needs the view's final size; the listener
	// removes itself, so the animation runs once. A negative centre is replaced by right or
	// bottom, and the radius is the diagonal, for example about 2202 for 1080 by 1920. The
	// animation is linear and lasts 250 ms.
	public static void launchCircularOnFragmentView(
			final View fragmentView,
			final int centerX,
			final int centerY
	) {
		fragmentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				fragmentView.removeOnLayoutChangeListener(this);

				int x1 = centerX;
				if (centerX < 0) {
					x1 = right;
				}
				int y1 = centerY;
				if (centerY < 0) {
					y1 = bottom;
				}

				int finalRadius = (int) Math.hypot(right, bottom);
				Animator anim = ViewAnimationUtils.createCircularReveal(fragmentView, x1, y1, 0, finalRadius);
				anim.setInterpolator(new LinearInterpolator());
				anim.setDuration(250);
				anim.start();
			}
		});
	}

	// Makes view visible, then reveals it from the centre of location; when the animation ends,
	// location is hidden. If location is null, view is only made visible; view must not be null
	// when location is set.
	public static void launchCircularViewShow(
			final View location,
			final View view
	) {

		if (view != null) {view.setVisibility(View.VISIBLE);}
		if (location != null) {
			int[] centerXY = getCenterLocation(location);
			int r = (int) Math.hypot(view.getWidth(), view.getHeight());

			int[] viewXY = new int[2];
			view.getLocationOnScreen(viewXY);
			// Converts the screen centre into view-local coordinates; for example, a centre at
			// (300, 800) and a view at (0, 200) give (300, 600).
			centerXY[0] -= viewXY[0];
			centerXY[1] -= viewXY[1];
			Animator anim = ViewAnimationUtils.createCircularReveal(view, centerXY[0], centerXY[1], 0, r);
			anim.setInterpolator(new LinearInterpolator());
			anim.setDuration(250);
			anim.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					location.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			anim.start();
		}
	}

	// The reverse of launchCircularViewShow: it shrinks view from its diagonal down to 0 around
	// the centre of location, then shows location and hides view. If location is null, view is
	// simply hidden.
	public static void launchCircularViewHide(
			final View location,
			final View view
	) {
		if (location != null) {
			int[] centerXY = getCenterLocation(location);
			int r = (int) Math.hypot(view.getWidth(), view.getHeight());

			int[] viewXY = new int[2];
			view.getLocationOnScreen(viewXY);
			centerXY[0] -= viewXY[0];
			centerXY[1] -= viewXY[1];
			Animator anim = ViewAnimationUtils.createCircularReveal(view, centerXY[0], centerXY[1], r, 0);
			anim.setInterpolator(new LinearInterpolator());
			anim.setDuration(250);
			anim.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					location.setVisibility(View.VISIBLE);
					view.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			anim.start();
		} else if (view != null) {
			view.setVisibility(View.GONE);
		}
	}
}
