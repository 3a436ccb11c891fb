/*
 * Fetches the menu for the current guest by running a MenuApiCall on the shared executor, then
 * parses the JSON into a MenuItemCollection plus a logout item and an edit-profile item, and keeps
 * all three in fields. If the call fails because the device is offline, the call's cached response
 * is parsed instead. The item getters start a fetch lazily while no logout item has been parsed,
 * so the fields are the state shared between retrieve and them.
 */
package nl.cyrator.logic.menu.stores;

import java.util.concurrent.ExecutionException;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuApiCall;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.theming.ThemingProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the menu feature. It retrieves a remote menu using the GuestProvider to determine which
 * content should be given to the user.
 */
public class ApiMenuStore implements MenuStore {

    private final ImageProvider imageProvider;

    private final ThemingProvider themingProvider;

    private final String cacheDirectory;

    /**
     * Holds the last collection that parsed fully. It is not cleared on failure, so a failed
     * retrieve returns the previous result, or null if nothing has parsed yet.
     */
    private MenuItemCollection menuItemCollection = null;

    private final GuestProvider guestProvider;

    public ApiMenuStore(ImageProvider imageProvider, ThemingProvider themingProvider, String cacheDirectory, GuestProvider guestProvider) {
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
        this.cacheDirectory = cacheDirectory;
        this.guestProvider = guestProvider;
    }

    /**
     * Retrieves a MenuItemCollection from the remote database, falling back to cached content when offline.
     *
     * @return NULL if the item could not be processed
     */
    @Override
    public MenuItemCollection retrieve() {
        MenuApiCall call = new MenuApiCall(cacheDirectory, guestProvider);

        try {
            // Blocks the calling thread until the executor finishes the call. A failure inside the
            // call arrives as an ExecutionException that wraps its cause.
            String data = InvitadoApplication.executors.submit(call).get();

            fromString(data);
        } catch (InterruptedException e) {
            // TODO: Properly handle exception
        } catch (ExecutionException e) {
            // Only an offline cause with cached content falls back to the cache; any other cause
            // leaves the fields as they were.
            if (e.getCause() instanceof OfflineException && call.hasCachedContent()) {
                fromString(call.cachedContent());
            }
        }

        return menuItemCollection;
    }

    @Override
    public MenuItemCollection reload() {
        // Each retrieve already makes a fresh call, so reload needs no extra step.
        return retrieve();
    }

    /**
     * Retrieves the 'JSON' response and converts it to a MenuItemCollection.
     *
     * @param data
     */
    private void fromString(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            JSONArray jsonArray = jsonObject.getJSONArray("items");
            MenuItem[] items = new MenuItem[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject arrayItem = jsonArray.getJSONObject(i);

                // customClass is optional and defaults to the empty string. name, icon and page
                // are required, and a missing one throws JSONException.
                String customClass = "";
                if (arrayItem.has("customClass")) {
                    customClass = arrayItem.getString("customClass");
                }

                items[i] = new MenuItem(
                        imageProvider,
                        themingProvider,
                        arrayItem.getString("name"),
                        arrayItem.getString("icon"),
                        arrayItem.getString("page"),
                        customClass
                );
            }

            // The edit-profile entry is optional; when it is absent, the previous editProfileItem
            // value is kept.
            if (jsonObject.has("editProfileItem")) {
                JSONObject editProfileItemObject = jsonObject.getJSONObject("editProfileItem");

                String customClass = "";
                if (editProfileItemObject.has("customClass")) {
                    customClass = editProfileItemObject.getString("customClass");
                }

                editProfileItem = new AdditionalMenuItem(
                        imageProvider,
                        themingProvider,
                        editProfileItemObject.getString("name"),
                        editProfileItemObject.getString("icon"),
                        customClass
                );
            }

            // logoutItem is required: getJSONObject throws when it is missing, so
            // menuItemCollection is not assigned.
            JSONObject logoutItemObject = jsonObject.getJSONObject("logoutItem");

            String customClass = "";
            if (logoutItemObject.has("customClass")) {
                customClass = logoutItemObject.getString("customClass");
            }

            logoutItem = new AdditionalMenuItem(
                    imageProvider,
                    themingProvider,
                    logoutItemObject.getString("name"),
                    logoutItemObject.getString("icon"),
                    customClass
            );

            // Assigned last, so the collection changes only once every required field has parsed;
            // for example
            // {"items":[{"name":"Home","icon":"h","page":"p"}],"logoutItem":{"name":"Out","icon":"o"}}
            // yields one item with an empty customClass.
            menuItemCollection = new MenuItemCollection(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private AdditionalMenuItem logoutItem;

    @Override
    public AdditionalMenuItem retrieveLogoutItem() {
        // The first call fetches the menu; if that fetch fails, the field stays null and null is
        // returned.
        if (logoutItem == null) {
            // Fetch the menu to read the logoutItem from the call
            retrieve();
        }

        return logoutItem;
    }

    private AdditionalMenuItem editProfileItem;

    @Override
    public AdditionalMenuItem retrieveEditProfile() {
        // Fetches only while no logout item has been parsed, and returns null when the response
        // had no editProfileItem.
        if (logoutItem == null) {
            // Fetch the menu to read the logoutItem from the call
            retrieve();
        }

        return editProfileItem;
    }
}
