/*
 * Platform view of a QR scan block. QRScanBlock configures it, and QRScanApiCall drives its
 * message states and navigation through runnables posted to the runtime handler.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.qrscan.receivers.QRScanReceiver;

public interface QRScanView extends BlockView {
    void openPage(Page page);
    void openBrowser(String url);

    void showReturnMessage(String message);
    void showLoading(String message);
    void showError(String message);
    void showSuccess(String message);

    void listenForScan(QRScanReceiver callback);
    void setButtonText(String text);

    void applyCustomization(QRScanCustomization customization);
    void applyTheme(QRScanTheming theming);
}
