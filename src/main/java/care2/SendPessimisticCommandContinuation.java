/*
 * Holds the suspended state of SendPessimisticCommandUseCase.sendPessimisticCommand; useCase and
 * the PessimisticCommandInput request keep values across a suspension.
 */
package care2;

import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SendPessimisticCommandContinuation extends ContinuationImpl {
    public Object result;
    public final SendPessimisticCommandUseCase this$0;
    public int label;
    public SendPessimisticCommandUseCase useCase;
    public PessimisticCommandInput request;

    public SendPessimisticCommandContinuation(SendPessimisticCommandUseCase sendPessimisticCommandUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = sendPessimisticCommandUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the use case.
        this.label |= Integer.MIN_VALUE;
        // On resume, sendPessimisticCommand is entered again with null and this continuation
        // carrying the saved result, label and fields.
        return this.this$0.sendPessimisticCommand(null, this);
    }
}
