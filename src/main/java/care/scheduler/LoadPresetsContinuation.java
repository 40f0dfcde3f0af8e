/*
 * Holds the suspended state of loadPresets on its use case. invokeSuspend stores the value it was
 * resumed with in result, sets the resume bit in state and re-enters loadPresets with this
 * continuation.
 */
package care.scheduler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase;

public final class LoadPresetsContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final CareSchedulerLoadPresetsUseCase useCase;

    public LoadPresetsContinuation(CareSchedulerLoadPresetsUseCase useCase, Continuation continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Because this object is passed back, the call can continue from the label kept in state.
        this.state |= 0x80000000;
        return this.useCase.loadPresets(this);
    }
}
