/*
 * Builds a list title view on demand. It asks the runtime factory for the view, themes it with the
 * block's custom class, shows the stored title and alignment, and turns the arrow on only for a
 * navigational context.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class ListTitleBlock implements ContentBlock {

	private static final long serialVersionUID = -2914847584547046781L;
	private final ListTitleDependencies deps;
	private final ListTitleData data;

	public ListTitleBlock(ListTitleDependencies deps, ListTitleData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(final RuntimeDependencies dependencies) {
		// The cast requires the factory to return a ListTitleView; any other view type throws
		// ClassCastException here.
		ListTitleView view = (ListTitleView) dependencies.factory.createListTitleFactory().createView();

		view.applyTheme(new ListTitleTheming(deps.themingProvider, data.customClass));
		view.showContent(data.title, data.alignCenter);
		view.enableArrow(dependencies.context.isNavigational());

		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "listTitle";
	}

}
