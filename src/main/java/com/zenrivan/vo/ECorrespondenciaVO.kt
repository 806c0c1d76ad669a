package com.zenrivan.vo

import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO

import java.util.Hashtable

/**
 * Both nodes start as objects built from an empty table, so they are non-null until reassigned.
 */
class ECorrespondenciaVO {

    /**
     * Objeto con los nodos principales de del Modulo ECorrespondencia
     */

    var eCorrespondenciaNotificaciones: ECorrespondenciaNotificacionesVO? = ECorrespondenciaNotificacionesVO(Hashtable<Any, Any>())

    var eCorrespondenciaFirmasDiferidas: ECorrespondenciaFirmasDiferidasVO? = ECorrespondenciaFirmasDiferidasVO(Hashtable())
}
