/*
 * Stand-in for the CameraX alpha API (androidx.camera.core, 1.0.0-alpha era) that CameraActivity
 * uses; the served CameraX has another API. A device is not rebuilt: this plain stand-in shows no
 * preview and, when a picture is taken, hands the code a captured image file (a plain grey JPEG).
 */
package androidx.camera.core;

public final class PreviewConfig {
    final CameraX.LensFacing lensFacing;

    PreviewConfig(CameraX.LensFacing lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(lensFacing);
        }
    }
}
