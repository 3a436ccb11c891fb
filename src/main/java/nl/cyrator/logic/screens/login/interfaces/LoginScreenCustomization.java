/*
 * Setters a login screen implements so its status bar, background, image, placeholders, buttons,
 * offline and loading labels, button bar, info texts, anonymous option, invitation code area and
 * unknown-code message can be themed. Colors arrive as InvitadoColor except the status bar color,
 * which is a plain string, and fonts arrive as String arrays. isTestFlight and isDebug are the
 * only queries; every other method returns void.
 */
package nl.cyrator.logic.screens.login.interfaces;

import nl.cyrator.logic.theming.InvitadoColor;

public interface LoginScreenCustomization {

	boolean isTestFlight();
	
	boolean isDebug();

	void setStatusBarColor(String statusBarColor);
	
	// Login screen

    void setLoginBackgroudColor(InvitadoColor color);

    void setLockedOutMessage(String message);

	/**
	 * Width and height are passed along with the image so the implementation can size it.
	 */
	void setLoginScreenImage(String loginScreenImage, int width, int height);

	/**
	 * Placeholders take their font and color in the same call, unlike the button setters, which
	 * split text, colors and font into separate calls.
	 */
	void setCodePlaceholder(String codePlaceholder, String[] font, InvitadoColor color);

	void setEmailPlaceholder(String emailPlaceholder, String[] font, InvitadoColor color);

	void setLoginButtonText(String loginButtonText);

	void setLoginButtonBackgroundColor(InvitadoColor loginButtonBackgroundColor);

	void setLoginButtonTextColor(InvitadoColor loginButtonTextColor);

	void setLoginButtonFont(String[] loginButtonFont);

	void setNoCodeText(String noCodeText);

	void setNoCodeTextColor(InvitadoColor noCodeTextColor);

	void setNoCodeBackgroundColor(InvitadoColor noCodeBackgroundColor);

	void setNoCodeFont(String[] noCodeFont);
	
	void setOfflineText(String offlineText);
	
	void setOfflineLabelFont(String[] offlineLabelFont);
	
	void setLoading(String loading);
	
	void setLoadingColor(InvitadoColor loadingColor);
	
	/**
	 * Visibility toggles such as this one, showNoCodeButton and showAnonymous turn whole parts of
	 * the screen on or off instead of styling them.
	 */
	void showButtonBar(boolean show);
	
	void setButtonBarBackgroundColor(InvitadoColor buttonBarBackgroundColor);
	
	void setButtonBarFont(String[] buttonBarFont);
	
	/**
	 * Disclaimer, about and privacy each come as text with its own text color and background
	 * color.
	 */
	void setDisclaimer(String disclaimer);
	
	void setDisclaimerColor(InvitadoColor disclaimerColor);

	void setDisclaimerBackgroundColor(InvitadoColor disclaimerBackgroundColor);
	
	void setAbout(String about);
	
	void setAboutColor(InvitadoColor aboutColor);

	void setAboutBackgroundColor(InvitadoColor aboutBackgroundColor);
	
	void setPrivacy(String privacy);
	
	void setPrivacyColor(InvitadoColor privacyColor);

	void setPrivacyBackgroundColor(InvitadoColor privacyBackgroundColor);

	void showNoCodeButton(boolean showNoCodeButton);
	
	// Anonymous login

	void showAnonymous(boolean showAnonymous);

	void setAnonymousText(String anonymousText);

	void setAnonymousFont(String[] anonymousFont);
	
	void setAnonymousColor(InvitadoColor anonymousColor);

	void setAnonymousBackgroundColor(InvitadoColor anonymousBackgroundColor);

	
	// Invitation code
	
	void setInvitationCode(String invitationCode);

	void setInvitationCodeFont(String[] invitationCodeFont);

	void setInvitationCodeColor(InvitadoColor invitationCodeColor);	


	// Invitation input field

	void setInvitationCodeInputBackgroundColor(InvitadoColor invitationCodeInputBackgroundColor);	

	void setInvitationCodeInputFont(String[] invitationCodeInputFont);
	
	void setInvitationCodeInputBorderColor(InvitadoColor invitationCodeInputBorderColor);
	
	void setInvitationCodeInputColor(InvitadoColor invitationCodeInputColor);
	
	
	// Unknown code message
	
	void setUnknownInvitationCode(String unknownInvitationCode);
		
	void setUnknownInvitationCodeColor(InvitadoColor unknownInvitationCodeColor);	
	
	void setUnknownInvitationCodeBackgroundColor(InvitadoColor unknownInvitationCodeBackgroundColor);
	
	void setUnknownCodeFont(String[] unknownCodeFont);

}
