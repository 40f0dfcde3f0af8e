/*
 * Holds the frame of a suspended CapabilitiesRepository.getCapabilitiesForAppliances call, with
 * slots for an iterator, the current appliance and the source and collected collections. On resume
 * it stores the delivered result in syncFeed and sets label's sign bit. It then calls that method
 * again with a null argument and this frame, passing its result straight back.
 */
package app.capabilities.cache;

import java.util.Collection;
import java.util.Iterator;

import app.appliance.model.Appliance;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncFeedContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Appliance appliance;
    public Collection collected;
    public Object syncFeed;
    public int label;
    public Object savedValue;
    public Object savedItem;
    public Collection source;
    public final CapabilitiesRepository repository;

    public SyncFeedContinuation(CapabilitiesRepository capabilitiesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = capabilitiesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.syncFeed = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        return this.repository.getCapabilitiesForAppliances(null, this);
    }
}
