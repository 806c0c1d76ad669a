/*
 * Stand-in for the CameraX alpha API (androidx.camera.core, 1.0.0-alpha era) that CameraActivity
 * uses; the served CameraX has another API. A device is not rebuilt: this plain stand-in shows no
 * preview and, when a picture is taken, hands the code a captured image file (a plain grey JPEG).
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;

public class ImageCapture extends UseCase {

    public enum CaptureMode { MIN_LATENCY, MAX_QUALITY }

    public enum ImageCaptureError { UNKNOWN_ERROR, FILE_IO_ERROR }

    public interface OnImageSavedListener {
        void onImageSaved(File file);

        void onError(ImageCaptureError imageCaptureError, String message, Throwable cause);
    }

    public ImageCapture(ImageCaptureConfig config) {
    }

    /** Writes the captured image to the file, then reports on the executor. */
    public void takePicture(File file, Executor executor, OnImageSavedListener listener) {
        if (!bound) {
            executor.execute(() -> listener.onError(ImageCaptureError.UNKNOWN_ERROR, "Not bound to a lifecycle", null));
            return;
        }
        Bitmap image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            executor.execute(() -> listener.onImageSaved(file));
        } catch (Exception e) {
            executor.execute(() -> listener.onError(ImageCaptureError.FILE_IO_ERROR, e.getMessage(), e));
        }
    }
}
