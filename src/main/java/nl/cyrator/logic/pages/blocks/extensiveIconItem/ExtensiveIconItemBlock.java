/*
 * Renders one icon item block: it asks the runtime factory for the view, fills in three texts and
 * two images, then themes it. A theming object built from the block's custom class is applied for
 * the normal state and then handed to the view again for the highlighted state. The arrow is
 * enabled only when the current context reports itself as navigational.
 */
package nl.cyrator.logic.pages.blocks.extensiveIconItem;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class ExtensiveIconItemBlock implements ContentBlock {

    private static final long serialVersionUID = -6261412622595504747L;

    private final transient ExtensiveIconItemDependencies deps;
    private final transient ExtensiveIconItemData data;

    public ExtensiveIconItemBlock(ExtensiveIconItemDependencies deps, ExtensiveIconItemData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {
        ExtensiveIconItemView view = (ExtensiveIconItemView) dependencies.factory.createExtensiveIconItemFactory().createView();
        // Both the icon and the contact icon are requested from the image provider at 30 by 30.
        view.showContent(data.iconTitle, data.title, data.subtitle, deps.imageProvider.provide(data.icon, 30, 30),
                deps.imageProvider.provide(data.contactIcon, 30, 30));
        ExtensiveIconItemTheming theming = new ExtensiveIconItemTheming(deps.themingProvider, data.customClass);
        view.applyTheme(theming);
        // The same theming object serves both calls, since it holds the normal and the highlighted
        // getters.
        view.prepareHighlighTheme(theming);
        view.enableArrow(dependencies.context.isNavigational());
        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "extensiveIconItem";
    }

}
