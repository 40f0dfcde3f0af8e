/*
 * Resume state for updateActivityRecord, an eight-parameter suspend method on ActivityRepository.
 * The fields keep three strings, two auth clients, a counter, the activity record and a saved
 * value. invokeSuspend re-enters with null or false for every parameter but this object, so the
 * method's state after the first call must come from these fields.
 */
package app.platform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;

import prileno.data.entities.ActivityRecord;

public final class PlatformStepC extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActivityRepository repository;
    public String firstText;
    public String secondText;
    public Object savedValue;
    public AuthApiClient secondClient;
    public int count;
    public AuthApiClient client;
    public String thirdText;
    public ActivityRecord record;

    public PlatformStepC(ActivityRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateActivityRecord(null, null, false, null, null, null, null, this);
    }
}
