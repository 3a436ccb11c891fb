/*
 * Defines a page as a title, an alias, a positioning mode and a way to build its block views from
 * runtime dependencies. It extends Serializable, so implementations such as RegularPage and
 * ChildPage keep only serializable state in their fields.
 */
package nl.cyrator.logic.pages;

import java.io.Serializable;

import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.logic.pages.positioning.Positioning;

public interface Page extends Serializable {

    String title();

    String alias();

    Positioning.Position position();

    BlockViewCollection blockViews(
            ThreadHandler threadHandler,
            ViewFactoryFactory viewFactoryFactory,
            MessageBus messageBus,
            BaseContext targetContext,
            BeaconReceiver receiver,
            LocalNotificationProvider notificationProvider,
            BlockReferenceStore referenceStore
    );

}
