package nl.cyrator.logic.ibeacons;

import java.util.Date;
import java.util.List;

/**
 * iBeacon measurement sent to the server.
 */
public class BeaconMeasurement {

    protected long timestamp;
    protected List<BeaconSample> beacons;

    public BeaconMeasurement(List<BeaconSample> samples){
        beacons = samples;
        // Milliseconds since the epoch, taken when the measurement is built rather than when it is
        // sent.
        timestamp = (new Date()).getTime();
    }

    @Override
    public String toString(){
        // Only major, minor and rssi are written. Two samples give
        // {"timestamp":t,"samples":[{...},{...}]}, and no samples give an empty array.
        String str = "{\"timestamp\":"+timestamp+",\"samples\":[";

        for(BeaconSample sample: beacons)
            str += "{\"major\":"+sample.beacon.major+",\"minor\":"+sample.beacon.minor+",\"rssi\":"+sample.rssi+"},";

        // drop the trailing comma after the last sample
        if (!beacons.isEmpty())
            str = str.substring(0, str.length() - 1);

        return str + "]}";
    }

}
