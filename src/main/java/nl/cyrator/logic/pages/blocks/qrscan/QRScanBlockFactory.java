/*
 * Builds a QRScanBlock from a block's JSON by reading its options object into QRScanData.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class QRScanBlockFactory implements BlockFactory {
    private final QRScanDependencies dependencies;

    public QRScanBlockFactory(QRScanDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public QRScanBlock create(JSONObject json) throws JSONException {
        JSONObject options = json.getJSONObject("options");

        // customClass is optional and defaults to an empty string. buttonText, url, loadingText,
        // errorText and successText are required: getString throws JSONException for a missing
        // key, and that exception propagates to the caller.
        String customClass = "";
        if (options.has("customClass")) {
            customClass = options.getString("customClass");
        }

        return new QRScanBlock(
            dependencies,
            new QRScanData(
                options.getString("buttonText"),
                options.getString("url"),
                options.getString("loadingText"),
                options.getString("errorText"),
                options.getString("successText"),
                customClass
            )
        );
    }
}
