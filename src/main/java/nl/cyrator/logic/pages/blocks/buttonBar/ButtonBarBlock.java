/*
 * Renders a bar that holds nested blocks. createContent gets a button-bar view from the runtime
 * factory and themes it first. It then builds views for the child blocks in the collection and
 * hands them to the bar.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class ButtonBarBlock implements ContentBlock {

	private static final long serialVersionUID = -5800232765713507453L;
	private final transient ButtonBarDependencies deps;
	private final transient ButtonBarData data;
	
	public ButtonBarBlock(ButtonBarDependencies dep, ButtonBarData data) {
		this.deps = dep;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dep) {
		ButtonBarView view = ( (ButtonBarView) dep.factory.createButtonBarFactory().createView());
		view.applyTheme(new ButtonBarTheming(deps.themingProvider, data.customClass));
		// Children are built with the same RuntimeDependencies, so nested blocks use the same view
		// factory as the bar.
		view.showBlocks(data.blocks.createContent(dep));			
		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "buttonBar";
	}

}
