/*
 * Package-private hook through which ScanFragment passes each decoded barcode Result to
 * AndroidQRScan.
 */
package nl.cyrator.ui.blocks.qrscan;

import com.google.zxing.Result;

interface CaptureCallBack {
    void result(Result result);
}
