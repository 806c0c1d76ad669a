package com.elroro.screen;

import com.elroro.vo.ConfirmationLineVO;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Clase para rellenar los datos de las pantallas de confirmacion.
 *
 */
public class HashtableConfirmationScreen {

	/**
	 * Holds "LINES", "00_TIPO" and "00_TITULO". Hashtable rejects null keys and values.
	 */
	private Hashtable hashtable;
	private ArrayList<ConfirmationLineVO> lines;

	/**
	 * Constructor de la clase. Al crear un objeto, el mismo se setea una hastable y agrega
	 * una coleccion de lineas con valor vacio
	 */
	public HashtableConfirmationScreen() {
		hashtable = new Hashtable();
		lines = new ArrayList<ConfirmationLineVO>();
		// The same list instance is stored under "LINES", so every later add call shows up through
		// the hashtable without another put.
		hashtable.put("LINES", lines);
	}

	/**
	 * Agrega la cabecera de la tabla a la hashtable
	 *
	 * @param _header : Texto de la cabecera
	 */
	public void addHeader(String _header) {

		ConfirmationLineVO lineVO = new ConfirmationLineVO(_header);
		// Lines keep call order and duplicates are allowed. Headers are ordinary entries and can
		// sit anywhere in the list.
		lines.add(lineVO);
	}

	/**
	 * Agrega una linea con un icono
	 *
	 * @param _label : Descripcion de la linea
	 * @param _value : Valor de la linea
	 * @param resId : Indice del icono
	 */
	public void addIconLine(String _label, String _value, int resId) {

        ConfirmationLineVO lineVO = new ConfirmationLineVO(_label,
                _value,
                ConfirmationLineVO.ICON_TYPE,
                resId);
		lines.add(lineVO);
	}

	/**
	 * Agrega una linea que muestra un valor monetario
	 *
	 * @param label : Descripcion de la linea
	 * @param value : Valor de la linea
	 */
	public void addImportLine(String label, String value) {

        ConfirmationLineVO lineVO = new ConfirmationLineVO(label,
                value,
                ConfirmationLineVO.MONEY_TYPE);
		lines.add(lineVO);
	}

	/**
	 * Agrega una linea para mostrar informacion
	 *
	 * @param label : Descripcion de la linea
	 * @param value : Valor de la linea
	 */
	public void addInfoLine(String label, String value) {

        ConfirmationLineVO lineVO = new ConfirmationLineVO(label,
                value,
                ConfirmationLineVO.INFO_TYPE);
		lines.add(lineVO);
	}

	/**
	 * Agrega una linea para mostrar informacion
	 *
	 * @param _label : Descripcion de la linea
	 * @param _value : Valor de la linea
	 */
	public void addInfoLineWithOutIcon(String _label, String _value) {

		ConfirmationLineVO lineVO = new ConfirmationLineVO(_label, _value, ConfirmationLineVO.INFO_TYPE_WITHOUT_ICON);

		lines.add(lineVO);
	}

	/**
	 * Agrega una linea por defecto.
	 *
	 * @param label : Descripcion de la linea
	 * @param value : Valor de la linea
	 */
	public void addLine(String label, String value) {

		ConfirmationLineVO lineVO = new ConfirmationLineVO(label, value);
		lines.add(lineVO);
	}

	/**
	 * Agrega una linea separadora.
	 */
	public void addSeparatorLine() {

		// The separator uses empty strings for label and value, never null.
		ConfirmationLineVO lineVO = new ConfirmationLineVO("", "", ConfirmationLineVO.SEPARATOR_TYPE);
		lines.add(lineVO);
	}

	public Hashtable getHashtableScreen() {
		return hashtable;
	}

	/**
	 * @return colecion de lineas de la tabla
	 */
	public ArrayList<ConfirmationLineVO> getLines() {
		// Returns the live list that the hashtable also holds, so changes made through it appear
		// in both.
		return lines;
	}

	/**
	 * Rellena el valor del campo tipo ("00_TIPO").
	 *
	 * @param value : Primera parte del String que identifica al mensaje.
	 * @param subtype : Segunda parte del String.
	 */
	public void setMsg(String value, String subtype) {
		// For example, setMsg("A", "01") stores "A_01". A null part becomes the text "null" and
		// throws nothing.
		hashtable.put("00_TIPO", value + "_" + subtype);
	}

	/**
	 * Agrega el titulo de la pantalla
	 *
	 * @param _title : String titulo
	 */
	public void setTitle(String _title) {
		// A null title throws NullPointerException, because Hashtable does not accept null values.
		hashtable.put("00_TITULO", _title);
	}

}
