/*
 * Timer task that calls clearCurrentBeacons, which reports the list and schedules a new instance
 * of this task.
 */
package nl.cyrator.logic.ibeacons;

import java.util.TimerTask;

public class BeaconReceiverCurrentListClearTimer extends TimerTask {

    private final BeaconReceiver receiver;

    public BeaconReceiverCurrentListClearTimer(BeaconReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.clearCurrentBeacons();
    }
}
