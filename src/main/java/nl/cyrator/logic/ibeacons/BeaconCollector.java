package nl.cyrator.logic.ibeacons;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.settings.Settings;

public class BeaconCollector extends TimerTask {
    private final List<BeaconMeasurement> measurements = new ArrayList<>();
    private final BeaconSender sender;

    /**
     * Time in between sending the received iBeacon list to the API.
     */
    public int sendTime = new Integer(Settings.get("BeaconCollector.sendTime"));

    public BeaconCollector(BeaconSender sender){
        this.sender = sender;

        // sendTime is parsed from settings at field initialisation, before this runs; first run
        // comes after sendTime ms, then every sendTime ms.
        new Timer("Timer: beacon collector").scheduleAtFixedRate(this, sendTime, sendTime);
    }

    /**
     * Add a beacon measurement.
     *
     * @param measurement The actual measurement
     */
    public void addMeasurement(BeaconMeasurement measurement){
        synchronized(measurements){ // BeaconSampler runs in a different thread than BeaconCollector
            measurements.add(measurement);
        }
    }

    @Override
    public void run() {
        List<BeaconMeasurement> measurements;

        // The batch is swapped out under the lock so sending happens without holding it.
        synchronized(this.measurements){ // BeaconSampler runs in a different thread than BeaconCollector
            measurements = new ArrayList<>(this.measurements);
            this.measurements.clear();
        }

        // Empty batches are not sent.
        if (measurements.size() > 0) {
            sender.send(measurements);
        }
    }
}
