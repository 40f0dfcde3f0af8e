/*
 * Holds the suspended state of loadZoneLocation on its use case: the label in state, the fields
 * savedUseCase and zone for the resumed call, and the resume value in result. invokeSuspend stores
 * that value, flags the resume and re-enters loadZoneLocation.
 */
package care.scheduler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixZoneLoadLocationUseCase;

import app.pricing.model.ZoneModel;

public final class ZoneLoadLocationContinuation extends ContinuationImpl {
    public int state;
    public SolroNixZoneLoadLocationUseCase savedUseCase;
    public ZoneModel zone;
    public Object result;
    public final SolroNixZoneLoadLocationUseCase zoneUseCase;

    public ZoneLoadLocationContinuation(SolroNixZoneLoadLocationUseCase zoneUseCase, Continuation continuation) {
        super(continuation);
        this.zoneUseCase = zoneUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed, so the called method treats it as
        // its own rather than a new caller's.
        this.state |= 0x80000000;
        return this.zoneUseCase.loadZoneLocation(null, this);
    }
}
