/*
 * Sets up a content screen for a page: chooses its message bus, registers that bus with the main
 * screen, then drives the factory's commands in turn to listen for activation, theme the screen,
 * show the title, prepare the position and show the page's blocks. ActivePageReceiver is handed
 * this screen so it can call back into it, and onActive records the page view for analytics.
 */
package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.messagebus.LayeredMessageBus;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.messagebus.RegularMessageBus;
import nl.cyrator.logic.pages.ChildPage;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.contexts.RegularContext;
import nl.cyrator.logic.screens.content.receivers.ActivePageReceiver;

public class ContentScreen {

    private final ContentScreenDependencies deps;
    private final InvitadoContentCommandFactory factory;
    /**
     * Not final because onCreate may swap in a layered bus for child pages; the swap must come
     * before the bus is registered and given to the blocks, so both use the same one.
     */
    private MessageBus messageBus;

    public ContentScreen(ContentScreenDependencies deps, InvitadoContentCommandFactory factory) {
        this.deps = deps;
        this.factory = factory;
        this.messageBus = new RegularMessageBus();
    }

    public void onCreate(Page page) {
        if (page instanceof ChildPage) {
            // A child page's messages also reach the page it was opened from, whose bus is the
            // one the main screen holds until this screen registers its own.
            messageBus = new LayeredMessageBus(deps.mainScreen.getMessageBus());
        }
        factory.listenForActivePageCommand().listen(new ActivePageReceiver(this));
        deps.mainScreen.addMessageBus(messageBus);
        factory.applyTheme().apply(new ContentScreenTheming(deps.themingProvider));
        factory.createShowTitleCommand().show(page.title());
        factory.createPreparePageCommand().prepare(page.position());
        factory.createShowBlocksCommand().show(page.blockViews(deps.handler, deps.viewFactoryFactory, messageBus, new RegularContext(), deps.beaconReceiver, deps.localNotificationProvider, deps.referenceStrore));
        // Creation is tracked like any later activation; a page with alias home is tracked as
        // "page: home".
        onActive(page);
    }

    public void onActive(Page page) {
        deps.analyticsTracker.trackPage("page: " + page.alias());
    }
}
