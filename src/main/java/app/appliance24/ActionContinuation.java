/*
 * Holds the suspended state of TaskEventHandler.handleEvent, keeping an OvenCavity, a cache item
 * and a Success between suspensions. invokeSuspend stores the resumed value in result, sets the
 * sign bit of label and re-enters handleEvent with a null event and this object.
 */
package app.appliance24;

import appliance.oven.OvenCavity;
import app.support.Success;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {

    public OvenCavity plan;
    public OvenAndStepProgramStartedCache item;
    public Success context;
    public Object result;
    public int label;

    public ActionContinuation(TaskEventHandler handler, Continuation completion) {
        super(completion);
        this.owner = handler;
    }
    public final TaskEventHandler owner;
    public TaskEventHandler owner2;

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.owner.handleEvent(null, this);
        }

}
