/*
 * Builds a block that shows its configured child blocks inside a clickable view and, on click,
 * opens a child page whose only content is a delayed block tied to a url. createContent asks the
 * runtime factory for a clickable view and renders the nested blocks with a copy of the runtime
 * dependencies whose context is wrapped in a ClickableContext. It then attaches a touch receiver
 * that holds the child page, which is built during every createContent call, before any click
 * happens.
 */
package nl.cyrator.logic.pages.blocks.delayedClickable;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.ChildPage;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.clickable.ClickableView;
import nl.cyrator.logic.pages.blocks.clickable.contexts.ClickableContext;
import nl.cyrator.logic.pages.blocks.clickable.receivers.ClickableTouchReceiver;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedData;
import nl.cyrator.logic.pages.blocks.delayed.DelayedDependencies;
import nl.cyrator.logic.pages.contexts.RegularContext;

public class DelayedClickableBlock implements ContentBlock {

    private static final long serialVersionUID = 8489589553657435171L;

    /**
     * Both fields are transient, so after Java deserialization they come back null and
     * createContent cannot run on such a copy.
     */
    private final transient DelayedClickableDependencies deps;
    private final transient DelayedClickableData data;

    public DelayedClickableBlock(DelayedClickableDependencies deps, DelayedClickableData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {
        ClickableView view = (ClickableView) dependencies.factory.createClickableFactory().createView();
        // Only the context changes for the nested blocks; handler, factory, message bus,
        // notification provider and reference store pass through as they are.
        view.showBlocks(data.blocks.createContent(new RuntimeDependencies(dependencies.handler, dependencies.factory,
                new ClickableContext(dependencies.context), dependencies.messageBus,
                dependencies.localNotificationProvider, dependencies.referenceStore)));
        view.listenForClick(new ClickableTouchReceiver(createChildPage(), view));
        return view;
    }

    private Page createChildPage() {
        // The same guestProvider goes into both the dependencies and the data of the delayed
        // block; the page gets a fresh RegularContext rather than the caller's context.
        return new ChildPage(new RegularPage(data.alias, data.title, new BlockCollection(new ContentBlock[] {new DelayedBlock(
                new DelayedDependencies(deps.guestProvider, deps.contentProvider, deps.cacheConfiguration),
                new DelayedData(deps.guestProvider, data.expectedType, data.url, new ApiParameters()))})),
                new RegularContext());
    }

    @Override
    public String getAlias() {
        // The configured alias is used only for the child page, not returned as this block's
        // alias.
        return null;
    }

    @Override
    public String getType() {
        return "delayedClickable";
    }
}
