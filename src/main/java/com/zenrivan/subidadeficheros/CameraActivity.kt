package com.zenrivan.subidadeficheros

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig

import com.zenrivan.R

import java.io.File
import java.util.concurrent.Executors

/**
 * Actividad para sacar la foto del documento para subir
 */
class CameraActivity : AppCompatActivity() {

    private lateinit var viewFinder: TextureView
    /**
     * One thread runs the capture callbacks one at a time, off the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var lensFacing = CameraX.LensFacing.BACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.camera_layout_with_mask)

        // The caller chooses where the photo is written, passing the File under the "output"
        // extra.
        val fileForPicture = intent.extras?.get("output") as File

        viewFinder = findViewById(R.id.view_finder)

        // Every time the provided texture view changes, recompute layout
        viewFinder.post { startCamera(fileForPicture) }
        // Recomputes the rotation whenever the view is laid out again, for example after a resize.
        viewFinder.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateTransform()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    /**
     * Iniciamos CameraX configurando la cámara para la previsualización y la captura.
     */
    private fun startCamera(outputFile: File) {

        // Configuración del visor (previsualización)
        val previewConfig = PreviewConfig.Builder().apply {
            setLensFacing(lensFacing)
        }.build()
        // Cargamos la previsualización de la cámara.
        val preview = Preview(previewConfig)
        preview.onPreviewOutputUpdateListener = Preview.OnPreviewOutputUpdateListener {
            // Para actualizar el surface texture
            val viewParent = viewFinder.parent as ViewGroup
            // Detaching and re-attaching lets the TextureView take the new surface texture. Index
            // 0 keeps the preview drawn beneath the mask and button.
            viewParent.removeView(viewFinder)
            viewParent.addView(viewFinder, 0)

            viewFinder.surfaceTexture = it.surfaceTexture
            updateTransform()
        }

        // Configuración y creación de la imagen a tomar
        val imageCaptureConfig = ImageCaptureConfig.Builder().apply {
            // Favors capture speed over image quality.
            setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY)
        }.build()

        val imageCapture = ImageCapture(imageCaptureConfig)

        // Asignamos un listener para capturar la imagen cuando se hace un click en el botón.
        findViewById<Button>(R.id.btn_takepicture).setOnClickListener {
            imageCapture.takePicture(outputFile, executor, object : ImageCapture.OnImageSavedListener {
                override fun onError(imageCaptureError: ImageCapture.ImageCaptureError, message: String, exc: Throwable?) {
                    val msg = "Photo capture failed: $message"
                    // The callback runs on the executor thread, so the Toast is posted to the main
                    // thread.
                    viewFinder.post {
                        Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show()
                    }

                }

                // Returns the saved file's path as the result data with RESULT_OK, then closes the
                // activity.
                override fun onImageSaved(file: File) {
                    val msg = "Photo capture succeeded: ${file.absolutePath}"

                    val data = Intent()
                    data.data = Uri.parse(file.toString())
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            })
        }

        // Enlazamos la cámara al ciclo de vida de la actividad.
        CameraX.bindToLifecycle(this, preview, imageCapture)
    }

    /**
     * Counter-rotates the preview to match the display; an unknown rotation value leaves the
     * current transform unchanged.
     */
    private fun updateTransform() {
        val matrix = Matrix()

        // Calculamos el centro de la vista
        val centerX = viewFinder.width / 2f
        val centerY = viewFinder.height / 2f

        // Corregimos la previsualización para que resulte perfecta en cualquier orientación
        val rotationDegrees = when(viewFinder.display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> return
        }
        // Rotation runs about the view's center. For example, with a 1080x1920 view at
        // ROTATION_90, the preview turns -90 degrees around (540, 960).
        matrix.postRotate(-rotationDegrees.toFloat(), centerX, centerY)

        // Enlazamos la matrix
        viewFinder.setTransform(matrix)
    }
}
