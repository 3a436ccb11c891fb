/*
 * Holds the app's interface texts in two built-in tables keyed by language code, NL and EN, each
 * mapping a text id to its string. getInstance builds both tables once and records the active
 * language from Settings; the static get looks an id up in that language's table. As a
 * Prefetchable, prefetch fetches replacement texts from the server through LanguageApiCall and
 * overwrites values only for ids that already exist. registerCacheConfiguration must run before
 * prefetch. reset discards the instance, so the next getInstance rebuilds both tables from the
 * built-in defaults and rereads the language.
 */
package nl.cyrator.logic.settings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.settings.api.LanguageApiCall;

import org.json.JSONException;
import org.json.JSONObject;

public class Language implements Prefetchable {

	/**
	 * Serves as the flag for whether the tables have been built; it is null until the first
	 * getInstance and again after reset.
	 */
	private static Language instance = null;
	/**
	 * Static, so it outlives reset; a rebuild overwrites the NL and EN entries with fresh default
	 * tables, discarding anything prefetch put in.
	 */
	private static Map<String, Map<String, String>> language = new HashMap<String, Map<String, String>>();
	/**
	 * Stays null until registerCacheConfiguration is called; prefetch dereferences it to find the
	 * cache directory.
	 */
	private static CacheConfiguration cacheConfiguration = null;
	/**
	 * Set only while building the tables, so a later change to the language setting has no effect
	 * on get until reset forces a rebuild.
	 */
	private static String currentLanguage = null;

	/**
	 * Builds both tables on the first call; synchronized, so concurrent first calls wait until
	 * they are built.
	 */
	public static synchronized Language getInstance() {

		// The tables are filled only in this branch, so every later call just returns the existing
		// instance.
		if (null == instance) {
			instance = new Language();

			Map<String, String> dutch = new HashMap<String, String>();

			dutch.put("login_button", "LOGIN");
			dutch.put("invitadion_code", "Login");
			dutch.put("invitadion_code_unknown",
					"de gegevens zijn onjuist of onbekend");
			dutch.put("loginscreen_offline", "Geen internet verbinding");
			dutch.put("no_code", "code opvragen");
			dutch.put("loading", "een moment geduld....");
			dutch.put("about", "over deze app");
			dutch.put("disclaimer", "disclaimer");
			dutch.put("privacy", "privacy");
			dutch.put("account_locked", "uw account is (tijdelijk) uitgeschakeld");
			dutch.put("login_email_placeholder", "E-mail adres");
			dutch.put("login_code_placeholder", "Unieke code");

			// Content addresses are stored as relative paths whose lang query parameter matches
			// the table, NL here and EN in the English table.
			dutch.put("aboutContentURL", "aboutContent?lang=NL");
			dutch.put("aboutTitle", "");
			dutch.put("disclaimerContentURL", "disclaimerContent?lang=NL");
			dutch.put("disclaimerTitle", "");
			dutch.put("privacyContentURL", "privacyContent?lang=NL");
			dutch.put("privacyTitle", "");

			dutch.put("loading_text", "Inhoud synchroniseren");
			dutch.put("powered-by_text", "P O W E R E D   B Y");

			dutch.put("feedmessage_select_or_make_photo", "Kies of maak foto");
			dutch.put("feedmessage_select_photo", "Kies een foto");
			dutch.put("feedmessage_make_photo", "Maak een foto");
			dutch.put("feedmessage_cancel_photo", "Annuleren");
			dutch.put("feedmessage_add_photo", "Foto toevoegen");
			dutch.put("feedmessage_cancel_message", "Annuleren");
			dutch.put("feedmessage_place_message", "Plaatsen");
			dutch.put("feedmessage_page_title", "Bericht plaatsen");
			dutch.put("feedmessage_message_placeholder", "jouw reactie");
			dutch.put("feedmessage_success_message", "bericht geplaatst");
			dutch.put("feedmessage_error_title", "Fout");
			dutch.put("feedmessage_error_message", "kan het bericht niet plaatsen");
			dutch.put("feedmessage_back_button", "Terug");

			dutch.put("commentdetails_success", "reactie geplaatst");
			dutch.put("commentdetails_error", "reactie kan niet geplaatst worden");
			
			// Some ids use dots and others underscores; lookups must match the exact id string.
			dutch.put("ratingSummary.ratingTextSingle", "beoordeling");
			dutch.put("ratingSummary.ratingTextMultiple", "beoordelingen");
			dutch.put("ratingSummary.ratingText", "BEOORDEEL DIT ITEM");
			
			dutch.put("ratingDetail_cancel_rating", "Annuleren");
			dutch.put("ratingDetail_place_rating", "Plaatsen");
			dutch.put("ratingDetail_page_title", "Beoordeling");
			dutch.put("ratingDetail_message_placeholder", "opmerking(en)");
			dutch.put("ratingDetail_success_message", "beoordeling geplaatst");
			dutch.put("ratingDetail_error_message", "beoordeling kon niet worden opgeslagen");

			dutch.put("chatmessage_select_or_make_photo", "Kies of maak foto");
			dutch.put("chatmessage_select_photo", "Kies een foto");
			dutch.put("chatmessage_make_photo", "Maak een foto");
			dutch.put("chatmessage_cancel_photo", "Annuleren");
			dutch.put("chatmessage_add_photo", "Foto toevoegen");
			dutch.put("chatmessage_cancel_message", "Annuleren");
			dutch.put("chatmessage_place_message", "Plaatsen");
			dutch.put("chatmessage_page_title", "Bericht plaatsen");
			dutch.put("chatmessage_message_placeholder", "jouw reactie");
			dutch.put("chatmessage_success_message", "bericht geplaatst");

			dutch.put("commentbutton_text", "Reageer");
			dutch.put("likebutton_text", "Vind ik leuk");

			dutch.put("feed_new_message", "nieuw bericht");
			dutch.put("chat_new_message", "nieuwe chat");

			dutch.put("profile_select_photo", "Kies een foto");
			dutch.put("profile_make_photo", "Maak een foto");
			dutch.put("profile_cancel_photo", "Annuleren");
			dutch.put("profile_edit_photo_title", "Profielfoto bewerken");
			dutch.put("profile_download_e-ticket", "Download E-Ticket");
			dutch.put("profile_save_profile", "Profiel opslaan");
			dutch.put("profile_profile_picture_label", "Profielfoto");
			dutch.put("profile_profile_error_dialog_title", "Fout");
			// The value starts with a space; the profile error dialog's required-field text keeps
			// that leading space.
			dutch.put("profile_property_required", " is verplicht");
			dutch.put("profile_property_required_back_button_text", "terug");
			dutch.put("profile_profile_error_dialog_could_not_save",
					"Je profiel kan niet worden opgeslagen");
			dutch.put("profile_profile_error_dialog_could_not_save_back_button_text", "terug");
			dutch.put("profile_profile_succes_text", "Profiel opgeslagen");
			dutch.put("profile_screen_title", "Profiel bewerken");
			dutch.put("profile_show_more_button_text", "Registratie aanpassen");

			dutch.put("passbook_download_dialog_title", "E-Ticket");
			dutch.put("passbook_download_dialog_message",
					"Wil je je E-Ticket downloaden");
			dutch.put("passbook_download_dialog_yes", "Ja, graag");
			dutch.put("passbook_download_dialog_later", "Later");
			dutch.put("passbook_download_dialog_dontaskagain", "Niet meer vragen");

			dutch.put("bluetooth_dialog_title", "Bluetooth is uitgeschakeld");
			dutch.put("bluetooth_dialog_message", "Als je je bluetooth aanzet, ontvang je updates tijdens het event.");
			dutch.put("bluetooth_dialog_yes", "Ja, ga naar instellingen");
			dutch.put("bluetooth_dialog_later", "Later");
			dutch.put("bluetooth_dialog_dontaskagain", "Niet meer vragen");

			dutch.put("toggle.title.success", "Verwerkt");
			dutch.put("toggle.title.error", "Fout");

			dutch.put("survey_error_title", "Fout");
			dutch.put("survey_error_message",
					"Het antwoord kan niet worden opgeslagen, heb je een actieve internetverbinding?");

			dutch.put("schedulenotification", "Herinneringsmelding?");
			
			dutch.put("notification_title", "Melding");
			dutch.put("notification_ok_button", "OK");
			dutch.put("notification_cancel_button", "Annuleren");
			
			// Ends with a trailing space, kept as part of the text.
			dutch.put("chosen_filter_label", "Toegepaste filter(s): ");
			dutch.put("filterTitle", "FILTEREN");
			dutch.put("filterButtonText", "TOON RESULTATEN");
			dutch.put("clearFilterText", "WISSEN");
			
			dutch.put("myVisitStatus_added_text", "TOEGEVOEGD AAN MY VISIT");
			dutch.put("myVisitStatus_notadded_text", "TOEVOEGEN AAN MY VISIT");
			dutch.put("myVisitStatus_loading_text", "");
			
			dutch.put("anonymouslogin", "Inloggen zonder code");

			// account_locked was already put earlier in this table; this second put replaces it,
			// so this text is the one get returns.
			dutch.put("account_locked", "GEBLOKKEERD, PROBEER HET LATER NOGMAALS");

			
			// The Dutch table is registered under the code NL, which must match the language
			// setting for get to find it.
			language.put("NL", dutch);

			// Built the same way under EN; prefetch can only replace ids present here, so an id
			// missing from this table cannot be added from the server.
			Map<String, String> english = new HashMap<String, String>();

			english.put("login_button", "LOGIN");
			english.put("invitadion_code", "your invitation code");
			english.put("invitadion_code_unknown", "unknown invitationcode");
			english.put("loginscreen_offline", "No internet connection");
			english.put("no_code", "no code?");
			english.put("loading", "loading...");
			english.put("about", "about this app");
			english.put("disclaimer", "disclaimer");
			english.put("privacy", "privacy");
			english.put("login_email_placeholder", "E-mail address");
			english.put("login_code_placeholder", "Password");

			english.put("aboutContentURL", "aboutContent?lang=EN");
			english.put("aboutTitle", "about Eventora");
			english.put("disclaimerContentURL", "disclaimerContent?lang=EN");
			english.put("disclaimerTitle", "disclaimer");
			english.put("privacyContentURL", "privacyContent?lang=EN");
			english.put("privacyTitle", "privacy");

			english.put("loading_text", "Synchronizing content");
			english.put("powered-by_text", "P O W E R E D   B Y");

			english.put("feedmessage_select_or_make_photo",
					"Choose or take picture");
			english.put("feedmessage_select_photo", "Choose picture");
			english.put("feedmessage_make_photo", "Take picture");
			english.put("feedmessage_cancel_photo", "Cancel");
			english.put("feedmessage_add_photo", "Add photo");
			english.put("feedmessage_cancel_message", "Cancel");
			english.put("feedmessage_place_message", "Place");
			english.put("feedmessage_page_title", "Post message");
			english.put("feedmessage_message_placeholder", "your comment");
			english.put("feedmessage_success_message", "message placed");
			english.put("feedmessage_error_title", "Post message failed");
			english.put("feedmessage_error_message", "Could not place message, do you have an active internet connection?");
			english.put("feedmessage_back_button", "Back");

			english.put("commentdetails_success", "comment placed");
			english.put("commentdetails_error", "comment could not be saved");
			
			
			english.put("ratingSummary.ratingTextSingle", "rating");
			english.put("ratingSummary.ratingTextMultiple", "ratings");
			english.put("ratingSummary.ratingText", "RATE THIS ITEM");
			
			english.put("ratingDetail_cancel_rating", "Cancel");
			english.put("ratingDetail_place_rating", "Place rating");
			english.put("ratingDetail_page_title", "Rate this item");
			english.put("ratingDetail_message_placeholder", "remark(s)");
			english.put("ratingDetail_success_message", "rating placed");
			english.put("ratingDetail_error_message", "rating could not be saved");

			english.put("chatmessage_select_or_make_photo",
					"Choose or take picture");
			english.put("chatmessage_select_photo", "Choose picture");
			english.put("chatmessage_make_photo", "Take picture");
			english.put("chatmessage_cancel_photo", "Cancel");
			english.put("chatmessage_add_photo", "Add photo");
			english.put("chatmessage_cancel_message", "Cancel");
			english.put("chatmessage_place_message", "Place");
			english.put("chatmessage_page_title", "Post message");
			english.put("chatmessage_message_placeholder", "your comment");
			english.put("chatmessage_success_message", "message placed");

			english.put("commentbutton_text", "Comment");
			english.put("likebutton_text", "Like");

			english.put("feed_new_message", "new message");
			english.put("chat_new_message", "new chat");

			english.put("profile_select_photo", "Choose picture");
			english.put("profile_make_photo", "Take picture");
			english.put("profile_cancel_photo", "Cancel");
			english.put("profile_edit_photo_title", "Edit profilepicture");
			english.put("profile_download_e-ticket", "Download E-Ticket");
			english.put("profile_save_profile", "Save profile");
			english.put("profile_profile_picture_label", "Profilepicture");
			english.put("profile_profile_error_dialog_title", "Error");
			english.put("profile_property_required", " is required");
			english.put("profile_property_required_back_button_text", "back");
			english.put("profile_profile_error_dialog_could_not_save",
					"Could not save your profile");
			english.put(
					"profile_profile_error_dialog_could_not_save_back_button_text",
					"back");
			english.put("profile_profile_succes_text", "Profile saved");
			english.put("profile_screen_title", "Edit Profile");
			english.put("profile_show_more_button_text", "Edit Registration");

			english.put("passbook_download_dialog_title", "E-Ticket");
			english.put("passbook_download_dialog_message",
					"Would you like to download your E-Ticket");
			english.put("passbook_download_dialog_yes", "Yes, please");
			english.put("passbook_download_dialog_later", "Later");
			english.put("passbook_download_dialog_dontaskagain",
					"Don't ask again");

			english.put("bluetooth_dialog_title", "Bluetooth is turned off");
			english.put("bluetooth_dialog_message", "If you turn on bluetooth, you will receive updates during the event.");
			english.put("bluetooth_dialog_yes", "Yes, go to settings");
			english.put("bluetooth_dialog_later", "Later");
			english.put("bluetooth_dialog_dontaskagain",
					"Don't ask again");

			english.put("survey_error_title", "Error");
			english.put("survey_error_message",
					"Could not save your answer, do you have an active internet connection?");
			english.put("schedulenotification", "Enable notification?");
			
			english.put("notification_title", "Notification");
			english.put("notification_ok_button", "OK");
			english.put("notification_cancel_button", "Cancel");
			
			english.put("toggle.title.success", "Saved");
			english.put("toggle.title.error", "Error");

			english.put("chosen_filter_label", "Applied filter(s): ");
			english.put("filterTitle", "FILTER");
			english.put("filterButtonText", "SHOW RESULTS");
			english.put("clearFilterText", "CLEAR");
			
			english.put("myVisitStatus_added_text", "ADDED TO MY VISIT");
			english.put("myVisitStatus_notadded_text", "ADD TO MY VISIT");
			english.put("myVisitStatus_loading_text", "");
			
			english.put("anonymouslogin", "Login without code");
			
			english.put("account_locked", "LOCKED OUT, TRY AGAIN LATER");

			language.put("EN", english);

			// Read after both tables are registered; the value must be NL or EN for get to work.
			currentLanguage = Settings.get("language");
		}
		return instance;
	}

	/**
	 * Precondition: the current language must be a table key. Otherwise the outer lookup yields
	 * null and the chained get throws NullPointerException. An id missing from the table returns
	 * null. Each call goes through getInstance, which builds the tables on first use.
	 */
	public static String get(String id) {
		return Language.getInstance().language.get(
				Language.getInstance().currentLanguage).get(id);
	}

	/**
	 * Must be called before prefetch, since prefetch calls directory() on this configuration
	 * without a null check.
	 */
	public static void registerCacheConfiguration(
			CacheConfiguration cacheConfiguration) {
		Language.cacheConfiguration = cacheConfiguration;
	}

	/**
	 * Clears only the singleton reference, not the tables. The next getInstance then overwrites
	 * both tables with defaults and reads the language setting again.
	 */
	public void reset() {
		instance = null;
	}

	/**
	 * Blocks the calling thread until the server call completes. It always calls callback.finish
	 * afterwards, whether the texts were updated or not.
	 */
	public void prefetch(PrefetchableCallback callback) {
		ExecutorService executors = InvitadoApplication.executors;
		// Runs LanguageApiCall on the shared executor with the cache directory; result.get below
		// waits for it, so nothing here runs concurrently with the call.
		Future<String> result = executors.submit(new LanguageApiCall(
				cacheConfiguration.directory()));

		try {
			// Throws ExecutionException if the call itself failed, which is caught below, leaving
			// all texts unchanged.
			String rawResult = result.get();

			// Expected shape: an object keyed by language code, each value an object mapping text
			// ids to strings, for example {"NL":{"loading":"..."}}.
			JSONObject json = new JSONObject(rawResult);

			// Iterates over a copy of the language codes, so only NL and EN are considered; other
			// codes in the JSON are ignored, and codes absent from the JSON keep their current
			// table.
			for (String key : new HashSet<String>(Language.getInstance()
					.language.keySet())) {
				if (json.has(key)) {
					JSONObject languageArray = json.getJSONObject(key);

					// Changes go into a copy, and the live table is replaced only after every
					// matching id has been applied.
					Map<String, String> updatedLanguage = new HashMap<String, String>(
							Language.getInstance().language.get(key));

					// Only ids already in the table are updated. With
					// {"NL":{"loading":"x","other":"y"}}, NL's loading becomes x, other is
					// dropped, and EN is untouched.
					for (String languageKey : new HashSet<String>(
							Language.getInstance().language.get(key).keySet())) {
						if (languageArray.has(languageKey)) {
							updatedLanguage.put(languageKey,
									languageArray.getString(languageKey));
						}
					}

					// Replaces the whole table for this language in one put.
					Language.getInstance().language.put(key, updatedLanguage);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on every caught failure, so the prefetcher is always told this
			// item is done.
			callback.finish();
		}
	}
}
