/*
 * Opens the about, disclaimer and privacy info screens from the login screen. Each method reads a
 * localized title and content URL, makes a relative URL absolute by prefixing the configured base
 * URL, and hands the title, URL and one shared theming object to a navigation command from the
 * factory.
 */
package nl.cyrator.logic.screens.login.receivers;

import nl.cyrator.logic.screens.login.InfoScreenTheming;
import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;
import nl.cyrator.logic.screens.login.LoginScreenDependencies;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;

public class InfoRequestReceiver {

	private final InvitadoLoginCommandFactory factory;
	private final InfoScreenTheming infoScreenTheming;
	
	public InfoRequestReceiver(InvitadoLoginCommandFactory factory, LoginScreenDependencies deps) {
		this.factory				= factory;
		// Built once and reused by all three screens, so they all get the colours from the login
		// dependencies' color picker.
		this.infoScreenTheming		= new InfoScreenTheming(deps.colorPicker);
	}
	
	public void moveToAbout() {
		String aboutUrl = Language.get("aboutContentURL");
		if(!aboutUrl.startsWith("http")) {
			aboutUrl = Settings.get("base_url") + aboutUrl;
		}
		
		factory.createMoveToAboutCommand().go(Language.get("aboutTitle"), aboutUrl, infoScreenTheming);
	}
	
	public void moveToDisclaimer() {
		String disclaimerUrl = Language.get("disclaimerContentURL");
		if(!disclaimerUrl.startsWith("http")) {
			disclaimerUrl = Settings.get("base_url") + disclaimerUrl;
		}
		
		factory.createMoveToDisclaimerCommand().go(Language.get("disclaimerTitle"), disclaimerUrl, infoScreenTheming);
	}
	
	public void moveToPrivacy() {
		String privacyUrl = Language.get("privacyContentURL");
		if(!privacyUrl.startsWith("http")) {
			privacyUrl = Settings.get("base_url") + privacyUrl;
		}
		
		factory.createMoveToPrivacyCommand().go(Language.get("privacyTitle"), privacyUrl, infoScreenTheming);
	}
}
