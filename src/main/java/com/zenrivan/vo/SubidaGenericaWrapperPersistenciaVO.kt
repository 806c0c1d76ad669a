/*
 * Pairs a DocumentoSubidaFicherosVO with an InfoPantallasObject in one Serializable holder.
 */
package com.zenrivan.vo

import com.zenrivan.subidadeficheros.model.InfoPantallasObject

import java.io.Serializable

class SubidaGenericaWrapperPersistenciaVO(
    var documento: DocumentoSubidaFicherosVO,
    var pantallas: InfoPantallasObject) : Serializable
