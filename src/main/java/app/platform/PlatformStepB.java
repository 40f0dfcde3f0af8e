/*
 * Holds the locals of a suspended startActivitySession call: three strings, the session, two auth
 * clients, a counter and a saved value. On resume it stores the delivered value, marks label with
 * the sign bit and re-enters startActivitySession. Because that call receives null arguments, it
 * must rebuild its state from these fields.
 */
package app.platform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;

import prileno.data.entities.ActivitySession;

public final class PlatformStepB extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActivityRepository repository;
    public String firstText;
    public String secondText;
    public ActivitySession session;
    public Object savedValue;
    public AuthApiClient secondClient;
    public int count;
    public AuthApiClient client;
    public String thirdText;

    public PlatformStepB(ActivityRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.startActivitySession(null, null, this);
    }
}
