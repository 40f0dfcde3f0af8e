/*
 * Holds the suspended state of ApplianceController.fetchLanguages, including its label, resume
 * result, controller and applianceId. invokeSuspend re-enters fetchLanguages with this object as
 * the continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSuspendStep1 extends ContinuationImpl {
    public int label;
    public Object result;
    public ApplianceController controller;
    public String applianceId;
    public final ApplianceController owner;

    public StoreSuspendStep1(ApplianceController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The applianceId argument is null, so the resumed call depends on the saved applianceId
        // field.
        return this.owner.fetchLanguages(null, this);
    }
}
