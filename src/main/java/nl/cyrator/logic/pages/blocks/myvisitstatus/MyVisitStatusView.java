/*
 * Operations on the my-visit status view; the block calls applyTheme, setText and listenForClick
 * when it creates the view.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.myvisitstatus.receivers.MyVisitStatusClickReceiver;

public interface MyVisitStatusView extends BlockView {

	void applyTheme(MyVisitStatusTheming theming);

	void setAdded(boolean status);

	void setText(String text);
	
	void listenForClick(MyVisitStatusClickReceiver myVisitStatusClickReceiver);

	void showContent(Image scaledImage);

}
