/*
 * Stand-in for the CameraX alpha API (androidx.camera.core, 1.0.0-alpha era) that CameraActivity
 * uses; the served CameraX has another API. A device is not rebuilt: this plain stand-in shows no
 * preview and, when a picture is taken, hands the code a captured image file (a plain grey JPEG).
 */
package androidx.camera.core;

import android.graphics.SurfaceTexture;

/** The viewfinder; this stand-in has no camera frames, so the listener is never called. */
public class Preview extends UseCase {
    private OnPreviewOutputUpdateListener listener;

    public Preview(PreviewConfig config) {
    }

    public OnPreviewOutputUpdateListener getOnPreviewOutputUpdateListener() {
        return listener;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;

        PreviewOutput(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }
    }
}
