/*
 * Carries the resume state for the view model's saveLocation suspend call. On resume it keeps the
 * delivered value in input, sets the top bit of label and calls saveLocation again with null and
 * itself. The owner and locationData fields are not written anywhere in this class.
 */
package care.scheduler.preset;

import kotlin.coroutines.Continuation;
import app.location.LocationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public int label;
    public CareSchedulerPresetDetailViewModel owner;
    public LocationInfo locationData;
    public Object input;
    public final CareSchedulerPresetDetailViewModel this$0;

    public LocationContinuation(CareSchedulerPresetDetailViewModel careSchedulerPresetDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = careSchedulerPresetDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveLocation(null, this);
    }
}
