/*
 * Exposure strategy whose setExposure leaves the camera parameters untouched, whatever the lock
 * flag.
 */
package com.dalleren.android.zxingfragmentlib.camera.exposure;

import android.hardware.Camera;

public final class DefaultExposureInterface implements ExposureInterface {
    @Override
    public void setExposure(Camera.Parameters parameters, boolean lock) {
    }
}
