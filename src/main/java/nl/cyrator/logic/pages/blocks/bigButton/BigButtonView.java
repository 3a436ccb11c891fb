/*
 * Contract a big button view meets; BigButtonBlock calls applyTheme before showContent.
 */
package nl.cyrator.logic.pages.blocks.bigButton;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface BigButtonView extends BlockView {
	void applyTheme(BigButtonTheming bigButtonTheming);
	void showContent(String title);
}
