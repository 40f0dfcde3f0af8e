/*
 * Holds the suspended state of ApplianceListSync.syncAppliances: the label of the step reached,
 * the last resume result, and the sync, descriptions and initial state saved across the
 * suspension. On resume, invokeSuspend stores the result, sets the sign bit of label and calls
 * syncAppliances again with a null argument and this object, so the saved fields carry the state
 * forward.
 */
package app.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Continuation state for {@link ApplianceListSync#syncAppliances}.
 */
public final class ListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ApplianceListSync sync;
    public List descriptions;
    public ApplianceListState initialState;
    public final ApplianceListSync owner;

    public ListContinuation(ApplianceListSync applianceListSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = applianceListSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncAppliances(null, this);
    }
}
