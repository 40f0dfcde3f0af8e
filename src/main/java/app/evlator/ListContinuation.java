/*
 * Suspension frame that holds the receiver, appliance and items list between suspensions. On
 * resumption it re-enters EvlaTor.listAppliances.
 */
package app.evlator;

import app.appliance.model.Appliance;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EvlaTor self;
    public Appliance appliance;
    public List items;
    public final EvlaTor owner;

    public ListContinuation(EvlaTor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes three null arguments plus this frame, and the saved fields stand in for those
        // arguments on re-entry.
        return this.owner.listAppliances(null, null, null, this);
    }
}
