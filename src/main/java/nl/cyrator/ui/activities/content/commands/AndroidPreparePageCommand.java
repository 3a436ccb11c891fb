/*
 * Prepares the page area before blocks are shown. It inflates either the fixed or the scrollable
 * page layout, chosen by the position the logic passes, and adds that layout to the main screen's
 * page view so it fills the parent.
 */
package nl.cyrator.ui.activities.content.commands;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.positioning.Positioning;
import nl.cyrator.logic.screens.content.commands.InvitadoPreparePageCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidPreparePageCommand implements InvitadoPreparePageCommand
{
	private final AndroidMainScreen screen;

	public AndroidPreparePageCommand(AndroidMainScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void prepare(Positioning.Position position)
	{
		ViewGroup page = (ViewGroup)screen.findViewById(R.id.page);
		LayoutInflater inflater = LayoutInflater.from(screen);

		View content;

		// Any position other than FIXED, null included, gets the scrollable layout.
		if (position == Positioning.Position.FIXED)
		{
			// Passing false stops the inflater from attaching the view; addView below attaches it
			// with its own match-parent size.
			content = inflater.inflate(R.layout.page_fixed, page, false);
		}
		else
		{
			content = inflater.inflate(R.layout.page_scrollable, page, false);
		}

		// Nothing is removed first, so repeated calls stack another layout each time.
		page.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
