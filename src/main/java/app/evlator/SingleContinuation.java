/*
 * Frame for EvlaTor.resolveSingle that saves no locals, only the label and the delivered result.
 */
package app.evlator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SingleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EvlaTor owner;

    public SingleContinuation(EvlaTor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Turns the sign bit on and keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSingle(null, null, this);
    }
}
