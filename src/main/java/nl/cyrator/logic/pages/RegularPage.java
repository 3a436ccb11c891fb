/*
 * Holds a page parsed from JSON: its alias, title and block collection. The page's positioning is
 * derived from its blocks, and its views are built by handing one RuntimeDependencies bundle to
 * the block collection. ChildPage wraps such a page to change its target context.
 */
package nl.cyrator.logic.pages;

import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.logic.pages.positioning.Positioning;

public class RegularPage implements Page {

    private static final long serialVersionUID = -3530035390811225538L;

    private final String alias;

    private final String title;

    private final BlockCollection blocks;

    public RegularPage(String alias, String title, BlockCollection blocks) {
        this.alias = alias;
        this.title = title;
        this.blocks = blocks;
    }

    @Override
    public String title() {
        return this.title;
    }

    @Override
    public String alias() {
        return this.alias;
    }

    @Override
    public Positioning.Position position() {
        // The position is worked out again from the blocks on each call, not stored.
        return blocks.positioning();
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
        // RuntimeDependencies takes targetContext before messageBus, which differs from this
        // method's parameter order.
        return blocks.createContent(new RuntimeDependencies(
                threadHandler, viewFactoryFactory, targetContext, messageBus, notificationProvider, referenceStore));
    }

}
