/*
 * Suspension frame for EvlaTor.filterAppliances. It keeps the source and destination collections,
 * the iterator, the favorite, the appliance and the receiver across suspensions, and label marks
 * the resume point.
 */
package app.evlator;

import app.appliance.model.Appliance;
import app.favorite.Favorite;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Favorite favorite;
    public Collection destination;
    public Object result;
    public int label;
    public EvlaTor self;
    public Appliance appliance;
    public Collection source;
    public final EvlaTor owner;

    public FilterContinuation(EvlaTor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Nulls replace the ordinary arguments, and filterAppliances receives this frame, so any
        // state it needs on re-entry comes from the fields here.
        return this.owner.filterAppliances(null, null, this);
    }
}
