/*
 * Android activity for the main screen that connects the platform lifecycle to the shared
 * MainScreen logic object. Field initializers build the command factory around this activity and
 * ask the application for a MainScreen that uses that factory and a thread handler, so both exist
 * before onCreate. onCreate registers for push messages, loads the layout, starts the logic and
 * starts a beacon ranger. onResume and onPause report activity state to the logic, and onDestroy
 * stops the ranger. Results from started activities either update the side panel profile (request
 * 1) or forward a message to the logic (request 2).
 */
package nl.cyrator.ui.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.notifications.remote.PostOffice;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.MainScreen;
import nl.cyrator.ui.AndroidApplication;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.commands.AndroidHighlightMenuItemCommand;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.logic.ibeacons.AndroidBeaconRanger;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.pushmessages.PushMessageClient;
import nl.cyrator.ui.logic.pushmessages.PushMessageReceiver;

public class AndroidMainScreen extends FragmentActivity{

	private AndroidMainCommandFactory factory = new AndroidMainCommandFactory(this);
	/**
	 * Built while the activity object is constructed, so InvitadoApplication.getInstance() must
	 * already be usable at that point.
	 */
	private final MainScreen screen = InvitadoApplication.getInstance().createMainScreen(factory, new AndroidThreadHandler(this));
	/**
	 * Last page handed to rememberHighlightedPage. It is saved under "page" in onSaveInstanceState
	 * and highlighted again in onCreate after recreation.
	 */
	private Page	page;
	private AndroidBeaconRanger beaconRanger;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request 1 expects name, company and an AndroidImage in the extras, and writes them into
		// the side panel views.
		if(requestCode == 1 && data != null){
			String name = (String)data.getExtras().getSerializable("name");
			String company = (String)data.getExtras().getSerializable("company");
			AndroidImage image = (AndroidImage)data.getExtras().getSerializable("image");
			TextView	name_view 	= (TextView) 	this.findViewById(R.id.sidepanel_name);
			TextView 	company_view 	= (TextView) 	this.findViewById(R.id.sidepanel_company);
			ImageView	photo_view 	= (ImageView) 	this.findViewById(R.id.sidepanel_photo);
			name_view.setText(name);
			company_view.setText(company);
			photo_view.setImageBitmap(image.toBitmap());
		} else if(requestCode == 2){
			if(data != null && data.hasExtra("message")) {
				screen.relayMessage((Message) data.getSerializableExtra("message"));
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Register with the push message system for the current guest.
		new PostOffice(new PushMessageClient(this, this.screen.getGuest()));
		new PushMessageReceiver();
		
		this.setContentView(R.layout.activity_main);
		// True only on a fresh start, which lets the logic tell first creation apart from
		// recreation from saved state.
		this.screen.onCreate(savedInstanceState == null);
		
		if(savedInstanceState != null){
			// Restore the highlighted menu item.
			new AndroidHighlightMenuItemCommand(this).highlightPage((Page) savedInstanceState.getSerializable("page"));
		}
		
		// The guest is known from here on, so the beacons it is near can be ranged.
		beaconRanger = new AndroidBeaconRanger(this, InvitadoApplication.getBeaconReceiver());
		beaconRanger.start();

		// Flag that the main screen has been shown.
		((AndroidApplication)this.getApplication()).applicationDidShowMainscreen = true;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("page", this.page);
		super.onSaveInstanceState(outState);
	}
	
	public void rememberHighlightedPage(Page page){
		this.page = page;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.screen.mainScreenBecameActive();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		beaconRanger.stop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.screen.mainScreenBecameInActive();
	}
	
	@Override
	public void onBackPressed() {
		// With no fragments on the back stack, Back toggles the side menu instead of leaving the
		// activity. Otherwise the framework pops the top fragment.
		if(this.getSupportFragmentManager().getBackStackEntryCount() == 0){
			factory.createInitializeMenuCommand().toggleMenu();
		}else{
			super.onBackPressed();
		}
	}
	
	public void cancelAllTimers(){
		this.screen.cancelAllTimers();
	}
}
