/*
 * Wraps a beacon as a message-bus Message whose type is "iBeacon_" followed by the beacon's string
 * form.
 */
package nl.cyrator.logic.ibeacons.messages;

import nl.cyrator.logic.ibeacons.Beacon;
import nl.cyrator.logic.messagebus.Message;

public class IBeaconMessage implements Message {

	private static final long serialVersionUID = 9143927324320263403L;
	private final Beacon beacon;

	public IBeaconMessage(Beacon beacon) {
		this.beacon = beacon;
	}

	@Override
	public String getType() {
		return "iBeacon_" + beacon;
	}
}
