// Stand-in for the QR library's ExposureInterface (com.dalleren.android.zxingfragmentlib): sets or
// locks the camera's exposure in its parameters.
package com.dalleren.android.zxingfragmentlib.camera.exposure;

import android.hardware.Camera;

public interface ExposureInterface {
    void setExposure(Camera.Parameters parameters, boolean lock);
}
