/*
 * Fragment that shows one Page, passed in its arguments under "page", through a ContentScreen
 * created by InvitadoApplication. onCreate builds that screen with Android command, view and
 * thread factories bound to the hosting activity. onActivityCreated starts it with the page, and
 * onResume tells the receiver set through setActiveReceiver that this page is now active. The
 * casts in onCreate require the host activity to be an AndroidMainScreen.
 */
package nl.cyrator.ui.activities.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.content.ContentScreen;
import nl.cyrator.logic.screens.content.receivers.ActivePageReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

public class AndroidContentScreen extends Fragment
{
	private ContentScreen screen;
	private ActivePageReceiver activeReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		screen = InvitadoApplication.getInstance().createContentScreen(
			new AndroidContentCommandFactory((AndroidMainScreen)getActivity(), this),
			new AndroidViewFactoryFactory((AndroidMainScreen)getActivity()),
			new AndroidThreadHandler(getActivity())
		);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Relies on the screen logic having registered its receiver, through the listen command,
		// before the fragment resumes.
		activeReceiver.setActivePage((Page)getArguments().getSerializable("page"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_main, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Runs once the activity's views exist, which the commands need because they look views up
		// on AndroidMainScreen.
		screen.onCreate((Page)getArguments().getSerializable("page"));
	}

	public void setActiveReceiver(ActivePageReceiver activeReceiver)
	{
		this.activeReceiver = activeReceiver;
	}
}
