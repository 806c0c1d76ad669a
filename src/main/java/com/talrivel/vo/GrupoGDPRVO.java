package com.talrivel.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * <b>Objetivo:</b> Objeto GrupoGDPRVO que mapea el VO retornado en la consulta de Indicadores GDPR.
 */
public class GrupoGDPRVO implements Serializable
{

	/**
	 * GRUPO_ID is the same key IndicadorGDPRVO reads, which is what ties indicators to their
	 * group.
	 */
	private final String ID_GRUPO = "GRUPO_ID";
	private final String NOMBRE_GRUPO = "NOMBRE_GRUPO";
	private final String TEXTO_TODOS = "TEXTO_TODOS";

	private String idGrupo;
	private String nombreGrupo;
	private String textoTodos;


	/**
	 * Constructor where the object is created by a Hashtable of properties.
	 *
	 * @param htProperties Hashtable with the needed properties to set the object.
	 */
	public GrupoGDPRVO(Hashtable htProperties)
	{

		// A missing key leaves the field null, a non-String value throws ClassCastException, and
		// htProperties must not be null.
		this.setIdGrupo((String) htProperties.get(ID_GRUPO));
		this.setNombreGrupo((String) htProperties.get(NOMBRE_GRUPO));
		this.setTextoTodos((String) htProperties.get(TEXTO_TODOS));

	}

	public String getIdGrupo()
	{
		return idGrupo;
	}

	public String getNombreGrupo()
	{
		return nombreGrupo;
	}

	public String getTextoTodos()
	{
		return textoTodos;
	}


	public void setIdGrupo(String idGrupo)
	{
		this.idGrupo = idGrupo;
	}

	public void setNombreGrupo(String nombreGrupo)
	{
		this.nombreGrupo = nombreGrupo;
	}

	public void setTextoTodos(String textoTodos)
	{
		this.textoTodos = textoTodos;
	}
}
