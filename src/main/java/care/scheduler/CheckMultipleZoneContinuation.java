/*
 * Holds the suspended state of checkCountryMultipleZone on its use case: the label in state, the
 * fields savedUseCase and country for the resumed call, and the value it resumes with in result.
 * When resumed, invokeSuspend stores that value and calls back into checkCountryMultipleZone with
 * this object.
 */
package care.scheduler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareCheckCountryMultipleZoneUseCase;

public final class CheckMultipleZoneContinuation extends ContinuationImpl {
    public int state;
    public CareCheckCountryMultipleZoneUseCase savedUseCase;
    public String country;
    public Object result;
    public final CareCheckCountryMultipleZoneUseCase multipleZoneUseCase;

    public CheckMultipleZoneContinuation(CareCheckCountryMultipleZoneUseCase multipleZoneUseCase, Continuation continuation) {
        super(continuation);
        this.multipleZoneUseCase = multipleZoneUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as being resumed, which lets the called method tell that
        // the continuation is its own one to resume.
        this.state |= 0x80000000;
        return this.multipleZoneUseCase.checkCountryMultipleZone(null, this);
    }
}
