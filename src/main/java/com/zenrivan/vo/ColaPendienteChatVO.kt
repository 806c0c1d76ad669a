/*
 * Holds a pending chat queue's name, jid, unread count and latest message.
 */
package com.zenrivan.vo

import java.util.Date

class ColaPendienteChatVO(val nombreCola: String, val jid: String, val mensajesSinLeer: Int, val ultimoMensaje: String, val dateUltimoMensaje: Date?): DocumentoECorrespondenciaVO(
    8)
