/*
 * Saved state for a suspended fetchApplianceInfos call. label records where to resume, and
 * context, items and result keep values across the suspension.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ObjectContinuation extends ContinuationImpl {
    public int label;
    public ApplianceRepository context;
    public Object result;
    public List items;
    public final ApplianceRepository owner;

    public ObjectContinuation(ApplianceRepository applianceRepository, Continuation continuation) {
        super(continuation);
        this.owner = applianceRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // By the Kotlin coroutine convention, the sign bit tells the resumed function to reuse
        // this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchApplianceInfos(null, this);
    }
}
