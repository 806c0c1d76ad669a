/*
 * Stand-in for the CameraX alpha API (androidx.camera.core, 1.0.0-alpha era) that CameraActivity
 * uses; the served CameraX has another API. A device is not rebuilt: this plain stand-in shows no
 * preview and, when a picture is taken, hands the code a captured image file (a plain grey JPEG).
 */
package androidx.camera.core;

public final class ImageCaptureConfig {
    final ImageCapture.CaptureMode captureMode;

    ImageCaptureConfig(ImageCapture.CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public static final class Builder {
        private ImageCapture.CaptureMode captureMode = ImageCapture.CaptureMode.MAX_QUALITY;

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig(captureMode);
        }
    }
}
