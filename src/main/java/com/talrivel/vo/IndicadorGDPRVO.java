/*
 * Maps one GDPR indicator from a Hashtable of properties, read by fixed string keys, into string
 * fields and fills in defaults for missing values. It also keeps the initial selection so it can
 * later be compared with the current one. Selection is stored as a string flag and read as a
 * boolean by isSeleccionado, and toKHashtable writes back only the id and the current flag.
 */
package com.talrivel.vo;

import com.elroro.vo.BaseKHashtableVO;

import java.util.Hashtable;

/**
 * <b>Objetivo:</b> Objeto IndicadorGDPRVO que mapea el VO retornado en la consulta de Indicadores GDPR.
 */
public class IndicadorGDPRVO extends BaseKHashtableVO
{

	/**
	 * Keys looked up in the incoming Hashtable; ID and SELECCIONADO are also the keys used when
	 * writing the Hashtable back.
	 */
	private final String ID = "ID";
	private final String TEXTO = "TEXTO";
	private final String SELECCIONADO = "SELECCIONADO";
	private final String ID_GRUPO = "GRUPO_ID";
	private final String TXT_EXPLICATIVO = "TEXTO_EXPLICATIVO";
	private final String TITULO = "TITULO";
	private final String SUBTITULO = "SUBTITULO";

	private String id;
	private String texto;
	private String seleccionado;
	private String idGrupo;
	private String textoExplicativo;
	private String titulo;
	private String subTitulo;

	/** Indica el estado inicialmente seleccionado para ser comparado con el final */
	private String seleccionadoOriginal;

	/**
	 * Constructor where the object is created by a Hashtable of properties.
	 *
	 * @param htProperties Hashtable with the needed properties to set the object.
	 */
	public IndicadorGDPRVO(Hashtable htProperties)
	{

		this.setId((String) htProperties.get(ID));
		this.setIdGrupo((String) htProperties.get(ID_GRUPO));
		this.setTexto((String) htProperties.get(TEXTO));
		this.setSeleccionado((String) htProperties.get(SELECCIONADO));
		this.setTextoExplicativo((String) htProperties.get(TXT_EXPLICATIVO));
		// The original value is captured before the null/empty default below, so for a missing
		// flag seleccionadoOriginal stays null while seleccionado becomes "N".
		this.setSeleccionadoOriginal(this.getSeleccionado());
		this.setSubTitulo((String) htProperties.get(SUBTITULO));
		this.setTitulo((String) htProperties.get(TITULO));

		if(this.getSeleccionado() == null || this.getSeleccionado().isEmpty()){
			this.setSeleccionado("N");
		}

		// A missing group id becomes an empty string, so getIdGrupo does not return null after
		// construction unless setIdGrupo(null) is called later.
		if(this.getIdGrupo() == null ){
			this.setIdGrupo("");
		}
	}

	public String getId()
	{
		return id;
	}

	public String getIdGrupo()
	{
		return idGrupo;
	}

	public String getSeleccionado()
	{
		return seleccionado;
	}

	public String getSeleccionadoOriginal()
	{
		return seleccionadoOriginal;
	}

	public String getSubTitulo()
	{
		return subTitulo;
	}

	public String getTexto()
	{
		return texto;
	}

	public String getTextoExplicativo()
	{
		return textoExplicativo;
	}

	public String getTitulo()
	{
		return titulo;
	}

	public boolean isSeleccionado()
	{
		// Only "S", in any letter case, counts as selected; "N", null or any other value gives
		// false.
		return this.getSeleccionado() != null && "S".equalsIgnoreCase(this.getSeleccionado());
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setIdGrupo(String idGrupo)
	{
		this.idGrupo = idGrupo;
	}

	public void setSeleccionado(String seleccionado)
	{
		this.seleccionado = seleccionado;
	}

	public void setSeleccionadoOriginal(String seleccionadoOriginal)
	{
		this.seleccionadoOriginal = seleccionadoOriginal;
	}


	public void setSubTitulo(String subTitulo)
	{
		this.subTitulo = subTitulo;
	}

	public void setTexto(String texto)
	{
		this.texto = texto;
	}

	public void setTextoExplicativo(String textoExplicativo)
	{
		this.textoExplicativo = textoExplicativo;
	}

	public void setTitulo(String titulo)
	{
		this.titulo = titulo;
	}

	@Override
	public Hashtable toKHashtable() {
		// Only the id and the current selection are written back; the original state, texts and
		// group id are left out. Hashtable rejects null values, so put throws NullPointerException
		// if id is null.
		Hashtable<String, Object> ht = new Hashtable<>();
		ht.put(ID, this.id);
		ht.put(SELECCIONADO, this.seleccionado);
		return ht;
	}
}
