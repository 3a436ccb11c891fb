/*
 * Builds a big button view for a page from parsed title and class data plus a theming provider.
 * createContent asks the runtime factory for a fresh view, applies theming to it, then fills in
 * the title.
 */
package nl.cyrator.logic.pages.blocks.bigButton;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class BigButtonBlock implements ContentBlock {

	private static final long serialVersionUID = 662117362486515243L;
	private final BigButtonDependencies deps;
	private final BigButtonData data;
	
	public BigButtonBlock(BigButtonDependencies deps, BigButtonData data) {
		super();
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		// The cast assumes the big button factory creates a BigButtonView; any other view type
		// throws ClassCastException.
		BigButtonView view = (BigButtonView) dependencies.factory.createBigButtonBlockFactory().createView();
		view.applyTheme(new BigButtonTheming(deps.themingProvider, data.customClass));
		view.showContent(data.title);
		return view;
	}

    @Override
    public String getAlias() {
        return null;
    }

	@Override
	public String getType() {
		return "bigButton";
	}

}
