package nl.cyrator.logic.pages.blocks.text;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * Represents a Text Block
 */
public class TextBlock implements ContentBlock {
	private static final long serialVersionUID = -1906022146336033728L;

	private final transient TextDependencies deps;
	private final transient TextData data;

	/**
	 * Constructor for Text Block
	 *
	 * @param deps Dependencies needed in the constructor
	 * @param data Data that will be used by the Text Block
	 */
	public TextBlock(TextDependencies deps, TextData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		// A new view is made on every call, so nothing is cached between renders.
		TextView view = (TextView) dependencies.factory.createTextFactory().createView();
		view.showContent(data.content, data.css, data.isHTML);
		// Theming is applied only when no CSS was given; blocks with CSS rely on the CSS alone.
		if(data.css == null) {
			view.applyTheme(new TextTheming(deps.themingProvider, data.customClass), data.isHTML);
		}
		view.setLinks(data.links);
		return view;
	}

	/**
	 * @return System Alias for Text Blocks
	 */
	@Override
	public String getAlias() {
		// Text blocks carry no alias, so callers must handle null here.
		return null;
	}

	/**
	 * @return The type of the text block
	 */
	@Override
	public String getType() {
		return "text";
	}
}
