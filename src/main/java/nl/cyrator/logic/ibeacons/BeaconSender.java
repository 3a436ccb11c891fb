/*
 * Links the beacon pipeline to the backend. BeaconCollector calls send on its timer with the
 * measurements gathered since its last run. Each call starts a BeaconApiCall with the retry
 * settings and a callback that holds the receiver, the sampler, the collector and this sender.
 * Until registerConfiguration has stored these, send does nothing.
 */
package nl.cyrator.logic.ibeacons;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.ibeacons.api.BeaconApiCall;
import nl.cyrator.logic.ibeacons.api.BeaconApiCallback;
import nl.cyrator.logic.ibeacons.api.BeaconApiReconfigureCall;
import nl.cyrator.logic.settings.Settings;

public class BeaconSender {
    private BeaconCollector collector;
    private BeaconReceiver receiver;
    private BeaconSampler sampler;

    private final BeaconDependencies deps;
    /**
     * A value from Settings that is not a decimal integer makes construction throw
     * NumberFormatException.
     */
    public int retryTime = new Integer(Settings.get("BeaconSender.retryTime"));
    public int maxRetries = new Integer(Settings.get("BeaconSender.maxRetries"));
    private final String device;

    public BeaconSender(BeaconDependencies deps, String device){
        this.deps = deps;
        this.device = device;
    }

    /**
     * This function is used by the BeaconCollector to send the measurements to the backend.
     * @param measurements The measurements to submit to the backend
     */
    public void send(List<BeaconMeasurement> measurements) {
        // Measurements that arrive before registerConfiguration are dropped.
        if(receiver != null){
            new BeaconApiCall(deps, device, measurements, new BeaconApiCallback(
                    receiver,
                    sampler,
                    collector,
                    this
            ), retryTime, maxRetries).start();
        }
    }

    public void registerConfiguration(final BeaconReceiver receiver, final BeaconSampler sampler, final BeaconCollector collector){
        this.receiver = receiver;
        this.sampler = sampler;
        this.collector = collector;

        // Inside the anonymous TimerTask, this would mean the task, so the sender is captured
        // here.
        final BeaconSender self = this;

        // Each call starts its own timer thread. The first reconfigure runs at once and then every
        // collector.sendTime ms, so the collector must not be null.
        Timer reconfigTimer = new Timer("Timer: beacon sender");
        reconfigTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                BeaconApiReconfigureCall rc = new BeaconApiReconfigureCall(deps, new BeaconApiCallback(receiver, sampler, collector, self));
                rc.start();
            }
        }, 0, collector.sendTime);
    }
}
