/*
 * Downloads the notification list for the current guest and language, falling back to the cached
 * response when offline, and turns each entry into a LocalNotification. Entries whose time is
 * still ahead are scheduled through the factory, depending on the server's state flag and the
 * state stored in the registry, and every entry is kept in memory by item id. The registry is the
 * persistent state shared by the methods: for each item it holds the factory id and a scheduled
 * flag, and it also holds the badge count and the raw response.
 */
package nl.cyrator.logic.notifications.local;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.actions.NotificationAction;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationProvider implements Prefetchable {

    /**
     * Filled only by processContent, so lookups return null until prefetch has parsed a response.
     */
    private Map<String, LocalNotification> notifications = new HashMap<String, LocalNotification>();

    private final Registry registry;

    private final LocalNotificationFactory factory;

    private final GuestProvider guestProvider;

    private final String cacheDirectory;

    public LocalNotificationProvider(
            Registry registry,
            LocalNotificationFactory factory,
            GuestProvider guestProvider,
            String cacheDirectory
    ) {
        this.registry = registry;
        this.factory = factory;

        this.guestProvider = guestProvider;

        this.cacheDirectory = cacheDirectory;
    }

    public void schedule(LocalNotification notification) {
        // Cancels any earlier alert for the same item first, so rescheduling replaces the alert
        // instead of duplicating it.
        remove(notification);

        int notificationId = factory.schedule(notification);

        registry.setInt("notification_Id_for_itemId_" + notification.getItemId(), notificationId);

        registry.setBoolean("notification_state_for_itemId_" + notification.getItemId(), true);
    }

    public void remove(LocalNotification notification) {
        // Does nothing for items that were never scheduled; the default 0 is not reached because
        // contains was checked first. Clearing the state key lets the server's state flag decide
        // again on the next parse.
        if (registry.contains("notification_Id_for_itemId_" + notification.getItemId())) {
            int id = registry.getInt("notification_Id_for_itemId_" + notification.getItemId(), 0);

            factory.remove(id);

            registry.remove("notification_Id_for_itemId_" + notification.getItemId());
            registry.remove("notification_state_for_itemId_" + notification.getItemId());
        }
    }

    public void incrementBadgeNumber(int incrementer) {
        // There is no lower bound: with a stored 3, incrementing by 2 stores and shows 5, and a
        // negative incrementer can go below zero.
        int newNumber = registry.getInt("badgeNumber", 0) + incrementer;
        registry.setInt("badgeNumber", newNumber);

        factory.setBadgeNumber(newNumber);
    }

    public void resetBadgeNumber() {
        registry.setInt("badgeNumber", 0);

        factory.setBadgeNumber(0);
    }

    public LocalNotification getLocalNotificationByItemId(String itemId) {
        return notifications.get(itemId);
    }

    /**
     * Resets all locally cached push notification data.
     */
    @Override
    public void reset() {
        // Cancels alerts and clears registry keys only for items in the current map, then drops
        // the map.
        for (LocalNotification notification : notifications.values()) {
            remove(notification);
        }

        notifications = new HashMap<String, LocalNotification>();
    }

    @Override
    public void prefetch(PrefetchableCallback callback) {
        ApiParameters parameters = new ApiParameters();

        parameters.put("guestId", guestProvider.provide().getId());
        parameters.put("language", Settings.get("language"));

        GetApiCall call = new GetApiCall("notifications", parameters, cacheDirectory);

        try {
            ApiResult result = null;

            // Runs synchronously on the calling thread.
            result = call.call();

            // Any other status leaves the map and the scheduled alerts unchanged.
            if (result.getStatus() == 200) {
                processContent(result.getContent());
            }
        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (InvalidApiSessionException e) {
            // TODO: Properly handle exception.
        } catch (OfflineException e) {
            if (call.hasCachedContent()) {
                processContent(call.cachedContent());
            }
        }

        // callback may be null; otherwise finish is called after success or after any of the
        // caught failures.
        if (callback != null) {
            callback.finish();
        }
    }

    private void processContent(String content) {
        try {
            // Stores the raw response before parsing, so it is saved even if parsing later fails.
            registry.setString("notifications", content);

            JSONObject results = new JSONObject(content);
            JSONArray notifications = results.getJSONArray("notifications");

            for (int i = 0; i < notifications.length(); i++) {
                JSONObject notificationObject = notifications.getJSONObject(i);

                NotificationAction action;

                // An openPage entry becomes an alias action; otherwise title, url and expectedType
                // are all required.
                if (notificationObject.has("openPage")) {
                    // Meaning it opens an alias.
                    action = new NotificationAction(
                            notificationObject.getString("openPage"),
                            null,
                            null,
                            null
                    );
                } else {
                    action = new NotificationAction(
                            null,
                            notificationObject.getString("title"),
                            notificationObject.getString("url"),
                            notificationObject.getString("expectedType")
                    );
                }

                LocalNotification localNotification = new LocalNotification(
                        notificationObject.getString("message"),
                        action,
                        notificationObject.getLong("time"),
                        notificationObject.getLong("notify"),
                        notificationObject.getString("itemId")
                );

                // Do we need to schedule the notification?
                if (localNotification.getTime() > System.currentTimeMillis() / 1000) {
                    // && binds tighter than ||: the alert is scheduled when the server state is
                    // true and no state is stored, or when the stored state is true. A stored
                    // false blocks scheduling even if the server says true. The outer check
                    // compares time with the current time in seconds, so past entries are never
                    // scheduled.
                    if (notificationObject.getBoolean("state") && !registry.contains("notification_state_for_itemId_" + localNotification.getItemId())
                            || registry.getBoolean("notification_state_for_itemId_" + localNotification.getItemId(), false)) {
                        // This will remove an earlier scheduled alert and re-set a new alert always.
                        schedule(localNotification);
                    }
                }

                // Every parsed entry is kept, whether scheduled or not, and a repeated itemId
                // overwrites the earlier entry. A JSONException stops the loop, keeping the
                // entries already put and scheduled.
                put(notificationObject.getString("itemId"), localNotification);
            }
        } catch (JSONException e) {
            // TODO: Show error to the user
            e.printStackTrace();
        }
    }

    /**
     * Protected, so subclasses may override how entries are stored.
     */
    protected void put(String itemId, LocalNotification localNotification) {
        notifications.put(itemId, localNotification);
    }
}
