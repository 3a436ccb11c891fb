/*
 * Builds an HTML5 view for a page block. It asks the runtime's view factory for an HTML5 view and
 * shows inline content when there is some, otherwise it loads the URL with its headers. It then
 * applies theming for the block's custom class.
 */
package nl.cyrator.logic.pages.blocks.html5;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ViewFactory;

public class HTML5Block implements ContentBlock {
    private static final long serialVersionUID = 163908010871580368L;

    /**
     * Transient, so these fields are left out of the block's serialized form.
     */
    private final transient HTML5Dependencies deps;
    private final transient HTML5Data data;

    public HTML5Block(final HTML5Dependencies deps, HTML5Data data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(final RuntimeDependencies runDeps) {
        final ViewFactory factory = runDeps.factory.createHTML5Factory();
        final HTML5View view = (HTML5View) factory.createView();

        // Inline content wins only when it is non-null and non-empty; an empty string falls back
        // to the URL.
        if (data.html5Content != null && data.html5Content.length() > 0) {
        	view.showContent(data.html5Content);
        } else {
        	view.showURL(data.url, data.headers);
        }

        view.applyTheme(new HTML5Theming(this.deps.themingProvider, data.customClass));
        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "html5";
    }
}
