package com.elroro.nomasystems.activamovil.vo;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * Push notification data. TIPOS_SOPORTADOS lists the type strings accepted for validation.
 * NOTIFICATION_TYPE_RAW, NOTIFICACION_TYPE_CHAT and the "ob:" prefix are not among them. Renaming
 * or removing fields, or changing serialVersionUID, stops earlier serialized instances from being
 * read back.
 */
public class NotificationVO implements Serializable {


	/**
	 * A prefix, not a full type; isOnBoarding matches it case-sensitively with startsWith.
	 */
	public static final String NOTIFICATION_TYPE_ROOT_ONBOARDING = "ob:";
	
	/** Indica que el tipo es token. */
	public static final String NOTIFICATION_TYPE_TOKEN = "urn:bm:token";
	/** Indica que el tipo es token v2. */
	public static final String NOTIFICATION_TYPE_TOKEN_V2 = "urn:bm:token:v2";
	/** Indica que el tipo es token directo a cuenta. */
	public static final String NOTIFICATION_TYPE_TOKEN_DIRECT = "urn:bm:token:direct";
	/** Indica que el tipo es sms. */
	public static final String NOTIFICATION_TYPE_SMS = "urn:bm:message";
	/** Indica que el tipo es deeplink in-App. */
	public static final String NOTIFICATION_TYPE_AD_IN = "urn:bm:browser:embedded";
	/** Indica que el tipo es deeplink out-App. */
	public static final String NOTIFICATION_TYPE_AD_OUT = "urn:bm:browser:system";
	/** Indica que el tipo es arm. */
	public static final String NOTIFICATION_TYPE_ARM = "urn:bm:browser:arm";
	/** Indica que el tipo es mailbox. */
	public static final String NOTIFICATION_TYPE_MAILBOX = "urn:bm:mailbox";
	/** Indica que el tipo es inbox. */
	public static final String NOTIFICATION_TYPE_INBOX = "urn:bm:mailbox:msg";
	/** Indica que el tipo es compra especial. */
	public static final String NOTIFICATION_TYPE_SPECIAL_PURCHASES = "urn:bm:tj:compra_especial";
	/** Indica que el tipo es Multibolsillo. */
	public static final String NOTIFICATION_TYPE_MULTI_POCKET = "urn:bm:tj:multibolsillo";
	/** Indica que el tipo es update. */
	public static final String NOTIFICATION_TYPE_UPDATE = "urn:bm:app:upgrade";
	/** Indica que el tipo es chat. */
	public static final String NOTIFICACION_TYPE_CHAT = "urn:bm:chat";
	/** Indica que el tipo es secure. */
    public static final String NOTIFICACION_TYPE_SECURE = "urn:bm:dl:secure";
	/** Indica que el tipo es reset del prestamo preautorizado. */
	public static final String NOTIFICATION_TYPE_RESET_PREAUTORIZADO = "urn:bm:silent:reset:prestamo_preautorizado";
	
	/**
	 * This is also the only type for which isLegacyFinanciacion can return true.
	 */
	public static final String NOTIFICATION_TYPE_DEEPLINK_V1 = "urn:bm:dl:v1";
	/** Indica que el tipo es deeplink v2. */
	public static final String NOTIFICATION_TYPE_DEEPLINK_V2  = "urn:bm:dl:v2";
	/** Indica que el tipo es raw. */
	public static final String NOTIFICATION_TYPE_RAW = "urn:raw";
	/** Vector que facilita la validacion de los tipos de notificacion recibidos. */
	public static final String[] TIPOS_SOPORTADOS = {NOTIFICATION_TYPE_TOKEN, NOTIFICATION_TYPE_TOKEN_V2,
	    NOTIFICATION_TYPE_TOKEN_DIRECT, NOTIFICATION_TYPE_SMS, NOTIFICATION_TYPE_AD_IN,
	    NOTIFICATION_TYPE_AD_OUT, NOTIFICATION_TYPE_INBOX, NOTIFICATION_TYPE_MAILBOX, NOTIFICATION_TYPE_SPECIAL_PURCHASES,
	    NOTIFICATION_TYPE_MULTI_POCKET, NOTIFICATION_TYPE_ARM, NOTIFICATION_TYPE_UPDATE, 
	    NOTIFICATION_TYPE_DEEPLINK_V1, NOTIFICATION_TYPE_DEEPLINK_V2, NOTIFICATION_TYPE_RESET_PREAUTORIZADO,
	    NOTIFICACION_TYPE_SECURE
};
	/** identificador. */
	private static final long serialVersionUID = 2118200812931372393L;
	
	/**
	 * Only some fields are set by the constructor. The rest stay null until their setters are
	 * called, and loopLottie stays false. timeStamp and ttl are kept as received text and never
	 * parsed here.
	 */
	private String numeroTarjeta;
	private String textoPantallaES;
	private String textoPantallaGL;
	private String textoPantallaEN;
	private String textoPantallaPT;
	private String textoPantallaDefault;
	private String url;
	private String textoBoton;
	private String urlImpacto1;
	private String urlImpacto2;
	private String urlImpacto3;
	private String msgIndexID;
	private String title;
	private String txt;
	private String type;
	private String timeStamp;
	private String ttl;
	private String token;
	private String claveMovimiento;
	private String iconUrl;
	private String lottieUrl;
	private boolean loopLottie;

	/**
	 * Constructor principal de la clase.
	 */
	public NotificationVO(String type, String title, String txt, String url, String token, String timeStamp, String ttl, String msgIndexID) {

	  
	    
	    // The argument order differs from the order of these calls: type comes first and
	    // msgIndexID last. Null arguments are stored as given.
	    this.setTitle(title);
	    this.setTxt(txt);
	    this.setType(type);
	    this.setTimeStamp(timeStamp);
	    this.setTtl(ttl);
	    this.setToken(token);
	    this.setUrl(url);
	    this.setMsgIndexID(msgIndexID);
	    
    }
	

	public String getClaveMovimiento() {
		return claveMovimiento;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getLottieUrl() {
		return lottieUrl;
	}

	public String getMsgIndexID() {
      return msgIndexID;
    }

    public String getNumeroTarjeta() {
		return numeroTarjeta;
	}

	public String getTextoBoton() {
		return textoBoton;
	}

	public String getTextoPantallaDefault() {
		return textoPantallaDefault;
	}

	public String getTextoPantallaEN() {
		return textoPantallaEN;
	}

	public String getTextoPantallaES() {
		return textoPantallaES;
	}

	public String getTextoPantallaGL() {
		return textoPantallaGL;
	}
	public String getTextoPantallaPT() {
		return textoPantallaPT;
	}
	public String getTimeStamp() {
      return timeStamp;
    }

    public String getTitle() {
      return title;
    }

    public String getToken() {
      return token;
    }


    public String getTtl() {
      return ttl;
    }


    public String getTxt() {
      return txt;
    }

    /**
     * Devuelve el tipo de notificacion.
     * 
     * @return tipo de notificaciones
     */
    public String getType() {
      return type;
    }
    
    public String getUrl() {
      return url;
    }

	public String getUrlImpacto1() {
		return urlImpacto1;
	}

	public String getUrlImpacto2() {
		return urlImpacto2;
	}

	public String getUrlImpacto3() {
		return urlImpacto3;
	}

	/**
	 * Needs both values non-null; empty strings still count as an action.
	 */
	public boolean hayAccion() {
	    return (textoBoton != null && url != null);
	}

    /**
     * Needs the type to equal "urn:bm:dl:v1" ignoring case, and lottieUrl and iconUrl to be null
     * or empty. The url must be non-empty and contain "alta_compra_aplazada", or both "tarjeta"
     * and "movimiento", e.g. ".../tarjeta/5/movimiento". The contains checks are case-sensitive.
     */
    public boolean isLegacyFinanciacion() {
		return NOTIFICATION_TYPE_DEEPLINK_V1.equalsIgnoreCase(this.getType())
				&& StringUtils.isEmpty(this.getLottieUrl())
				&& StringUtils.isEmpty(this.getIconUrl())
				&& !StringUtils.isEmpty(this.getUrl())
				&& (this.getUrl().contains("alta_compra_aplazada") || (this.getUrl().contains("tarjeta") && this.getUrl().contains("movimiento")));
	}

	public boolean isLoopLottie() {
		return loopLottie;
	}

	/**
	 * Unlike isType, this prefix check is case-sensitive, so "OB:x" is false.
	 */
	public boolean isOnBoarding() {
		return this.getType() != null && this.getType().startsWith(NOTIFICATION_TYPE_ROOT_ONBOARDING);
	}
	/**
	 * Comprueba si el tipo coincide, sin distinguir mayusculas, con el indicado.
	 * 
	 * @param compareType tipo contra el que hay que comparar
	 * @return true si el tipo coincide.
	 */
	public boolean isType(final String compareType) {
	  // A null argument or a null own type both give false.
	  return (compareType != null && compareType.equalsIgnoreCase(this.getType()));
	}

	public void setClaveMovimiento(String claveMovimiento) {
		this.claveMovimiento = claveMovimiento;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setLoopLottie(boolean loopLottie) {
		this.loopLottie = loopLottie;
	}

	public void setLottieUrl(String lottieUrl) {
		this.lottieUrl = lottieUrl;
	}

	public void setMsgIndexID(String msgIndexID) {
      this.msgIndexID = msgIndexID;
    }

    public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}

	public void setTextoBoton(String textoBoton) {
		this.textoBoton = textoBoton;
	}
	public void setTextoPantallaDefault(String textoPantallaDefault) {
		this.textoPantallaDefault = textoPantallaDefault;
	}

	public void setTextoPantallaEN(String textoPantallaEN) {
		this.textoPantallaEN = textoPantallaEN;
	}

	public void setTextoPantallaES(String textoPantallaES) {
		this.textoPantallaES = textoPantallaES;
	}

	public void setTextoPantallaGL(String textoPantallaGL) {
		this.textoPantallaGL = textoPantallaGL;
	}
	public void setTextoPantallaPT(String textoPantallaPT) {
		this.textoPantallaPT = textoPantallaPT;
	}

	public void setTimeStamp(String timeStamp) {
      this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setToken(String token) {
      this.token = token;
    }

    public void setTtl(String ttl) {
      this.ttl = ttl;
    }

    public void setTxt(String txt) {
      this.txt = txt;
    }

    /**
     * Fija el type.
     * 
     * @param type para fijar.
     */
    public void setType(String type) {
      this.type = type;
    }

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrlImpacto1(String urlImpacto1) {
		this.urlImpacto1 = urlImpacto1;
	}

	public void setUrlImpacto2(String urlImpacto2) {
		this.urlImpacto2 = urlImpacto2;
	}

	public void setUrlImpacto3(String urlImpacto3) {
		this.urlImpacto3 = urlImpacto3;
	}
}
