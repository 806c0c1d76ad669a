/*
 * Stateless helpers that move document bytes between memory, app storage and URIs. Byte arrays are
 * written either to the cache directory, which returns a shareable Uri, or to private internal
 * storage, which returns an absolute path. Content from a URI is copied into a cache temp file so
 * that it can be read by path. MIME types come from the ContentResolver or from a file extension.
 */
package com.elroro.core.documentscache.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.elroro.core.documentscache.domain.model.MimeType
import com.elroro.nomasystems.util.NomaLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.UUID

object FileUtils {
    /**
     * The bytes are written first, so the file exists before createNewFile runs and any earlier
     * content is overwritten; an IOException makes the result null.
     */
    private fun saveFile(context: Context, file: File, byteArray: ByteArray): Uri? {
        file.writeBytes(byteArray)
        file.mkdirs()
        try {
            file.createNewFile()
        } catch (e: IOException) {
            e.message ?: e.toString()
            return null
        }
        // From API 24, a FileProvider content URI is returned whose authority is the package name
        // plus ".provider", so "com.example.app" gives "com.example.app.provider"; older versions
        // get a plain file URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                StringBuilder().append(context.packageName).append(".provider").toString(),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }
    fun getMimeType(extension: String?): String? {
        val type = MimeTypeMap.getSingleton()
        return type.getMimeTypeFromExtension(extension)
    }

    fun getMimeTypeString(context: Context, uri: Uri, locale: Locale): String? {
        // Content URIs ask the ContentResolver; any other scheme takes the extension from the URI
        // string, lowercases it with the given locale and looks it up.
        val mimeType: String? = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = context.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                uri.toString(),
            )
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(locale),
            )
        }
        return mimeType
    }

    // Método para obtener la ruta real partiendo de la URI
    fun getRealPathFromURI(
        context: Context, uri: Uri, mimeType: MimeType? = null, fileName: String = UUID.randomUUID().toString()
    ): String {
        // Stays empty if creating or copying the temp file throws, so callers receive "" on
        // failure.
        var filePath = ""
        try {
            // With no mimeType the suffix is null and createTempFile uses ".tmp"; createTempFile
            // also adds its own characters to the given name.
            val file = File.createTempFile(
                fileName,
                mimeType?.extension,
                context.cacheDir
            )

            val inputStream = context.contentResolver.openInputStream(uri)
            // If openInputStream returns null, nothing is copied, but the path of the empty temp
            // file is still returned.
            inputStream.use {
                FileOutputStream(file).use { outputStream ->
                    inputStream?.copyTo(outputStream)
                }
            }

            filePath = file.absolutePath
        } catch (e: Exception) {
            NomaLog.error("SUBIDA_GENERICA", "Error", e)
        }

        return filePath
    }

    /**
     * Expects the extension without a dot and ignores case, so "JPG" matches while ".png" and null
     * do not.
     */
    fun isImageExtension(ext: String?): Boolean {
        return listOf("png", "jpg", "webp", "jpeg", "bmp", "gif")
            .contains(ext?.lowercase(Locale.ROOT))
    }
    fun saveFileOnCacheStorage(
        context: Context,
        byteArray: ByteArray,
        folderName: String ="",
        fileName: String,
    ): Uri? {
        // An empty folderName writes straight into the cache root; otherwise the subfolder is
        // created when it is missing.
        val cacheDir = if (folderName.isNotEmpty()) {
            val cacheFolder = File(context.cacheDir, folderName)
            if (!cacheFolder.exists()) {
                cacheFolder.mkdirs() // Crear la carpeta si no existe
            }
            cacheFolder
        } else {
            context.cacheDir
        }

        val file = File(cacheDir, fileName)

        return saveFile(context, file, byteArray)
    }

    fun saveFileOnInternalStorage(context: Context, byteArray: ByteArray, fileName: String): String? {
        // Creates or overwrites the file in filesDir; exceptions here are not caught, and only the
        // path lookup below is guarded.
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(byteArray)
        }

        return try {
            val file = File(context.filesDir, fileName)
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

}
