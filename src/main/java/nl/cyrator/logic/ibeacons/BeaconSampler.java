/*
 * Reduces the window passed in by BeaconReceiver.dump to one averaged sample per beacon and hands
 * the result to the collector as one measurement.
 */
package nl.cyrator.logic.ibeacons;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeaconSampler {
    private final BeaconCollector collector;
    public int minNumberOfSamples = 4;

    public BeaconSampler(BeaconCollector collector){
        this.collector = collector;
    }

    public void sample(List<BeaconSample> samples){
        Map<BeaconSample, Pair<Integer, Integer>> staging = new HashMap<BeaconSample, Pair<Integer, Integer>>();

        // add these samples to the staging area
        for(BeaconSample sample: samples){
            // Samples of one beacon share one entry. The stored key stays the first sample,
            // because HashMap keeps an existing key when it replaces the value.
            Pair<Integer, Integer> meta = staging.get(sample);
            if(meta != null){
                staging.put(
                        sample,
                        new Pair<Integer, Integer>(meta.first+sample.rssi, meta.second+1)
                );
            } else {
                staging.put(sample, new Pair<Integer, Integer>(sample.rssi, 1));
            }
        }

        // take these samples out of the staging area if we have enough
        List<BeaconSample> temp = new ArrayList<BeaconSample>();
        for(BeaconSample sample: staging.keySet()){
            Pair<Integer, Integer> meta = staging.get(sample);
            // Beacons seen fewer than minNumberOfSamples times are dropped. The mean truncates
            // toward zero: -70 and -75 give -145/2 = -72.5, stored as -72.
            if(meta.second >= minNumberOfSamples){
                temp.add(new BeaconSample(
                        sample.beacon,
                        (int)((double)meta.first/(double)meta.second),
                        sample.guestId,
                        sample.distance
                ));
            }
        }

        // A measurement is added even when no beacon passed the threshold; it then has an empty
        // sample list.
        collector.addMeasurement(new BeaconMeasurement(temp));
    }
}
