/*
 * Suspended state of CookingSession.sendToAppliance, keeping a Function2 and the session between
 * resumptions.
 */
package app.appliance24;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class SourceContinuation extends ContinuationImpl {

    public Function2 collector;
    public CookingSession recipe;
    public Object result;
    public int label;

    public SourceContinuation(CookingSession owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    public final CookingSession owner;

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Sets the sign bit of label and calls sendToAppliance again with two null arguments
            // and this frame.
            this.label |= Integer.MIN_VALUE;
            return this.owner.sendToAppliance(null, null, this);
        }

}
