/*
 * Suspension frame for EvlaTor.mapAndCollect. It keeps the destination collection, the iterator,
 * the current item, the appliance, the favorite and the receiver between suspensions, so the loop
 * can continue where it stopped.
 */
package app.evlator;

import app.appliance.model.Appliance;
import app.favorite.Favorite;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapCollectContinuation extends ContinuationImpl {
    public Collection destination;
    public Iterator iterator;
    public Object item;
    public Object result;
    public int label;
    public EvlaTor self;
    public Appliance appliance;
    public Favorite favorite;
    public final EvlaTor owner;

    public MapCollectContinuation(EvlaTor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapAndCollect(null, null, this);
    }
}
