package com.zenrivan.detalledocumentacionpendiente.listener

/**
 * Listener the ID-document capture dialog keeps for its caller; the dialog itself calls nothing on
 * it.
 */
interface OnGestionDNIListener
