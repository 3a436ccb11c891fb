/*
 * Bundles the services a ContentBlock receives in createContent as public final fields set once in
 * the constructor, so one object can be handed to each block that builds its view.
 */
package nl.cyrator.logic.pages.blocks;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class RuntimeDependencies {

    public final ThreadHandler handler;
    public final ViewFactoryFactory factory;
    public final BaseContext context;
    public final MessageBus messageBus;
    public final LocalNotificationProvider localNotificationProvider;
    /**
     * Set from the constructor parameter named store; the same BlockReferenceStore type
     * BlockFactoryFactory hands to its block types.
     */
    public final BlockReferenceStore referenceStore;

    public RuntimeDependencies(ThreadHandler handler, ViewFactoryFactory factory, BaseContext context, MessageBus messageBus, LocalNotificationProvider localNotificationProvider, BlockReferenceStore store) {
        this.handler = handler;
        this.factory = factory;
        this.context = context;
        this.messageBus = messageBus;
        this.localNotificationProvider = localNotificationProvider;
        this.referenceStore = store;
    }

}
