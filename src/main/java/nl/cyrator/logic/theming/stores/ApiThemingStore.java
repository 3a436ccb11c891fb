/*
 * Builds a Theming from the theme JSON returned by ThemingApiCall, which is run on the shared
 * application executor while this thread blocks for its result. The "theme" object is read in a
 * fixed order: base colors, base images and base fonts under fixed keys, then the top-level custom
 * colors, images and fonts, then any per-class custom items. ColorPicker, ImageProvider and
 * FontPicker turn the JSON strings into the values stored in the Theming. JSON, interruption and
 * execution failures are caught inside retrieve, so it still returns the Theming, without the
 * finishedLoading call and holding whatever was added before the failure.
 */
package nl.cyrator.logic.theming.stores;

import java.util.concurrent.ExecutionException;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingApiCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A theming store which retrieves the data from an API eg. in the API format.
 */
public class ApiThemingStore implements ThemingStore {

    /**
     * Collaborators shared by retrieve and all three helper methods to turn JSON strings into
     * color, image and font values.
     */
    private final ColorPicker colorPicker;
    private final ImageProvider imageProvider;
    private final FontPicker fontPicker;
    /**
     * Only read when retrieve builds a new ThemingApiCall, so each retrieval uses the value given
     * to the constructor.
     */
    private String cacheDirectory;

    /**
     *
     * @param colorPicker The color picker to use.
     * @param imageProvider The image provider to use.
     * @param fontPicker The font picker to use.
     * @param cacheDirectory The cache directory passed to the theming API call.
     */
    public ApiThemingStore(ColorPicker colorPicker, ImageProvider imageProvider, FontPicker fontPicker, String cacheDirectory) {
        // Arguments are stored as given; nothing here checks them for null.
        this.colorPicker = colorPicker;
        this.imageProvider = imageProvider;
        this.fontPicker = fontPicker;
        this.cacheDirectory = cacheDirectory;
    }

    /**
     * Retrieve all resources from the API and return them.
     *
     * @return a Theming object in the style of the resources received from the API.
     */
    public Theming retrieve() {
        // Created before the try block so the method can return an object even when the call or
        // the parsing fails part way.
        Theming theming = new Theming();
        try {
            // get() blocks the calling thread until the submitted call finishes; an exception
            // thrown inside the call reaches this thread wrapped in an ExecutionException.
            String response = InvitadoApplication.executors.submit(new ThemingApiCall(cacheDirectory)).get();
            // The response must be a JSON object holding a "theme" object; otherwise a
            // JSONException ends the parse and is caught below.
            JSONObject jsonObject = new JSONObject(response).getJSONObject("theme");
            JSONObject colorsJsonObject = jsonObject.getJSONObject("baseColors");

            // Every base color key is required: getString throws JSONException on a missing key,
            // which skips all later lines, while colors already added stay in the theming.
            theming.addBaseColor(Theming.BaseColor.PRIMARY, colorPicker.getColor(colorsJsonObject.getString("primary")));
            theming.addBaseColor(Theming.BaseColor.PRIMARY_HIGHLIGHT, colorPicker.getColor(colorsJsonObject.getString("primary_highlight")));
            theming.addBaseColor(Theming.BaseColor.SECONDARY, colorPicker.getColor(colorsJsonObject.getString("secondary")));
            theming.addBaseColor(Theming.BaseColor.SECONDARY_HIGHLIGHT, colorPicker.getColor(colorsJsonObject.getString("secondary_highlight")));
            theming.addBaseColor(Theming.BaseColor.TERTIARY, colorPicker.getColor(colorsJsonObject.getString("tertiary")));
            theming.addBaseColor(Theming.BaseColor.TERTIARY_HIGHLIGHT, colorPicker.getColor(colorsJsonObject.getString("tertiary_highlight")));
            theming.addBaseColor(Theming.BaseColor.APP_BACKGROUND, colorPicker.getColor(colorsJsonObject.getString("app_background")));
            theming.addBaseColor(Theming.BaseColor.PRIMARY_BACKGROUND, colorPicker.getColor(colorsJsonObject.getString("primary_background")));
            theming.addBaseColor(Theming.BaseColor.SECONDARY_BACKGROUND, colorPicker.getColor(colorsJsonObject.getString("secondary_background")));
            theming.addBaseColor(Theming.BaseColor.MENU_BACKGROUND, colorPicker.getColor(colorsJsonObject.getString("menu_background")));
            theming.addBaseColor(Theming.BaseColor.MENU_ACTIVE_BACKGROUND, colorPicker.getColor(colorsJsonObject.getString("menu_active_background")));
            theming.addBaseColor(Theming.BaseColor.MENU_SECTIONDIVIDER, colorPicker.getColor(colorsJsonObject.getString("menu_sectiondivider")));
            theming.addBaseColor(Theming.BaseColor.MENU_DIVIDER, colorPicker.getColor(colorsJsonObject.getString("menu_divider")));
            theming.addBaseColor(Theming.BaseColor.MENU_FONT, colorPicker.getColor(colorsJsonObject.getString("menu_font")));
            theming.addBaseColor(Theming.BaseColor.MENU_ACTIVE_FONT, colorPicker.getColor(colorsJsonObject.getString("menu_active_font")));
            theming.addBaseColor(Theming.BaseColor.SUCCESS_BACKGROUND, colorPicker.getColor(colorsJsonObject.getString("success_background")));
            theming.addBaseColor(Theming.BaseColor.SUCCESS_FONT, colorPicker.getColor(colorsJsonObject.getString("success_font")));
            theming.addBaseColor(Theming.BaseColor.ERROR_BACKGROUND, colorPicker.getColor(colorsJsonObject.getString("error_background")));
            theming.addBaseColor(Theming.BaseColor.ERROR_FONT, colorPicker.getColor(colorsJsonObject.getString("error_font")));
            theming.addBaseColor(Theming.BaseColor.DEFAULT_FONT, colorPicker.getColor(colorsJsonObject.getString("default_font")));
            theming.addBaseColor(Theming.BaseColor.IMAGE_BACKGROUND, colorPicker.getColor(colorsJsonObject.getString("image_background")));
            theming.addBaseColor(Theming.BaseColor.RATING_STARS_BACKGROUND, colorPicker.getColor(colorsJsonObject.getString("ratingStars_background")));

            // Base images
            JSONObject imagesJsonObject = jsonObject.getJSONObject("baseImages");
            // Base images follow the same required-key rule as the colors; each string is handed
            // to imageProvider.provide and the result is stored under its enum slot.
            theming.addBaseImage(Theming.BaseImage.NAVIGATIONAL_ICON, imageProvider.provide(imagesJsonObject.getString("navigational_icon")));
            theming.addBaseImage(Theming.BaseImage.NAVIGATIONAL_ICON_HIGHLIGHT, imageProvider.provide(imagesJsonObject.getString("navigational_icon_highlight")));
            theming.addBaseImage(Theming.BaseImage.MENU_ICON, imageProvider.provide(imagesJsonObject.getString("menu_icon")));
            theming.addBaseImage(Theming.BaseImage.IOS_BACK_ICON, imageProvider.provide(imagesJsonObject.getString("ios_back_icon")));
            theming.addBaseImage(Theming.BaseImage.PROFILE_ICON, imageProvider.provide(imagesJsonObject.getString("profile_icon")));
            theming.addBaseImage(Theming.BaseImage.PROFILE_EDIT_ICON, imageProvider.provide(imagesJsonObject.getString("profile_edit_icon")));
            theming.addBaseImage(Theming.BaseImage.PROFILE_DONE_ICON, imageProvider.provide(imagesJsonObject.getString("profile_done_icon")));
            theming.addBaseImage(Theming.BaseImage.PASSBOOK_DOWNLOAD_ICON, imageProvider.provide(imagesJsonObject.getString("passbook_download_icon")));
            theming.addBaseImage(Theming.BaseImage.SAVE_BUTTON_ICON, imageProvider.provide(imagesJsonObject.getString("save_button_icon")));
            theming.addBaseImage(Theming.BaseImage.LOGOUT_ICON, imageProvider.provide(imagesJsonObject.getString("logout_icon")));
            theming.addBaseImage(Theming.BaseImage.SUCCESS_ICON, imageProvider.provide(imagesJsonObject.getString("success_icon")));
            theming.addBaseImage(Theming.BaseImage.ERROR_ICON, imageProvider.provide(imagesJsonObject.getString("error_icon")));
            theming.addBaseImage(Theming.BaseImage.NOT_FOUND_IMAGE, imageProvider.provide(imagesJsonObject.getString("not_found_image")));
            // Must come after NOT_FOUND_IMAGE is added, because the image handed to the provider
            // is read back from the theming with an empty prefix.
            imageProvider.setImageNotFound(theming.getImage("", "not_found_image", Theming.BaseImage.NOT_FOUND_IMAGE));
            theming.addBaseImage(Theming.BaseImage.APP_ICON, imageProvider.provide(imagesJsonObject.getString("app_icon")));
            theming.addBaseImage(Theming.BaseImage.FEED_MESSAGE_PHOTO, imageProvider.provide(imagesJsonObject.getString("feed_message_photo")));
            theming.addBaseImage(Theming.BaseImage.FEED_MESSAGE_ADD_MESSAGE, imageProvider.provide(imagesJsonObject.getString("feed_addMessageIcon")));
            theming.addBaseImage(Theming.BaseImage.CHAT_MESSAGE_ADD_MESSAGE, imageProvider.provide(imagesJsonObject.getString("chat_addMessageIcon")));
            theming.addBaseImage(Theming.BaseImage.MENU_BACKGROUND, imageProvider.provide(imagesJsonObject.getString("menu_background")));
            theming.addBaseImage(Theming.BaseImage.PROGRAM_ITEM_TIME_DIVIDER, imageProvider.provide(imagesJsonObject.getString("program_item_time_divider")));
            theming.addBaseImage(Theming.BaseImage.PROGRAM_ITEM_TIME_DIVIDER_HIGHLIGHT, imageProvider.provide(imagesJsonObject.getString("program_item_time_divider_highlight")));
            theming.addBaseImage(Theming.BaseImage.PROGRAM_ITEM_SUBSCRIBED, imageProvider.provide(imagesJsonObject.getString("program_item_subscribed")));
            theming.addBaseImage(Theming.BaseImage.SURVEY_NEXT, imageProvider.provide(imagesJsonObject.getString("survey_next")));
            theming.addBaseImage(Theming.BaseImage.SURVEY_PREVIOUS, imageProvider.provide(imagesJsonObject.getString("survey_previous")));
	        theming.addBaseImage(Theming.BaseImage.FILTERICON, imageProvider.provide(imagesJsonObject.getString("filter_icon")));
            theming.addBaseImage(Theming.BaseImage.CLOSE_FILTER, imageProvider.provide(imagesJsonObject.getString("close_filter_icon")));

            // Base fonts
            JSONObject fontsJsonObject = jsonObject.getJSONObject("baseFonts");
            // join(",") followed by split(",") turns the JSON array into a String[] of its entries
            // in order, which is what fontPicker.getFont takes.
            theming.addBaseFont(Theming.BaseFont.PRIMARY, fontPicker.getFont(fontsJsonObject.getJSONArray("primary").join(",").split(",")));
            theming.addBaseFont(Theming.BaseFont.PRIMARY_ITALIC, fontPicker.getFont(fontsJsonObject.getJSONArray("primary_italic").join(",").split(",")));
            theming.addBaseFont(Theming.BaseFont.PRIMARY_BOLD, fontPicker.getFont(fontsJsonObject.getJSONArray("primary_bold").join(",").split(",")));
            theming.addBaseFont(Theming.BaseFont.PRIMARY_BOLDITALIC, fontPicker.getFont(fontsJsonObject.getJSONArray("primary_bolditalic").join(",").split(",")));
            theming.addBaseFont(Theming.BaseFont.SECONDARY, fontPicker.getFont(fontsJsonObject.getJSONArray("secondary").join(",").split(",")));

            // Custom items
            addCustomColors(jsonObject.getJSONArray("customColors"), theming, "");
            addCustomImages(jsonObject.getJSONArray("customImages"), theming, "");
            addCustomFonts(jsonObject.getJSONArray("customFonts"), theming, "");

            // Classes
            if (jsonObject.has("classes")) {
                JSONArray classesJsonArray = jsonObject.getJSONArray("classes");
                for (int i = 0; i < classesJsonArray.length(); i++) {
                    JSONObject classJsonObject = classesJsonArray.getJSONObject(i);
                    addCustomColors(classJsonObject.getJSONArray("customColors"), theming, classJsonObject.getString("alias") + ".");
                    addCustomImages(classJsonObject.getJSONArray("customImages"), theming, classJsonObject.getString("alias") + ".");
                    addCustomFonts(classJsonObject.getJSONArray("customFonts"), theming, classJsonObject.getString("alias") + ".");
                }
            }
            // Reached only if every lookup above succeeded; any caught exception jumps past it.
            theming.finishedLoading();
        } catch (JSONException e) {
            // The stack trace is printed and control falls through to return the partly filled
            // theming.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
			/*
			 * A failed API call is not reported; the caller receives a theming
			 * that has not finished loading.
			 */
            if (!(e.getCause() instanceof ApiCallFailedException)) {
                e.printStackTrace();
            }
        }
        // Always a non-null Theming, complete only when finishedLoading was reached.
        return theming;
    }

    /**
     * Each entry needs "alias" and a "fonts" array; an optional "size" is applied with setSize to
     * the font the picker returns. A failing entry throws out of the loop, keeping entries added
     * before it, and the exception reaches retrieve's catch.
     */
    private void addCustomFonts(JSONArray customFontsJsonArray, Theming theming, String prefix) throws JSONException {
        for (int i = 0; i < customFontsJsonArray.length(); i++) {
            JSONObject customFontsJsonObject = customFontsJsonArray.getJSONObject(i);
            if (customFontsJsonObject.has("size")) {
                theming.addCustomFont(prefix + customFontsJsonObject.getString("alias"), fontPicker.getFont(customFontsJsonObject.getJSONArray("fonts").join(",").split(",")).setSize(customFontsJsonObject.getInt("size")));
            } else {
                theming.addCustomFont(prefix + customFontsJsonObject.getString("alias"), fontPicker.getFont(customFontsJsonObject.getJSONArray("fonts").join(",").split(",")));
            }
        }
    }

    /**
     * Each entry needs "alias" and "color"; "colors" and "direction" are optional. For example
     * {"alias":"btn","color":"c","colors":["a","b"],"direction":"top_to_bottom"} yields a
     * two-element gradient array and TOP_TO_BOTTOM, stored under prefix + "btn".
     */
    private void addCustomColors(JSONArray customColorsJsonArray, Theming theming, String prefix) throws JSONException {
        for (int i = 0; i < customColorsJsonArray.length(); i++) {
            JSONObject customColorsJsonObject = customColorsJsonArray.getJSONObject(i);
            // Stays null when the entry has no "colors" array, and that null is passed on to
            // getColor.
            String gradientColorsString[] = null;
            if (customColorsJsonObject.has("colors")) {
                JSONArray gradientColors = customColorsJsonObject.getJSONArray("colors");
                gradientColorsString = new String[gradientColors.length()];
                for (int j = 0; j < gradientColors.length(); j++) {
                    gradientColorsString[j] = gradientColors.getString(j);
                }
            }
            Theming.GradientDirection direction = Theming.GradientDirection.LEFT_TO_RIGHT;
            if (customColorsJsonObject.has("direction")) {
                // Only the exact string "top_to_bottom" selects TOP_TO_BOTTOM; any other value,
                // like a missing key, leaves LEFT_TO_RIGHT.
                direction = customColorsJsonObject.getString("direction").equals("top_to_bottom") ? Theming.GradientDirection.TOP_TO_BOTTOM : Theming.GradientDirection.LEFT_TO_RIGHT;
            }
            theming.addCustomColor(prefix + customColorsJsonObject.getString("alias"), colorPicker.getColor(customColorsJsonObject.getString("color"), direction, gradientColorsString));
        }
    }

    /**
     * Each entry needs "alias" and "url"; the url string goes to imageProvider.provide and the
     * result is stored under prefix + alias.
     */
    private void addCustomImages(JSONArray customImagesJsonArray, Theming theming, String prefix) throws JSONException {
        for (int i = 0; i < customImagesJsonArray.length(); i++) {
            JSONObject customImagesJsonObject = customImagesJsonArray.getJSONObject(i);
            theming.addCustomImage(prefix + customImagesJsonObject.getString("alias"), imageProvider.provide(customImagesJsonObject.getString("url")));
        }
    }

}
