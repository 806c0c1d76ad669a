package com.zenrivan.detalledocumentacionpendiente.listener

/**
 * Where the photo of the ID document comes from: the camera or the gallery.
 */
interface OnGestionDNIListener {
    fun onCameraClickListener()
    fun onGaleryClickListener()
}
