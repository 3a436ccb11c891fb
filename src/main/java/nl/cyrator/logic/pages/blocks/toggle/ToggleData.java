/*
 * Holds the final settings one toggle block is built from. error is an empty string when no
 * message was configured, and ToggleBlock uses that to decide whether clicks report results.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import nl.cyrator.logic.api.ApiParameters;

public class ToggleData {
    public final String id;
    public final String label;
    public final boolean disabled;
    public final ApiParameters extraParams;
    public final String error;
    public final String customClass;

    public ToggleData(String id, String label, boolean disabled, ApiParameters params, String error, String customClass) {
        this.id = id;
        this.label = label;
        this.disabled = disabled;
        this.extraParams = params;
        this.error = error;
        this.customClass = customClass;
    }
}
