/*
 * Suspension frame for EvlaTor.groupPrograms, which works through nested iterations. The outer
 * iterator and destination, the inner iterator and destination, the current template and item, and
 * the appliance, items list and receiver all persist across suspensions.
 */
package app.evlator;

import app.appliance.model.Appliance;
import app.editor.ProgramTemplate;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupContinuation extends ContinuationImpl {
    public Collection destination;
    public Iterator iterator;
    public ProgramTemplate template;
    public Iterator innerIterator;
    public Object item;
    public Collection innerDestination;
    public EvlaTor self;
    public Object result;
    public int label;
    public Appliance appliance;
    public List items;
    public final EvlaTor owner;

    public GroupContinuation(EvlaTor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes three nulls and this frame, so the positions in both loops come back
        // from the fields above.
        return this.owner.groupPrograms(null, null, null, this);
    }
}
