/*
 * Bundles the services that ClickableBlockFactory uses and that it passes on to every
 * ClickableBlock it creates.
 */
package nl.cyrator.logic.pages.blocks.clickable;

import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;

public class ClickableDependencies {
    /**
     * Used by the factory to parse the nested blocks array.
     */
    public final BlockFactoryFactory blockFactoryFactory;
    /**
     * Queried when content is created, not at parse time, to resolve the target page.
     */
    public final PageProvider pageProvider;
    /**
     * Receives a log line when the target page alias is not found.
     */
    public final CrashlyticsTracker crashlyticsTracker;
    /**
     * The factory stores each built block here under its alias.
     */
    public final BlockReferenceStore referenceStore;

    public ClickableDependencies(
            BlockFactoryFactory blockFactoryFactory,
            PageProvider pageProvider,
            CrashlyticsTracker crashlyticsTracker,
            BlockReferenceStore referenceStore
    ) {
        this.blockFactoryFactory = blockFactoryFactory;
        this.pageProvider = pageProvider;
        this.crashlyticsTracker = crashlyticsTracker;
        this.referenceStore = referenceStore;
    }
}
