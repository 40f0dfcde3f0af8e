/*
 * Keeps the state of a suspended SyncRepository.syncA call: two AuthApiClient references, a device
 * id, a token, a name, a FeedbackEntity, an int step and the last response. On resumption
 * invokeSuspend records the resumed value in input and re-enters syncA with null arguments and
 * this same object.
 */
package app.sync2;

import app.auth.network.AuthApiClient;

import app.feedback.FeedbackEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncAContinuation extends ContinuationImpl {
    public AuthApiClient cache;
    public Object input;
    public int flags;
    public final SyncRepository owner;
    public Object response;
    public AuthApiClient state;
    public int step;
    public String deviceId;
    public String token;
    public String name;
    public FeedbackEntity feedback;

    public SyncAContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.syncA(null, null, this);
    }
}
