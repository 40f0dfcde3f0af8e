/*
 * Suspension frame for EvlaTor.collectAppliances. Its public fields keep the iterator, the current
 * item, the appliance, the favorite and the receiver between suspensions, and label marks where to
 * resume.
 */
package app.evlator;

import app.appliance.model.Appliance;
import app.favorite.Favorite;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object item;
    public Object result;
    public int label;
    public EvlaTor self;
    public Appliance appliance;
    public Favorite favorite;
    public final EvlaTor owner;

    public CollectContinuation(EvlaTor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the resume point in the low bits and sets the sign bit, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectAppliances(null, null, this);
    }
}
