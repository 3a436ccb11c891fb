/*
 * Moves the Android block views from a collection into the main screen's page_content view and
 * fades that container in.
 */
package nl.cyrator.ui.activities.content.commands;

import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.screens.content.commands.InvitadoShowBlocksCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidShowBlocksCommand implements InvitadoShowBlocksCommand
{
	private final AndroidMainScreen screen;

	public AndroidShowBlocksCommand(AndroidMainScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void show(BlockViewCollection blockViews)
	{
		ViewGroup pageContent = (ViewGroup)screen.findViewById(R.id.page_content);

		for(BlockView blockView : blockViews)
		{
			// Each block must be an AndroidBlockView that can be added to a ViewGroup.
			AndroidBlockView androidView = (AndroidBlockView)blockView;

			// A view can have only one parent, so a view still attached to an earlier page is
			// detached first; otherwise addView would throw IllegalStateException.
			ViewGroup currentParent = (ViewGroup)androidView.getParent();
			if (currentParent != null)
			{
				currentParent.removeView(androidView);
			}

			// Alpha is reset and the 100 ms fade restarted for every block, so the container fades
			// in again after each addition.
			pageContent.setAlpha(0);
			pageContent.addView(androidView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			pageContent.animate().alpha(1).setDuration(100);
		}
	}
}
