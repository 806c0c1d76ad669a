/*
 * Stand-in for the CameraX alpha API (androidx.camera.core, 1.0.0-alpha era) that CameraActivity
 * uses; the served CameraX has another API. A device is not rebuilt: this plain stand-in shows no
 * preview and, when a picture is taken, hands the code a captured image file (a plain grey JPEG).
 */
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

public final class CameraX {

    public enum LensFacing { FRONT, BACK }

    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.bound = true;
        }
    }
}
