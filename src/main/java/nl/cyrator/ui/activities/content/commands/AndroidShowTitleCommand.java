/*
 * Shows a page title in the main screen's page_title text view. The text is set while the view is
 * invisible and then faded in over 100 milliseconds, so a changed title does not appear abruptly.
 */
package nl.cyrator.ui.activities.content.commands;

import android.widget.TextView;

import nl.cyrator.logic.screens.content.commands.InvitadoShowTitleCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidShowTitleCommand implements InvitadoShowTitleCommand
{
	private final AndroidMainScreen screen;

	public AndroidShowTitleCommand(AndroidMainScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void show(String title)
	{
		TextView pageTitle = (TextView)screen.findViewById(R.id.page_title);
		pageTitle.setAlpha(0);
		pageTitle.setText(title);
		pageTitle.animate().alpha(1).setDuration(100);
	}
}
