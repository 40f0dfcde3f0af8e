package care.scheduler;

import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareCheckCountryMultipleZoneUseCase;

/**
 * Resume state for one call to checkCountryMultipleZone.
 */
public final class CheckMultipleZoneContinuation extends vA.c_2 {
    public int state;
    public CareCheckCountryMultipleZoneUseCase savedUseCase;
    public String country;
    public Object result;
    public final CareCheckCountryMultipleZoneUseCase multipleZoneUseCase;

    public CheckMultipleZoneContinuation(CareCheckCountryMultipleZoneUseCase multipleZoneUseCase, tA.c_2 continuation) {
        super(continuation);
        this.multipleZoneUseCase = multipleZoneUseCase;
    }

    @Override
    public final Object s(Object obj) {
        // Store the value first; the re-entered call reads it from result.
        this.result = obj;
        // Sign bit marks the continuation as resumed, as in the other continuations.
        this.state |= 0x80000000;
        return this.multipleZoneUseCase.checkCountryMultipleZone(null, this);
    }
}
