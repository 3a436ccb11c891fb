/*
 * Wraps another Page and forwards title, alias and position to it unchanged. When building views
 * it replaces the caller's target context with the one given to its constructor, so the same page
 * content can be shown under a different context.
 */
package nl.cyrator.logic.pages;

import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.logic.pages.positioning.Positioning;

public class ChildPage implements Page {

    private static final long serialVersionUID = -4533793501206191342L;

    private final Page page;

    private final BaseContext targetContext;

    public ChildPage(Page page, BaseContext targetContext) {
        this.page = page;
        this.targetContext = targetContext;
    }

    @Override
    public String title() {
        return page.title();
    }

    @Override
    public String alias() {
        return page.alias();
    }

    @Override
    public Positioning.Position position() {
        return page.position();
    }

    @Override
    public BlockViewCollection blockViews(
            ThreadHandler threadHandler,
            ViewFactoryFactory viewFactoryFactory,
            MessageBus messageBus,
            BaseContext targetContext,
            BeaconReceiver receiver,
            LocalNotificationProvider notificationProvider,
            BlockReferenceStore referenceStore
    ) {
        // The targetContext argument is ignored and this.targetContext is passed instead, so the
        // wrapped page always builds its blocks against the context fixed at construction.
        return page.blockViews(
                threadHandler,
                viewFactoryFactory,
                messageBus, this.targetContext,
                receiver,
                notificationProvider,
                referenceStore
        );
    }
}
