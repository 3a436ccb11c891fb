/*
 * Loads one rating of the current guest for a rateable item and pushes it to the rating detail
 * screen. onCreate must run first: it stores the screen's result listener, sends the localized
 * labels and applies the theme. load then fetches the rating over the API, parses and formats it,
 * and hands the content to the commands the factory creates. Every step that touches the listener
 * or the commands goes through the ThreadHandler; the API call and parsing run on whatever thread
 * calls load.
 */
package nl.cyrator.logic.screens.ratingDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.screens.ratingDetail.interfaces.RatingDetailCustomization;
import nl.cyrator.logic.screens.ratingDetail.place.OnRatingResultListener;
import nl.cyrator.logic.screens.ratingDetail.receivers.RatingResultReceiver;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ThemingProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingDetailScreen {

        private final ThemingProvider themingProvider;
        private final ImageProvider imageProvider;
        private final InvitadoRatingDetailCommandFactory factory;
        private final GuestProvider guestProvider;
        /**
         * Assigned only inside onCreate's runnable, and read by every runnable that load posts, so
         * load's callbacks need onCreate's runnable to have run already.
         */
        private OnRatingResultListener resultListener;

    public RatingDetailScreen(ThemingProvider themingProvider, ImageProvider imageProvider,
                              InvitadoRatingDetailCommandFactory factory, GuestProvider guestProvider) {

        this.themingProvider = themingProvider;
        this.imageProvider = imageProvider;
        this.factory = factory;
        this.guestProvider = guestProvider;
     }

    public void onCreate(ThreadHandler handler, final RatingDetailCustomization ratingDetailScreen) {

            // All of this setup is posted to the handler, so the listener is set when the handler
            // runs the runnable, not when onCreate returns.
            handler.run(new Runnable() {
                @Override
                public void run() {
                    resultListener = ratingDetailScreen.getResultListener();
                    // Puts the screen into its loading state; load later ends it with
                    // onFinishLoading, on success and on each caught failure.
                    resultListener.onPlacementLoading();

                    // Each label is looked up by its "ratingDetail_" key in Language and passed to
                    // the screen before the theme is applied.
                    ratingDetailScreen.cancelRating(Language.get("ratingDetail_cancel_rating"));
                    ratingDetailScreen.placeRating(Language.get("ratingDetail_place_rating"));
                    ratingDetailScreen.pageTitle(Language.get("ratingDetail_page_title"));
                    ratingDetailScreen.messagePlaceHolder(Language.get("ratingDetail_message_placeholder"));
                    ratingDetailScreen.succesMessage(Language.get("ratingDetail_success_message"));
                    ratingDetailScreen.errorMessage(Language.get("ratingDetail_error_message"));

                    // An empty custom class is passed, so every theme lookup uses only the
                    // "ratingDetail" keys and their base values.
                    factory.createApplyThemeCommand().apply(new RatingDetailScreenTheming(themingProvider, ""));

                }
            });
        }

    /**
     * Performs a blocking GET with call.call() on the calling thread, then posts only the UI
     * updates to the handler.
     */
    public void load(ThreadHandler handler, final int itemId, final boolean isPrivate) {
        ApiParameters parameters = new ApiParameters();
        parameters.put("format", "personal");
        // The guest id is read before the try, so a failure here is not handled by the catches
        // below.
        parameters.put("guestId", guestProvider.provide().getId());

        try {
            // For itemId 42 the request path is "rateables/42/ratings", with format=personal and
            // the guest id as parameters.
            GetApiCall call = new GetApiCall("rateables/" + itemId + "/ratings", parameters);
            ApiResult response = call.call();
            //Retrieve the rating
            JSONObject ratingJSON = new JSONObject(response.getContent());

            //Retrieve the stars
            final Image finalStars = imageProvider.provide(ratingJSON.getString("starsImage"));

            //Retrieve the rating
            final Double finalRating = ratingJSON.getDouble("rating");

            //Retrieve the timestamp in seconds
            final Integer timestamp = ratingJSON.getInt("at");

            //Retrieve the comment
            final String finalComment;
            finalComment = ratingJSON.getString("comment");

            //Retrieve the complete date
            Date date = new Date(((long) timestamp) * 1000);
            // The "at" field holds seconds; it is cast to long before multiplying by 1000 because
            // 1700000000 * 1000 would overflow an int, while the long gives 1700000000000 ms. The
            // pattern and time zone both come from Settings.
            SimpleDateFormat sdf = new SimpleDateFormat(Settings.get("datetimeformat"));
            sdf.setTimeZone(TimeZone.getTimeZone(Settings.get("timezone")));
            String formattedDate = sdf.format(date);
            // Set on both branches so the runnable below can capture it as final.
            final String finalDateString;

            // Lowercase date that would need it.
            if ("true".equals(Settings.get("ap_pm_lowercase"))) {
                // Reached only when the setting is exactly "true"; comparing from the literal also
                // covers a null setting, which leaves the date unchanged.
                finalDateString = formattedDate.toLowerCase();

            } else {
                finalDateString = formattedDate;
            }

            handler.run(new Runnable() {
                @Override
                public void run() {
                    // The parsed Double rating is narrowed to a Float for the content command.
                    factory.createShowContentCommand().showContent(finalStars, new Float(finalRating), finalDateString, finalComment);

                    // Registers a receiver for the result buttons with the same guest provider,
                    // item id and privacy flag, after the content is shown.
                    factory.createListenForResultCommand().listen(new RatingResultReceiver(guestProvider, itemId, isPrivate));
                    resultListener.onFinishLoading();

                }
            });
        }

        catch (ApiCallFailedException e) {
            // All four catches post the same three listener calls in the same order: end loading,
            // report the error, close the screen. Only this catch and the JSON one print a stack
            // trace.
            e.printStackTrace();
            handler.run(new Runnable() {
                @Override
                public void run() {
                    resultListener.onFinishLoading();
                    resultListener.onPlacementError();
                    resultListener.closeScreenWithError();
                }
            });
        } catch (OfflineException e) {
            handler.run(new Runnable() {
                @Override
                public void run() {
                    resultListener.onFinishLoading();
                    resultListener.onPlacementError();
                    resultListener.closeScreenWithError();
                }
            });
        } catch (InvalidApiSessionException e) {
            handler.run(new Runnable() {
                @Override
                public void run() {
                    resultListener.onFinishLoading();
                    resultListener.onPlacementError();
                    resultListener.closeScreenWithError();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            handler.run(new Runnable() {
                @Override
                public void run() {
                    resultListener.onFinishLoading();
                    resultListener.onPlacementError();
                    resultListener.closeScreenWithError();
                }
            });
        }
    }
}
