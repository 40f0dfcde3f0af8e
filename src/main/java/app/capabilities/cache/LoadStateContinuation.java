/*
 * Holds the frame of a suspended CapabilitiesRepository.getCapabilities call. On resume it stores
 * the delivered result in loadState, sets label's sign bit, and calls getCapabilities again with
 * this frame and null or false for the other arguments. A finished result is wrapped in
 * ResultBox.success. The suspension marker is returned bare so that the caller suspends as well.
 */
package app.capabilities.cache;

import app.appliance.model.Appliance;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import adapters.ResultBox;

public final class LoadStateContinuation extends ContinuationImpl {
    public boolean flag;
    public Object loadState;
    public int label;
    public Object savedValue;
    public String savedKey;
    public Appliance appliance;
    public final CapabilitiesRepository repository;

    public LoadStateContinuation(CapabilitiesRepository capabilitiesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = capabilitiesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loadState = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        Object capabilities = this.repository.getCapabilities(null, false, null, this);
        if (capabilities != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ResultBox.success(capabilities);
        }
        return capabilities;
    }
}
