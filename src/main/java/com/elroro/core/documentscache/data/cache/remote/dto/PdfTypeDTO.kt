/*
 * Lists the values read from and written to TIPO_PDF.
 */
package com.elroro.core.documentscache.data.cache.remote.dto

enum class PdfTypeDTO {
    FLAG_LEGACY_MAIL,
    FLAG_DIRECT_PDF,
    FLAG_DESCARGA_NUM,
    FLAG_CERTIFICADO_TITULARIDAD,
    FLAG_JUSTIFICANTE_MOVIMIENTO
}
