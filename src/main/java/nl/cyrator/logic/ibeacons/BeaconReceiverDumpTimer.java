package nl.cyrator.logic.ibeacons;

import java.util.TimerTask;

/**
 * Timer used to dump the samples.
 */
public class BeaconReceiverDumpTimer extends TimerTask {

    private final BeaconReceiver receiver;

    public BeaconReceiverDumpTimer(BeaconReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Runs once per scheduled dump; dump clears the pending task reference.
        receiver.dump(); // dump the samples
    }
}
