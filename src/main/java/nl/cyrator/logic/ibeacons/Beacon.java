/*
 * Identifies a beacon by its major and minor pair. Venue and Distance hold integer codes that
 * BeaconSample carries in its distance field.
 */
package nl.cyrator.logic.ibeacons;

/**
 * Model representing an iBeacon
 */
public class Beacon {

    /**
     * Major id of the beacon.
     */
    public int major;

    /**
     * Minor id of the beacon.
     */
    public int minor;

    public Beacon(int major, int minor){
        this.major = major;
        this.minor = minor;
    }

    public static class Venue {
        public static int ENTER = 100;
        public static int EXIT = 101;

    }

    public static class Distance {
        /**
         * Lower means closer, so BeaconSample.compareTo sorts IMMEDIATE before NEAR, FAR and
         * UNKNOWN.
         */
        public static int FAR = 3;
        public static int IMMEDIATE = 1;
        public static int NEAR = 2;
        public static int UNKNOWN = 4;
    }

    @Override
    public boolean equals(Object object) {
        if(!(object instanceof Beacon)) return false;

        Beacon beacon = (Beacon)object;

        return major == beacon.major && minor == beacon.minor;
    }

    @Override
    public int hashCode() {
        // Example: major 3 and minor 2 give 200003. Beacons that are equal by major and minor
        // always get the same hash.
        return major + minor*100000;
    }

    @Override
    public String toString() {
        return "Beacon with major:"+major+", minor:"+minor;
    }
}
