/*
 * Resume point for a suspending ActionRouter.selector call: it keeps the delivered result and the
 * state label, then re-enters selector with itself.
 */
package app.flow12;

import app.remote.ActionRouter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ActionRouterContinuation extends ContinuationImpl {
    /* synthetic */ public Object result;
    public int label;
    public final /* synthetic */ ActionRouter this$0;

    public ActionRouterContinuation(ActionRouter actionRouter, Continuation continuation) {
        super(continuation);
        this.this$0 = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry, flagging a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selector(null, this);
    }
}
