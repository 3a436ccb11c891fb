/*
 * Shows a loading state for a scanned QR code and then starts the API call that handles it. The
 * loading call is posted through the runtime handler, while the API call runs on its own thread.
 */
package nl.cyrator.logic.pages.blocks.qrscan.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanData;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanView;
import nl.cyrator.logic.pages.blocks.qrscan.api.QRScanApiCall;

public class QRScanReceiver
{
    private final QRScanDependencies deps;
    private final QRScanData data;
    private final RuntimeDependencies runDeps;
    /**
     * Under j2objc translation this field is held as a weak reference, so the receiver does not
     * keep the view alive.
     */
    @Weak
    private final QRScanView view;

    public QRScanReceiver(QRScanDependencies deps, QRScanData data, RuntimeDependencies runDeps, QRScanView view)
    {
        this.deps = deps;
        this.data = data;
        this.runDeps = runDeps;
        this.view = view;
    }

    /**
     * The loading text is queued on the handler before the API thread starts. The code string is
     * passed to that thread unchanged.
     */
    public void receive(String code)
    {
        this.runDeps.handler.run(new Runnable()
        {
            @Override
            public void run()
            {
                view.showLoading(data.loadingText);
            }
        });

        new QRScanApiCall(deps, data, runDeps, view, code).start();
    }
}
