/*
 * Carries a suspended ProvisioningRepository.buildUpdateState call: its fields hold the key,
 * options, config, sink, collector, pending updates, flag and index that call needs between
 * suspensions, and invokeSuspend saves the resumed value in result and re-enters buildUpdateState
 * with the owning repository and this continuation.
 */
package continuation2;

import kotlin.coroutines.Continuation;
import app.provisioning3.ProvisioningRepository;
import app.state.LoadOptions;
import kotlinx.coroutines.flow.FlowCollector;
import loading.LoadConfig;
import loading.ResultSink;
import ota.PendingUpdates;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String key;
    public LoadOptions options;
    public LoadConfig config;
    public ResultSink sink;
    public boolean flag;
    public int index;
    public ProvisioningRepository repository;
    public Object result;
    /**
     * State label read on re-entry; invokeSuspend sets its sign bit before calling back.
     */
    public int labelBits;
    public FlowCollector collector;
    public PendingUpdates updates;
    public final ProvisioningRepository owner;

    public LoadContinuation(ProvisioningRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.labelBits |= Integer.MIN_VALUE;
        return ProvisioningRepository.buildUpdateState(this.owner, null, null, null, null, null, null, this);
    }
}
