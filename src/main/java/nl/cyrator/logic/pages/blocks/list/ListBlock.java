/*
 * Builds a list view from parsed list data. It themes the view with the list's custom class, then
 * appends each item's rendered blocks in order, with a separator between neighbouring items.
 */
package nl.cyrator.logic.pages.blocks.list;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class ListBlock implements ContentBlock {


    private static final long serialVersionUID = -5230049523996956022L;
    /**
     * Both fields are transient, so serialization skips them and they are null after
     * deserialization.
     */
    private final transient ListData data;
    private final transient ListDependencies deps;
    
    public ListBlock(ListData data, ListDependencies deps){
        this.data = data;
        this.deps = deps;
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {

        ListView v = (ListView) dependencies.factory.createListFactory().createView();
        v.applyTheming(new ListTheming(deps.themingProvider, data.customClass));

        for(int i=0; i<data.items.size(); i++){
            ListBlockItem item = data.items.get(i);
            v.appendBlocks(item.createContent(dependencies));
            
            // A separator goes only between items. Three items give two separators, one item gives
            // none, and an empty list appends nothing at all.
            if(i < data.items.size()-1) {
                v.appendSeparator();
            }
            
        }

        return v;
    }

    @Override
    public String getAlias() {
        return null;
    }


    @Override
    public String getType() {
        return "list";
    }



}
