/*
 * Drives the login screen. onCreate queues prefetching and pushes texts, colors and fonts from
 * Settings and Language into the LoginScreenCustomization view. onDisplay wires receivers to the
 * login, info-request, new-code and anonymous-login commands and may start an automatic login from
 * stored registry values. All view work is queued on a ThreadHandler; the one stored in onCreate
 * is reused by the connectivity callbacks and finished, so onCreate must run first. Each prefetch
 * installs a fresh LoginPrefetcherCallback whose first finish calls finished, which hides the
 * offline indicator.
 */
package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.connectivity.InternetStatusListener;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.prefetcher.fetchers.parallel.ParallelFetcher;
import nl.cyrator.logic.prefetcher.fetchers.single.SingleFetcher;
import nl.cyrator.logic.screens.login.interfaces.LoginScreenCustomization;
import nl.cyrator.logic.screens.login.receivers.InfoRequestReceiver;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.logic.screens.login.receivers.NewCodeReceiver;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.FontPicker;

public class LoginScreen implements InternetStatusListener, LoginPrefetcherFinishedCallBack {
    /**
     * Fields are read directly, and the whole object is handed to InfoRequestReceiver.
     */
    private final LoginScreenDependencies deps;
    private final InvitadoLoginCommandFactory factory;
    /**
     * Set by gotDisconnected and cleared by gotConnected, so a reconnect can tell that a
     * disconnect came first.
     */
    private boolean disconnected = false;
    /**
     * Assigned in onCreate and null until then; gotConnected, gotDisconnected and finished all
     * queue their view updates on it.
     */
    private ThreadHandler handler;
    /**
     * Replaced on each prefetch call, so only the newest callback is the one installed in the
     * prefetcher.
     */
    private LoginPrefetcherCallback loginPrefetcherCallback;

    public LoginScreen(LoginScreenDependencies deps, InvitadoLoginCommandFactory factory) {
        this.deps = deps;
        this.factory = factory;
    }

    public FontPicker getFontPicker() {
        return deps.fontPicker;
    }

    /**
     * The wiring is queued on the handler rather than run inline. One LoginReceiver instance
     * serves both the code login listener and the anonymous login listener.
     */
    public void onDisplay(final ThreadHandler handler, final LoginScreenCustomization loginScreen) {
        handler.run(new Runnable() {
            public void run() {
                GuestFactory guestfactory = new GuestFactory(deps.imageProvider);

                LoginReceiver loginReceiver = new LoginReceiver(deps.guestProvider, guestfactory, deps.registry, factory, handler, deps.cacheDirectory);
                factory.createListenForLoginCommand().listen(loginReceiver);

                factory.createListenForInfoRequestCommand().listen(new InfoRequestReceiver(factory, deps));

                NewCodeReceiver ncReceiver = new NewCodeReceiver(factory);
                factory.createListenForNewCodeCommand().listen(ncReceiver);

                factory.createListenForAnonymousLoginCommand().listen(loginReceiver);

                deps.analyticsTracker.trackPage("login");

                // Two auto-login paths are tried in order: first a stored session token when the
                // autologin flag is on, otherwise a stored email and code pair. For example,
                // autologin=true with sessionToken "abc" uses the token even if an email and code
                // are also stored. An empty string counts as absent, because the default is "" and
                // the check is on length.
                if (deps.registry.getBoolean("autologin", false) && deps.registry.getString("sessionToken", "").length() > 0) {
                    factory.createAutoLoginCommand().execute(loginReceiver, deps.registry.getString("sessionToken", ""));
                } else if (deps.registry.getString("email", "").length() > 0 && deps.registry.getString("code", "").length() > 0) {
                    factory.createAutoLoginCommand().execute(loginReceiver, deps.registry.getString("code", ""), deps.registry.getString("email", ""));
                    // Email and code were already read into the call's arguments, so removing them
                    // now lets that pair drive only one automatic login. The session token is left
                    // in place.
                    deps.registry.remove("email");
                    deps.registry.remove("code");
                }
            }
        });
    }

    /**
     * Settings and language are queued first, then images and theming through prefetch(), all
     * before the view theming is queued.
     */
    public void onCreate(ThreadHandler handler, final LoginScreenCustomization loginScreen) {
        deps.prefetcher.prefetch(new SingleFetcher("settings", Settings.getInstance()));
        deps.prefetcher.prefetch(new SingleFetcher("language", Language.getInstance()));
        prefetch();
        this.handler = handler;
        // Apply texts, colors and fonts from the settings
        handler.run(new Runnable() {
            public void run() {
                loginScreen.setLoginButtonText(Language.get("login_button"));
                // The width and height settings must hold integer text. Otherwise Integer.parseInt
                // throws NumberFormatException and the rest of this runnable is skipped.
                loginScreen.setLoginScreenImage(Settings.get("login_screen_image"), Integer.parseInt(Settings.get("login_screen_image_width")), Integer.parseInt(Settings.get("login_screen_image_height")));
                loginScreen.setInvitationCode(Language.get("invitadion_code"));
                loginScreen.setLoading(Language.get("loading"));
                loginScreen.setNoCodeText(Language.get("no_code"));
                loginScreen.setUnknownInvitationCode(Language.get("invitadion_code_unknown"));
                loginScreen.setLockedOutMessage(Language.get("account_locked"));
                loginScreen.setOfflineText(Language.get("loginscreen_offline"));
                loginScreen.setLoginBackgroudColor(deps.colorPicker.getColor(Settings.get("login_background_color")));


                loginScreen.setUnknownInvitationCodeColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_unknown_color")));
                loginScreen.setUnknownInvitationCodeBackgroundColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_unknown_background_color")));
                loginScreen.setLoadingColor(deps.colorPicker.getColor(Settings.get("login_loading_color")));
                loginScreen.setInvitationCodeColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_color")));
                loginScreen.setInvitationCodeInputColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_input_color")));
                loginScreen.setInvitationCodeInputBorderColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_input_border_color")));
                loginScreen.setInvitationCodeInputBackgroundColor(deps.colorPicker.getColor(Settings.get("login_invitation_code_input_background_color")));

                loginScreen.setLoginButtonTextColor(deps.colorPicker.getColor(Settings.get("login_button_color")));
                loginScreen.setLoginButtonBackgroundColor(deps.colorPicker.getColor(Settings.get("login_button_background_color")));
                loginScreen.setNoCodeTextColor(deps.colorPicker.getColor(Settings.get("login_no_code_color")));
                loginScreen.setNoCodeBackgroundColor(deps.colorPicker.getColor(Settings.get("login_no_code_background_color")));
                loginScreen.setStatusBarColor(Settings.get("login_screen_statusbar_color"));

                // Nocode button visible
                boolean showNoCode = Settings.get("show_nocode_button").equals("true");
                loginScreen.showNoCodeButton(showNoCode);

                 // Button bar
                if (Settings.get("show_login_button_bar").equals("true")) {
                    loginScreen.showButtonBar(true);
                    loginScreen.setAbout(Language.get("about"));
                    loginScreen.setPrivacy(Language.get("privacy"));
                    loginScreen.setDisclaimer(Language.get("disclaimer"));
                      loginScreen.setAboutColor(deps.colorPicker.getColor(Settings.get("login_about_color")));
                      loginScreen.setDisclaimerColor(deps.colorPicker.getColor(Settings.get("login_disclaimer_color")));
                      loginScreen.setPrivacyColor(deps.colorPicker.getColor(Settings.get("login_privacy_color")));
					
					
					  // When the about background key is present, each of the three buttons gets
					  // its own background; otherwise one color is applied to the whole bar. Only
					  // the about key is checked, so the disclaimer and privacy keys are read
					  // unconditionally in this branch.
					  if (Settings.get("login_about_background_color") != null) {
                        loginScreen.setAboutBackgroundColor(deps.colorPicker.getColor(Settings.get("login_about_background_color")));
                        loginScreen.setDisclaimerBackgroundColor(deps.colorPicker.getColor(Settings.get("login_disclaimer_background_color")));
                        loginScreen.setPrivacyBackgroundColor(deps.colorPicker.getColor(Settings.get("login_privacy_background_color")));
                     } else
                     {
                        loginScreen.setButtonBarBackgroundColor(deps.colorPicker.getColor(Settings.get("login_buttonbar_background_color")));
                     }

                } else {
                    loginScreen.showButtonBar(false);
                }

				// Each font setting is a comma-separated list split into an array, so "a,b"
				// becomes {"a","b"}. Parts are not trimmed, and a missing key throws
				// NullPointerException.
				loginScreen.setOfflineLabelFont(Settings.get("login_offline_label_font").split(","));
				loginScreen.setUnknownCodeFont(Settings.get("login_unknowncode_font").split(","));
                loginScreen.setInvitationCodeFont(Settings.get("login_invitationcode_font").split(","));
                loginScreen.setInvitationCodeInputFont(Settings.get("login_invitationcodeinput_font").split(","));
				loginScreen.setLoginButtonFont(Settings.get("login_loginbutton_font").split(","));
				loginScreen.setNoCodeFont(Settings.get("login_nocode_font").split(","));
				loginScreen.setButtonBarFont(Settings.get("login_buttonbar_font").split(","));

				// Both placeholders reuse the invitation code font and the input text color
				// instead of having keys of their own.
				loginScreen.setEmailPlaceholder(Language.get("login_email_placeholder"), Settings.get("login_invitationcode_font").split(","), deps.colorPicker.getColor(Settings.get("login_invitation_code_input_color")));
				loginScreen.setCodePlaceholder(Language.get("login_code_placeholder"), Settings.get("login_invitationcode_font").split(","), deps.colorPicker.getColor(Settings.get("login_invitation_code_input_color")));

                // As with the no-code button, only "true" enables anonymous login. The text, font
                // and colors below are set whether or not it is shown.
                loginScreen.showAnonymous(Settings.get("enableAnonymous").equals("true"));
                loginScreen.setAnonymousText(Language.get("anonymouslogin"));
                loginScreen.setAnonymousFont(Settings.get("anonymouslogin_font").split(","));
                loginScreen.setAnonymousColor(deps.colorPicker.getColor(Settings.get("anonymouslogin_color")));
                loginScreen.setAnonymousBackgroundColor(deps.colorPicker.getColor(Settings.get("anonymouslogin_backgroundcolor")));
            }
        });
        // Registers after the theming runnable is queued. From here on, connectivity changes call
        // gotConnected and gotDisconnected.
        InvitadoApplication.getInstance().getInternetMonitor().addInternetStatusListener(this);
    }

    public void gotConnected() {
        // The images-and-theming prefetch is repeated only if a disconnect came first and theming
        // is still not loaded. A connect event with no earlier disconnect just hides the offline
        // status.
        if (disconnected && !deps.themingProvider.provide().isLoaded()) {
            prefetch();
        }
        // Cleared after the check above, so a second connect event in a row does not prefetch
        // again.
        disconnected = false;
        handler.run(new Runnable() {
            public void run() {
                factory.createOfflineStatusCommand().hide();
            }
        });
    }

    private void prefetch() {
        // Images and theming are fetched together inside one ParallelFetcher.
        ParallelFetcher fetcher = new ParallelFetcher(new SingleFetcher("images", deps.imageProvider), new SingleFetcher("theming", deps.themingProvider));
        // Each new callback starts its counter at zero, so every prefetch round can notify
        // finished once. For example, a reconnect prefetch notifies again even if an earlier round
        // already did.
        loginPrefetcherCallback = new LoginPrefetcherCallback(fetcher.getNumberOfFetchers(), this);
        // The callback is exchanged before the fetcher is handed over, so it is already in place
        // when this round completes.
        deps.prefetcher.exchangeCallback(loginPrefetcherCallback);
        deps.prefetcher.prefetch(fetcher);
    }

    public void gotDisconnected() {
        // Records the disconnect so that the next gotConnected considers a re-prefetch.
        disconnected = true;
        handler.run(new Runnable() {
            public void run() {
                factory.createOfflineStatusCommand().display();
            }
        });
    }

    /**
     * Called by LoginPrefetcherCallback after a prefetch round completes. It hides the offline
     * indicator through the handler, using the same command as gotConnected.
     */
    public void finished() {
        handler.run(new Runnable() {
            public void run() {
                factory.createOfflineStatusCommand().hide();
            }
        });
    }
}
