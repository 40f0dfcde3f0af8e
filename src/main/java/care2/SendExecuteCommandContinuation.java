/*
 * Holds the suspended state of SendExecuteCommand.executeCommand; useCase and appliance keep
 * values across a suspension.
 */
package care2;

import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand;

import app.appliance13.ApplianceModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SendExecuteCommandContinuation extends ContinuationImpl {
    public Object result;
    public final SendExecuteCommand this$0;
    public int label;
    public SendExecuteCommand useCase;
    public ApplianceModel appliance;

    public SendExecuteCommandContinuation(SendExecuteCommand sendExecuteCommand, Continuation continuation) {
        super(continuation);
        this.this$0 = sendExecuteCommand;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the use case.
        this.label |= Integer.MIN_VALUE;
        // On resume, executeCommand is entered again with null and this continuation, which
        // carries result, label and the saved fields.
        return this.this$0.executeCommand(null, this);
    }
}
