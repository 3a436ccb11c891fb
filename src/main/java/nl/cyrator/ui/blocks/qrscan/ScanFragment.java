/*
 * Barcode scanning fragment built on BarCodeScannerFragment that starts the camera only once
 * camera permission is known to be held. On API 23 and up it asks for permission in onCreate; on
 * older versions the permission is treated as granted. The camera starts on resume, on surface
 * creation, or when permission is granted, and stops on pause. Decoded results go to the
 * CaptureCallBack set through setCallBack, and are dropped while none is set.
 */
package nl.cyrator.ui.blocks.qrscan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.google.zxing.Result;
import com.dalleren.android.zxingfragmentlib.BarCodeScannerFragment;

public class ScanFragment extends BarCodeScannerFragment {
    public static final int PERMISSION_REQUEST_CAMERA = 1;
    /**
     * Stays false on API 23 and up until the permission result arrives, so onResume and
     * surfaceCreated do not start the camera before then.
     */
    private boolean hasPermission = false;
    private CaptureCallBack callBack;
    /**
     * Surface saved when it appears before permission is granted, so startCamera can pass it to
     * the base class later; it is cleared after use so the same surface is not handed over twice.
     */
    private SurfaceHolder holder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
        }else{
            hasPermission=true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder=holder;
        if(hasPermission){
            startCamera();
        }
    }

    public void setCallBack(CaptureCallBack callBack){
        this.callBack = callBack;
    }

    public void startCamera() {
        // The wrapper reads callBack at result time, so a callback set after the camera has
        // started still receives results.
        setmCallBack(new IResultCallback() {
            @Override
            public void result(Result result) {
                if(callBack!=null){
                    callBack.result(result);
                }
            }
        });
        startScan();
        if(holder!=null){
            super.surfaceCreated(holder);
            holder=null;
        }
    }

    public void stopCamera() {
        stopScan();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(hasPermission){
            startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request can deliver empty arrays; the method then returns and leaves
        // hasPermission unchanged.
        if(permissions.length==0 || grantResults.length==0){
            return;
        }
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission=true;
                   startCamera();
                } else {
                    // On denial hasPermission stays false, so later resumes do not start the
                    // camera until a new request in onCreate is granted.
                    stopCamera();
                }
        }
    }
}
