/*
 * Keeps a suspended fetchInstructions call on a FillElementCompanion: the instructions request,
 * three strings, two auth clients, a counter and a saved value. Unlike the states built on
 * ProvisioningSteps, it resumes through an instance method. invokeSuspend stores the value, sets
 * label's sign bit and re-enters with null inputs.
 */
package app.provisioning;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.provisioning.entity.InstructionsRequestEntity;

public final class ProvisionStepM extends ContinuationImpl {
    public Object result;
    public int label;
    public final FillElementCompanion companion;
    public String firstText;
    public String secondText;
    public Object savedValue;
    public AuthApiClient secondClient;
    public InstructionsRequestEntity request;
    public int count;
    public String thirdText;
    public AuthApiClient client;

    public ProvisionStepM(FillElementCompanion companion, Continuation completion) {
        super(completion);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.companion.fetchInstructions(null, null, this);
    }
}
