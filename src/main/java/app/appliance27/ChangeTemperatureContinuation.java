/*
 * Keeps the state of one suspended ChangeProgramTemperatureUseCase.changeProgramTemperature call.
 * It has a use case slot and a ChangeProgramTemperatureParams slot that stay with the call. On
 * resumption invokeSuspend saves the outcome and calls changeProgramTemperature again.
 */
package app.appliance27;

import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ChangeProgramTemperatureUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending ChangeProgramTemperatureUseCase.changeProgramTemperature call.
public final class ChangeTemperatureContinuation extends ContinuationImpl {

    public Object result;
    public ChangeProgramTemperatureUseCase session;
    public final ChangeProgramTemperatureUseCase this$0;
    public int label;
    /**
     * Neither session nor settings is written in this class; only the code that suspends fills
     * them.
     */
    public ChangeProgramTemperatureParams settings;

    public ChangeTemperatureContinuation(ChangeProgramTemperatureUseCase useCase, Continuation continuation) {
        super(continuation);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A null argument goes in with this continuation, whose label now has the sign bit raised
        // to flag a resumption.
        return this$0.changeProgramTemperature(null, this);
    }
}
