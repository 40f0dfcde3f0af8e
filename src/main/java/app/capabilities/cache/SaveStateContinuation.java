/*
 * Holds the frame of a suspended CapabilitiesRepository.fetchCapabilities call, with slots for a
 * repository, a key and a map. On resume it stores the delivered result in saveState, sets label's
 * sign bit, and calls fetchCapabilities again with this frame and null or false for the other
 * arguments. It returns whatever that call yields, without wrapping.
 */
package app.capabilities.cache;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStateContinuation extends ContinuationImpl {
    public boolean flag;
    public Object saveState;
    public int label;
    public CapabilitiesRepository savedRepository;
    public String savedKey;
    public Map savedMap;
    public final CapabilitiesRepository repository;

    public SaveStateContinuation(CapabilitiesRepository capabilitiesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = capabilitiesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.saveState = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        return this.repository.fetchCapabilities(null, false, null, this);
    }
}
