/*
 * Builds and wires the profile screen: the constructor creates the guest factory and the change
 * receiver that close and save actions are routed to, and onCreate fills the UI screen with themed
 * labels, listeners and the current guest. When enabled by settings, a "more" button requests a
 * one-time login token from the API on a background thread and opens a URL built from the
 * response. Every UI and listener update from that thread goes through the thread handler: loading
 * first, then either the URL visit or an error dialog, then always a cancel.
 */
package nl.cyrator.logic.screens.profile;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.screens.profile.listeners.MoreButtonClickListener;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.ThemingProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are set once in the constructor, and onCreate reads them to build the screen.
 */
public class ProfileScreen {

    private final ProfileUIScreen screen;
    /**
     * One receiver handles both the close and the save events registered in onCreate.
     */
    private final ProfileChangeReceiver receiver;
    private final GuestFactory guestFactory;
    private final PassbookProvider passbookProvider;
    private final GuestProvider guestProvider;
    private final ThreadHandler handler; 
    private final ThemingProvider themingProvider;
    private final AnalyticsTracker analyticsTracker;
    private final OnProfileStatusChangeListener listener;
    private final ColorPicker colorPicker;

    public ProfileScreen(GuestProvider guestProvider, ImageProvider imageProvider, ProfileUIScreen screen, ThreadHandler handler, OnProfileStatusChangeListener listener, ThemingProvider themingProvider, AnalyticsTracker analyticsTracker, PassbookProvider passbookProvider, ColorPicker colorPicker) {
        // This must be assigned before the receiver is built, because the receiver takes this same
        // field; built later, the receiver would get null.
        this.guestFactory = new GuestFactory(imageProvider);
        this.guestProvider = guestProvider;
        this.screen = screen;
        this.handler = handler;
        this.receiver = new ProfileChangeReceiver(passbookProvider, handler, guestProvider, guestFactory, listener, colorPicker);
        this.themingProvider = themingProvider;
        this.analyticsTracker = analyticsTracker;
        this.passbookProvider = passbookProvider;
        this.listener = listener;
        this.colorPicker = colorPicker;
    }

    /**
     * The guest is read once here and given to both the save listener and showGuest, so both work
     * on the same object.
     */
    public void onCreate() {
        analyticsTracker.trackPage("profile");

        Guest guest = guestProvider.provide();

        screen.applyTheme(new ProfileTheming(themingProvider));

        screen.setDownloadPassbookButton(Language.get("profile_download_e-ticket"));

        // The more button is added only when the setting is exactly the string "true" and the
        // application holds a non-empty session token; otherwise the screen gets no more button.
        if ("true".equals(Settings.get("profile_show_more_button")) && !"".equals(InvitadoApplication.getInstance().getSessionToken())) {
            screen.setMoreButton(Language.get("profile_show_more_button_text"), new MoreButtonClickListener() {

                @Override
                public void clicked() {
                    // The token request is network work, so it runs on its own thread.
                    new Thread(this::request).start();
                }

                // Runs on the thread started in clicked, so the network call blocks only that
                // thread.
                private void request() {
                    // The loading state is posted through the handler, while the API call itself
                    // runs on this request thread.
                    handler.run(new Runnable() {

                        @Override
                        public void run() {
                            listener.onChangeLoading();
                        }

                    });

                    //Request a one-time login token and open the more-button URL with it
                    PostApiCall call = new PostApiCall("generateLoginToken", new ApiParameters(), new ApiParameters());
                    // Each failure case below shows the same error dialog and returns early; the
                    // finally block still runs after those returns.
                    try {
                        String apiResponse = call.call().getContent();
                        
                        JSONObject response = new JSONObject(apiResponse);
                        // The URL is built only when the response has an "error" key whose value
                        // is false; a missing key or a true value shows the error dialog instead.
                        if (!response.has("error") || response.getBoolean("error") != false) {
                            handler.run(() -> listener.onChangeError(Language.get("profile_profile_error_dialog_title"), Language.get("profile_profile_error_dialog_could_not_save"), Language.get("profile_profile_error_dialog_could_not_save_back_button_text"), colorPicker.getColor(Settings.get("profile_profile_error_dialog_background_color")), colorPicker.getColor(Settings.get("profile_profile_error_dialog_font_color"))));
    
                            return;
                        }
    
                        // The query string is added straight after the configured base URL, for
                        // example base + "?lang=" + language + "&oneTimeToken=" + token +
                        // "&version=" + version + "&guestId=" + guestId; a missing token, version
                        // or guestId key makes getString throw JSONException.
                        String url = Settings.get("profile_show_more_button_url") + "?lang=" + Settings.get("language") + "&oneTimeToken=" + response.getString("token") + "&version=" + response.getString("version") + "&guestId=" + response.getString("guestId");
                        // The URL is built on the request thread, but the screen is visited
                        // through the handler.
                        handler.run(() -> screen.visitMoreButtonUrl(url));
                    }
                    catch (OfflineException e) {
                        handler.run(() -> listener.onChangeError(Language.get("profile_profile_error_dialog_title"), Language.get("profile_profile_error_dialog_could_not_save"), Language.get("profile_profile_error_dialog_could_not_save_back_button_text"), colorPicker.getColor(Settings.get("profile_profile_error_dialog_background_color")), colorPicker.getColor(Settings.get("profile_profile_error_dialog_font_color"))));

                        return;
                    }
                    catch (ApiCallFailedException e) {
                        handler.run(() -> listener.onChangeError(Language.get("profile_profile_error_dialog_title"), Language.get("profile_profile_error_dialog_could_not_save"), Language.get("profile_profile_error_dialog_could_not_save_back_button_text"), colorPicker.getColor(Settings.get("profile_profile_error_dialog_background_color")), colorPicker.getColor(Settings.get("profile_profile_error_dialog_font_color"))));

                        return;
                    }
                    catch (InvalidApiSessionException e) {
                        handler.run(() -> listener.onChangeError(Language.get("profile_profile_error_dialog_title"), Language.get("profile_profile_error_dialog_could_not_save"), Language.get("profile_profile_error_dialog_could_not_save_back_button_text"), colorPicker.getColor(Settings.get("profile_profile_error_dialog_background_color")), colorPicker.getColor(Settings.get("profile_profile_error_dialog_font_color"))));

                        return;
                    }
                    catch (JSONException e) {
                        handler.run(() -> listener.onChangeError(Language.get("profile_profile_error_dialog_title"), Language.get("profile_profile_error_dialog_could_not_save"), Language.get("profile_profile_error_dialog_could_not_save_back_button_text"), colorPicker.getColor(Settings.get("profile_profile_error_dialog_background_color")), colorPicker.getColor(Settings.get("profile_profile_error_dialog_font_color"))));

                        return;
                    }
                    finally {
                        // Because this runs on success, on each caught failure and on any other
                        // exception, onChangeCancel is handed to the handler after the loading
                        // state in every path, which ends the loading shown at the start.
                        handler.run(new Runnable() {

                            @Override
                            public void run() {
                                listener.onChangeCancel();
                            }
                        
                        });
                    }
                }
            
            });
        }

        screen.setSaveProfileButton(Language.get("profile_save_profile"));

        screen.setProfileScreenTitle(Language.get("profile_screen_title"));

        screen.listenForClose(receiver);
        screen.listenForSave(receiver, guestFactory, guest);
        // The passbook download listener is attached only when the provider reports data
        // available, and getData is called inside the handler's runnable rather than straight
        // away.
        if (passbookProvider.isAvailable()) {
            handler.run(new Runnable() {
                @Override
                public void run() {
                    screen.listenForPassbookDownload(passbookProvider.getData());
                }
            });
        }

        // The guest is shown last, after the theme, labels and all listeners have been set on the
        // screen.
        screen.showGuest(guest);
    }

}
