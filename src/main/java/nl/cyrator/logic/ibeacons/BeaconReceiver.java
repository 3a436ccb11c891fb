/*
 * Turns ranging callbacks into two streams. Each valid sample goes to every trigger and then,
 * while active, into currentBeacons and into the samples window. clearCurrentBeacons reports
 * currentBeacons to list listeners and empties it every currentListClearTime ms. When the window
 * meets the beacon and sample thresholds, a dump runs dumpTime ms later and hands a copy to the
 * sampler; otherwise a clear task empties the window every clearTime ms. The timers are static, so
 * all receivers share their threads.
 */
package nl.cyrator.logic.ibeacons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.ibeacons.listeners.BeaconListListener;
import nl.cyrator.logic.messagebus.MessageBus;

public class BeaconReceiver {

    /**
     * Timers used to fire timertasks
     */
    private static Timer dumpTimer = new Timer("Timer: beacon dumper");
    private static Timer clearTimer = new Timer("Timer: beacon clearer");
    private static Timer currentBeaconListClearTimer = new Timer("Timer: current beaconlist clearer");

    /**
     * The timertasks
     */
    private BeaconReceiverClearTimer clearTimerTask;
    private BeaconReceiverCurrentListClearTimer currentListClearTimer;
    private BeaconReceiverDumpTimer dumpTimerTask;


    private GuestProvider guestProvider;
    private MessageBus messageBus;

    private List<BeaconSample> samples;
    /**
     * Guarded by its own monitor, while samples and the task fields are guarded by this.
     */
    private List<BeaconSample> currentBeacons = new ArrayList<>();
    private List<BeaconListListener> beaconListListeners = new ArrayList<>();

    /**
     * Whether ranged beacons are collected for sampling.
     */
    public boolean active = true;

    private BeaconSampler sampler;

    /**
     * Configuration of the BeaconReceiver
     */
    public int minNumberOfBeacons = 1;
    public int minNumberOfSamples = 1;
    /**
     * These are delays in milliseconds. The constructor leaves them at their defaults, so the
     * first clear and list clear use these values.
     */
    public int clearTime = 7500;
    public int currentListClearTime = 1000;
    public int dumpTime = 1500;

    /**
     * Triggers which might get triggered.
     */
    public Set<BeaconTrigger> triggers = new HashSet<>();


    public BeaconReceiver(GuestProvider guestProvider, BeaconSampler sampler, int minNumberOfBeacons, int minNumberOfSamples){
        this.samples = new ArrayList<>();
        this.guestProvider = guestProvider;
        this.sampler = sampler;

        this.minNumberOfBeacons = minNumberOfBeacons;
        this.minNumberOfSamples = minNumberOfSamples;

        // Each of these reschedules itself after running, so these two calls start cycles that
        // last for the life of the receiver.
        clear();
        clearCurrentBeacons();
    }

    public void didEnterRegion() {
        for(BeaconTrigger trigger: triggers){
            // Region events reach triggers as a made-up sample for beacon 0/0 with rssi 0 and
            // Beacon.Venue.ENTER in the distance field.
            trigger.triggerIfMatches(new BeaconSample(
                    new Beacon(0, 0),
                    0,
                    guestProvider.provide().getIdAsInt(),
                    Beacon.Venue.ENTER
            ));
        }
    }

    public void didExitRegion() {
        synchronized(currentBeacons){
            currentBeacons.clear();
        }

        for(BeaconTrigger trigger: triggers){
            // Same made-up sample as on entry, but with Beacon.Venue.EXIT; the current list has
            // already been emptied.
            trigger.triggerIfMatches(new BeaconSample(
                    new Beacon(0, 0),
                    0,
                    guestProvider.provide().getIdAsInt(),
                    Beacon.Venue.EXIT
            ));
        }
    }

    public void didRangeBeacon(Beacon beacon, int rssi, int distance) {
        // Only negative RSSI values are treated as valid measurements.
        if(rssi >= 0) return;

        BeaconSample sample = new BeaconSample(
                beacon,
                rssi,
                guestProvider.provide().getIdAsInt(),
                distance
        );

        // Triggers see every valid sample even when active is false; only the collecting below is
        // skipped.
        for(BeaconTrigger trigger: triggers){
            trigger.triggerIfMatches(sample);
        }

        if (!active) {
            return;
        }

        synchronized(currentBeacons){
            currentBeacons.add(sample);
        }


        // BeaconReceiver uses a running set of BeaconSamples to determine wether to dump
        // or to clear. The minNumberOfBeacons and minNumberOfSamples are used to determine
        // the quality of the sample set.

        synchronized(this){
            samples.add(sample);

            if(isTriggered()){
                // A pending clear would throw the window away before the dump, so it is cancelled.
                // A dump that is already scheduled is kept, so at most one dump is pending and
                // later samples join it.
                if(clearTimerTask != null){
                    clearTimerTask.cancel();
                    clearTimerTask = null;
                }

                if(dumpTimerTask == null){
                    dumpTimerTask = new BeaconReceiverDumpTimer(this);
                    dumpTimer.schedule(dumpTimerTask, dumpTime); // schedule a dump
                }
            }
        }
    }

    private boolean isTriggered() {
        Map<Integer, Integer> minors = new HashMap<>();
        int totalNumberOfSamples;
        int minNumberOfSamplesMeasured;
        for(BeaconSample beaconSample: samples){
            // Counts are keyed by minor alone, so beacons that share a minor but differ in major
            // are counted together.
            Integer occurances = minors.get(beaconSample.beacon.minor);
            if(occurances != null){
                minors.put(beaconSample.beacon.minor, occurances + 1);
            } else {
                minors.put(beaconSample.beacon.minor, 1);
            }
        }

        // This holds the number of distinct minors. Collections.min would throw on an empty map,
        // but the caller always adds a sample first.
        totalNumberOfSamples = minors.size();
        minNumberOfSamplesMeasured = Collections.min(minors.values());

        // Example: minors 5, 5, 7 give {5=2, 7=1}, so 2 minors with a minimum count of 1; with
        // both thresholds at 2 the result is false.
        return !(totalNumberOfSamples < minNumberOfBeacons || minNumberOfSamplesMeasured < minNumberOfSamples);
    }

    public void clear(){
        synchronized(this){
            samples.clear();

            // Each run schedules the next one, so while nothing triggers, the window is emptied
            // every clearTime ms.
            clearTimerTask = new BeaconReceiverClearTimer(this);
            clearTimer.schedule(clearTimerTask, clearTime); // reschedule clear
        }
    }

    public void dump(){
        synchronized(this){
            sampler.sample(new ArrayList<>(samples));

            samples.clear();
            // Setting this to null lets the next triggering sample schedule a new dump.
            dumpTimerTask = null;

            clearTimerTask = new BeaconReceiverClearTimer(this); // Reset clear timer
            clearTimer.schedule(clearTimerTask, clearTime);
        }
    }


    public void clearCurrentBeacons(){
        synchronized(currentBeacons){
            // Listeners are told before the list is cleared, under its lock, so they see
            // everything gathered since the last run.
            notifyListListeners();
            currentBeacons.clear();
        }
        currentListClearTimer = new BeaconReceiverCurrentListClearTimer(this);
        currentBeaconListClearTimer.schedule(currentListClearTimer, currentListClearTime);
    }

    public void addBeaconListListener(BeaconListListener listener){
        beaconListListeners.add(listener);
    }

    private void notifyListListeners() {
        for (BeaconListListener beaconListListener : beaconListListeners) {

            // Sorts currentBeacons in place: closest first, and within one distance the stronger
            // rssi first.
            Collections.sort(currentBeacons);

            ArrayList<BeaconSample> distinct = new ArrayList<>();
            // Keeps the first sample of each beacon (same major and minor), so each beacon appears
            // once with its best sample.
            for (BeaconSample bs : currentBeacons) {
                boolean seen = false;
                for (BeaconSample added : distinct) {
                    if (added.beacon.equals(bs.beacon)) {
                        seen = true;
                        break;
                    }
                }
                if (!seen) {
                    distinct.add(bs);
                }
            }

            beaconListListener.currentList(distinct);
        }
    }
}
