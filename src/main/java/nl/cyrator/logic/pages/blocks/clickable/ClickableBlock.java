/*
 * Builds a tappable block that renders its nested blocks inside a clickable view and attaches a
 * touch receiver that opens a linked page. The nested blocks get the caller's runtime
 * dependencies, with only the context swapped for a ClickableContext that wraps the caller's
 * context. The target page is looked up by data.page through the page provider each time content
 * is created. A miss is logged, and an error page stands in, so a click still opens something.
 */
package nl.cyrator.logic.pages.blocks.clickable;

import nl.cyrator.logic.pages.ChildPage;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.clickable.contexts.ClickableContext;
import nl.cyrator.logic.pages.blocks.clickable.contexts.ClickableTargetContext;
import nl.cyrator.logic.pages.blocks.clickable.receivers.ClickableTouchReceiver;

public class ClickableBlock implements ContentBlock {

    private static final long serialVersionUID = -2009282076787682527L;
    /**
     * Both deps and data are transient, so Java serialization of the block writes only alias.
     */
    private final transient ClickableDependencies deps;
    private final transient ClickableData data;
    private final String alias;

    public ClickableBlock(ClickableDependencies deps, String alias, ClickableData data) {
        this.deps = deps;
        this.data = data;
        this.alias = alias;
    }


    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {
        // The factory's view is cast to ClickableView, so the clickable factory must return an
        // implementation of that interface.
        ClickableView view = (ClickableView)dependencies.factory.createClickableFactory().createView();
        view.showBlocks(data.blocks.createContent(new RuntimeDependencies(
                dependencies.handler,
                dependencies.factory,
                new ClickableContext(dependencies.context),
                dependencies.messageBus,
                dependencies.localNotificationProvider,
                dependencies.referenceStore
        )));

        // The provided collection is keyed by page alias; null means no page has the key stored in
        // data.page.
        Page page = deps.pageProvider.provide().get(data.page);

        if (page == null) {
            deps.crashlyticsTracker.log("Alias not found in ClickableBlock: " + data.page);
            page = new RegularPage("error", "Page not found", new BlockCollection(new ContentBlock[0]));
        }

        // The opened page gets a ClickableTargetContext holding this block's target parameters
        // instead of the caller's context.
        view.listenForClick(new ClickableTouchReceiver(
                new ChildPage(page, new ClickableTargetContext(data.targetContextParameters)), view));

        return view;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public String getType() {
        return "clickable";
    }
}
