/*
 * Keeps the state of a suspended AcCommandSender.setUiLockMode call, which holds its label, resume
 * result, sender, applianceId and FilterModel. invokeSuspend calls setUiLockMode again with this
 * object as its continuation.
 */
package app.ac.commands;

import app.state.FilterModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep14 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public FilterModel model;
    public final AcCommandSender owner;

    public NetSuspendStep14(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both the id and the model, so the resumed call reads them from the
        // saved fields.
        return this.owner.setUiLockMode(null, null, this);
    }
}
