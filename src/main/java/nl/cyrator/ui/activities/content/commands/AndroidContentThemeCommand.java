/*
 * Applies a content theme by painting the main screen's page_frame view in the theme's background
 * color. The color is cast to AndroidColor, so only AndroidColor values work here.
 */
package nl.cyrator.ui.activities.content.commands;

import nl.cyrator.logic.screens.content.ContentScreenTheming;
import nl.cyrator.logic.screens.content.commands.ApplyContentThemeCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidContentThemeCommand implements ApplyContentThemeCommand
{
	private final AndroidMainScreen screen;

	public AndroidContentThemeCommand(AndroidMainScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void apply(ContentScreenTheming theming)
	{
		screen.findViewById(R.id.page_frame).setBackgroundColor(((AndroidColor)theming.getBackgroundColor()).toAndroidColor());
	}
}
