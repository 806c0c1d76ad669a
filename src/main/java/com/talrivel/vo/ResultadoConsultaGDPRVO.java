/*
 * Builds the full result of a GDPR indicator query from a Hashtable. It holds three message texts
 * plus two lists, with each entry turned into an IndicadorGDPRVO or a GrupoGDPRVO. Indicators and
 * groups are kept as separate flat lists, and the only link between them is the group id each
 * indicator carries.
 */
package com.talrivel.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <b>Objetivo:</b> Objeto ResultadoConsultaGDPRVO que mapea el VO retornado en la consulta de Indicadores GDPR.
 */
public class ResultadoConsultaGDPRVO implements Serializable
{

	private String mensaje;
	private String mensajeDenegado;
	private String mensajeBienvenida;
	private ArrayList<IndicadorGDPRVO> indicadores;
	private ArrayList <GrupoGDPRVO> grupos;

	/**
	 * Constructor where the object is created by a Hashtable of properties.
	 *
	 * @param htProperties Hashtable with the needed properties to set the object.
	 */
	public ResultadoConsultaGDPRVO(Hashtable htProperties)
	{
		// Lists are built locally and assigned at the end, so the getters return an empty list
		// rather than null when a vector is absent.
		ArrayList<IndicadorGDPRVO> indicadores = new ArrayList<>();
		ArrayList <GrupoGDPRVO> grupos = new ArrayList<>();

		this.setMensaje((String) htProperties.get("MENSAJE"));
		this.setMensajeDenegado((String) htProperties.get("MENSAJE_DENEGADO"));
		this.setMensajeBienvenida((String) htProperties.get("MENSAJE_BIENVENIDA"));

		// A value under these keys that is not a Vector, or a vector element that is not a
		// Hashtable, makes the casts throw ClassCastException.
		Vector vIndicadores = (Vector) htProperties.get("INDICADORES");
		Vector vGrupos = (Vector) htProperties.get("GRUPOS");

		if (vIndicadores != null)
		{
			Enumeration e = vIndicadores.elements();

			while (e.hasMoreElements())
			{
				Hashtable itemHash = (Hashtable) e.nextElement();
				IndicadorGDPRVO item = new IndicadorGDPRVO(itemHash);
				// Entries are added in the vector's enumeration order, so each list keeps the
				// source order.
				indicadores.add(item);
			}
		}

		if (vGrupos != null)
		{
			Enumeration e = vGrupos.elements();

			while (e.hasMoreElements())
			{
				Hashtable itemHash = (Hashtable) e.nextElement();
				GrupoGDPRVO item = new GrupoGDPRVO(itemHash);
				grupos.add(item);
			}
		}

		this.setIndicadores(indicadores);
		this.setGrupos(grupos);

	}

	public ArrayList<GrupoGDPRVO> getGrupos()
	{
		return grupos;
	}

	public ArrayList<IndicadorGDPRVO> getIndicadores()
	{
		return indicadores;
	}

	public String getMensaje()
	{
		return mensaje;
	}

	public String getMensajeBienvenida()
	{
		return mensajeBienvenida;
	}

	public String getMensajeDenegado()
	{
		return mensajeDenegado;
	}

	public void setGrupos(ArrayList<GrupoGDPRVO> grupos)
	{
		this.grupos = grupos;
	}

	public void setIndicadores(ArrayList<IndicadorGDPRVO> indicadores)
	{
		this.indicadores = indicadores;
	}

	public void setMensaje(String mensaje)
	{
		this.mensaje = mensaje;
	}

	public void setMensajeBienvenida(String mensajeBienvenida)
	{
		this.mensajeBienvenida = mensajeBienvenida;
	}

	public void setMensajeDenegado(String mensajeDenegado)
	{
		this.mensajeDenegado = mensajeDenegado;
	}
}
