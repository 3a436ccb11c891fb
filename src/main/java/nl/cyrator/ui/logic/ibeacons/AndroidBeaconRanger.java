/*
 * Listens for Bluetooth LE advertisements, turns those in the beacon format into Beacon objects
 * with a proximity code, and passes them to the receiver. lastSeen records when each beacon was
 * last heard. The scan callbacks and the timer thread share it under its own lock. start begins
 * both the scan and a periodic check that removes silent beacons, and stop ends both.
 */
package nl.cyrator.ui.logic.ibeacons;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.ibeacons.Beacon;
import nl.cyrator.logic.ibeacons.BeaconReceiver;

/**
 * Ranges iBeacons through Bluetooth LE and hands each one to the beacon receiver; the region is
 * entered when the first beacon appears and left when all of them are lost.
 */
public class AndroidBeaconRanger extends ScanCallback
{
	/** Apple's company id, under which iBeacons advertise. */
	private static final int IBEACON_MANUFACTURER = 0x004C;
	/** A beacon not heard from for this long is lost. */
	private static final long LOST_AFTER = 10000;

	private final Context context;
	private final BeaconReceiver receiver;
	private final Map<Beacon, Long> lastSeen = new HashMap<>();
	private Timer lostTimer;

	public AndroidBeaconRanger(Context context, BeaconReceiver receiver)
	{
		this.context = context;
		this.receiver = receiver;
	}

	public void start()
	{
		// If Bluetooth is off or missing, start returns without scanning or starting the timer,
		// and stop later finds no timer to cancel.
		BluetoothLeScanner scanner = scanner();
		if (scanner == null)
		{
			return;
		}
		scanner.startScan(this);
		lostTimer = new Timer("Timer: beacons lost");
		// Every LOST_AFTER ms, this drops beacons silent for more than LOST_AFTER. A beacon last
		// heard at t=1000 survives the check at t=11000, because its time equals the cutoff of
		// 1000 rather than falling before it, and is dropped at t=21000. So a beacon is lost 10 to
		// 20 seconds after its last advertisement.
		lostTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				loseBeacons(System.currentTimeMillis() - LOST_AFTER);
			}
		}, LOST_AFTER, LOST_AFTER);
	}

	public void stop()
	{
		BluetoothLeScanner scanner = scanner();
		if (scanner != null)
		{
			scanner.stopScan(this);
		}
		if (lostTimer != null)
		{
			lostTimer.cancel();
		}
	}

	private BluetoothLeScanner scanner()
	{
		BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
	}

	@Override
	public void onScanResult(int callbackType, ScanResult result)
	{
		// iBeacon data: 0x02 0x15, a 16 byte proximity UUID, major, minor and the RSSI at one metre.
		byte[] data = result.getScanRecord() == null ? null : result.getScanRecord().getManufacturerSpecificData(IBEACON_MANUFACTURER);
		// At least 23 bytes are needed to read the measured power at index 22; other data under
		// the same manufacturer id is skipped.
		if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15)
		{
			return;
		}
		// Major is bytes 18 and 19 and minor is bytes 20 and 21, big-endian. The & 0xFF stops
		// Java's signed bytes from sign-extending, so 0x01 0xC8 gives 456 rather than a negative
		// number.
		Beacon beacon = new Beacon(((data[18] & 0xFF) << 8) | (data[19] & 0xFF), ((data[20] & 0xFF) << 8) | (data[21] & 0xFF));
		boolean entered;
		synchronized (lastSeen)
		{
			// Checked and updated under the same lock as loseBeacons, so only the result that
			// fills an empty map reports entering the region, even while the timer thread is
			// removing beacons.
			entered = lastSeen.isEmpty();
			lastSeen.put(beacon, System.currentTimeMillis());
		}
		if (entered)
		{
			// Receiver calls happen outside the lock, so the timer thread never waits on a
			// receiver.
			receiver.didEnterRegion();
		}
		// data[22] is a signed byte, so a measured power such as -59 reaches distance as a
		// negative int.
		receiver.didRangeBeacon(beacon, result.getRssi(), distance(result.getRssi(), data[22]));
	}

	/**
	 * The proximity code of Beacon.Distance, from the distance that the signal's loss gives.
	 */
	static int distance(int rssi, int measuredPower)
	{
		// The distance estimate is 10^((measuredPower − rssi) / 20) metres. With a measured power
		// of -59, an rssi of -65 gives about 2.0 m (NEAR), -50 gives about 0.35 m (IMMEDIATE) and
		// -80 gives about 11 m (FAR). A non-negative rssi is not used in the formula.
		if (rssi >= 0)
		{
			return Beacon.Distance.UNKNOWN;
		}
		double metres = Math.pow(10, (measuredPower - rssi) / 20.0);
		if (metres < 0.5)
		{
			return Beacon.Distance.IMMEDIATE;
		}
		return metres < 4 ? Beacon.Distance.NEAR : Beacon.Distance.FAR;
	}

	/**
	 * Drops the beacons last seen before the given time, and leaves the region when none is left.
	 */
	void loseBeacons(long seenBefore)
	{
		boolean exited;
		synchronized (lastSeen)
		{
			// had separates a real exit from a tick with nothing tracked, so didExitRegion fires
			// once per stay in the region rather than on every empty tick.
			boolean had = !lastSeen.isEmpty();
			// Iterator.remove deletes during the loop without a ConcurrentModificationException,
			// and removing a value removes its whole entry.
			for (Iterator<Long> seen = lastSeen.values().iterator(); seen.hasNext();)
			{
				if (seen.next() < seenBefore)
				{
					seen.remove();
				}
			}
			exited = had && lastSeen.isEmpty();
		}
		if (exited)
		{
			receiver.didExitRegion();
		}
	}
}
