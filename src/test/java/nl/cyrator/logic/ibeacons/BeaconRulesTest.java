/*
 * Unit tests for the beacon pipeline without Android. Samples pass through a BeaconSampler into a
 * BeaconCollector whose sender only collects batches in a list. A BeaconTrigger is fed samples,
 * and a notification factory records what it shows.
 */
package nl.cyrator.logic.ibeacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.actions.NotificationAction;
import nl.cyrator.logic.notifications.local.LocalNotification;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.logic.registry.Registry;

/**
 * The rules beneath the beacon jobs: which beacons a measurement holds, and when a trigger fires.
 */
public class BeaconRulesTest {

    @Test
    public void aMeasurementHoldsTheBeaconsWithTheSamplersMinimumOfSamplesAveraged() {
        final List<List<BeaconMeasurement>> sent = new ArrayList<List<BeaconMeasurement>>();
        // Overriding send stores each batch in sent instead of passing it on.
        BeaconCollector collector = new BeaconCollector(new BeaconSender(null, "device") {
            @Override
            public void send(List<BeaconMeasurement> measurements) {
                sent.add(measurements);
            }
        });
        BeaconSampler sampler = new BeaconSampler(collector);

        List<BeaconSample> samples = new ArrayList<BeaconSample>();
        // Beacon 1/1 gets four samples and beacon 1/2 gets three. Only the first reaches the
        // measurement, so the sampler's minimum is four.
        for (int rssi : new int[] {-60, -61, -62, -63}) {
            samples.add(new BeaconSample(new Beacon(1, 1), rssi, 42, 2));
        }
        for (int rssi : new int[] {-60, -60, -60}) {
            samples.add(new BeaconSample(new Beacon(1, 2), rssi, 42, 2));
        }
        sampler.sample(samples);
        // One run of the collector sends what has been gathered as a single batch.
        collector.run();

        assertEquals(1, sent.size());
        String measurement = sent.get(0).get(0).toString();
        // The mean of −60, −61, −62 and −63 is −61.5, reported as −61. The assertion's message is
        // the measurement itself, so a failure shows it.
        assertTrue(measurement, measurement.endsWith("\"samples\":[{\"major\":1,\"minor\":1,\"rssi\":-61}]}"));
    }

    @Test
    public void aTriggerFiresOnlyOnItsMajorMinorAndDistance() {
        final List<Notification> shown = new ArrayList<Notification>();
        LocalNotificationFactory factory = new LocalNotificationFactory() {
            @Override
            public void notifyNow(Notification notification) {
                shown.add(notification);
            }

            @Override
            public int schedule(LocalNotification notification) {
                return 0;
            }

            @Override
            public void remove(int id) {
            }

            @Override
            public void setBadgeNumber(int badgeNumber) {
            }
        };
        // A dynamic proxy answers every Registry method with null, so no registry implementation
        // is needed.
        Registry registry = (Registry) Proxy.newProxyInstance(Registry.class.getClassLoader(), new Class<?>[] {Registry.class}, (proxy, method, args) -> null);
        LocalNotification reminder = new LocalNotification("Welkom bij de stand", new NotificationAction("exposanten", null, null, null), 0, 0, "1005");
        // Fires only for major 200 and minor 1 at NEAR.
        BeaconTrigger trigger = new BeaconTrigger(200, 1, Beacon.Distance.NEAR, reminder, new BeaconDependencies(factory, null, null, registry), false);

        // Wrong major, wrong minor, then the right beacon at FAR: each sample differs in one
        // field, and none may show anything.
        trigger.triggerIfMatches(new BeaconSample(new Beacon(201, 1), -65, 42, Beacon.Distance.NEAR));
        trigger.triggerIfMatches(new BeaconSample(new Beacon(200, 2), -65, 42, Beacon.Distance.NEAR));
        trigger.triggerIfMatches(new BeaconSample(new Beacon(200, 1), -80, 42, Beacon.Distance.FAR));
        assertTrue(shown.isEmpty());

        trigger.triggerIfMatches(new BeaconSample(new Beacon(200, 1), -65, 42, Beacon.Distance.NEAR));
        // The matching sample leads to a list holding only the reminder, so it was shown exactly
        // once.
        assertEquals(Collections.<Notification>singletonList(reminder), shown);
    }
}
