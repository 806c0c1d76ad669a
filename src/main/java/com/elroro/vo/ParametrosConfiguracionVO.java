/*
 * Turns the key/value table the server sends into typed configuration fields, all in the
 * constructor, and then serves them through getters and a few setters. Menu flags default to true
 * and the other boolean flags to false when their key is absent; strings and collections stay
 * null, except that the SWIFT code falls back to "" and the Dinero Express minimum to 300.0.
 * Period lists are built by cargarPeriodicidades, and virtual card currencies and expiries by the
 * VO builders inside guarded blocks. A value of the wrong type under any other key throws out of
 * the constructor.
 */
package com.elroro.vo;

import com.elroro.nomasystems.util.NomaLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Clase que encapsula los parámetros de ayuda para configurar el comportamiento funcional y aspecto de la aplicación 
 *
 */
public class ParametrosConfiguracionVO {
	
	/**
	 * Tag passed to every NomaLog call in this class.
	 */
	private static final String LOG_TAG = "ParametrosConfiguracionVO";

	//Parámetros de las opciones del menú principal
	private boolean menuCuentas;
	private boolean menuTarjetas;
	private boolean menuActualizar;
	private boolean menuValores;
	private boolean menuSeguros;
	private boolean menuDepositos;
	
	/**
	 * Commissions are kept as the raw strings from the server, with no parsing; each is null when
	 * its key is missing.
	 */
	private String comisionRecarga;
	private String comisionTraspasosCuentas;
	private String comisionTraspasosTarjetas;
	private String comisionHalcash;
	private String comisionTransferencias;
	private String comisionCambioLimite;
	private String comisionCambioModalidad;
	private String comisionBloqueoTarjetas;
	private String comisionRecibosCuentas;
	private String comisionRecibosTarjetas;
	private String comisionCambioBolsilloMultibolsillo;
	private String comisionCambioPlazosMultibolsillo;
	
	private String telefonoCambioDireccionContratacionTarjetas;
	
	/**
	 * Raw Vector taken as is from the server map; the type of its elements is not checked here.
	 */
	private Vector porcentajeModalidadPagoTarjetas;
	
	private String bancaTelefonicaHorario;
	private String bancaTelefonicaTelefono;
	
	/**
	 * Limits kept as strings; the constructor only logs them at debug level and does not parse
	 * them.
	 */
	private String maximoOtee;
	private String minimoOtee;
	
	private String costeCorreo;
	
	private String tlfConfirmacion;
	private String telefonoValores;
	
	private Vector operadoresRecargaMoviles;
	
	/**
	 * The constructor replaces this empty table with whatever the map holds under
	 * PERIODICIDADES_OTEE, so the field can end up null.
	 */
	private Hashtable<String, String> periodicidadesOtee = new Hashtable<String, String>();
	/**
	 * Both period lists come from cargarPeriodicidades, so after construction they are never null,
	 * only possibly empty.
	 */
	private ArrayList<PeriodicidadVO> periodicidadesTransferencias;
	private ArrayList<PeriodicidadVO> periodicidadesTraspasos;
	
	private Vector motivosBloqueo;
	private Vector ocultas;
	private Vector modalidadRecibos;
	
	/**
	 * Raw table from AVISO_LEGAL; its keys and values are not interpreted in this class.
	 */
	private Hashtable avisoLegal;
	private String urlAyuda;
	private String urlBroker;
	
	private String version;
	
	/** flag para desactivar las consultas de comisiones de la api */
	private boolean desactivarConsultaComisiones;
	/** flag para desactivar las consultas de notificaciones internas de la api */
	private boolean desactivarConsultaBuzonNotificaciones;
	/** flag indicando si el banco soporta el envío de transeferencias inmediatas */
	private boolean soporteTransferenciasInmediatas;
	
	/** flag indicando si se fuerza el cambio de pin a 4 dígitos */
	private boolean forzarCambioPinA4;
	
	/** códigos de moneda para alta de tarjetas virtuales*/
	private Vector<MonedaVO> tjvMonedas;
	/** caducidades para alta de tarjetas virtuales*/
	private Vector<CaducidadVO> tjvCaducidades;
			
	/** flag para desactivar el doble factor de autenticación por huella*/
	private boolean desactivarHuella;
	/** Permite activar o desactivar el envío de transferencias a cuentas extranjeras*/
	private boolean transferenciasDestinosInternacionales;
	
	/** URL base para formar las direcciones donde se encuentran las páginas de ayuda */
	private String baseUrlAyuda;
	
	/** flag para mostrar o no la opción de BRAROTO refiere */
	private boolean brarotoRefiere;
	
	/** código swift */
	private String codigoSwift;
	
	/** importe mínimo Dinero Express */
	private double dineroExpressImporteMinimo;
	
	/** timezone de referencia */
	private String timeZoneReferencia;
	
	/**
	 * Constructor para rellenar los parámetros a partir de la hash recibida directamente en la respuesta del servidor
	 * @param parametros parámetros que entrega el servidor
	 */
	public ParametrosConfiguracionVO(Hashtable parametros) {
		//Menús
		menuCuentas = true;
		// Each menu flag starts as true and is overridden only when the key is present; a value
		// that is not a Boolean throws ClassCastException and aborts construction.
		Boolean menu = (Boolean) parametros.get("MENU_CUENTAS");
		if (menu != null) {
			menuCuentas = menu.booleanValue();
		}
			
		menuTarjetas = true;
		menu = (Boolean) parametros.get("MENU_TARJETAS");
		if (menu != null) {
			menuTarjetas = menu.booleanValue();
		}
			
		menuActualizar = true;
		menu = (Boolean) parametros.get("MENU_ACTUALIZAR");
		if (menu != null) {
			menuActualizar = menu.booleanValue();
		}
			
		menuValores = true;
		menu = (Boolean) parametros.get("MENU_VALORES");
		if (menu != null) {
			menuValores = menu.booleanValue();
		}
			
		menuSeguros = true;
		menu = (Boolean) parametros.get("MENU_SEGUROS");
		if (menu != null) {
			menuSeguros = menu.booleanValue();
		}
			
		menuDepositos = true;
		menu = (Boolean) parametros.get("MENU_DEPOSITOS");
		if (menu != null) {
			menuDepositos = menu.booleanValue();
		}
		
		// Unlike the menu flags, this flag and the immediate transfer flag default to false when
		// the key is missing.
		Boolean destinosInternacionales = (Boolean)parametros.get("TRANSFERENCIAS_NOTIFICACION_DESTINOS_INTERNACIONALES");
		if (destinosInternacionales != null) {
			transferenciasDestinosInternacionales = destinosInternacionales.booleanValue();
		}
		else {
			transferenciasDestinosInternacionales = false;
		}
		
		Boolean inmediatas = (Boolean)parametros.get("TRANSFERENCIAS_INMEDIATAS");
		if (inmediatas != null) {
			soporteTransferenciasInmediatas = inmediatas.booleanValue();
		}
		else {
			soporteTransferenciasInmediatas = false;
		}
		
			
		
		// Plain casts: a missing key yields null and a non-String value throws ClassCastException.
		comisionRecarga = (String) parametros.get("COMISION_RECARGA");
		comisionTraspasosCuentas = (String) parametros.get("COMISION_TRASPASOSC");
		comisionTraspasosTarjetas = (String) parametros.get("COMISION_TRASPASOST");
		comisionHalcash = (String) parametros.get("COMISION_HAL_CASH");
		comisionTransferencias = (String) parametros.get("COMISION_TRANSFERENCIAS");
		comisionCambioLimite = (String) parametros.get("COMISION_CAMBIO_LIMITE");
		comisionCambioModalidad = (String) parametros.get("COMISION_CAMBIO_MODALIDAD");
		comisionBloqueoTarjetas = (String) parametros.get("COMISION_BLOQUEO_TARJETAS");
		comisionRecibosCuentas = (String) parametros.get("COMISION_PAGO_RECIBOS_CUENTA");
		comisionRecibosTarjetas = (String) parametros.get("COMISION_PAGO_RECIBOS_TARJETA");
		
		comisionCambioBolsilloMultibolsillo = (String) parametros.get("COMISION_MULTIBOLSILLO_CAMBIO_BOLSILLO");
		comisionCambioPlazosMultibolsillo = (String) parametros.get("COMISION_MULTIBOLSILLO_CAMBIO_PLAZOS");
		
		
		
		telefonoCambioDireccionContratacionTarjetas = (String) parametros.get("TELEFONO_CAMBIO_DIRECCION_CONTRATACION_TARJETAS");
		
		
		// Stored without copying, so the constructor never inspects its contents.
		porcentajeModalidadPagoTarjetas = (Vector) parametros.get("PORCENTAJES_MODALIDAD_PAGO_TARJETAS");	
		
		
		bancaTelefonicaHorario = (String) parametros.get("BANCA_TELEFONICA_HORARIO");
		bancaTelefonicaTelefono = (String) parametros.get("BANCA_TELEFONICA_TELEFONO");
		
		minimoOtee = (String) parametros.get("MINIMO_OTEE");
		
		maximoOtee = (String) parametros.get("MAXIMO_OTEE");
		
		// Logged before any check, so a missing value shows up as "null" in the debug output.
		NomaLog.debug(LOG_TAG, "Minimo OTEE: " + minimoOtee);
		NomaLog.debug(LOG_TAG, "Maximo OTEE: " + maximoOtee);
		
		costeCorreo = (String) parametros.get("COSTE_CORREO");

		
		tlfConfirmacion = (String) parametros.get("TLFCONFIRMACION");
		telefonoValores = (String) parametros.get("TELEFONOVALORES");
		
		operadoresRecargaMoviles = (Vector) parametros.get("OPERADORES_RECARGA_MOVILES");
		
		// This assignment discards the empty table from the field initializer, even when the key
		// is absent.
		periodicidadesOtee = (Hashtable) parametros.get("PERIODICIDADES_OTEE");
		// A missing key passes null, which cargarPeriodicidades turns into an empty list.
		periodicidadesTransferencias = cargarPeriodicidades((Vector)parametros.get("PERIODICIDADES_TRANSFERENCIAS"));
		periodicidadesTraspasos = cargarPeriodicidades((Vector)parametros.get("PERIODICIDADES_TRASPASOS"));
		
		
		motivosBloqueo = (Vector) parametros.get("MOTIVOS_BLOQ_TARJETAS");		
		ocultas = (Vector) parametros.get("OPERACIONES_OCULTAS");
		
		modalidadRecibos = (Vector) parametros.get("MODALIDADES_PAGO_RECIBOS");
		
		avisoLegal = (Hashtable) parametros.get("AVISO_LEGAL");
		
		urlAyuda = (String) parametros.get("URL_AYUDA");
		
		//URL para contratación broker a través de web
		urlBroker = (String) parametros.get("URL_BROKER");
		
		//Versión de parámetros
		version = (String) parametros.get("VERSION_PARAMETROS");
		
		//bandera para desactivar la carga de consultas de comisiones ene la api
		desactivarConsultaComisiones = false;
		// Default false, then replaced by the server Boolean if present; the notification inbox
		// and fingerprint flags below follow the same pattern.
		Boolean desactivarConsultaComisionesBoolean = (Boolean) parametros.get("DISABLE_DINAMIC_COMISSION");
		if (desactivarConsultaComisionesBoolean != null) {
			desactivarConsultaComisiones = desactivarConsultaComisionesBoolean.booleanValue();
		}
		
					//bandera para desactivar la carga del buzón de notificaiones
		desactivarConsultaBuzonNotificaciones = false;
		Boolean desactivarConsultaBuzonNotificacionesBoolean = (Boolean) parametros.get("DISABLE_NOTIFICATION_INBOX");
		if (desactivarConsultaBuzonNotificacionesBoolean != null) {
			desactivarConsultaBuzonNotificaciones = desactivarConsultaBuzonNotificacionesBoolean.booleanValue();
		}		
					
		//códigos de moneda para tarjetas virtuales
		try {
			
			// Errors are caught so that a malformed currency list doesn't abort the whole
			// configuration. Because tjvMonedas is assigned before the loop, a failure keeps the
			// entries built so far: with three entries and a bad second one, the vector holds one
			// element. When the key is absent, tjvMonedas stays null.
			Vector monedas = (Vector) parametros.get("TJVIRTUALES_MONEDAS");
			if (monedas != null) {
				tjvMonedas = new Vector<MonedaVO>();
				for (Iterator iterator = monedas.iterator(); iterator.hasNext();) {
					Hashtable hashtable = (Hashtable) iterator.next();
					MonedaVO monedaVO = MonedaVO.buildFromParameter(hashtable);
					tjvMonedas.add(monedaVO);
				}
			}
		}catch(Exception e) {
			NomaLog.warning(LOG_TAG, "Error procesando monedas para las tarjetas virtuales", e);
		}	
		
		//caducidades para tarjetas virtuales
		try {
			// Same partial-fill behaviour as the currencies: a failure on an entry leaves
			// tjvCaducidades with the items added before it, and a missing key leaves it null.
			Vector caducidades = (Vector) parametros.get("TJVIRTUALES_CADUCIDADES");
			if (caducidades != null) {
				
				tjvCaducidades = new Vector<CaducidadVO>();
				
				for (Iterator iterator = caducidades.iterator(); iterator.hasNext();) {
					Hashtable hashtable = (Hashtable) iterator.next();
					CaducidadVO caducidadVO = CaducidadVO.buildFromParameter(hashtable);
					tjvCaducidades.add(caducidadVO);
				}
				
			}
		}catch(Exception e) {
			NomaLog.warning(LOG_TAG, "Error procesando caducidades para las tarjetas virtuales", e);
		}	
		
		desactivarHuella = false;
		Boolean desactivarHuellaBoolean = (Boolean) parametros.get("DISABLE_TOUCH_ID");
		if (desactivarHuellaBoolean != null) {
			desactivarHuella = desactivarHuellaBoolean.booleanValue();
		}
			
		// When the key is absent, baseUrlAyuda keeps its default null, so the result matches a
		// direct assignment.
		String baseUrlAyudaString = (String) parametros.get("BASE_URL_AYUDA");
		if(baseUrlAyudaString != null) {
			baseUrlAyuda = baseUrlAyudaString;
		}
		
		Boolean brarotoRefiereBoolean = (Boolean)parametros.get("BRAROTO_REFIERE");
		if (brarotoRefiereBoolean != null) {
			brarotoRefiere = brarotoRefiereBoolean.booleanValue();
		}
		else {
			brarotoRefiere = false;
		}
		
		// The local variable shadows the field, so the value is stored through the setter; a
		// missing key stores "" rather than null.
		String codigoSwift = (String)parametros.get("CODIGO_SWIFT");
		if (codigoSwift != null) {
			this.setCodigoSwift(codigoSwift);
		}
		else {
			this.setCodigoSwift("");
		}
		
		// The value is not caught on parse, so a non-numeric string such as "12,5" throws
		// NumberFormatException out of the constructor. A missing key falls back to 300.0.
		String dineroExpressImporteMinimo = (String)parametros.get("DINERO_EXPRESS_IMPORTE_MINIMO");
		if (dineroExpressImporteMinimo != null) {
			this.setDineroExpressImporteMinimo(Double.parseDouble(dineroExpressImporteMinimo));
		}
		else {
			this.setDineroExpressImporteMinimo(300.0);
		}
		
		// Stored as the raw string; no time zone lookup or validation happens here.
		this.timeZoneReferencia = (String)parametros.get("TIMEZONE");
		
		// True only when the key maps to the string "4": "4" gives true, "6" gives false and no
		// key gives false. A non-String value throws ClassCastException.
		if(parametros.containsKey("LONGITUD_CAMBIO_PIN")) {
			this.setForzarCambioPinA4("4".equalsIgnoreCase((String) parametros.get("LONGITUD_CAMBIO_PIN")));
		}
		else {
			this.setForzarCambioPinA4(false);
		}
	}
	
	/**
	 * Relleno de una lista de objetos PeriodicidadVO a partir de las entradas recibidas del servidor
	 * @param entradas vector de hashes con las periodicidades
	 * @return lista de periodicidades
	 */
	private ArrayList<PeriodicidadVO> cargarPeriodicidades(Vector entradas) {
		
		// Always returns a new list, empty when entradas is null, keeping the server order. Each
		// element must be a Hashtable or the cast fails, and a missing CODIGO or DESCRIPCION
		// reaches PeriodicidadVO as null.
		ArrayList<PeriodicidadVO> temp = new ArrayList<PeriodicidadVO>();
		
		if (entradas != null) {
			for (Iterator iterator = entradas.iterator(); iterator.hasNext();) {
				Hashtable entrada = (Hashtable) iterator.next();
				
				String codigo = (String) entrada.get("CODIGO");
				String descripcion = (String) entrada.get("DESCRIPCION");
				
				temp.add(new PeriodicidadVO(codigo, descripcion));
			}
		}
		
		return temp;
	}
	
	/**
	 * Returns the stored table itself, so changes the caller makes are seen by every other holder
	 * of this object.
	 */
	public Hashtable getAvisoLegal() {
		return avisoLegal;
	}
	
	public String getBancaTelefonicaHorario() {
		return bancaTelefonicaHorario;
	}
	
	
	public String getBancaTelefonicaTelefono() {
		return bancaTelefonicaTelefono;
	}
	public String getBaseUrlAyuda() {
		return baseUrlAyuda;
	}
	
	/**
	 * Never null after construction unless setCodigoSwift is later called with null.
	 */
	public String getCodigoSwift() {
		return codigoSwift;
	}
	
	public String getComisionBloqueoTarjetas() {
		return comisionBloqueoTarjetas;
	}
	
	public String getComisionCambioBolsilloMultibolsillo() {
		return comisionCambioBolsilloMultibolsillo;
	}
	
	public String getComisionCambioLimite() {
		return comisionCambioLimite;
	}
	
	public String getComisionCambioPlazosMultibolsillo() {
		return comisionCambioPlazosMultibolsillo;
	}
	
	public String getComisionHalcash() {
		return comisionHalcash;
	}
	
	/**
	 * The name omits "Cambio" but the method returns the change-of-mode commission read from
	 * COMISION_CAMBIO_MODALIDAD.
	 */
	public String getComisionModalidad() {
		return comisionCambioModalidad;
	}
	
	public String getComisionRecarga() {
		return comisionRecarga;
	}
	
	public String getComisionRecibosCuentas() {
		return comisionRecibosCuentas;
	}
	
	public String getComisionRecibosTarjetas() {
		return comisionRecibosTarjetas;
	}
	
	public String getComisionTransferencias() {
		return comisionTransferencias;
	}
	
	public String getComisionTraspasosCuentas() {
		return comisionTraspasosCuentas;
	}
	
	public String getComisionTraspasosTarjetas() {
		return comisionTraspasosTarjetas;
	}
	
	public String getCosteCorreo() {
		return costeCorreo;
	}
	/**
	 * Either the parsed server value or 300.0; the constructor never leaves it at 0 unless the
	 * server sends 0.
	 */
	public double getDineroExpressImporteMinimo() {
		return dineroExpressImporteMinimo;
	}
	
	/**
	 * Raw string; callers must parse it themselves and handle null.
	 */
	public String getMaximoOtee() {
		return maximoOtee;
	}
	
	public String getMinimoOtee() {
		return minimoOtee;
	}
	
	public Vector getModalidadRecibos() {
		return modalidadRecibos;
	}
	
	public Vector getMotivosBloqueo() {
		return motivosBloqueo;
	}
	
	public Vector getOcultas() {
		return ocultas;
	}
	
	public Vector getOperadoresRecargaMoviles() {
		return operadoresRecargaMoviles;
	}
	
	/**
	 * Can be null when the server omitted PERIODICIDADES_OTEE, because the constructor overwrites
	 * the initial empty table.
	 */
	public Hashtable<String, String> getPeriodicidadesOtee() {
		return periodicidadesOtee;
	}
	
	/**
	 * Never null: it is built by cargarPeriodicidades and has no setter.
	 */
	public ArrayList<PeriodicidadVO> getPeriodicidadesTransferencias() {
		return periodicidadesTransferencias;
	}
	
	public ArrayList<PeriodicidadVO> getPeriodicidadesTraspasos() {
		return periodicidadesTraspasos;
	}
	
	public Vector getPorcentajeModalidadPagoTarjetas() {
		return porcentajeModalidadPagoTarjetas;
	}
	
	public String getTelefonoCambioDireccionContratacionTarjetas() {
		return telefonoCambioDireccionContratacionTarjetas;
	}
	
	public String getTelefonoValores() {
		return telefonoValores;
	}
	
	/**
	 * @return the timeZoneReferencia
	 */
	public String getTimeZoneReferencia() {
		// Raw TIMEZONE string, null when the server sent none.
		return timeZoneReferencia;
	}
	
	/**
	 * Null when the key was absent, and possibly partial if an entry failed to build.
	 */
	public Vector<CaducidadVO> getTjvCaducidades() {
		return tjvCaducidades;
	}
	
	/**
	 * Null when the key was absent, and possibly partial if an entry failed to build.
	 */
	public Vector<MonedaVO> getTjvMonedas() {
		return tjvMonedas;
	}
	
	public String getTlfConfirmacion() {
		return tlfConfirmacion;
	}
	
	public String getUrlAyuda() {
		return urlAyuda;
	}
	
	public String getUrlBroker() {
		return urlBroker;
	}
	
	public String getVersion() {
			return version;
		}
	/**
	 * Returns true unless the server explicitly sent false for MENU_ACTUALIZAR; the other hasMenu
	 * getters follow the same rule for their own keys.
	 */
	public boolean hasMenuActualizar() {
		return menuActualizar;
	}
	
	public boolean hasMenuCuentas() {
		return menuCuentas;
	}
	
	public boolean hasMenuDepositos() {
		return menuDepositos;
	}
	
	public boolean hasMenuSeguros() {
		return menuSeguros;
	}
	
	public boolean hasMenuTarjetas() {
		return menuTarjetas;
	}
	
	public boolean hasMenuValores() {
		return menuValores;
	}
	
	/**
	 * False unless TRANSFERENCIAS_INMEDIATAS was sent as true or the setter changed it.
	 */
	public boolean hasSoporteTransferenciasInmediatas() {
		return soporteTransferenciasInmediatas;
	}
	
	/** Permite activar o desactivar el envío de transferencias a cuentas extranjeras*/
	public boolean hasTransferenciasDestinosInternacionales() {
	    // Read from TRANSFERENCIAS_NOTIFICACION_DESTINOS_INTERNACIONALES and defaulting to false;
	    // there is no setter, so it is fixed after construction.
	    return transferenciasDestinosInternacionales;
    }
	
	/**
	 * Read from BRAROTO_REFIERE, defaulting to false, and it can be changed later through
	 * setBrarotoRefiere.
	 */
	public boolean isBrarotoRefiere() {
		return brarotoRefiere;
	}
	
	public boolean isDesactivarConsultaBuzonNotificaciones() {
		return desactivarConsultaBuzonNotificaciones;
	}
	
	/** 
	 *	flag para desactivar la carga de consultas de comisiones de la api 
	 */
	public boolean isDesactivarConsultaComisiones() {
				return desactivarConsultaComisiones;
			}
			
	public boolean isDesactivarHuella() {
		return desactivarHuella;
	}
	
	/**
	 * @return the forzarCambioPinA4
	 */
	public boolean isForzarCambioPinA4() {
		// Set by the constructor from LONGITUD_CAMBIO_PIN: true only when the value is "4".
		return forzarCambioPinA4;
	}
	
	/**
	 * The setters overwrite the values loaded by the constructor without validation; only some
	 * fields have one, and the rest are fixed after construction.
	 */
	public void setBrarotoRefiere(boolean brarotoRefiere) {
		this.brarotoRefiere = brarotoRefiere;
	}
	
	public void setBancaTelefonicaHorario(String bancaTelefonicaHorario) {
		this.bancaTelefonicaHorario = bancaTelefonicaHorario;
	}
	
	public void setBancaTelefonicaTelefono(String bancaTelefonicaTelefono) {
		this.bancaTelefonicaTelefono = bancaTelefonicaTelefono;
	}
	
	public void setBaseUrlAyuda(String baseUrlAyuda) {
		this.baseUrlAyuda = baseUrlAyuda;
	}
	
	/**
	 * Accepts null, unlike the constructor path, which substitutes "" for a missing code.
	 */
	public void setCodigoSwift(String codigoSwift) {
		this.codigoSwift = codigoSwift;
	}
	
	public void setComisionCambioBolsilloMultibolsillo(
			String comisionCambioBolsilloMultibolsillo) {
		this.comisionCambioBolsilloMultibolsillo = comisionCambioBolsilloMultibolsillo;
	}
	
	public void setComisionCambioPlazosMultibolsillo(
			String comisionCambioPlazosMultibolsillo) {
		this.comisionCambioPlazosMultibolsillo = comisionCambioPlazosMultibolsillo;
	}
	
	public void setDesactivarConsultaBuzonNotificaciones(
			boolean desactivarConsultaBuzonNotificaciones) {
		this.desactivarConsultaBuzonNotificaciones = desactivarConsultaBuzonNotificaciones;
	}
	
	/**
	 * @param desactivarConsultaComisiones the desactivarConsultaComisiones to set
	 */
	public void setDesactivarConsultaComisiones(boolean desactivarConsultaComisiones) {
		this.desactivarConsultaComisiones = desactivarConsultaComisiones;
	}
	
	public void setDesactivarHuella(boolean desactivarHuella) {
		this.desactivarHuella = desactivarHuella;
	}
	
	/**
	 * Any double is accepted, including negative values, and it replaces the parsed or 300.0
	 * default.
	 */
	public void setDineroExpressImporteMinimo(double dineroExpressImporteMinimo) {
		this.dineroExpressImporteMinimo = dineroExpressImporteMinimo;
	}
	
	/**
	 * @param forzarCambioPinA4 the forzarCambioPinA4 to set
	 */
	public void setForzarCambioPinA4(boolean forzarCambioPinA4) {
		// The constructor also calls this, so overriding it in a subclass affects construction.
		this.forzarCambioPinA4 = forzarCambioPinA4;
	}
	
	public void setSoporteTransferenciasInmediatas(boolean soporteTransferenciasInmediatas) {
		this.soporteTransferenciasInmediatas = soporteTransferenciasInmediatas;
	}
	
	public void setTelefonoCambioDireccionContratacionTarjetas(
			String telefonoCambioDireccionContratacionTarjetas) {
		this.telefonoCambioDireccionContratacionTarjetas = telefonoCambioDireccionContratacionTarjetas;
	}
	
	/**
	 * Stores the caller's vector reference directly, replacing whatever the constructor built.
	 */
	public void setTjvCaducidades(Vector<CaducidadVO> tjvCaducidades) {
		this.tjvCaducidades = tjvCaducidades;
	}
	
	public void setTjvMonedas(Vector<MonedaVO> tjvMonedas) {
		this.tjvMonedas = tjvMonedas;
	}
}
