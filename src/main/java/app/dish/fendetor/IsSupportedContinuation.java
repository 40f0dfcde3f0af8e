/*
 * Keeps the suspended state of IsFendeTorSupported.invoke. result receives the value a resume
 * delivers, label tracks the step reached, and invokeSuspend re-enters invoke with this same
 * object.
 */
package app.dish.fendetor;

import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for IsFendeTorSupported.invoke, kept so the suspended call can resume.
 */
public final class IsSupportedContinuation extends ContinuationImpl {

    public final IsFendeTorSupported useCase;
    public Object result;
    public int label;
    public IsFendeTorSupported receiver;

    public IsSupportedContinuation(IsFendeTorSupported isFendeTorSupported, Continuation continuation) {
        super(continuation);
        this.useCase = isFendeTorSupported;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entering, so invoke can tell it is resuming with
        // this object rather than starting fresh, while the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(this);
    }
}
