/*
 * Builds an HTTP POST multipart/form-data request and streams its body straight into the
 * connection as parts are added. The constructor opens the connection and its output stream at
 * once. After that, addFilePart can be called any number of times, and upload must come last: it
 * writes the closing boundary, reads the response and reports to the listener. Text goes through
 * the writer and file bytes go directly to the same output stream, so the writer is flushed before
 * each raw copy to keep the bytes in order.
 */
package com.zenrivan.subidadeficheros

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL

class Multipart @Throws(UnsupportedEncodingException::class, ProtocolException::class)
constructor(url: URL) {
    private val boundary: String
    private val httpConnection: HttpURLConnection
    private val outputStream: OutputStream
    private val writer: PrintWriter

    init {
        // The boundary is 27 dashes followed by the millisecond clock value.
        boundary = "---------------------------" + System.currentTimeMillis()
        httpConnection = (url.openConnection() as HttpURLConnection).apply {
            setConnectTimeout(20000)
            setReadTimeout(20000)
            setRequestProperty("Accept-Charset", "UTF-8")
            setRequestProperty("Connection", "Keep-Alive")
            setRequestProperty("Cache-Control", "no-cache")
            setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            setRequestMethod("POST")
            setDoInput(true)
            setDoOutput(true)
            setUseCaches(false)
        }

        // Getting the output stream starts the connection, so every request property above must
        // already be set by this point.
        outputStream = httpConnection.getOutputStream()
        // Autoflush only acts on println, printf and format, not on append, so the explicit
        // flush() calls below are still needed.
        writer = PrintWriter(OutputStreamWriter(outputStream, charset), true)
    }

    fun addFilePart(fieldName: String, uploadFile: File, fileName: String, fileType: String) {
        val inputStream: InputStream
        with(writer) {
            append("--").append(boundary).append(LINE_FEED)

                append("Content-Disposition: form-data; name=\"").append(fieldName)
                        .append("\"; filename=\"").append(fileName).append("\"").append(LINE_FEED)
                append("Content-Type: ").append(fileType).append(LINE_FEED)
                append(LINE_FEED)
                // The part headers must reach the stream before the file bytes are written
                // directly to outputStream.
                flush()

                inputStream = FileInputStream(uploadFile)
                try {
                    inputStream.copyTo(outputStream)
                    outputStream.flush()
                } finally {
                    // The file is closed even if the copy fails, and the exception then reaches
                    // the caller.
                    inputStream.close()
                }
                append(LINE_FEED)
                flush()
        }
    }

    /**
     * This method closes the writer and therefore the output stream, so no part can be added after
     * it.
     */
    fun upload(listener: Multipart.OnFileUploadedListener?) {
        writer.append(LINE_FEED).flush()
        writer.append("--").append(boundary).append("--").append(LINE_FEED)
        writer.close()
        try {
            var iv: String = ""
            var bytes: ByteArray? = null
            val responseCode = httpConnection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // getHeaderField ignores the case of the name (headerFields does not on every host).
                if (httpConnection.getHeaderField("x-braroto-iv") != null) {
                    iv = httpConnection.getHeaderField("x-braroto-iv")
                    // Every colon is removed and the ends are trimmed, so " ab:cd " becomes
                    // "abcd".
                    val cleanedIv = iv.replace(":", "").trim()
                    iv = cleanedIv
                }
                val inputStream = httpConnection.inputStream
                val size = httpConnection.contentLength
                // contentLength is -1 when the length is unknown, and then an empty array is
                // passed to the listener.
                if (size > 0) {
                    bytes = ByteArray(size)
                    // A single read may return fewer bytes than requested, so the loop keeps
                    // reading from the current offset until size bytes are in.
                    var bytesRead = inputStream.read(bytes, 0, size)
                    while (bytesRead < size) {
                        val wasRead = inputStream.read(bytes, bytesRead, size - bytesRead)
                        bytesRead += wasRead
                    }
                }
                httpConnection.disconnect()
                listener?.onFileUploadingSuccess(responseCode, bytes ?: ByteArray(0), iv)
            } else {
                // Any code other than 200, including other 2xx codes, is reported as a failure.
                listener?.onFileUploadingFailed(responseCode)
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Exceptions are reported as 408 rather than as the real status.
            listener?.onFileUploadingFailed(408)
        } catch (ex: Exception) {
            ex.printStackTrace()
            listener?.onFileUploadingFailed(408)
        } finally {
            httpConnection.disconnect()
        }
    }

    interface OnFileUploadedListener {

        fun onFileUploadingSuccess(status: Int, result: ByteArray, iv: String)
        fun onFileUploadingFailed(responseCode: Int)
    }

    companion object {
        /**
         * Multipart bodies use CRLF line endings.
         */
        private var LINE_FEED = "\r\n"
        private var charset = "UTF-8"
    }
}
