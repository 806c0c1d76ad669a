/*
 * Holds one payment card's data. It is built either from a Hashtable of service values or from
 * explicit arguments, and it can write itself back into a Hashtable under the same keys. Flags
 * that arrive as "S"/"N" strings become booleans and are written back as "S"/"N". The three-state
 * OPERACION_ON_OFF code is split into apagable and encendida, then rebuilt as "N", "A" or "E". The
 * grouped and masked card numbers and the blocked, activatable and operable states are worked out
 * on each call from numeroTarjeta and restriccionOperatoria. Virtual cards live in a Vector
 * created on first use.
 */
package com.elroro.vo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class TarjetaVO extends DirectOperationVO{

	
	/**
	 * These private keys are shared by the map constructor and fillHashtable, so a table produced
	 * by fillHashtable can be fed back into the constructor.
	 */
	private static final String ALIAS = "ALIAS"; //$NON-NLS-1$
	private static final String BLOQUEADA = "BLOQUEADA"; //$NON-NLS-1$
	private static final String CADUCIDAD = "CADUCIDAD"; //$NON-NLS-1$
	private static final String COMPRAS_ESPECIALES = "COMPRAS_ESPECIALES";
	private static final String DESTINOFONDOS = "DESTINOFONDOS"; //$NON-NLS-1$
	private static final String DINERO_EXPRESS = "DINERO_EXPRESS";
	// Icono obtenido de servicio
	private static final String ICONO = "ICONO"; //$NON-NLS-1$

	/**
	 * getIcono returns the raw service value, and nothing in this class checks it against these
	 * public constants.
	 */
	public static final String ICONO_MAESTRO = "MAESTRO"; //$NON-NLS-1$
	public static final String ICONO_MASTER_CARD = "MASTERCARD"; //$NON-NLS-1$
	public static final String ICONO_OBE = "OBE"; //$NON-NLS-1$
	public static final String ICONO_UNKNOWN = "UNKNOWN"; //$NON-NLS-1$
	public static final String ICONO_VISA = "VISA"; //$NON-NLS-1$

	private static final String IMPORTEDISPONIBLE = "IMPORTEDISPONIBLE"; //$NON-NLS-1$
	private static final String IMPORTEDISPUESTO = "IMPORTEDISPUESTO"; //$NON-NLS-1$
	private static final String IMPORTEVENCIDO = "IMPORTEVENCIDO"; //$NON-NLS-1$
	// Informacion de que la tarjeta esta activada para pagos CONTACTLESS
	private static final String INDICADOR_CONTACTLESS = "INDICADOR_CONTACTLESS";
	private static final String LIMITECREDITO = "LIMITECREDITO"; //$NON-NLS-1$
	private static final String LIMITEDIACAJERO = "LIMITE_DIA_CAJERO"; //$NON-NLS-1$
	private static final String LIMITEDIACOMPRAS = "LIMITE_DIA_COMPRAS"; //$NON-NLS-1$
	private static final String LIMITEDIAINTERNET = "LIMITE_DIA_INTERNET"; //$NON-NLS-1$
	private static final String LIMITEMAXDIACAJERO = "LIMITE_MAX_CAJERO_DIA"; //$NON-NLS-1$
	private static final String LIMITEMAXDIACOMPRAS = "LIMITE_MAX_COMPRAS_DIA"; //$NON-NLS-1$
	private static final String LIMITEMAXDIAINTERNET = "LIMITE_MAX_INTERNET_DIA"; //$NON-NLS-1$
	private static final String LIMITEMESCAJERO = "LIMITE_MES_CAJERO"; //$NON-NLS-1$
	private static final String LIMITEMESCOMPRAS = "LIMITE_MES_COMPRAS"; //$NON-NLS-1$
	private static final String LIMITEMESINTERNET = "LIMITE_MES_INTERNET"; //$NON-NLS-1$
	private static final String MODALIDADES = "MODALIDADES"; //$NON-NLS-1$
	private static final String MODALIDADPAGO = "MODALIDADPAGO"; //$NON-NLS-1$
	private static final String MONEDA = "MONEDA"; //$NON-NLS-1$
	private static final String MULTIBOLSILLO = "MULTIBOLSILLO";
	private static final String NUMEROTARJETA = "NUMEROTARJETA"; //$NON-NLS-1$
	private static final String NUMEROTARJETAOFUSCADO = "NUMEROTARJETA_OFUSCADO"; //$NON-NLS-1$
	private static final String OPERACIONESINTERNACIONALES = "OPERACIONES_INTERNACIONALES"; //$NON-NLS-1$
	// Operacion que indica si una tarjeta es APAGABLE/ENCENDIDA/APAGADA
	private static final String OPERACION_ON_OFF = "OPERACION_ON_OFF";
	// Restricción para activación
	private static final String RESTRICCION_OPERATORIA = "RESTRICCION_OPERATORIA"; //$NON-NLS-1$

	private static final String TIPO = "TIPO"; //$NON-NLS-1$

	public static final String TIPO_CREDITO = "CREDITO"; //$NON-NLS-1$
	public static final String TIPO_DEBITO = "DEBITO"; //$NON-NLS-1$
	public static final String TIPO_OBE = "OBE"; //$NON-NLS-1$
	public static final String TIPO_PREPAGO = "PREPAGO"; //$NON-NLS-1$
	/**
	 * Set only through setBolsillos and never written by fillHashtable, so pockets do not survive
	 * a round trip through the Hashtable.
	 */
	private HashMap<Integer, BolsilloVO> bolsillos;
	private boolean comprasEspeciales;
	private boolean contactLess;
	private boolean dineroExpress;
	private boolean multibolsillo;
	/**
	 * Drives getBloqueada, puedeActivar and puedeOperar, which compare this code against fixed
	 * digit strings.
	 */
	private String restriccionOperatoria;
	private Vector<TJVirtualVO> virtuales;
	private String numeroTarjeta;
	private String numeroTarjetaOfuscado; // Numero de tarjeta ofuscado con los
											// ultimos 4 digitos.
	private String moneda;
	private boolean bloqueada;
	private String importeDisponible;
	private String importeDispuesto;
	private String importeVencido;
	private String limiteCredito;
	private String caducidad;
	private String modalidadPago;
	/**
	 * formatModalidad expects a table of this shape: each payment-mode code maps to a nested
	 * Hashtable holding a "DESCRIPCION" entry.
	 */
	private Hashtable modalidadesPago;
	private String limiteCajeroDia;
	private String tipo;
	private String icono; // Se obtiene del servicio
	/**
	 * Together with encendida, this encodes OPERACION_ON_OFF: N gives false/false, A gives
	 * true/false, E gives true/true.
	 */
	private boolean apagable;
	private boolean encendida;
	
	/**
	 * Any key that is absent leaves its String field null. BLOQUEADA must be present as a Boolean,
	 * because unboxing a null value throws a NullPointerException.
	 */
	public TarjetaVO(Hashtable datos) {
		super(datos);
		
		limiteCredito = (String) datos.get(LIMITECREDITO);
		setAlias((String) datos.get(ALIAS));
		numeroTarjeta = (String) datos.get(NUMEROTARJETA);
		String tmpNumeroTarjetaOfuscado = (String) datos.get(NUMEROTARJETAOFUSCADO);
		// If the service sends no masked number, the full card number is stored in the masked
		// field instead.
		if(tmpNumeroTarjetaOfuscado!=null){
			numeroTarjetaOfuscado = tmpNumeroTarjetaOfuscado;
		}
		else{
			numeroTarjetaOfuscado = numeroTarjeta;
		}
		setDestinoFondos((Boolean) datos.get(DESTINOFONDOS));
		caducidad = (String) datos.get(CADUCIDAD);
		bloqueada = (Boolean) datos.get(BLOQUEADA);
		importeDispuesto = (String) datos.get(IMPORTEDISPUESTO);
		importeVencido = (String) datos.get(IMPORTEVENCIDO);
		importeDisponible = (String) datos.get(IMPORTEDISPONIBLE);
		moneda = (String) datos.get(MONEDA);
		modalidadPago = (String) datos.get(MODALIDADPAGO);
		modalidadesPago = (Hashtable) datos.get(MODALIDADES);
		tipo = (String) datos.get(TIPO);
		icono = (String) datos.get(ICONO);
		
		// The match ignores case. For example, "e" gives apagable=true and encendida=true. "A" or
		// any other value except "N" gives apagable=true and encendida=false.
		String operacionOnOff = (String) datos.get(OPERACION_ON_OFF);
		if(operacionOnOff != null){
			apagable = !operacionOnOff.equalsIgnoreCase("N");
			encendida = operacionOnOff.equalsIgnoreCase("E");
		}else{
			apagable = false;
			encendida = false;
		}
		
		limiteCajeroDia = (String) datos.get(LIMITEDIACAJERO);
		limiteComprasDia = (String) datos.get(LIMITEDIACOMPRAS);
		limiteInternetDia = (String) datos.get(LIMITEDIAINTERNET);
		limiteCajeroMes = (String) datos.get(LIMITEMESCAJERO);
		limiteComprasMes = (String) datos.get(LIMITEMESCOMPRAS);
		limiteInternetMes = (String) datos.get(LIMITEMESINTERNET);
		limiteCajeroMaxDia = (String) datos.get(LIMITEMAXDIACAJERO);
		limiteComprasMaxDia = (String) datos.get(LIMITEMAXDIACOMPRAS);
		limiteInternetMaxDia = (String) datos.get(LIMITEMAXDIAINTERNET);

		// Each flag is true only for "S" in any case. A missing key, "N" or any other text gives
		// false.
		operacionesInternacionales = isFlagSet(datos, OPERACIONESINTERNACIONALES);
		// Se agrega la informacion al VO
		setComprasEspeciales(isFlagSet(datos, COMPRAS_ESPECIALES));
		setDineroExpress(isFlagSet(datos, DINERO_EXPRESS));
		setMultibolsillo(isFlagSet(datos, MULTIBOLSILLO));
		setContactLess(isFlagSet(datos, INDICADOR_CONTACTLESS));
		setRestriccionOperatoria((String)datos.get(RESTRICCION_OPERATORIA));
		
	}
	
	/**
	 * Returns false for a null value, because the null check comes before the comparison.
	 */
	private boolean isFlagSet(Hashtable datos, String id) {
		String value = (String) datos.get(id);
		return (value != null && "S".equalsIgnoreCase(value));
	}

	/**
	 * Looks up the mode's nested table and returns its description, or "" when the mode is
	 * unknown. Both arguments must be non-null, because Hashtable rejects null keys and the table
	 * itself is dereferenced.
	 */
	public static String formatModalidad(String modalidad, Hashtable modalidadesPago) {
		Hashtable table = (Hashtable) modalidadesPago.get(modalidad);
		if (table != null) {
			return (String) table.get("DESCRIPCION"); //$NON-NLS-1$
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Writes booleans as "S"/"N", the form that isFlagSet reads back.
	 */
	private void setBooleanAsString(Hashtable hash, String key, boolean whatValue) {
		hash.put(key, whatValue?"S":"N");
	}
	
	/**
	 * Hashtable.put throws on a null value. Skipping nulls also means any value already under that
	 * key in the caller's table is left unchanged.
	 */
	private void setNotNull(Hashtable hash, String key, String whatValue) {
		if(null != whatValue) {
			hash.put(key, whatValue);
		}
	}
	
	/**
	 * Fills and returns the caller's table. The plain put calls need numeroTarjeta,
	 * numeroTarjetaOfuscado, moneda, alias, limiteCredito, limiteCajeroDia, caducidad and the
	 * three importes to be non-null, otherwise Hashtable throws.
	 */
	@Override
	public Hashtable<String, Object> fillHashtable(Hashtable<String, Object> datos) {

		datos.put(NUMEROTARJETA, numeroTarjeta);
		// Writes the stored masked field, not the value computed by getNumeroTarjetaOfuscado.
		datos.put(NUMEROTARJETAOFUSCADO, numeroTarjetaOfuscado);
		datos.put(MONEDA, moneda);
		datos.put(ALIAS, getAlias());
		datos.put(LIMITECREDITO, limiteCredito);
		datos.put(LIMITEDIACAJERO, limiteCajeroDia);
		setNotNull(datos, LIMITEDIACOMPRAS, limiteComprasDia);
		setNotNull(datos, LIMITEDIAINTERNET, limiteInternetDia);
		setNotNull(datos, LIMITEMESCAJERO, limiteCajeroMes);
		setNotNull(datos, LIMITEMESCOMPRAS, limiteComprasMes);
		setNotNull(datos, LIMITEMESINTERNET, limiteInternetMes);
		setNotNull(datos, LIMITEMAXDIACAJERO, limiteCajeroMaxDia);
		setNotNull(datos, LIMITEMAXDIACOMPRAS, limiteComprasMaxDia);
		setNotNull(datos, LIMITEMAXDIAINTERNET, limiteInternetMaxDia);
		datos.put(DESTINOFONDOS, isDestinoFondos());
		datos.put(CADUCIDAD, caducidad);
		datos.put(BLOQUEADA, bloqueada);
		datos.put(IMPORTEDISPONIBLE, importeDisponible);
		datos.put(IMPORTEDISPUESTO, importeDispuesto);
		datos.put(IMPORTEVENCIDO, importeVencido);
		setNotNull(datos, MODALIDADPAGO, modalidadPago);
		// Leaving the key out when there is no table keeps the null away from Hashtable.put.
		if (modalidadesPago != null) {
			datos.put(MODALIDADES, modalidadesPago);
		}
		setNotNull(datos, TIPO, tipo);
		setNotNull(datos, ICONO, icono);
		// Flags are always written, so a false value appears as "N" rather than being left out.
		setBooleanAsString(datos, OPERACIONESINTERNACIONALES, operacionesInternacionales);
		setBooleanAsString(datos, COMPRAS_ESPECIALES, comprasEspeciales);
		setBooleanAsString(datos, DINERO_EXPRESS, dineroExpress);
		setBooleanAsString(datos, MULTIBOLSILLO, multibolsillo);
		setBooleanAsString(datos, INDICADOR_CONTACTLESS, contactLess);
		setNotNull(datos, RESTRICCION_OPERATORIA,restriccionOperatoria);
		
		// apagable is checked first, so encendida is ignored when the card is not switchable. For
		// example, apagable=false with encendida=true still writes "N".
		if(apagable){
			if(encendida) setNotNull(datos, OPERACION_ON_OFF, "E");
			else setNotNull(datos, OPERACION_ON_OFF, "A");
		}else{
			setNotNull(datos, OPERACION_ON_OFF, "N");
		}
		
		return datos;
	}

	/**
	 * A&ntilde;ade una colecci&oacute;n de nuevos virtuales a los ya existentes
	 * en el vo.
	 * 
	 * @param virts
	 *            la colecci&oacute;n que contiene los nuevos virtuales
	 */
	public void addVirtuales(Collection<TJVirtualVO> virts) {
		// Goes through getVirtuales so the Vector exists before appending. Duplicates are not
		// filtered.
		this.getVirtuales().addAll(virts);
	}

	/**
	 * Does not read the bloqueada field. It returns true only when restriccionOperatoria is
	 * exactly "0", and a null restriction gives false.
	 */
	public boolean getBloqueada() {
		if (getRestriccionOperatoria() != null && "0".equals(getRestriccionOperatoria())) { //$NON-NLS-1$
			return true;
		} else {
			return false;
		}
	}

	public HashMap<Integer, BolsilloVO> getBolsillos() {
		return bolsillos;
	}

	public String getCaducidad() {
		return this.caducidad;
	}

	// Numero de tarjeta agrupado en bloques de cuatro digitos
	public String getFormatedNumber() {
		// A null card number yields "" instead of throwing.
		String ret ="";
		if (getNumeroTarjeta() != null) {
			// Spaces are removed first, so an already grouped number is not grouped twice.
			String number = getNumeroTarjeta().replaceAll(" ", "");
			StringBuilder sNumber = new StringBuilder(number);
			// Each inserted space moves the next boundary by five. For "1234567812345678", spaces
			// go in at 4, 9 and 14, giving "1234 5678 1234 5678". The loop stops at 19 because the
			// length is 19, so no trailing space is added.
			for (int i = 4; i < sNumber.length(); i+=5) {
				sNumber.insert(i, " ");
			}
			ret = sNumber.toString();
		}
		return ret;
	}
	public String getIcono() {
		return this.icono;
	}

	public String getImporteDisponible() {
		return this.importeDisponible;
	}

	public String getImporteDispuesto() {
		return this.importeDispuesto;
	}

	public String getImporteVencido() {
		return this.importeVencido;
	}

	public String getLimiteCajeroDia() {
		return this.limiteCajeroDia;
	}

	public String getLimiteCajeroMaxDia() {
		return this.limiteCajeroMaxDia;
	}

	public String getLimiteCajeroMes() {
		return this.limiteCajeroMes;
	}

	public String getLimiteComprasDia() {
		return this.limiteComprasDia;
	}

	public String getLimiteComprasMaxDia() {
		return this.limiteComprasMaxDia;
	}

	public String getLimiteComprasMes() {
		return this.limiteComprasMes;
	}

	public String getLimiteCredito() {
		return this.limiteCredito;
	}

	public String getLimiteInternetDia() {
		return this.limiteInternetDia;
	}

	public String getLimiteInternetMaxDia() {
		return this.limiteInternetMaxDia;
	}

	public String getLimiteInternetMes() {
		return this.limiteInternetMes;
	}

	public String getModalidad() {
		return this.modalidadPago;
	}

	public Hashtable getModalidades() {
		return this.modalidadesPago;
	}

	public String getMoneda() {
		return this.moneda;
	}

	@Override
	public String getNetworkId() {
		// The network identifier is the raw card number, not the masked form.
		return this.getNumeroTarjeta();
	}

	public String getNumeroTarjeta() {
		return this.numeroTarjeta;
	}

	public String getNumeroTarjetaOfuscado() {
		// Built from numeroTarjeta on each call, ignoring the stored masked field. After spaces
		// are removed the number needs at least four characters, or substring throws. For example,
		// "1234 5678 1234 5678" gives "**** **** **** 5678".
		String ret = "";
		if (getNumeroTarjeta() != null) {
			String number = getNumeroTarjeta().replaceAll(" ", "");
			ret = "**** **** **** "
					+ number.substring(number.length() - 4, number.length());
		}
		return ret;
	}
	

public String getRestriccionOperatoria() {
	
	return this.restriccionOperatoria;

}

	public String getTipo() {
		return this.tipo;
	}

	/**
	 * Método que devuelve un vector con todos los virtuales de una tarjeta
	 * rellenos de información o no. Si el vector no existe se crea y se
	 * devuelve.
	 * 
	 * @return un vector con todos los virtuales de una tarjeta.
	 * @see TJVirtualVO
	 */
	public Vector<TJVirtualVO> getVirtuales() {
		// Because the Vector is created on first access, addVirtuales and setVirtuales never see
		// null.
		if (this.virtuales == null) {
			this.virtuales = new Vector<TJVirtualVO>();
		}
		return this.virtuales;
	}

	public boolean isApagable() {
		return this.apagable;
	}

	public boolean isComprasEspeciales() {
		
		return comprasEspeciales;
	}
	
	public boolean isContactLess() {
	
		return contactLess;
	}

	/**
	 * Método que devuelve un booleano que indica si la tarjeta tiene
	 * DINERO EXPRESS.
	 * 
	 * @return booleano que indica si la tarjeta tiene DINERO EXPRESS
	 */
	public boolean isDineroExpress() {
	
		return dineroExpress;
	}

	public boolean isEncendida() {
		return this.encendida;
	}

	public boolean isMultibolsillo() {
		
		return multibolsillo;
	}
	
	public boolean isOperacionesInternacionales() {
		return operacionesInternacionales;
	}

	

	/**
	 * Método que valida si desde la tarjeta se puede estar activando
	 * configuraciones que involucre CONTACTLESS | COMPRAS ESPECIALES.
	 * 
	 * @return boleano que permite si se puede o no se puede activar CONTACTLESS
	 *         | COMPRAS ESPECIALES
	 */
	public boolean puedeActivar() {
		// String.contains tests for a substring, so the single codes "2", "3" and "4" match, and
		// so do "23", "34" and "234".
		if (getRestriccionOperatoria() != null && "234".contains(getRestriccionOperatoria())) { //$NON-NLS-1$
			return true;
		} else {
			return false;
		}
	}

	public boolean puedeOperar() {
		// Also a substring test: "1", "3" and "13" match. Code "3" passes both this check and
		// puedeActivar.
		if (getRestriccionOperatoria() != null && "13".contains(getRestriccionOperatoria())) { //$NON-NLS-1$
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The setters can produce combinations the constructor never does, such as not switchable yet
	 * switched on. fillHashtable then resolves that combination to "N".
	 */
	public void setApagable(boolean apagable) {
		this.apagable = apagable;
	}

	/**
	 * Changes only the field written by fillHashtable. It has no effect on getBloqueada, which
	 * reads restriccionOperatoria.
	 */
	public void setBloqueada(boolean bloqueada) {
		this.bloqueada = bloqueada;
	}
	/**
	 * Stores the caller's map itself.
	 */
	public void setBolsillos(HashMap<Integer, BolsilloVO> bolsillos) {
		this.bolsillos = bolsillos;
	}

	public void setComprasEspeciales(boolean comprasEspeciales) {
	
		this.comprasEspeciales = comprasEspeciales;
	}

	/**
	 * Método que el boolean que indica si la tarjeta permite pagos con
	 * CONTACTLESS.
	 * 
	 * @param contactLess
	 *            boolean que indica si la tarjeta permite CONTACTLESS
	 */
	public void setContactLess(boolean contactLess) {
	
		this.contactLess = contactLess;
	}

	public void setDineroExpress(boolean dineroExpress) {
	
		this.dineroExpress = dineroExpress;
	}

	public void setEncendida(boolean encendida) {
		this.encendida = encendida;
	}

	public void setIcono(String icono) {
		this.icono = icono;
	}

	public void setLimiteCajeroMaxDia(String limiteCajeroMaxDia) {
		this.limiteCajeroMaxDia = limiteCajeroMaxDia;
	}

	public void setLimiteCajeroMes(String limiteCajeroMes) {
		this.limiteCajeroMes = limiteCajeroMes;
	}

	public void setLimiteComprasDia(String limiteComprasDia) {
		this.limiteComprasDia = limiteComprasDia;
	}

	public void setLimiteComprasMaxDia(String limiteComprasMaxDia) {
		this.limiteComprasMaxDia = limiteComprasMaxDia;
	}

	public void setLimiteComprasMes(String limiteComprasMes) {
		this.limiteComprasMes = limiteComprasMes;
	}

	public void setLimiteInternetDia(String limiteInternetDia) {
		this.limiteInternetDia = limiteInternetDia;
	}

	public void setLimiteInternetMaxDia(String limiteInternetMaxDia) {
		this.limiteInternetMaxDia = limiteInternetMaxDia;
	}

	public void setLimiteInternetMes(String limiteInternetMes) {
		this.limiteInternetMes = limiteInternetMes;
	}

	public void setMultibolsillo(boolean multibolsillo) {
		
		this.multibolsillo = multibolsillo;
	}

	public void setOperacionesInternacionales(boolean operacioesInternacionales) {
		this.operacionesInternacionales = operacioesInternacionales;
	}

	/**
	 * Changing this immediately changes what getBloqueada, puedeActivar and puedeOperar return.
	 */
	public void setRestriccionOperatoria(String restriccionOperatoria) {
		this.restriccionOperatoria = restriccionOperatoria;
	}

	/**
	 * Método que rellena el vector de virtuales con la nueva colecci&oacute;n.
	 * 
	 * @param newVirtuales la colecci&oacute;n de virtuales nueva.
	 */
	public void setVirtuales(Collection<TJVirtualVO> newVirtuales) {
		// Clears and refills the existing Vector rather than replacing it, so any reference to it
		// obtained earlier sees the new contents.
		this.getVirtuales().clear();
		this.getVirtuales().addAll(newVirtuales);
	}
	
	@Override
	public String toString() {
		// A card with an empty alias is shown by its full card number.
		if (getAlias().equals("")) {
			return getNumeroTarjeta();
		} else {
			return getAlias();
		}
	}

	/**
	 * Filled only by the map constructor and the setters. The explicit-argument constructor leaves
	 * these limits null, so fillHashtable leaves them out.
	 */
	private boolean operacionesInternacionales;
	
	private String limiteComprasDia;
	private String limiteInternetDia;
	private String limiteCajeroMes;
	private String limiteComprasMes;
	private String limiteInternetMes;
	private String limiteCajeroMaxDia;
	private String limiteComprasMaxDia;
	private String limiteInternetMaxDia;
	/**
	 * Constructor
	 * @param numeroTarjeta 
	 * @param numeroTarjetaOfuscado 
	 * @param alias
	 */
	public TarjetaVO(String numeroTarjeta, String numeroTarjetaOfuscado,
			String alias, String moneda, boolean bloqueada, String imporDispo,
			String importeDispuesto, String importeVencido,
			String limiteCredito, String caducidad, String modalidadPago,
			Hashtable modalidadesPago, String limiteCajeroDia,
			Vector movements, boolean destinoFondos, String tipo, String icono) {
		// Sets no limits beyond limiteCajeroDia, no flags, no restriction and no on/off code. Such
		// a card is not blocked according to getBloqueada, cannot activate or operate, and
		// fillHashtable writes "N" for all of its flags and its on/off code.
		super(movements);
		this.numeroTarjeta = numeroTarjeta;
		this.numeroTarjetaOfuscado = numeroTarjetaOfuscado;
		this.setAlias(alias);
		this.moneda = moneda;
		this.bloqueada = bloqueada;
		this.importeDisponible = imporDispo;
		this.importeDispuesto = importeDispuesto;
		this.importeVencido = importeVencido;
		this.limiteCredito = limiteCredito;
		this.caducidad = caducidad;
		this.modalidadPago = modalidadPago;
		this.modalidadesPago = modalidadesPago;
		this.limiteCajeroDia = limiteCajeroDia;
		this.setDestinoFondos(destinoFondos);
		this.tipo = tipo;
		this.icono = icono;
	}

}
