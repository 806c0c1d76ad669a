/*
 * A closed set of serializable MIME types, each pairing a type string with a dot-prefixed file
 * extension.
 */
package com.elroro.core.documentscache.domain.model

import java.io.Serializable

sealed class MimeType(
    val type: String,
    val extension: String,
) : Serializable {
    object Png : MimeType("image/png", ".png")
    object Jpeg : MimeType("image/jpeg", ".jpeg")
    object Jpg : MimeType("image/jpg", ".jpg")
    object Pdf : MimeType("application/pdf", ".pdf")
}
