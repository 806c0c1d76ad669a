package com.zenrivan.subidadeficheros.listener

/**
 * Where the next document comes from: the camera, the gallery or a file.
 */
interface OnGestionSeleccionDocumentoListener {
    fun onCameraClickListener()
    fun onGaleryClickListener()
    fun onDocumentoClickListener()
}
