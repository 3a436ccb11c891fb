/*
 * Content block for QR scanning that builds its view on the first request and returns the same
 * view on later calls. createContent gets the view from the runtime factory and applies the theme,
 * an empty customization and the button text. It then registers a QRScanReceiver through the
 * runtime handler.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.qrscan.receivers.QRScanReceiver;

public class QRScanBlock implements ContentBlock {
    private final transient QRScanDependencies deps;
    private final transient QRScanData data;

    private transient QRScanView view;

    private static final long serialVersionUID = 6479868544326862636L;

    public QRScanBlock(QRScanDependencies deps, QRScanData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "QRScan";
    }

    @Override
    public BlockView createContent(final RuntimeDependencies runDeps) {
        if (view == null) {
            // The cast expects the QR scan factory to return a QRScanView; any other BlockView
            // type throws ClassCastException.
            view = (QRScanView) runDeps.factory.createQRScanFactory().createView();
            view.applyTheme(new QRScanTheming(deps.themingProvider, data.customClass));
            view.applyCustomization(new QRScanCustomization());
            view.setButtonText(data.scanButtonText);

            // The receiver is built with the same deps, data, runtime dependencies and view as
            // this block.
            runDeps.handler.run(new Runnable() {
                @Override
                public void run() {
                    view.listenForScan(new QRScanReceiver(deps, data, runDeps, view));
                }
            });
        }

        return view;
    }
}
