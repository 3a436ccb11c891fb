/*
 * Checks one beacon sample against a configured beacon major, minor and distance, and shows a
 * local notification when all three match. A notifyOnlyOnce trigger fires at most once per
 * notification item, tracked by a flag in the registry. Equality and hashing use the
 * notification's item id plus the numeric and flag fields, so identical server entries collapse in
 * a set.
 */
package nl.cyrator.logic.ibeacons;

import java.util.Objects;

import nl.cyrator.logic.notifications.local.LocalNotification;

public class BeaconTrigger {
    private final int major;
    private final int minor;
    private final int distance;
    private final LocalNotification localNotification;
    private final BeaconDependencies deps;
    private final boolean notifyOnlyOnce;

    public BeaconTrigger(int major, int minor, int distance,
            LocalNotification localNotification, BeaconDependencies deps, boolean notifyOnlyOnce) {
        this.major = major;
        this.minor = minor;
        this.distance = distance;
        this.localNotification = localNotification;
        this.deps = deps;
        this.notifyOnlyOnce = notifyOnlyOnce;
    }

    public void triggerIfMatches(BeaconSample beacon) {
        boolean beaconMatch = beacon.beacon.major == this.major && beacon.beacon.minor == this.minor;
        // Distance is compared exactly, so a sample only matches a trigger with the same integer
        // distance value.
        boolean distanceMatch = beacon.distance == distance;
        // True when notifyOnlyOnce is false, or when no "sent" flag is stored yet. The flag key is
        // built only from the notification item id, so every trigger for the same notification
        // shares it.
        boolean notifiableWhen= (this.notifyOnlyOnce && !deps.registry.getBoolean("beaconTrigger_" + this.localNotification.getItemId() + "_sent", false)) || !this.notifyOnlyOnce;
        if (distanceMatch && beaconMatch && notifiableWhen) {
            // The flag is written on every firing, including when notifyOnlyOnce is false. A later
            // once-only trigger for the same item then stays silent.
            this.deps.registry.setBoolean("beaconTrigger_" + this.localNotification.getItemId() + "_sent", true);
            deps.localNotificationFactory.notifyNow(localNotification);
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if(obj instanceof BeaconTrigger) {
            BeaconTrigger trigger = (BeaconTrigger) obj;
            // deps is ignored, and the notification is compared only by item id.
            result = this.localNotification.getItemId().equals(trigger.localNotification.getItemId())
				&& major == trigger.major && minor == trigger.minor && distance == trigger.distance
                && notifyOnlyOnce == trigger.notifyOnlyOnce;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return Objects.hash(localNotification.getItemId(), major, minor, distance, notifyOnlyOnce);
    }
}
