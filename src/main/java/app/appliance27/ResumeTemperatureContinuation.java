/*
 * Keeps the state of one suspended ResumeProgramTemperatureUseCase.resumeProgramTemperature call.
 * When the awaited work ends, invokeSuspend saves the outcome in result and re-enters
 * resumeProgramTemperature with this object.
 */
package app.appliance27;

import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ResumeProgramTemperatureUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending ResumeProgramTemperatureUseCase.resumeProgramTemperature call.
public final class ResumeTemperatureContinuation extends ContinuationImpl {

    public Object result;
    public final ResumeProgramTemperatureUseCase this$0;
    public int label;

    public ResumeTemperatureContinuation(ResumeProgramTemperatureUseCase useCase, Continuation continuation) {
        super(continuation);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is raised and the lower bits that hold the resume point are kept.
        this.label |= Integer.MIN_VALUE;
        return this$0.resumeProgramTemperature(null, this);
    }
}
