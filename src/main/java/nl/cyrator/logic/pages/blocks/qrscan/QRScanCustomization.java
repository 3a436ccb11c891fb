/*
 * Carries no state; QRScanBlock passes a fresh instance to its view.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

public class QRScanCustomization {
    public QRScanCustomization() {

    }
}
