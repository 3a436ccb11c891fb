package nl.cyrator.logic.pages.blocks.textTitle;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class TextTitleBlock implements ContentBlock {
	private static final long serialVersionUID = 757373849579499339L;

	private final transient TextTitleDependencies deps;
	private final transient TextTitleData data;

	/**
	 * Constructor for TextsTitle Block
	 *
	 * @param deps Dependencies needed for the TextsTitle Block
	 * @param data Data needed for the TextsTitle Block
	 */
	public TextTitleBlock(TextTitleDependencies deps, TextTitleData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		TextTitleView view = (TextTitleView) dependencies.factory.createTextTitleFactory().createView();
		// Theme is applied before content is shown, the reverse of the text block's order.
		view.applyTheme(new TextTitleTheming(deps.themingProvider, data.customClass));
		view.showContent(data.content);

		return view;
	}

	/**
	 * @return System Alias for TextsTitle Block
	 */
	@Override
	public String getAlias() {
		// Title blocks carry no alias, so callers must handle null here.
		return null;
	}

	/**
	 * @return The type of the TextsTitle Block
	 */
	@Override
	public String getType() {
		return "textTitle";
	}
}
