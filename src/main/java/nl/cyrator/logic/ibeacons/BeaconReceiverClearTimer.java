package nl.cyrator.logic.ibeacons;

import java.util.TimerTask;

/**
 * Timer used to clear the samples.
 */
public class BeaconReceiverClearTimer extends TimerTask {

    private final BeaconReceiver receiver;

    public BeaconReceiverClearTimer(BeaconReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Runs on the shared clear timer and schedules the next clear.
        receiver.clear(); // clear the samples
    }
}
