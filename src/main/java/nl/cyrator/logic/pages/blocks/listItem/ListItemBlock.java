/*
 * Renders one titled list row. It creates the row view, styles it with the row's custom class and
 * shows the title. The navigation arrow appears only when the runtime context reports itself as
 * navigational, as LinkContext always does.
 */
package nl.cyrator.logic.pages.blocks.listItem;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class ListItemBlock implements ContentBlock {

    private static final long serialVersionUID = 2383760353848347197L;
    private final transient ListItemDependencies deps;
    private final transient ListItemData data;
    
    public ListItemBlock(ListItemDependencies deps, ListItemData data) {
        this.deps = deps;
        this.data = data;
    }
    
    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "listItem";
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {
        
        ListItemView v = (ListItemView) dependencies.factory.createListItemFactory().createView();
        v.applyTheme(new ListItemTheming(deps.themingProvider, data.customClass));

        v.showContent(data.title);

        // The arrow depends on the rendering context, not on the row's data. The same row shows an
        // arrow inside a link and none where the context returns false.
        v.enableArrow(dependencies.context.isNavigational());
        
        return v;
    }

}
