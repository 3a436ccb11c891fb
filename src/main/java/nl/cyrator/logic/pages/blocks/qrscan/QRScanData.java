/*
 * Immutable settings of one QR scan block, filled by QRScanBlockFactory: the button text, the
 * endpoint QRScanApiCall posts to, the loading, error and success messages, and the theme class.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

public class QRScanData {
    public final String scanButtonText;
    public final String url;
    public final String loadingText;
    public final String errorText;
    public final String successText;
    public final String customClass;

    public QRScanData(String scanButtonText, String url, String loadingText, String errorText, String successText, String customClass) {
        this.scanButtonText = scanButtonText;
        this.url = url;
        this.loadingText = loadingText;
        this.errorText = errorText;
        this.successText = successText;
        this.customClass = customClass;
    }
}
