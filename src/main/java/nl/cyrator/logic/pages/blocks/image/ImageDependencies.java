/*
 * Shared services for image blocks. Only the image provider is serialized with the block. The
 * theming provider and analytics tracker are transient, so they hold null after deserialization.
 */
package nl.cyrator.logic.pages.blocks.image;

import java.io.Serializable;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class ImageDependencies implements Serializable {
    private static final long serialVersionUID = 687945953366939804L;

    public final ImageProvider imageProvider;
    public final transient ThemingProvider themingProvider;
    public final transient AnalyticsTracker analyticsTracker;

    public ImageDependencies(final ImageProvider imageProvider, final ThemingProvider themingProvider, final AnalyticsTracker analyticsTracker) {
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
        this.analyticsTracker = analyticsTracker;
    }
}
