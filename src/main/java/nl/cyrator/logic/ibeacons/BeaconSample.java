/*
 * One reading of a beacon for a guest. distance holds a Beacon.Distance value, or a Beacon.Venue
 * code for region events.
 */
package nl.cyrator.logic.ibeacons;

public class BeaconSample implements Comparable<BeaconSample> {
    public Beacon beacon;
    public int rssi;
    public int guestId;
    public int distance;

    public BeaconSample(Beacon beacon, int rssi, int guestId, int distance){
        this.beacon = beacon;
        this.rssi = rssi;
        this.distance = distance;
        this.guestId = guestId;
    }

    @Override
    public int compareTo(BeaconSample beaconSample) {
        // For the same distance, -60 against -80 gives a difference of 20 and returns -1, so -60
        // sorts first.
        if (this.distance == beaconSample.distance) {
            int distanceDiff = (this.rssi - beaconSample.rssi);
            if (distanceDiff == 0) {
                return 0;
            }
            return distanceDiff < 0 ? 1 : -1;
        }

        return this.distance < beaconSample.distance ? -1 : 1;
    }

    /**
     * Samples of the same beacon are equal, so the sampler gathers them under one key.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof BeaconSample && beacon.equals(((BeaconSample) object).beacon);
    }

    @Override
    public int hashCode() {
        // Matches equals, which looks only at the beacon.
        return beacon.hashCode();
    }
}
