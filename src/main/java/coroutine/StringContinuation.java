/*
 * Saved state for a suspended fetchApplianceImage call. label records where to resume, and
 * context, text and result keep values across the suspension.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringContinuation extends ContinuationImpl {
    public int label;
    public ApplianceRepository context;
    public Object result;
    public String text;
    public final ApplianceRepository owner;

    public StringContinuation(ApplianceRepository applianceRepository, Continuation continuation) {
        super(continuation);
        this.owner = applianceRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // By the Kotlin coroutine convention, the sign bit tells the resumed function to reuse
        // this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchApplianceImage(null, this);
    }
}
