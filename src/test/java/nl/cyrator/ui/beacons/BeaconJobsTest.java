/*
 * Drives the app under Robolectric by feeding synthetic Bluetooth LE scan results to every scan
 * callback registered on the shadow scanner. It then checks three things the app does with them:
 * the beacon list page, the measurement the collector posts to the server, and the notification
 * job a trigger enqueues. The setup method switches the shadow adapter on and starts recording
 * work enqueued for PushMessageNotifier in jobs, and the teardown calls EnqueuedWork.forget after
 * each test. Two helpers reach the collector through private fields by reflection, so a test can
 * run the collector's timer itself instead of waiting an hour.
 */
package nl.cyrator.ui.beacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.support.v4.app.EnqueuedWork;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.ibeacons.BeaconCollector;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.ui.AppTest;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.pushmessages.PushMessageNotifier;
import nl.cyrator.ui.notifications.NotificationJobsTest;

/**
 * Job 19: the main screen ranges iBeacons over Bluetooth LE; the beacon list shows the items near
 * by, measurements reach the API and triggers fire their notification.
 */
public class BeaconJobsTest extends AppTest {

    /**
     * Work enqueued for PushMessageNotifier since the setup ran; the trigger test counts its
     * intents and runs them in a built service.
     */
    private EnqueuedWork jobs;

    /** Bluetooth is on before the main screen starts ranging. */
    @Before
    public void bluetoothOn() throws Exception {
        // The adapter is reached through the BLUETOOTH_SERVICE manager, the same path range()
        // takes to find the scanner.
        ShadowBluetoothAdapter adapter = Shadow.extract(((BluetoothManager) context().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter());
        // Enabled before any test logs in, so the main screen can start a scan; range() fails the
        // test when no scan callback is registered.
        adapter.setEnabled(true);
        jobs = EnqueuedWork.of(context(), PushMessageNotifier.class);
    }

    @After
    public void forgetJobs() throws Exception {
        EnqueuedWork.forget();
    }

    @Test
    public void rangedBeaconsShowTheirItemsInTheBeaconList() throws Exception {
        Activity main = loginToMain();
        // The page is opened by its menu name rather than its position, and the page title
        // confirms the switch before the list is read.
        openMenuItem(main, "In de buurt");
        waitFor("the beacons page", () -> "In de buurt".equals(text(main, R.id.page_title)));

        final ListView list = (ListView) main.findViewById(R.id.list);
        // Before a beacon is ranged, the list shows its no-items text and no item.
        settle();
        assertFalse(shows(list));
        assertTrue(shows(main.findViewById(R.id.no_items)));
        // Ranging inside the waited condition repeats the advertisement on every poll, so the test
        // does not depend on how many results the app needs before it counts the beacon as near.
        waitFor("the item of beacon 200/1 near by", () -> {
            range(200, 1, -65);
            return texts(list).contains("De stand van Acme is vlakbij");
        });
        assertFalse(texts(list).contains("Je bent bij de ingang"));
    }

    @Test
    public void aMeasurementOfTheRangedBeaconsReachesTheApi() throws Exception {
        loginToMain();
        // Before the API's configuration is in, the receiver wants 4 beacons with 4 samples each.
        int[] rssi = {-68, -70, -72, -70};
        // Four rounds over minors 1 to 4 give each of the four beacons one sample per round, 16
        // results in all; each round uses one RSSI for every beacon.
        for (int sample = 0; sample < 4; sample++) {
            for (int minor = 1; minor <= 4; minor++) {
                range(300, minor, rssi[sample]);
            }
        }
        // The receiver soon dumps its samples to the sampler; the collector sends them when its
        // (hourly) timer comes, which is run here.
        final BeaconCollector collector = collector();
        // The collector is run on every poll because the samples may reach it only after some
        // polls; the check on major 300 ignores measurements of other beacons.
        waitFor("a beacon measurement at the API", () -> {
            collector.run();
            String sent = server.lastBeaconMeasurement();
            return sent != null && sent.contains("\"major\":300");
        });
        // Each beacon once, with its samples' average.
        String sent = server.lastBeaconMeasurement();
        for (int minor = 1; minor <= 4; minor++) {
            // Each beacon's expected average is (-68 + -70 + -72 + -70) / 4 = -280 / 4 = -70,
            // which is why every beacon's JSON carries rssi -70.
            String beacon = "{\"major\":300,\"minor\":" + minor + ",\"rssi\":-70}";
            // Equal first and last index means the string occurs at most once; since both are -1
            // when it is absent, the next assertion checks that it occurs at all.
            assertEquals(sent, sent.indexOf(beacon), sent.lastIndexOf(beacon));
            assertTrue(sent, sent.contains(beacon));
        }
    }

    @Test
    public void aTriggerFiresItsNotificationOnce() throws Exception {
        // With the main screen paused and stopped, the beacon is ranged while the app is in the
        // background.
        NotificationJobsTest.loginToMainScreen().pause().stop();
        // The API's trigger: beacon 200/1 near by shows reminder 1005.
        waitFor("the trigger's notification", () -> {
            range(200, 1, -65);
            return !jobs.intents.isEmpty();
        });
        // Three more advertisements of the same beacon must not enqueue another intent, so the
        // count stays 1 after settle.
        for (int i = 0; i < 3; i++) {
            range(200, 1, -65);
        }
        settle();
        assertEquals(1, jobs.intents.size());

        // The single recorded intent runs in a freshly created PushMessageNotifier, which posts
        // the notification that onlyNotification reads back.
        jobs.runIn(Robolectric.buildService(PushMessageNotifier.class).create().get());
        assertEquals("Welkom bij de stand van Acme", NotificationJobsTest.onlyNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** One advertisement of an iBeacon, as the Bluetooth LE scanner hands it over. */
    private static void range(int major, int minor, int rssi) {
        // The scanner is fetched anew on every call, so the result goes to whatever scan the app
        // runs at that moment.
        BluetoothLeScanner scanner = ((BluetoothManager) context().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        // Major and minor go in as two bytes each, high byte first: major 300 becomes 0x01, 0x2C
        // and minor 1 becomes 0x00, 0x01; the bytes around them are the same on every call.
        byte[] advertisement = {
                0x02, 0x01, 0x06,
                0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15,
                (byte) 0xF7, (byte) 0x82, 0x6D, (byte) 0xA6, 0x4F, (byte) 0xA2, 0x4E, (byte) 0x98,
                (byte) 0x80, 0x24, (byte) 0xBC, 0x5B, 0x71, (byte) 0xE0, (byte) 0x89, 0x3E,
                (byte) (major >> 8), (byte) major, (byte) (minor >> 8), (byte) minor,
                (byte) -59};
        // No device is attached; the rssi argument is the signal strength the app reads, stamped
        // with the current nanoTime.
        ScanResult result = new ScanResult(null, ScanRecord.parseFromBytes(advertisement), rssi, System.nanoTime());
        ShadowBluetoothLeScanner shadow = Shadow.extract(scanner);
        // Fails with a message when no scan is registered, for instance when Bluetooth is off or
        // ranging has not started, instead of delivering the result to nobody.
        assertFalse("a running scan", shadow.getScanCallbacks().isEmpty());
        for (ScanCallback callback : shadow.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /**
     * Public so other tests can reuse it; it clicks the first item whose MenuItem name matches,
     * with a null view and the position passed as id, and fails the test when none matches.
     */
    public static void openMenuItem(Activity main, String name) {
        ListView menu = (ListView) main.findViewById(R.id.sidepanel_items);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (name.equals(((MenuItem) menu.getAdapter().getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    /**
     * Collects texts depth first, in child order; a TextView that is not shown adds nothing, while
     * empty texts are kept.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Follows the receiver's sampler field and then the sampler's collector field, so renaming
     * either field breaks this helper at run time, not at compile time.
     */
    private static BeaconCollector collector() throws Exception {
        Object sampler = field(InvitadoApplication.getBeaconReceiver(), "sampler");
        return (BeaconCollector) field(sampler, "collector");
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
