package nl.cyrator.logic.ibeacons.api;

import java.util.Set;

import nl.cyrator.logic.ibeacons.BeaconCollector;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.ibeacons.BeaconSampler;
import nl.cyrator.logic.ibeacons.BeaconSender;
import nl.cyrator.logic.ibeacons.BeaconTrigger;

/**
 * Applies a server configuration by writing straight into the fields of the receiver, sampler,
 * collector and sender it was built with. Both API call threads call it after parsing a response,
 * so these objects are updated from those worker threads.
 */
public class BeaconApiCallback {
    private final BeaconReceiver receiver;
    private final BeaconSampler sampler;
    private final BeaconCollector collector;
    private final BeaconSender sender;
    
    public BeaconApiCallback(BeaconReceiver receiver, BeaconSampler sampler, BeaconCollector collector, BeaconSender sender) {
        this.receiver = receiver;
        this.sampler = sampler;
        this.collector = collector;
        this.sender = sender;
    }

    /**
     * Scalar settings are overwritten. Triggers replace the contents of the receiver's existing
     * set, so triggers from earlier configurations no longer stay active.
     */
    public void reconfigure(boolean active, int receiverMinNumberOfBeacons,
            int receiverMinNumberOfSamples, int receiverClear, int receiverDump,
            int samplerMinNumberOfSamples, int collectorSend, int senderRetryTime,
            int senderMaxRetries, Set<BeaconTrigger> triggers) {
        // Arguments map to response keys in order: receiver minBeacons, minSamples, clear and
        // dump; sampler minSamples; collector send; sender retryTime and maxRetries.
        this.receiver.active = active;
        this.receiver.minNumberOfBeacons = receiverMinNumberOfBeacons;
        this.receiver.minNumberOfSamples = receiverMinNumberOfSamples;
        this.receiver.clearTime = receiverClear;
        this.receiver.dumpTime = receiverDump;
        this.sampler.minNumberOfSamples = samplerMinNumberOfSamples;
        this.collector.sendTime = collectorSend;
        this.sender.retryTime = senderRetryTime;
        this.sender.maxRetries = senderMaxRetries;
        // Clearing and refilling keeps the same set object, so any code holding a reference to the
        // receiver's trigger set sees the new contents.
        receiver.triggers.clear();
        receiver.triggers.addAll(triggers);
    }
    
}
