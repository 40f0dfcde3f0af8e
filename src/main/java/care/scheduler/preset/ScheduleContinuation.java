/*
 * Keeps the resume state for the view model's static loadLocation suspend function. On resume it
 * records the delivered value, sets label's sign bit and calls loadLocation again with the owning
 * view model and itself. Unlike LocationContinuation, it passes the view model as an argument
 * instead of calling a member method.
 */
package care.scheduler.preset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.ScheduleData;

public final class ScheduleContinuation extends ContinuationImpl {
    public int label;
    public CareSchedulerPresetDetailViewModel owner;
    public ScheduleData data;
    public Object result;
    public final CareSchedulerPresetDetailViewModel this$0;

    public ScheduleContinuation(CareSchedulerPresetDetailViewModel careSchedulerPresetDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = careSchedulerPresetDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CareSchedulerPresetDetailViewModel.loadLocation(this.this$0, this);
    }
}
