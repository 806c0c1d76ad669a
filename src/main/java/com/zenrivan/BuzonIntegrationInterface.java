package com.zenrivan;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.vo.ColaPendienteChatVO;
import com.zenrivan.vo.ECorrespondenciaVO;

import java.util.List;
import java.util.Locale;

/**
 * What the mailbox library needs from the app that hosts it: the cached mailbox and notification
 * settings, the upload URLs, the locale and the features the app supports.
 */
public interface BuzonIntegrationInterface {

	void setEcorrespondencia(ECorrespondenciaVO result);

	ECorrespondenciaVO getEcorrespondencia();

	void setConfiguracionNotificaciones(ConfNotificacionesVO conf);

	ConfNotificacionesVO getConfiguracionNotificaciones();

	void setContadorBuzonSinLeer(int contador);

	void abrirChat(String jid);

	List<ColaPendienteChatVO> getChatsPendientes();

	Void getEmpresasIdClienteContrato();

	String getMultiPartURL(String uri);

	String getUploadURL(String filename);

	Locale localeFormat();

	Integer pendingSignatures();

	Boolean isNotificationConfigAvailable();

	boolean isChatSupported();

	boolean supportSignatureDocumentation();

	boolean supportSigntaureInbox();

	void forceCheckoutEvent(Uri uri, Activity activity);

	void launchSignatureInbox(Context ctx);

	void runWizzardNotificaciones(Context context, String tipo);
}
