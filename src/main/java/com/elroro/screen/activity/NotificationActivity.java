/*
 * Shows a received push notification as a dialog-style screen or an embedded web page, chosen by
 * the notification's type, and handles its buttons. onCreate and onNewIntent both pass the intent
 * to handleNotification. That method reads the serialized NotificationVO into the shared
 * notificationVO field, posts a read receipt when there is a message index, and then dispatches to
 * one of the show* builders. Each builder calls setContentView and wires its buttons to
 * performLaunch, performAccept, launchExternalUrl or the store intent. cargarIcono picks a Lottie
 * animation, a remote icon or a default drawable, fetching remote ones through Volley's cache.
 * Because performLaunch and onKeyDown read the notificationVO field, handleNotification must run
 * before them; webView is set only by showWebView and released in onDestroy.
 */
package com.elroro.screen.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.braroto.abancanetwork.utils.http.HttpClientListener;
import com.braroto.abancanetwork.utils.http.HttpPOSTClient;
import com.braroto.abancanetwork.utils.http.NotificadorCiego;
import com.elroro.CoreIntegrator;
import com.elroro.coreutils.CoreUtils;
import com.elroro.R;
import com.elroro.maps.FileRequest;
import com.elroro.nomasystems.activamovil.vo.NotificationVO;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.utils.DeviceUtils;
import com.elroro.utils.GuiUtils;
import com.elroro.vo.TokenVO;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elroro.coreui.cardimages.VolleyImageSingleton;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * Clase que se encarga de pintar las notificaciones push recibidas en un dialogo.
 *
 */
public class NotificationActivity extends BaseActivity
{
	/**
	 * Tag passed to every NomaLog call in this class.
	 */
	private static String LOG_TAG = "NotificationActivity";
	/**
	 * Created only by showWebView; while it is null, onDestroy skips the WebView teardown.
	 */
	private WebView webView;
	/**
	 * Set in the same call that creates webView, so onDestroy can count on it being non-null
	 * whenever webView is.
	 */
	private FrameLayout webViewContainer;
	/**
	 * The notification being shown, replaced on every incoming intent; button handlers reach it
	 * through performLaunch, and onKeyDown reads its type.
	 */
	private NotificationVO notificationVO;

	/**
	 * Actualizamos el icono de los mensajes, pudiendose tratar de un icono estatico o de una animacion
	 */
	private void cargarIcono(final NotificationVO params, final int defaultIcon)
	{

		View animContainer = findViewById(R.id.animContainer);
		View iconContainer = findViewById(R.id.iconContainer);

		final LottieAnimationView imagenLottie = findViewById(R.id.animCabecera);
		final ImageView icono = findViewById(R.id.imagenCabecera);
		// The animation URL wins over the icon URL, so when both are set only the animation is
		// loaded.
		if (!StringUtils.isEmpty(params.getLottieUrl()))
		{
			// Loading may finish asynchronously after the containers are switched; on failure the
			// animation view shows defaultIcon instead.
			loadAnimation(imagenLottie, params, defaultIcon);
			iconContainer.setVisibility(View.GONE);
			animContainer.setVisibility(View.VISIBLE);
		}
		else if (!StringUtils.isEmpty(params.getIconUrl()))
		{
			// The remote static icon is drawn into the LottieAnimationView, which is an ImageView,
			// so the animation container is the one made visible.
			iconContainer.setVisibility(View.GONE);
			animContainer.setVisibility(View.VISIBLE);
			loadIcon(imagenLottie, params, defaultIcon);
		}
		else
		{
			// With neither URL set, the plain header ImageView shows the default drawable.
			iconContainer.setVisibility(View.VISIBLE);
			animContainer.setVisibility(View.GONE);
			icono.setImageResource(defaultIcon);
		}
	}

	/**
	 * Obtiene el market intent.
	 *
	 * @return Intent intent el market intent
	 */
	private Intent getMarketIntent()
	{
		String packageName = "";
		try
		{
			// Looks up this app's own package; if the lookup fails, the name stays as initialised
			// above.
			packageName = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
		}
		catch (final PackageManager.NameNotFoundException e)
		{
			// Do nothing
		}
		// FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context, such as
		// the internal context used in showDialogUpdate.
		return new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse("market://details?id=" + packageName));
	}

	/**
	 * Método que dada la notificacion y el idioma, devuelve el texto oportuno para mostrar.
	 *
	 * @param vo El objeto que contiene la notificacion.
	 * @return El texto para mostrar.
	 */
	private String getTextoForLocale(NotificationVO vo)
	{
		String textoDevolver = "";
		// The locale is compared case-insensitively against four codes; any other locale leaves
		// the text empty so the default below is used.
		String idioma = CoreUtils.getLocale();

		if ("es_es".equalsIgnoreCase(idioma))
		{
			textoDevolver = vo.getTextoPantallaES();
		}
		else if ("gl_es".equalsIgnoreCase(idioma))
		{
			textoDevolver = vo.getTextoPantallaGL();
		}
		else if ("en_gb".equalsIgnoreCase(idioma))
		{
			textoDevolver = vo.getTextoPantallaEN();
		}
		else if ("pt_pt".equalsIgnoreCase(idioma))
		{
			textoDevolver = vo.getTextoPantallaPT();
		}

		// Falls back when the locale text is null or empty; for example, locale "GL_ES" with no
		// Galician text yields getTextoPantallaDefault().
		if (isValorVacio(textoDevolver))
		{
			textoDevolver = vo.getTextoPantallaDefault();
		}

		return textoDevolver;
	}

	/**
	 * Atiende la solicitud de lanzamiento de url
	 */
	private void handleNotification(Intent intent)
	{
		NomaLog.debug(LOG_TAG, "handleNotification");
		final Bundle extras = intent.getExtras();
		// Requires the intent to carry a NotificationVO under "notification"; an intent with no
		// extras fails here.
		notificationVO = (NotificationVO) extras.getSerializable("notification");

		// The read receipt goes out on a background thread only when the message index is non-null
		// and non-empty.
		if (notificationVO.getMsgIndexID() != null && !notificationVO.getMsgIndexID().isEmpty())
		{
			notificarLeido(notificationVO.getMsgIndexID());
		}

		if (notificationVO.isType("urn:bm:token") || notificationVO.isType("urn:bm:token:v2"))
		{
			// Builds the token from the persisted PIN_TOKEN and NLICENCIA forms plus the token
			// carried by the notification.
			final TokenVO token = TokenVO.getNewInstance(CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("PIN_TOKEN"), notificationVO.getToken(),
					CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("NLICENCIA"));
			final String authHash;
			if (token.hasToken())
			{
				authHash = token.authHash(100);
			}
			else
			{
				// With no token, the dialog shows an empty code.
				authHash = "";
			}

			// Marks the controller as not logged in before the token dialog is shown.
			activaController.setLoged(false);
			showTokenDialog(authHash, notificationVO);
		}
		else if (notificationVO.isType("urn:bm:token:direct"))
		{
			activaController.setLoged(false);
			// The direct variant shows the notification's token as received, without building a
			// TokenVO.
			showTokenDialog(notificationVO.getToken(), notificationVO);
		}
		else if (notificationVO.isType("urn:bm:browser:embedded"))
		{
			showWebView(notificationVO.getUrl());
		}
		else if (notificationVO.isType("urn:bm:message"))
		{
			showDialogoMultiproposito(notificationVO);
		}
		else if (notificationVO.isType("urn:bm:browser:system"))
		{
			launchExternalUrl(notificationVO);
		}
		else if (notificationVO.isType("urn:bm:dl:secure"))
		{
			// Secure deep links are opened the same way as system-browser links.
			launchExternalUrl(notificationVO);
		}
		else if (notificationVO.isType("urn:bm:mailbox:msg"))
		{
			showDialogoMultiproposito(notificationVO);
		}
		else if (notificationVO.isType("urn:bm:mailbox"))
		{
			showDialogoMultiproposito(notificationVO);
		}
		else if (notificationVO.isType("urn:bm:tj:compra_especial"))
		{
			showFinanciacionDialog(notificationVO);
		}
		else if (notificationVO.isType("urn:bm:tj:multibolsillo"))
		{
			showFinanciacionDialog(notificationVO);
		}
		else if (notificationVO.isType("urn:bm:browser:arm"))
		{
			showDialogArm(notificationVO);
		}
		else if (notificationVO.isType("urn:bm:dl:v1") || notificationVO.isType("urn:bm:dl:v2"))
		{
			// Version 1 and 2 deep links flagged as legacy financing get the financing dialog; the
			// rest get the deep-link dialog.
			if (notificationVO.isLegacyFinanciacion())
			{
				showFinanciacionDialog(notificationVO);
			}
			else
			{
				showDialogDeepLink(notificationVO);
			}
		}
		else if (notificationVO.isType("urn:bm:app:upgrade"))
		{
			showDialogUpdate(notificationVO);
		}
		else if (notificationVO.isType("urn:raw"))
		{
			showDialogDeepLink(notificationVO);
		}
		else
		{
			// Unknown types: when not logged in, the controller is initialised and the core
			// integration is started from this activity. An init failure is only logged, so start
			// still runs. When already logged in, the activity just closes.
			if (!activaController.getLoged())
			{
				try
				{
					activaController.init();
				}
				catch (final Exception e)
				{
					NomaLog.warning(LOG_TAG, "Exception on controller.init()", e);
				}
				CoreIntegrator.getCoreIntegration().start(this, null);
			}
			else
			{
				this.finish();
			}
		}
	}

	private void init()
	{
		try
		{
			// Firebase is configured before the controller; if configFirebase throws,
			// activaController.init is skipped. Either failure is logged and swallowed, so the
			// activity carries on.
			CoreIntegrator.getCoreIntegration().configFirebase(this, DeviceUtils.getVersion(this));
			activaController.init();
		}
		catch (final Exception e)
		{
			NomaLog.warning(LOG_TAG, "Error inicializando Controlador", e);
		}
	}

	private boolean isValorVacio(String valor)
	{
		// Only null and the empty string count as empty; a string of spaces is treated as having a
		// value.
		return valor == null || "".equalsIgnoreCase(valor);
	}

	/**
	 * Lanzamos la url en nueva pagina
	 */
	private void launchExternalUrl(NotificationVO notificationVO)
	{
		// Only null is filtered here, so an empty URL still builds a view intent; performLaunch
		// checks for empty URLs before calling this method.
		if (notificationVO.getUrl() != null)
		{
			final Uri url = Uri.parse(notificationVO.getUrl()).normalizeScheme();
			final Intent intent = new Intent(Intent.ACTION_VIEW, url);
			try
			{
				startActivity(intent);
			}
			catch (final ActivityNotFoundException e)
			{
				// With no app able to open the link, the error is logged and the activity still
				// finishes below.
				NomaLog.error(LOG_TAG, "Error lanzando enlace externo", e);
			}
			this.finish();
		}
		else
		{
			// The fallback uses the field, but every caller here passes that same field, so the
			// two match.
			CoreIntegrator.getCoreIntegration().launchDefaultNotificationBehaviour(this, null, this.notificationVO);
		}
	}

	/**
	 * Cargamos el fragmento de la animacion seleccionada (cargamos primero la animacion desde cache, si no la pedimos online)
	 */
	private void loadAnimation(final LottieAnimationView animacion, final NotificationVO params, final int defaultIcon)
	{
		// Uses the shared Volley queue from the application context; its cache is keyed by the
		// resource URL.
		final RequestQueue requestQueue = VolleyImageSingleton.INSTANCE.requestQueue(CoreIntegrator.getCoreIntegration().getApplicationContext());
		final Cache.Entry cacheEntry = requestQueue.getCache().get(params.getLottieUrl());
		if (cacheEntry != null)
		{
			// A cache hit is parsed right away, with no network request.
			loadComposition(cacheEntry.data, animacion, params, defaultIcon);
		}
		else
		{
			final FileRequest fileRequest = new FileRequest(params.getLottieUrl(), new Response.Listener<byte[]>()
			{
				@Override
				public void onResponse(byte[] response)
				{
					// The downloaded bytes go through the same parsing path as cached ones.
					loadComposition(response, animacion, params, defaultIcon);
				}
			}, new Response.ErrorListener()
			{
				@Override
				public void onErrorResponse(final VolleyError error)
				{
					NomaLog.error(LOG_TAG, "Error descargando el recurso:" + error.getMessage());
					// A download failure puts the default icon into the animation view.
					animacion.setImageResource(defaultIcon);
				}
			});
			requestQueue.add(fileRequest);
		}
	}

	/**
	 * Convertir en objeto la animacion obtenida (a partir de una cadena de bytes).
	 */
	private void loadComposition(byte[] response, final LottieAnimationView imagenLottie, final NotificationVO params, final int defaultIcon)
	{
		try
		{
			// The JSON is built from the bytes using the platform default charset; Lottie parses
			// it as a task and reports back through the listeners below.
			final LottieTask<LottieComposition> lottieComposition = LottieCompositionFactory.fromJsonString(new String(response), "NotificationLottieCache");
			lottieComposition.addListener(new LottieListener<LottieComposition>()
			{
				@Override
				public void onResult(final LottieComposition result)
				{
					imagenLottie.setImageAssetsFolder("/");
					imagenLottie.setComposition(result);
					// Looping is controlled per notification; playback starts only once the
					// composition is set.
					imagenLottie.loop(params.isLoopLottie());
					imagenLottie.playAnimation();
				}
			});
			lottieComposition.addFailureListener(new LottieListener<Throwable>()
			{
				@Override
				public void onResult(final Throwable result)
				{
					NomaLog.error(LOG_TAG, "Error cargando animacion " + params.getLottieUrl() + ": " + result.getMessage());
					// A parse failure shows the default icon in place of the animation.
					imagenLottie.setImageResource(defaultIcon);
				}
			});
		}
		catch (final Exception e)
		{
			// Catches exceptions thrown while starting the parse, falling back to the same default
			// icon.
			NomaLog.warning(LOG_TAG, "Error cargando animacion " + params.getLottieUrl(), e);
			imagenLottie.setImageResource(defaultIcon);
		}
	}

	/**
	 * Obtenemos de cache una imagen, o la cargamos onLine si no existe.
	 */
	private void loadIcon(ImageView imagenLottie, NotificationVO params, int defaultIcon)
	{
		RequestQueue requestQueue = VolleyImageSingleton.INSTANCE.requestQueue(CoreIntegrator.getCoreIntegration().getApplicationContext());

		final Cache.Entry cacheEntry = requestQueue.getCache().get(params.getIconUrl());

		if (cacheEntry != null)
		{
			// Cached bytes are decoded without a try block; BitmapFactory returns null for
			// undecodable data, which leaves the view without a bitmap.
			final Bitmap bitmap = BitmapFactory.decodeByteArray(cacheEntry.data, 0, cacheEntry.data.length);
			imagenLottie.setImageBitmap(bitmap);
		}
		else
		{
			final FileRequest fileRequest = new FileRequest(params.getIconUrl(), new Response.Listener<byte[]>()
			{
				@Override
				public void onResponse(byte[] response)
				{
					// On the network path, decode exceptions are caught and replaced by the
					// default icon.
					try
					{
						final Bitmap bitmap = BitmapFactory.decodeByteArray(response, 0, response.length);
						imagenLottie.setImageBitmap(bitmap);
					}
					catch (final Exception e)
					{
						NomaLog.warning(LOG_TAG, "Error cargando imagen " + params.getIconUrl(), e);
						imagenLottie.setImageResource(defaultIcon);
					}
				}
			}, new Response.ErrorListener()
			{
				@Override
				public void onErrorResponse(final VolleyError error)
				{
					NomaLog.error(LOG_TAG, "Error descargando el recurso:" + error.getMessage());
					imagenLottie.setImageResource(defaultIcon);
				}
			});

			requestQueue.add(fileRequest);
		}
	}

	/**
	 * Notificamos que se ha leido un mensaje
	 */
	private void notificarLeido(final String indiceMsg)
	{
		// The URL is read on the calling thread before the worker thread starts.
		final String urlLlamada = CoreIntegrator.getCoreIntegration().getMarcarLeidoURL();
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					// With no configured URL, nothing is sent and no error is logged.
					if (urlLlamada != null)
					{
						final HttpClientListener listener = new HttpClientListener()
						{
							@Override
							public void finished(final int retorno, final byte[] parameter, final String status)
							{
								// La respuesta no se procesa
							}
						};
						// The body is just the message index bytes in the platform default
						// charset; the listener ignores the response.
						new HttpPOSTClient(listener, urlLlamada, indiceMsg.getBytes(), null).start();
					}
				}
				catch (final Exception e)
				{
					NomaLog.warning(LOG_TAG, "Error notificando a url [ " + urlLlamada + " ]", e);
				}
			}
		}).start();
	}

	private void performAccept()
	{
		// Closes the screen with no further action.
		finish();
	}

	private void performCloseWebAd()
	{
		// Leaving the embedded page while not logged in also exits the controller before closing.
		if (!activaController.getLoged())
		{
			activaController.exit();
		}

		finish();
	}

	private void performLaunch()
	{
		// A non-empty URL is opened externally, which also finishes the activity; otherwise the
		// core integration's default behaviour runs.
		if (!StringUtils.isEmpty(notificationVO.getUrl()))
		{
			launchExternalUrl(notificationVO);
		}
		else
		{
			CoreIntegrator.getCoreIntegration().launchDefaultNotificationBehaviour(this, null, notificationVO);
		}
	}

	/**
	 * Muestra el dialogo tipo arm
	 */
	private void showDialogArm(final NotificationVO vo)
	{
		setContentView(R.layout.notification_alert);

		final TextView alertTitle = findViewById(R.id.textViewAlertTitle);
		final TextView texto = findViewById(R.id.textViewAlertText);
		final Button buttonAceptarMensaje = findViewById(R.id.buttonAceptarMensaje);
		final Button btnAceptar = findViewById(R.id.btnDobleAceptar);
		final Button btnCancelar = findViewById(R.id.btnDobleCancelar);

		final View botoneraNormal = findViewById(R.id.botoneraNormal);
		final View botoneraDoble = findViewById(R.id.botoneraDoble);

		cargarIcono(vo, R.drawable.img_cabecera_notificaciones);

		texto.setText(vo.getTxt());
		alertTitle.setText(vo.getTitle());

		// With an action, the two-button bar is shown. Accept fires the third impact notification
		// when it is non-empty and then opens the URL; cancel just closes.
		if (vo.hayAccion())
		{

			botoneraDoble.setVisibility(View.VISIBLE);
			botoneraNormal.setVisibility(View.GONE);

			btnAceptar.setText(vo.getTextoBoton());

			final NotificationActivity activity = this;
			btnAceptar.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(final View view)
				{
					if (vo.getUrlImpacto3() != null && !vo.getUrlImpacto3().equalsIgnoreCase(""))
					{
						NotificadorCiego.lanzarNotificacion(activity, vo.getUrlImpacto3());
					}

					// HACEMOS LAUNCH EXTERNAL URL !!
					launchExternalUrl(vo);
				}
			});

			btnCancelar.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(final View view)
				{
					performAccept();
				}
			});
		}
		else
		{

			botoneraDoble.setVisibility(View.GONE);
			botoneraNormal.setVisibility(View.VISIBLE);

			// Without an action, the single button goes through performLaunch, which falls back to
			// the default behaviour when there is no URL.
			buttonAceptarMensaje.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(final View view)
				{
					// VAMOS A LA URL... o salimos...
					performLaunch();
				}
			});
		}

		// The second impact notification fires each time this dialog is built, whatever button is
		// pressed later.
		NotificadorCiego.lanzarNotificacion(this, vo.getUrlImpacto2());
	}

	/**
	 * Muestra el dialogo del deeplinks
	 */
	private void showDialogDeepLink(final NotificationVO notificationVO)
	{
		setContentView(R.layout.notification_alert);

		TextView alertTitle = (TextView) findViewById(R.id.textViewAlertTitle);
		TextView texto = (TextView) findViewById(R.id.textViewAlertText);
		Button buttonAceptarMensaje = (Button) findViewById(R.id.buttonAceptarMensaje);

		View botoneraNormal = findViewById(R.id.botoneraNormal);
		View botoneraDoble = findViewById(R.id.botoneraDoble);

		cargarIcono(notificationVO, R.drawable.img_cabecera_notificaciones);

		texto.setText(notificationVO.getTxt());
		alertTitle.setText(notificationVO.getTitle());

		botoneraDoble.setVisibility(View.GONE);
		botoneraNormal.setVisibility(View.VISIBLE);

		buttonAceptarMensaje.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				// This calls launchExternalUrl directly rather than performLaunch, so only a null
				// URL falls back to the default behaviour.
				launchExternalUrl(notificationVO);
			}
		});

		// The layout's own button label is kept when the notification gives none.
		if (!StringUtils.isEmpty(notificationVO.getTextoBoton()))
		{
			buttonAceptarMensaje.setText(notificationVO.getTextoBoton());
		}
	}

	/**
	 * Muestra el dialogo tipo app:upgrade
	 */
	private void showDialogUpdate(final NotificationVO notificationVO)
	{
		setContentView(R.layout.notification_alert);

		TextView alertTitle = (TextView) findViewById(R.id.textViewAlertTitle);
		TextView texto = (TextView) findViewById(R.id.textViewAlertText);
		Button btnAceptar = (Button) findViewById(R.id.btnDobleAceptar);
		Button btnCancelar = (Button) findViewById(R.id.btnDobleCancelar);

		View botoneraNormal = findViewById(R.id.botoneraNormal);
		View botoneraDoble = findViewById(R.id.botoneraDoble);

		cargarIcono(notificationVO, R.drawable.img_cabecera_notificaciones);

		texto.setText(notificationVO.getTxt());
		alertTitle.setText(notificationVO.getTitle());

		botoneraDoble.setVisibility(View.VISIBLE);
		botoneraNormal.setVisibility(View.GONE);

		// Uses the notification's label when it carries an action, otherwise the standard update
		// label.
		if (notificationVO.hayAccion())
		{
			btnAceptar.setText(notificationVO.getTextoBoton());
		}
		else
		{
			btnAceptar.setText(getResources().getString(R.string.btn_update_app));
		}

		// A non-empty notification URL takes priority; otherwise accept opens this app's store
		// page through getMarketIntent, started from the internal context.
		if (notificationVO.getUrl() != null && !notificationVO.getUrl().isEmpty())
		{
			btnAceptar.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(final View view)
				{
					launchExternalUrl(notificationVO);
				}
			});
		}
		else
		{
			btnAceptar.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(final View view)
				{
					CoreIntegrator.getCoreIntegration().getInternalContext().startActivity(getMarketIntent());
				}
			});
		}

		btnCancelar.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				// Cancel closes without updating.
				performAccept();
			}
		});
	}

	/**
	 * Muestra el dialogo tipo mensaje, mailbox:msg, mailbox o message
	 */
	private void showDialogoMultiproposito(final NotificationVO notificationVO)
	{
		NomaLog.debug(LOG_TAG, "showDialogoMultiproposito");
		setContentView(R.layout.notification_alert);

		final TextView alertTitle = (TextView) findViewById(R.id.textViewAlertTitle);
		final TextView texto = (TextView) findViewById(R.id.textViewAlertText);
		final Button buttonAceptarMensaje = (Button) findViewById(R.id.buttonAceptarMensaje);

		final View botoneraNormal = findViewById(R.id.botoneraNormal);
		final View botoneraDoble = findViewById(R.id.botoneraDoble);

		botoneraDoble.setVisibility(View.GONE);
		botoneraNormal.setVisibility(View.VISIBLE);

		texto.setText(notificationVO.getTxt());

		cargarIcono(notificationVO, R.drawable.img_cabecera_notificaciones);

		// Unlike the other builders, the title comes from a fixed resource, not from the
		// notification.
		alertTitle.setText(getResources().getString(R.string.title_notification));

		buttonAceptarMensaje.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				performLaunch();
			}
		});
	}

	/**
	 * Muestra el dialogo tipo tj:*
	 */
	private void showFinanciacionDialog(final NotificationVO notificationVO)
	{
		NomaLog.debug(LOG_TAG, "showFinanciacionDialog");
		setContentView(R.layout.notification_alert);

		TextView alertTitle = (TextView) findViewById(R.id.textViewAlertTitle);
		TextView texto = (TextView) findViewById(R.id.textViewAlertText);
		Button btnAceptar = (Button) findViewById(R.id.btnDobleAceptar);
		Button btnCancelar = (Button) findViewById(R.id.btnDobleCancelar);
		ImageView icono = (ImageView) findViewById(R.id.imagenCabecera);

		View botoneraNormal = findViewById(R.id.botoneraNormal);
		View botoneraDoble = findViewById(R.id.botoneraDoble);

		int imagen = R.drawable.img_cabecera_notificaciones_compras_especiales;
		int titulo = R.string.title_notification_compras_especiales;
		int btnLabel = R.string.notification_button_compras_especiales;

		// The special-purchase image is set first; cargarIcono below may replace it, e.g. a
		// multibolsillo notification with no icon URLs ends up showing the multibolsillo drawable.
		icono.setImageResource(imagen);

		botoneraDoble.setVisibility(View.VISIBLE);
		botoneraNormal.setVisibility(View.GONE);

		texto.setText(notificationVO.getTxt());

		// Only multibolsillo changes the image, title and button label; every other type keeps the
		// special-purchase resources.
		if (notificationVO.isType("urn:bm:tj:multibolsillo"))
		{
			imagen = R.drawable.img_cabecera_notificaciones_multibolsillo;
			titulo = R.string.title_notification_multibolsillo;
			btnLabel = R.string.notification_button_multibolsillo;
		}

		cargarIcono(notificationVO, imagen);

		alertTitle.setText(getResources().getString(titulo));

		btnAceptar.setText(getResources().getString(btnLabel));

		btnAceptar.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				performLaunch();
			}
		});

		btnCancelar.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				performAccept();
			}
		});
	}

	/**
	 * Muestra el dialogo para token
	 */
	private void showTokenDialog(final String token, final NotificationVO notificationVO)
	{
		setContentView(R.layout.notification_token_alert);

		TextView texto = (TextView) findViewById(R.id.tokenText);
		Button btnCopiar = (Button) findViewById(R.id.btnCopiar);
		Button btnAccesoBanca = (Button) findViewById(R.id.btnAccesoBanca);
		TextView textoModal = (TextView) findViewById(R.id.textViewAlertText);

		// Locale text, with the default as fallback; when both are empty a standard message is
		// shown instead.
		String textoviejo = getTextoForLocale(notificationVO);

		if (!isValorVacio(textoviejo))
		{
			// The text is rendered as HTML, and LinkMovementMethod makes its links clickable.
			textoModal.setText(GuiUtils.fromHtml(textoviejo));
			textoModal.setMovementMethod(LinkMovementMethod.getInstance());
		}
		else
		{
			textoModal.setText(getText(R.string.messages_InicioTokenResult));
		}

		texto.setText(token);

		final NotificationActivity activity = this;
		btnCopiar.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				// String.valueOf turns a null token into the text "null" instead of throwing.
				CoreIntegrator.getCoreIntegration().copyToClipboard(activity, getString(R.string.clipboard_token),
						String.valueOf(token));
			}
		});

		btnAccesoBanca.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				// The banking-access button follows performLaunch: the URL if there is one,
				// otherwise the default behaviour.
				performLaunch();
			}
		});
	}

	/**
	 * Muestra el webview
	 */
	private void showWebView(String url)
	{
		setContentView(com.elroro.R.layout.web_view);

		Button webAdCloseButton = (Button) findViewById(R.id.webAdCloseButton);
		webAdCloseButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(final View view)
			{
				// The close button and the back key (see onKeyDown) both leave through
				// performCloseWebAd.
				performCloseWebAd();
			}
		});

		final View webAdAcciones = findViewById(R.id.webAdAcciones);
		webAdAcciones.setVisibility(View.VISIBLE);
		webAdAcciones.invalidate();

		final ProgressBar progressBar = (ProgressBar) findViewById(R.id.webViewProgress);

		// Built with the application context and added in code, so onDestroy can detach and
		// destroy it explicitly.
		webView = new WebView(getApplicationContext());
		webViewContainer = (FrameLayout) findViewById(R.id.webAdWebViewContainer);
		webViewContainer.addView(webView);

		final WebSettings settings = webView.getSettings();
		// JavaScript is enabled for the loaded page.
		settings.setJavaScriptEnabled(true);

		// The progress bar is visible from page start until the page finishes or an error is
		// reported.
		webView.setWebViewClient(new WebViewClient()
		{

			@Override
			public void onPageFinished(final WebView view, final String url)
			{
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
			{
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl)
			{
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final String url)
			{
				// Every link is loaded inside this same WebView instead of being handed to another
				// app; returning true marks the navigation as handled.
				view.loadUrl(url);
				return true;
			}
		});

		webView.loadUrl(url);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Forces light mode for this screen before any layout is set.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

		NomaLog.debug(LOG_TAG, "onResume");

		// The controller is initialised only when not already logged in.
		if (!activaController.getLoged())
		{
			init();
		}

		setSesionCheck(false);

		// Dispatch runs last, after the session check has been turned off.
		handleNotification(this.getIntent());
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (webView != null)
		{

			NomaLog.info(LOG_TAG, "destroy webView!");
			// The WebView is detached from its container before it is paused and destroyed.
			webViewContainer.removeAllViews();
			try
			{
				// Calls WebView.onPause by reflection; any failure is only printed and teardown
				// continues.
				Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}

			// pauseTimers pauses layout, parsing and JavaScript timers for all WebViews in the
			// process, not only this one.
			webView.pauseTimers();
			webView.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back on an embedded-browser notification closes the page the same way as its close
		// button and consumes the key; other types get the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && notificationVO.getType().equals("urn:bm:browser:embedded"))
		{

			performCloseWebAd();

			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onNewIntent(final Intent intent)
	{
		super.onNewIntent(intent);
		NomaLog.debug(LOG_TAG, "onNewIntent");
		// A new notification reuses this instance: the field and the content view are replaced by
		// the new dispatch.
		handleNotification(intent);
	}

}
